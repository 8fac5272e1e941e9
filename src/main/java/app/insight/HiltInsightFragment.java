package app.insight;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseMvpFragment;

/**
 * Base for InsightFragment with the insight layout. The injected flag makes injection happen once
 * across both attach paths.
 */
public abstract class HiltInsightFragment extends BaseMvpFragment implements ml.b_2 {
    public jl.i_2 componentContextWrapper;
    public boolean disableGetContext;
    public volatile jl.f_2 generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public HiltInsightFragment() {
        super(com.lanvirix.android.snapcard.R.layout.fragment_insight);
    }

    @Override
    public final void J(Activity activity) {
        R = true;
        jl.i_2 contextWrapper = this.componentContextWrapper;
        // The message states the rule checked here: attaching again with a different context is
        // not allowed.
        h.d_2.r(contextWrapper == null || jl.f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // Inject only on the first attach
        if (!injected) {
            injected = true;
            InsightEntryPoint entryPoint = (InsightEntryPoint) e();
            // The cast requires this instance to be an InsightFragment. Another subclass fails
            // here with ClassCastException.
            InsightFragment fragment = (InsightFragment) this;
            entryPoint.injectFragment();
        }
    }

    @Override
    public final void K(Context context) {
        super.K(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            InsightEntryPoint entryPoint = (InsightEntryPoint) e();
            InsightFragment fragment = (InsightFragment) this;
            entryPoint.injectFragment();
        }
    }

    @Override
    public final LayoutInflater Q(Bundle args) {
        LayoutInflater inflater = super.Q(args);
        return inflater.cloneInContext(new jl.i_2(inflater, this));
    }

    /**
     * The manager is created at most once. The volatile read skips the lock after creation, and
     * the second check under the lock stops a duplicate.
     */
    @Override
    public final Object e() {
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new jl.f_2(this);
                }
            }
        }
        return generatedComponentManager.e();
    }

    public final void initComponentContext() {
        if (componentContextWrapper == null) {
            Context context = super.n();
            componentContextWrapper = new jl.i_2(context, this);
            disableGetContext = gl.a_2.a(super.n());
        }
    }

    @Override
    public final Context n() {
        // Null only if super.n() is null and disableGetContext is false. Otherwise the wrapper,
        // created once, is returned.
        if (super.n() == null && !disableGetContext) {
            return null;
        } else {
            initComponentContext();
            return componentContextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory i() {
        return il.a_2.a(this, super.i());
    }
}
