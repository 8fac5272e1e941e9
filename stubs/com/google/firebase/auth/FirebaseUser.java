/*
 * Stand-in for firebase-auth's FirebaseUser (not served here): the user a phone sign-in gives,
 * with the ID token FirebaseAuth hands out for it (a JWT whose payload names phone_number).
 */
package com.google.firebase.auth;

import android.util.Base64;

import com.google.firebase.FirebaseApp;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseUser {

    final FirebaseAuth auth;
    private final String uid = UUID.randomUUID().toString().replace("-", "");
    private final String phoneNumber;

    FirebaseUser(FirebaseAuth auth, String phoneNumber) {
        this.auth = auth;
        this.phoneNumber = phoneNumber;
    }

    /** The FirebaseApp this user signed in with. */
    public FirebaseApp g0() {
        return auth.app;
    }

    /** header.payload. with no signature, as the stand-in backend reads it. */
    String idToken() {
        long now = System.currentTimeMillis() / 1000;
        try {
            JSONObject header = new JSONObject().put("alg", "none").put("typ", "JWT");
            JSONObject payload = new JSONObject()
                    .put("iss", "firebase-auth-stand-in")
                    .put("sub", uid)
                    .put("user_id", uid)
                    .put("phone_number", phoneNumber)
                    .put("iat", now)
                    .put("exp", now + 3600);
            return encode(header) + "." + encode(payload) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(JSONObject json) {
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
