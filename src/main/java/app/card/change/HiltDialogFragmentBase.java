package app.card.change;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.sheet.BaseBottomSheetFragment;

public abstract class HiltDialogFragmentBase extends BaseBottomSheetFragment {

   public jl.i_2 componentContext;
   public boolean injectionReady;
   public boolean injected = false;


   /**
    * Built once; later calls keep the first wrapper and readiness flag.
    */
   private void ensureComponentManager() {
      if(this.componentContext == null) {
         Context context = super.n();
         this.componentContext = new jl.i_2(context, this);
         this.injectionReady = gl.a_2.a(super.n());
      }
   }

   @Override
   public final LayoutInflater Q(Bundle savedInstanceState) {
      LayoutInflater inflater = super.Q(savedInstanceState);
      return inflater.cloneInContext(new jl.i_2(inflater, this));
   }

   @Override
   public final void J(Activity activity) {
      super.J(activity);
      jl.i_2 wrapperContext = this.componentContext;
      // The wrapper stays tied to the first activity, so attaching to a different activity fails
      // this check.
      h.d_2.r(wrapperContext == null || jl.f_2.b(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentManager();
      this.inject();
   }

   @Override
   public final void K(Context context) {
      super.K(context);
      this.ensureComponentManager();
      this.inject();
   }

   @Override
   public final Context n() {
      // Before attach, with no base context and injection not ready, this returns null instead of
      // building a wrapper.
      if(super.n() == null && !this.injectionReady) {
         return null;
      }
      this.ensureComponentManager();
      return this.componentContext;
   }

   @Override
   public final void inject() {
      // Both attach callbacks call inject, so this flag makes injection happen at most once.
      if(!this.injected) {
         this.injected = true;
         InjectionHost host = (InjectionHost)e();
         CardSwitchDialogFragment fragment = (CardSwitchDialogFragment)this;
         host.injectFragment();
      }

   }
}
