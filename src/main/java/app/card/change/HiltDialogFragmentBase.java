/*
 * Base bottom-sheet fragment that wires the card-switch dialog into Hilt. A component
 * ContextWrapper is built lazily from the fragment's own context, and both getContext and the
 * layout inflater hand out that wrapped context. Each onAttach makes sure the wrapper exists and
 * then runs inject, which is guarded so injection happens once per instance.
 */
package app.card.change;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.sheet.BaseBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltDialogFragmentBase extends BaseBottomSheetFragment {

   public ContextWrapper componentContext;
   public boolean injectionReady;
   public boolean injected = false;


   private void ensureComponentManager() {
      // The wrapper is created only on first need and then reused; injectionReady records the
      // get-context fix flag at that moment.
      if(this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
         this.injectionReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapperContext = this.componentContext;
      // A later attach must come from the same activity as the existing wrapper, otherwise
      // checkState throws IllegalStateException.
      Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentManager();
      this.inject();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentManager();
      this.inject();
   }

   @Override
   public final Context getContext() {
      // With no base context and injectionReady false, which also holds before the wrapper is
      // first built, null is returned instead of a wrapper.
      if(super.getContext() == null && !this.injectionReady) {
         return null;
      }
      this.ensureComponentManager();
      return this.componentContext;
   }

   @Override
   public final void inject() {
      // The flag turns repeat calls into no-ops, so both onAttach overloads can each call inject
      // without injecting twice.
      if(!this.injected) {
         this.injected = true;
         InjectionHost host = (InjectionHost) generatedComponent();
         CardSwitchDialogFragment fragment = (CardSwitchDialogFragment)this;
         host.injectInjectionHost();
      }

   }
}
