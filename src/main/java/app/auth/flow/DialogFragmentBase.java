package app.auth.flow;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.sheet.BaseBottomSheetFragment;

// Hilt-injected base of a bottom sheet fragment.
public abstract class DialogFragmentBase extends BaseBottomSheetFragment {

    /**
     * Created once on first use and kept for the fragment's lifetime.
     */
    public jl.i_2 componentManager;
    public boolean disableGetContextFix;
    public boolean injected = false;

    private void initComponentManager() {
        if (componentManager == null) {
            componentManager = new jl.i_2(super.getContext(), this);
            disableGetContextFix = gl.a_2.a(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new jl.i_2(inflater, this));
    }

    /**
     * Only this overload checks that a re-attach uses the same activity before building the
     * component manager.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        h.d_2.r(
                componentManager == null
                        || jl.f_2.b(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentManager();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectIfNeeded();
    }

    /**
     * Null while detached unless the flag was set. Otherwise it returns the wrapper, creating it
     * if needed.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    /**
     * Sets injected before injecting, so whichever onAttach overload runs first is the only one
     * that injects.
     */
    @Override
    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            DialogFragmentInjector injector = (DialogFragmentInjector) e();
            AuthBottomSheetFragment fragment = (AuthBottomSheetFragment) this;
            injector.inject();
        }
    }
}
