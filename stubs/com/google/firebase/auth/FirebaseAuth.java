/*
 * Stand-in for firebase-auth's FirebaseAuth (com.google.firebase:firebase-auth, not served here).
 * Sign-in is a host: this plain stand-in signs in with a PhoneAuthCredential whose code matches the
 * one PhoneAuthProvider "sent" and hands out a JWT-shaped ID token whose payload carries the
 * user's phone_number (the shape stubs/stubserver/CardServer.kt reads). No network.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {

    private static final Map<String, FirebaseAuth> INSTANCES = new HashMap<>();

    final FirebaseApp app;
    private FirebaseUser currentUser;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    /** The instance of the default FirebaseApp (which must be initialized, as for the real one). */
    public static FirebaseAuth getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static synchronized FirebaseAuth getInstance(FirebaseApp app) {
        FirebaseAuth auth = INSTANCES.get(app.getName());
        if (auth == null || auth.app != app) {
            auth = new FirebaseAuth(app);
            INSTANCES.put(app.getName(), auth);
        }
        return auth;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Succeeds when the credential's code is the one sent for its verification id. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String phoneNumber = credential instanceof PhoneAuthCredential
                ? PhoneAuthProvider.phoneNumberFor((PhoneAuthCredential) credential) : null;
        if (phoneNumber == null) {
            return Tasks.forException(new FirebaseException(
                    "The sms verification code used to create the phone auth credential is invalid."));
        }
        FirebaseUser user = new FirebaseUser(this, phoneNumber);
        synchronized (this) {
            currentUser = user;
        }
        return Tasks.forResult(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        });
    }

    /** The ID token of a user signed in on this instance. */
    public Task<GetTokenResult> d(FirebaseUser user) {
        if (user == null || user.auth != this) {
            return Tasks.forException(new FirebaseException("User is not signed in on this FirebaseAuth."));
        }
        return Tasks.forResult(new GetTokenResult(user.idToken()));
    }
}
