/*
 * Stand-in for firebase-config's internal realtime client (the app names it internal.d_2; not
 * served here). Realtime updates come from a host the stand-in has no stand-in for, so nothing
 * opens a stream; the steps the app's code runs on an open connection work in plain form: c is the
 * retries left, o the metadata client, k reads a connection's update stream until it ends.
 */
package com.google.firebase.remoteconfig.internal;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Date;

public class d_2 {

    public int c = 8;
    public final c_2 o;
    private boolean running;

    public d_2(c_2 metadata) {
        o = metadata;
    }

    /** Marks the stream as running or not. */
    public synchronized void i(boolean running) {
        this.running = running;
    }

    public void b(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

    /** True for the HTTP codes after which a retry may succeed. */
    public boolean d(int code) {
        return code == 408 || code == 429 || code == 502 || code == 503 || code == 504;
    }

    /** A stream ended well at this time: the backoff starts over. */
    public synchronized void l(Date time) {
        c = 8;
        o.d(0, c_2.f);
    }

    /** Would reopen the stream after the backoff; there is no server to reopen it to. */
    public synchronized void h() {
    }

    /** The message of an error body, or the whole body when it is no JSON error. */
    public String f(InputStream errorStream) {
        if (errorStream == null) return "";
        StringBuilder body = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream, StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) body.append(line);
        } catch (IOException e) {
            return body.toString();
        }
        try {
            return new org.json.JSONObject(body.toString()).getJSONObject("error").getString("message");
        } catch (org.json.JSONException e) {
            return body.toString();
        }
    }

    /** Reports the error that ended the stream. */
    public void g(Exception error) {
        Log.w("FirebaseRemoteConfig", "Realtime stream ended", error);
    }

    public a_2 k(HttpURLConnection connection) {
        return new a_2(connection);
    }

    /** Reads one open update stream. */
    public static class a_2 {
        private final HttpURLConnection connection;

        a_2(HttpURLConnection connection) {
            this.connection = connection;
        }

        public void c() {
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[1024];
                while (in.read(buffer) != -1) {
                    // updates name new template versions; values come only from fetches
                }
            } catch (IOException ignored) {
                // the stream ended
            } finally {
                connection.disconnect();
            }
        }
    }
}
