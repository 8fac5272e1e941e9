/*
 * Makes a back press close the screen. After the parent's onCreate, a callback that is enabled
 * from the start calls finish() and then applies the overrideEnterDown extension to this activity.
 */
package com.lanvirix.android.snapcard.ui.base;

import android.os.Bundle;

import app.ui.util.ActivityExtensionsKtKt;

import androidx.activity.OnBackPressedCallback;

import org.jetbrains.annotations.Nullable;

public abstract class BaseCloseActivity extends Hilt_BaseCloseActivity {

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                finish();
                ActivityExtensionsKtKt.overrideEnterDown(BaseCloseActivity.this);
            }
        };
        // Passing this activity as the lifecycle owner ties the callback to it, so the dispatcher
        // drops the callback when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);
    }
}
