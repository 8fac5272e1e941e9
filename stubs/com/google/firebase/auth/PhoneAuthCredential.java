/*
 * Stand-in for firebase-auth's PhoneAuthCredential (not served here): a verification id and the
 * SMS code typed for it.
 */
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {

    final String verificationId;
    final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }
}
