/*
 * Holds a camera's SMTP server, login, sender and up to four receivers, set once by the
 * constructor; only the login fields and the checked flag can change later. The checked flag
 * starts out derived from the user name and is afterwards kept separately from it.
 */
package com.rt.other.bean;

/**
 * A camera's mail alert settings. checked says whether the SMTP server needs a login; a bean made
 * from the camera's settings is checked when they hold a user name. toString covers every field
 * and checked: the mail screen compares the loaded settings with the form's by their toString.
 */
public class MailBean {
    private String svr;
    private String user;
    private int port;
    private String pwd;
    private int ssl;
    private String sender;
    private String receiver1;
    private String receiver2;
    private String receiver3;
    private String receiver4;
    private boolean checked;

    public MailBean(String svr, String user, int port, String pwd, int ssl, String sender,
                    String receiver1, String receiver2, String receiver3, String receiver4) {
        this.svr = svr;
        this.user = user;
        this.port = port;
        this.pwd = pwd;
        this.ssl = ssl;
        this.sender = sender;
        this.receiver1 = receiver1;
        this.receiver2 = receiver2;
        this.receiver3 = receiver3;
        this.receiver4 = receiver4;
        // A null or "" user gives false and any other name gives true; user "" with pwd "x"
        // therefore starts unchecked.
        this.checked = user != null && !user.equals("");
    }

    public String getSvr() {
        return svr;
    }

    public String getUser() {
        return user;
    }

    /**
     * Does not recompute checked, so clearing the user afterwards leaves checked as it was.
     */
    public void setUser(String user) {
        this.user = user;
    }

    public int getPort() {
        return port;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public int getSsl() {
        return ssl;
    }

    public String getSender() {
        return sender;
    }

    public String getReceiver1() {
        return receiver1;
    }

    public String getReceiver2() {
        return receiver2;
    }

    public String getReceiver3() {
        return receiver3;
    }

    public String getReceiver4() {
        return receiver4;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public String toString() {
        // checked is in the text, so toggling the login box alone makes the form differ from the
        // loaded settings.
        return "MailBean{" +
                "svr='" + svr + '\'' +
                ", user='" + user + '\'' +
                ", port=" + port +
                ", pwd='" + pwd + '\'' +
                ", ssl=" + ssl +
                ", sender='" + sender + '\'' +
                ", receiver1='" + receiver1 + '\'' +
                ", receiver2='" + receiver2 + '\'' +
                ", receiver3='" + receiver3 + '\'' +
                ", receiver4='" + receiver4 + '\'' +
                ", checked=" + checked +
                '}';
    }
}
