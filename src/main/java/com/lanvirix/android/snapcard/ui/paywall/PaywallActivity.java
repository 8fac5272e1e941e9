/*
 * Hosts the paywall fragment: onCreate styles the window and makes back finish the screen, then
 * calls overrideEnterDown. It forwards the intent's store_condition extra to a new PaywallFragment
 * placed in contentFrame.
 */
package com.lanvirix.android.snapcard.ui.paywall;

import androidx.activity.OnBackPressedCallback;

import android.os.Bundle;

import com.lanvirix.android.snapcard.ui.base.BaseActivity;

import app.ui.util.ActivityExtensionsKtKt;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/*
 * 유료 서비스를 판매하는 페이지를 가진 화면
 * */
public final class PaywallActivity extends Hilt_PaywallActivity {

    @NotNull
    public static final Companion Companion = new Companion();

    public static final class Companion {

    }

/**
 * Left empty; this screen's content comes from the fragment set up in onCreate.
 */
@Override
public final void setupContent() {
}

@Override
public final void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.applyWindowStyle(true);
    this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {

        @Override
        public final void handleOnBackPressed() {
            PaywallActivity.this.finish();
            ActivityExtensionsKtKt.overrideEnterDown(PaywallActivity.this);
        }
    });
    // The extra may be absent, giving null, which goes into the arguments as is under the same
    // key.
    String storeCondition = this.getIntent().getStringExtra("store_condition");
    FragmentManager fragmentManager = this.getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    Objects.requireNonNull(PaywallFragment.Companion);
    Fragment fragment = new PaywallFragment();
    Bundle args = new Bundle();
    args.putString("store_condition", storeCondition);
    fragment.setArguments(args);
    // Runs on every onCreate, including recreation with saved state, so any fragment already in
    // contentFrame is replaced; commit schedules the change rather than applying it at once.
    transaction.replace(com.lanvirix.android.snapcard.R.id.contentFrame, fragment, null);
    transaction.commit();
}}
