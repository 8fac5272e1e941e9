/*
 * Stand-in for the Facebook SDK's CallbackManager (com.facebook.android:facebook-core): where a
 * login's result is delivered to the callback registered for it.
 */
package com.facebook;

import com.facebook.internal.CallbackManagerImpl;

public interface CallbackManager {

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
