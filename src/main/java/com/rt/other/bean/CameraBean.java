/*
 * Holds one camera: the fields stored in the database, the login state that callbacks update, and
 * an optional capability bean. It travels between screens as a Parcel, is sorted by database id
 * then device ID, and turns into JSON for the share code. setPwd and setOnLineState together track
 * whether a changed password has yet been confirmed by a login.
 */
package com.rt.other.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One camera of the list: what the database keeps (id, name, ID, user, password, place, MAC and
 * address) and the live state the callbacks set. Parcelable only, so putExtra is not ambiguous.
 */
public class CameraBean implements Parcelable, Comparable<CameraBean> {

    /**
     * The database _id; stays 0 for a bean not yet read from a row, and compareTo sorts on it
     * first.
     */
    int id;
    String strName = "";
    String strDeviceID = "";
    /**
     * Both constructors leave this "admin"; only setUser or a Parcel changes it.
     */
    String user = "admin";
    String pwd = "";
    String strWhere = "";
    String strMac = "";
    String strIpAddr = "";
    String strRegister = "";
    boolean havedAdd = false;
    boolean preViewing = false;
    boolean update = false;
    /**
     * Set when setPwd changes the password, cleared by a successful login (state 10).
     */
    boolean pwdChange = false;
    /**
     * -1 until a state is reported (the list shows a spinner and no label).
     */
    int onLineState = -1;
    int notReadAlarmCount = 0;
    /**
     * May be null; writeParcelable and readParcelable carry a null through.
     */
    ApabilityBean apabilityBean;

    public CameraBean() {
    }

    /**
     * Leaves id 0, user "admin" and the other texts "".
     */
    public CameraBean(String strMac, String strName, String strDeviceID, String strIpAddr) {
        this.strMac = strMac;
        this.strName = strName;
        this.strDeviceID = strDeviceID;
        this.strIpAddr = strIpAddr;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStrName() {
        return strName;
    }

    public void setStrName(String strName) {
        this.strName = strName;
    }

    public String getStrDeviceID() {
        return strDeviceID;
    }

    public void setStrDeviceID(String strDeviceID) {
        this.strDeviceID = strDeviceID;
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
        // Only a real change raises the flag: "" to "1234" sets it, "1234" to "1234" does not;
        // after a Parcel that carried a null pwd, no change raises it.
        if (this.pwd != null && !this.pwd.equals(pwd)) {
            pwdChange = true;
        }
        this.pwd = pwd;
    }

    public String getStrWhere() {
        return strWhere;
    }

    public void setStrWhere(String strWhere) {
        this.strWhere = strWhere;
    }

    public String getStrMac() {
        return strMac;
    }

    public void setStrMac(String strMac) {
        this.strMac = strMac;
    }

    public String getStrIpAddr() {
        return strIpAddr;
    }

    public void setStrIpAddr(String strIpAddr) {
        this.strIpAddr = strIpAddr;
    }

    public String getStrRegister() {
        return strRegister;
    }

    public boolean getHavedAdd() {
        return havedAdd;
    }

    public void setHavedAdd(boolean havedAdd) {
        this.havedAdd = havedAdd;
    }

    public boolean getPreViewing() {
        return preViewing;
    }

    public void setPreViewing(boolean preViewing) {
        this.preViewing = preViewing;
    }

    public boolean getUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public boolean getPwdChange() {
        return pwdChange;
    }

    public int getOnLineState() {
        return onLineState;
    }

    public void setOnLineState(int onLineState) {
        this.onLineState = onLineState;
        // Only state 10 clears pwdChange; any other state leaves it as it was.
        if (onLineState == 10) {
            pwdChange = false;
        }
    }

    public int getNotReadAlarmCount() {
        return notReadAlarmCount;
    }

    public void setNotReadAlarmCount(int notReadAlarmCount) {
        this.notReadAlarmCount = notReadAlarmCount;
    }

    public ApabilityBean getApabilityBean() {
        return apabilityBean;
    }

    public void setApabilityBean(ApabilityBean apabilityBean) {
        this.apabilityBean = apabilityBean;
    }

    /**
     * The text of the share QR code. strMac comes first: the ID screen looks for it at the start.
     */
    public String toJsonString() {
        // Leaves out id, address, register text and live state; a null value makes put drop that
        // key rather than write it.
        JSONObject object = new JSONObject();
        try {
            object.put("strMac", strMac);
            object.put("strName", strName);
            object.put("strDeviceID", strDeviceID);
            object.put("user", user);
            object.put("pwd", pwd);
            object.put("strWhere", strWhere);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    @Override
    public String toString() {
        return "CameraBean{did=" + strDeviceID + ", name=" + strName + ", user=" + user + ", pwd=" + pwd
                + ", where=" + strWhere + ", mac=" + strMac + ", ip=" + strIpAddr + "}";
    }

    @Override
    public int compareTo(CameraBean o) {
        // Compares rather than subtracts, so ids at the ends of the int range cannot overflow; ids
        // 3 and 5 give -1.
        if (id != o.id) {
            return id < o.id ? -1 : 1;
        }
        // For equal ids, such as two unsaved beans with id 0, the device IDs decide;
        // String.valueOf turns a null ID into the text "null".
        return String.valueOf(strDeviceID).compareTo(String.valueOf(o.strDeviceID));
    }

    /**
     * Must read in exactly the order writeToParcel writes, or every later field lands in the wrong
     * place.
     */
    protected CameraBean(Parcel in) {
        id = in.readInt();
        strName = in.readString();
        strDeviceID = in.readString();
        user = in.readString();
        pwd = in.readString();
        strWhere = in.readString();
        strMac = in.readString();
        strIpAddr = in.readString();
        strRegister = in.readString();
        // Booleans travel as one byte each, any nonzero byte reading as true.
        havedAdd = in.readByte() != 0;
        preViewing = in.readByte() != 0;
        update = in.readByte() != 0;
        pwdChange = in.readByte() != 0;
        onLineState = in.readInt();
        notReadAlarmCount = in.readInt();
        // ApabilityBean's class loader is needed for readParcelable to find and build that class.
        apabilityBean = in.readParcelable(ApabilityBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(strName);
        dest.writeString(strDeviceID);
        dest.writeString(user);
        dest.writeString(pwd);
        dest.writeString(strWhere);
        dest.writeString(strMac);
        dest.writeString(strIpAddr);
        dest.writeString(strRegister);
        dest.writeByte((byte) (havedAdd ? 1 : 0));
        dest.writeByte((byte) (preViewing ? 1 : 0));
        dest.writeByte((byte) (update ? 1 : 0));
        dest.writeByte((byte) (pwdChange ? 1 : 0));
        dest.writeInt(onLineState);
        dest.writeInt(notReadAlarmCount);
        dest.writeParcelable(apabilityBean, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CameraBean> CREATOR = new Creator<CameraBean>() {
        @Override
        public CameraBean createFromParcel(Parcel in) {
            return new CameraBean(in);
        }

        @Override
        public CameraBean[] newArray(int size) {
            return new CameraBean[size];
        }
    };
}
