/*
 * Hilt plumbing for the YouTube card-add screen, which inflates fragment_card_add_youtube. It
 * lazily builds one FragmentComponentManager, wraps the host context so lookups reach that
 * component, and hands out that wrapper from getContext and the layout inflater. On the first
 * attach, through either onAttach overload, it fetches the component as a ReadyCallback and calls
 * injectReadyCallback once. initComponentManager must run before getContext returns a non-null
 * value, and both attach paths call it first.
 */
package app.cardadd.youtube;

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

public abstract class CardAddBaseFragment extends BaseMvpFragment implements GeneratedComponentManager {
   public ContextWrapper componentManager;
   public boolean disableGetContext;
   public volatile FragmentComponentManager generatedComponentHolder;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public CardAddBaseFragment() {
      super(R.layout.fragment_card_add_youtube);
   }

   @Override
   public final Context getContext() {
      // Returns null while detached, unless the context fix is disabled; in that case the wrapper
      // created earlier is returned even after detach.
      if (super.getContext() == null && !this.disableGetContext) {
         return null;
      } else {
         this.initComponentManager();
         return this.componentManager;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's fragment factory wraps the default factory, so view models can be built from the
      // component.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking on componentLock. The volatile holder means threads racing here
      // still share a single FragmentComponentManager.
      if (this.generatedComponentHolder == null) {
         Object lock = this.componentLock;
         synchronized (lock) {
            if (this.generatedComponentHolder == null) {
               this.generatedComponentHolder = new FragmentComponentManager(this);
            }
         }
         return this.generatedComponentHolder.generatedComponent();
      } else {
         return this.generatedComponentHolder.generatedComponent();
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity;
      // A wrapper built for one activity must not be reused for another. Reattaching to a
      // different activity makes checkState fail with the message below.
      if (this.componentManager != null && FragmentComponentManager.findActivity(this.componentManager) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentManager();
      // Both onAttach overloads can run for one attach, so the injected flag keeps
      // injectReadyCallback to a single call per fragment.
      if (!this.injected) {
         this.injected = true;
         ReadyCallback callback = (ReadyCallback)this.generatedComponent();
         // The cast requires this instance to be a CardAddYoutubeFragment.
         CardAddYoutubeFragment fragment = (CardAddYoutubeFragment)this;
         callback.injectReadyCallback();
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initComponentManager();
      if (!this.injected) {
         this.injected = true;
         ReadyCallback callback = (ReadyCallback)this.generatedComponent();
         CardAddYoutubeFragment fragment = (CardAddYoutubeFragment)this;
         callback.injectReadyCallback();
      }
   }

   public final void initComponentManager() {
      if (this.componentManager == null) {
         // Runs only once. The wrapper and the disableGetContext flag both come from the same base
         // context, which is the one seen at first attach.
         this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated through this inflater get a context that wraps this fragment, so they can
      // reach its component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
