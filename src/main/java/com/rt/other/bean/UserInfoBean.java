/*
 * Holds three name and password pairs, set once by the constructor with no setters; changing an
 * account means building a new bean.
 */
package com.rt.other.bean;

/**
 * A camera's three device accounts. The third is the one the app logs in with.
 */
public class UserInfoBean {
    private String user1;
    private String pwd1;
    private String user2;
    private String pwd2;
    private String user3;
    private String pwd3;

    /**
     * Arguments come as name, password pairs in account order 1, 2, 3.
     */
    public UserInfoBean(String user1, String pwd1, String user2, String pwd2, String user3, String pwd3) {
        this.user1 = user1;
        this.pwd1 = pwd1;
        this.user2 = user2;
        this.pwd2 = pwd2;
        this.user3 = user3;
        this.pwd3 = pwd3;
    }

    public String getUser1() {
        return user1;
    }

    public String getPwd1() {
        return pwd1;
    }

    public String getUser2() {
        return user2;
    }

    public String getPwd2() {
        return pwd2;
    }

    public String getUser3() {
        return user3;
    }

    public String getPwd3() {
        return pwd3;
    }
}
