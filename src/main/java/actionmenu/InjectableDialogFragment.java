/*
 * Base for a bottom sheet whose context and layout inflater are wrapped for Hilt's
 * FragmentComponentManager, and which injects itself once when attached. Both onAttach overloads
 * build the wrapper lazily and then call inject, which casts the generated component to
 * ReadyListener and asks it to inject.
 */
package actionmenu;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.sheet.BaseBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableDialogFragment extends BaseBottomSheetFragment {
   /**
    * Set before the component call, so injection runs only once even when both onAttach overloads
    * fire for one attach.
    */
   public boolean injected = false;
   public ContextWrapper componentContext;
   /**
    * The Hilt getContext flag, read when the wrapper is built; while it is false, getContext
    * returns null whenever the base context is gone.
    */
   public boolean contextReady;

   private void ensureComponentManager() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated through the cloned inflater get a context wrapped for this fragment rather
      // than the bare host context.
      return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      // A null wrapper means this is the first attach; on a repeat attach the activity behind the
      // cached wrapper must be this same activity, so a different one fails the check instead of
      // keeping a stale wrapper.
      Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      ensureComponentManager();
      inject();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      ensureComponentManager();
      inject();
   }

   @Override
   public final Context getContext() {
      if (super.getContext() == null && !this.contextReady) {
         return null;
      }
      ensureComponentManager();
      return this.componentContext;
   }

   @Override
   public final void inject() {
      if (!this.injected) {
         this.injected = true;
         ReadyListener listener = (ReadyListener) generatedComponent();
         ActionMenuFragment fragment = (ActionMenuFragment) this;
         listener.injectReadyListener();
      }
   }
}
