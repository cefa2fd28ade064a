package com.google.firebase.iid;

import java.util.UUID;

/** Plain stand-in for the install id service: an id made once per process. */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId instance = new FirebaseInstanceId();
    /**
     * Unlike the real service, the id is not kept across app restarts.
     */
    private final String id = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    /** This install's id. */
    public String pDmbEQWdxEBL8gTGXNeT() {
        return id;
    }
}
