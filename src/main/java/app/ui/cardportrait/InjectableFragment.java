/*
 * Base for the portrait layout fragment that ties Hilt injection into the fragment lifecycle. The
 * component manager is created lazily under a lock, the context wrapper is built on the first
 * attach or context request, and injection then runs once through FragmentInjector. getContext and
 * the layout inflater both hand out wrapped contexts, so callers and inflated views go through the
 * fragment component.
 */
package app.ui.cardportrait;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseMvpFragment;

import com.lanvirix.android.snapcard.R;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment extends BaseMvpFragment implements GeneratedComponentManager<Object> {
   public ContextWrapper componentManager;
   public boolean contextInjected;
   /**
    * Being volatile, together with componentLock, lets generatedComponent create the manager at
    * most once while later reads skip the lock.
    */
   public volatile FragmentComponentManager componentManagerHolder;
   public final Object componentLock = new Object();
   /**
    * Set before injecting, so the two onAttach overloads together trigger onInjected only once per
    * instance.
    */
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      if (this.componentManagerHolder == null) {
         synchronized(this.componentLock) {
            // The second null check inside the lock stops a thread that waited on the lock from
            // replacing a manager another thread has just created.
            if (this.componentManagerHolder == null) {
               this.componentManagerHolder = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManagerHolder.generatedComponent();
   }

   public final void ensureComponentManager() {
      if (this.componentManager == null) {
         this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // Records the Hilt getContext flag alongside the wrapper; getContext reads it when the
         // base context is gone.
         this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentManager;
      // A null wrapper means this is the first attach; otherwise the cached wrapper's activity
      // must equal the new one, so a retained fragment moved to another activity fails here.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentManager();
      if (!this.injected) {
         this.injected = true;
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
      // contextInjected stays false until the first wrapper is built, so a missing base context at
      // that point returns null rather than wrapping null.
      if (super.getContext() == null && !this.contextInjected) {
         return null;
      } else {
         this.ensureComponentManager();
         return this.componentManager;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The superclass factory is passed through for DefaultViewModelFactories to build on.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater abstractFragmentLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning the inflater with a wrapped context gives views inflated here a context tied to
      // this fragment.
      return abstractFragmentLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(abstractFragmentLayoutInflater, this));
   }

   public InjectableFragment() {
      super(R.layout.fragment_layout_portrait);
   }
}
