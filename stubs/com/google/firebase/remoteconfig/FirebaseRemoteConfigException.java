/*
 * Stand-in for firebase-config's FirebaseRemoteConfigException (firebase-config is not served
 * here): an error of the remote config client with its code.
 */
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

public class FirebaseRemoteConfigException extends FirebaseException {

    /** What went wrong, as the real client names it. */
    public enum Code {
        UNKNOWN,
        CONFIG_UPDATE_STREAM_ERROR,
        CONFIG_UPDATE_MESSAGE_INVALID,
        CONFIG_UPDATE_NOT_FETCHED,
        CONFIG_UPDATE_UNAVAILABLE
    }

    private final Code code;

    public FirebaseRemoteConfigException(String detailMessage, Code code) {
        super(detailMessage);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
