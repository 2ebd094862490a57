/*
 * Carries a camera's FTP upload settings between the settings reply and the FTP form, built either
 * empty and filled by setters or all at once by the full constructor. Fields hold whatever the
 * caller gives, with no checks.
 */
package com.rt.other.bean;

/**
 * A camera's FTP upload settings. toString covers every field: the FTP screen compares the loaded
 * settings with the form's by their toString to tell whether anything changed.
 */
public class FtpBean {
    private String svr_ftp;
    private String user;
    private String pwd;
    private int port;
    private int mode;
    /**
     * Minutes between uploads; 0 means off.
     */
    private int upload_interval;
    private String dir;

    /**
     * Leaves every text null, which toString prints as 'null'; so a null dir and an empty dir
     * compare as different, dir='null' against dir=''.
     */
    public FtpBean() {
    }

    public FtpBean(String svr_ftp, String user, String pwd, int port, int mode, int upload_interval, String dir) {
        this.svr_ftp = svr_ftp;
        this.user = user;
        this.pwd = pwd;
        this.port = port;
        this.mode = mode;
        this.upload_interval = upload_interval;
        this.dir = dir;
    }

    public String getSvr_ftp() {
        return svr_ftp;
    }

    public void setSvr_ftp(String svr_ftp) {
        this.svr_ftp = svr_ftp;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getUpload_interval() {
        return upload_interval;
    }

    public void setUpload_interval(int upload_interval) {
        this.upload_interval = upload_interval;
    }

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    @Override
    public String toString() {
        // The password is part of the text, so changing only the password still counts as a change
        // in that comparison.
        return "FtpBean{" +
                "svr_ftp='" + svr_ftp + '\'' +
                ", user='" + user + '\'' +
                ", pwd='" + pwd + '\'' +
                ", port=" + port +
                ", mode=" + mode +
                ", upload_interval=" + upload_interval +
                ", dir='" + dir + '\'' +
                '}';
    }
}
