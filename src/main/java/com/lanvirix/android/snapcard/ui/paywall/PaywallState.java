/*
 * Holds a mutable enabled flag and exposes a companion that is a LazyValue built with a factory
 * that creates a new PaywallState.
 */
package com.lanvirix.android.snapcard.ui.paywall;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

import app.ui.LazyValue;

import org.jetbrains.annotations.NotNull;

public final class PaywallState {

    public boolean enabled;

    @NotNull
    public static final InstanceHolder Companion = new InstanceHolder();

    public static final class InstanceHolder extends LazyValue<PaywallState> {

        public InstanceHolder() {
            super(PaywallState.InstanceHolder.StateFactory.INSTANCE);
        }

        public static final class StateFactory extends FunctionReferenceImpl implements Function0 {

            public static final PaywallState.InstanceHolder.StateFactory INSTANCE = new PaywallState.InstanceHolder.StateFactory();

            @NotNull
            @Override
            public final PaywallState invoke() {
                // Each invoke builds a fresh instance; whether one is shared depends on LazyValue.
                return new PaywallState();
            }

            public StateFactory() {
                // Describes the reference as PaywallState's zero-argument constructor: arity 0,
                // name <init>, JVM descriptor <init>()V.
                super(0, PaywallState.class, "<init>", "<init>()V", 0);
            }

        }

    }

}
