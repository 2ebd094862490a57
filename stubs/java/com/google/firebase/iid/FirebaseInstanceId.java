package com.google.firebase.iid;

/**
 * Stand-in for Google's push-service instance ID: there is no push service here, so there is no
 * token, and the app's own null check skips push registration.
 */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /**
     * Always null in this stub; the library's method returns a token once one is generated.
     */
    public String getToken() {
        return null;
    }
}
