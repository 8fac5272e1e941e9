package app.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseMvpFragment;

/**
 * Builds its context wrapper and component once per instance. Injection runs on whichever of J or
 * K comes first.
 */
public abstract class HiltOnboardingFragment extends BaseMvpFragment implements ml.b_2 {

    public jl.i_2 componentManager;
    public boolean disableGetContext;
    public volatile jl.f_2 generatedComponentHolder;
    public final Object componentLock;
    public boolean injected;

    public HiltOnboardingFragment() {
        super(com.lanvirix.android.snapcard.R.layout.fragment_onboarding);
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final ViewModelProvider.Factory i() {
        return il.a_2.a(this, super.i());
    }

    @Override
    public final Context n() {
        // Yields null only while the parent has no context and wrapping is not disabled. Otherwise
        // it returns the shared wrapper.
        if (super.n() == null && !disableGetContext) {
            return null;
        } else {
            initializeComponentContext();

            return componentManager;
        }
    }

    @Override
    public final void J(Activity activity) {
        R = true;
        jl.i_2 contextWrapper = componentManager;
        // A wrapper that was already built must belong to this same activity. Attaching to a
        // different one fails the check.
        h.d_2.r(contextWrapper == null || jl.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();

        // The flag makes sure only one of J and K performs the injection.
        if (!injected) {
            injected = true;
            FragmentComponent component = (FragmentComponent) e();
            OnboardingFragment fragment = (OnboardingFragment) this;
            component.injectOnboardingFragment();
        }
    }

    @Override
    public final void K(Context context) {
        super.K(context);

        initializeComponentContext();

        if (!injected) {
            injected = true;
            FragmentComponent component = (FragmentComponent) e();
            OnboardingFragment fragment = (OnboardingFragment) this;
            component.injectOnboardingFragment();
        }
    }

    @Override
    public final LayoutInflater Q(Bundle savedInstanceState) {
        LayoutInflater defaultInflater = super.Q(savedInstanceState);

        // Inflated views receive the component-aware wrapper as their context.
        return defaultInflater.cloneInContext(new jl.i_2(defaultInflater, this));
    }

    @Override
    public final Object e() {
        // Double-checked locking on the volatile holder creates it exactly once, even across
        // threads.
        if (generatedComponentHolder == null) {
            synchronized (componentLock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = new jl.f_2(this);
                }
            }
        }
        return generatedComponentHolder.e();
    }

    public final void initializeComponentContext() {
        // The wrapper and flag are fixed at first use and never rebuilt.
        if (componentManager == null) {
            jl.i_2 contextWrapper = new jl.i_2(super.n(), this);
            componentManager = contextWrapper;
            disableGetContext = gl.a_2.a(super.n());
        }
    }
}
