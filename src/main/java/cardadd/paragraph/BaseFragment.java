package cardadd.paragraph;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.sheet.BaseMvpFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for CardAddParagraphFragment: fixes its layout, injects through ParagraphInjector at
 * most once, and hands the subclass's view model (getViewModelHolder) to BaseMvpFragment.
 */
public abstract class BaseFragment extends BaseMvpFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean contextFromParent;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.componentContext;
        // Reattaching to a different activity fails here, because an existing wrapper must belong
        // to the activity now passed in.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // Both onAttach(Activity) and onAttach(Context) reach this point, and the flag stops the second one from injecting again.
        if (this.injectionDone) {
            return;
        }
        this.injectionDone = true;
        ((ParagraphInjector) generatedComponent()).injectParagraph();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated here see a ContextWrapper tied to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // A volatile field plus the lock ensures at most one manager per fragment, even under
        // concurrent calls.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initComponentContext() {
        // The first wrapper is kept, and later calls never rebuild it or recheck FragmentGetContextFix.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFromParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public BaseFragment() {
        super(com.lanvirix.android.snapcard.R.layout.fragment_card_add_paragraph);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (this.injectionDone) {
            return;
        }
        this.injectionDone = true;
        ((ParagraphInjector) generatedComponent()).injectParagraph();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // This returns null before attach unless FragmentGetContextFix was disabled when the wrapper was
        // made. In that case the existing wrapper is returned.
        if (super.getContext() == null && !this.contextFromParent) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    public abstract app.ui.sheet.BaseViewModel getViewModelHolder();

    /** The editor's save errors are shown like every other error: a snackbar on the given view. */
    public void showError(android.view.View anchorView, String message) {
        showSnackbar(anchorView, message);
    }

    @Override
    public app.ui.sheet.BaseViewModel getViewModelOwner() {
        return getViewModelHolder();
    }
}
