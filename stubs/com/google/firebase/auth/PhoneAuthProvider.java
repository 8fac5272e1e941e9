/*
 * Stand-in for firebase-auth's PhoneAuthProvider (not served here). Phone verification is a host
 * (an SMS sent by Firebase); here verifyPhoneNumber "sends" the fixed code 123456 (as Firebase's
 * test phone numbers do) and calls the app's callbacks on the main thread: onCodeSent with a new
 * verification id, or onVerificationFailed for a number that is no phone number.
 */
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PhoneAuthProvider {

    /** The code every verification "sends". */
    static final String SENT_CODE = "123456";

    /** Phone number by verification id. */
    private static final Map<String, String> VERIFICATIONS = new HashMap<>();

    private PhoneAuthProvider() {
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        String number = options.phoneNumber == null ? "" : options.phoneNumber.replaceAll("[\\s()-]", "");
        Handler main = new Handler(Looper.getMainLooper());
        if (!number.matches("\\+?[0-9]{7,15}")) {
            main.post(() -> options.callbacks.onVerificationFailed(
                    new FirebaseException("The format of the phone number provided is incorrect.")));
            return;
        }
        String verificationId = UUID.randomUUID().toString();
        synchronized (VERIFICATIONS) {
            VERIFICATIONS.put(verificationId, number);
        }
        ForceResendingToken token = new ForceResendingToken();
        main.post(() -> options.callbacks.onCodeSent(verificationId, token));
    }

    /** Throws IllegalArgumentException for an empty verification id or code, as the real one does. */
    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        if (verificationId == null || verificationId.isEmpty() || smsCode == null || smsCode.isEmpty()) {
            throw new IllegalArgumentException("Cannot create PhoneAuthCredential without a verification id and a code");
        }
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** The verified phone number, or null when the id is unknown or the code is wrong. */
    static String phoneNumberFor(PhoneAuthCredential credential) {
        if (!SENT_CODE.equals(credential.smsCode.trim())) {
            return null;
        }
        synchronized (VERIFICATIONS) {
            return VERIFICATIONS.get(credential.verificationId);
        }
    }

    /** Lets a later request resend a code for the same number. */
    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }
}
