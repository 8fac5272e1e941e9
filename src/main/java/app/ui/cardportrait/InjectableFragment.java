package app.ui.cardportrait;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseMvpFragment;

import checks.Preconditions;

import com.lanvirix.android.snapcard.R;

import components.GeneratedComponentManagerHolder;

import contexts.FragmentContexts;

import factories.DefaultFactories;

import managers.HiltComponentManager;
import managers.HiltContextWrapper;

/**
 * Base for the portrait card fragment. It wraps its context and injects once on attach.
 */
public abstract class InjectableFragment extends BaseMvpFragment implements GeneratedComponentManagerHolder {
   public HiltContextWrapper componentManager;
   public boolean contextInjected;
   public volatile HiltComponentManager componentManagerHolder;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      // Double-checked creation on the volatile field, so concurrent callers share one manager.
      if (this.componentManagerHolder == null) {
         synchronized(this.componentLock) {
            if (this.componentManagerHolder == null) {
               this.componentManagerHolder = new HiltComponentManager(this);
            }
         }
      }

      return this.componentManagerHolder.generatedComponent();
   }

   public final void ensureComponentManager() {
      if (this.componentManager == null) {
         this.componentManager = new HiltContextWrapper(super.getContext(), this);
         this.contextInjected = FragmentContexts.allowsDetachedContext(super.getContext());
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      // Marks the attach as handled in place of calling the superclass.
      this.mCalled = true;
      HiltContextWrapper wrapper = this.componentManager;
      // Fails if the fragment is attached again to a different activity than the one its wrapper
      // was built for.
      Preconditions.checkState(wrapper == null || HiltComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentManager();
      // The injected flag makes injection run once, whichever onAttach overload arrives first.
      if (!this.injected) {
         this.injected = true;
         // The component must implement FragmentInjector, or this cast throws.
         FragmentInjector comp = (FragmentInjector) this.generatedComponent();
         LayoutPortraitFragment fragment = (LayoutPortraitFragment) this;
         comp.onInjected();
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentManager();
      if (!this.injected) {
         this.injected = true;
         FragmentInjector comp = (FragmentInjector) this.generatedComponent();
         LayoutPortraitFragment fragment = (LayoutPortraitFragment) this;
         comp.onInjected();
      }
   }

   @Override
   public final Context getContext() {
      // With no base context, null is returned unless a detached context was allowed. Otherwise
      // the wrapper is returned.
      if (super.getContext() == null && !this.contextInjected) {
         return null;
      } else {
         this.ensureComponentManager();
         return this.componentManager;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultFactory() {
      // The superclass factory is passed through for DefaultFactories to build on.
      return DefaultFactories.forFragment(this, super.getDefaultFactory());
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater abstractFragmentLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflated views see the wrapped context instead of the plain one.
      return abstractFragmentLayoutInflater.cloneInContext(new HiltContextWrapper(abstractFragmentLayoutInflater, this));
   }

   public InjectableFragment() {
      // Binds the fragment to the portrait layout.
      super(R.layout.fragment_layout_portrait);
   }
}
