/*
 * Receives the outcome of a request that returns a JSON object. On success it stores the object's
 * "id" under the platform user-id key in the params bundle, then hands the request and bundle to
 * the client's l method. On failure it builds an ERROR result with the pending request taken from
 * the client's owner and passes it to the owner's c method. Both failure paths produce "Caught
 * exception" alone, or "Caught exception: <message>" when a message exists.
 */
package app.contracts;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;

import app.contracts.n_2;
import app.contracts.s;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class GraphUserCallback implements wb.h0_2.a_2 {
    public final Bundle params;
    public final n_2 client;
    public final s.d_2 request;

    public GraphUserCallback(Bundle params, n_2 client, s.d_2 request) {
        this.params = params;
        this.client = client;
        this.request = request;
    }

    @Override // wb.h0_2.a_2
    public final void a(@Nullable JSONObject object) {
        try {
            Bundle bundle = this.params;
            String userId = null;
            if (object != null) {
                // getString throws JSONException when "id" is missing, which sends control to the
                // catch block instead of the client.
                userId = object.getString("id");
            }
            // With a null object the key is still written, holding null, and the request still
            // continues.
            bundle.putString("com.facebook.platform.extra.USER_ID", userId);
            this.client.l(this.request, this.params);
        } catch (JSONException e) {
            s owner = this.client.d();
            s.d_2 pendingRequest = this.client.d().s_2;
            String message = e.getMessage();
            ArrayList<String> parts = new ArrayList<>();
            parts.add("Caught exception");
            if (message != null) {
                parts.add(message);
            }
            String join = TextUtils.join(": ", parts);
            owner.c(new s.e_2(pendingRequest, s.e_2.a_2.ERROR, null, join, null));
        }
    }

    @Override // wb.h0_2.a_2
    public final void b(@Nullable hb.p_2 error) {
        String message;
        s owner = this.client.d();
        s.d_2 pendingRequest = this.client.d().s_2;
        if (error == null) {
            message = null;
        } else {
            message = error.getMessage();
        }
        ArrayList<String> parts = new ArrayList<>();
        parts.add("Caught exception");
        if (message != null) {
            parts.add(message);
        }
        String join = TextUtils.join(": ", parts);
        owner.c(new s.e_2(pendingRequest, s.e_2.a_2.ERROR, null, join, null));
    }
}
