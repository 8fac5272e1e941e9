/*
 * One-argument callback that takes a position and records it on the owning SocialIconFragment.
 * When that fragment's activity is a BaseActivity, it swaps frContainer to an
 * AddSocialIconFragment for the icon at that position.
 */
package com.lanvirix.android.snapcard.ui.setup.social;

import androidx.fragment.app.FragmentActivity;

import com.lanvirix.android.snapcard.ui.base.BaseActivity;

import app.ui.util.ActivityExtensionsKtKt;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.model.SocialIcon;

import app.setup.socialicon.SocialTabSelectLambda;

public final class TabSelectedAction extends Lambda implements Function1 {
   public final SocialIconFragment fragment;

   public TabSelectedAction(SocialIconFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object o) {
      // The argument must be a Number, else ClassCastException; for example, 2 stores
      // selectedPosition 2 and builds the fragment for the icon at index 2.
      int position = ((Number) o).intValue();
      SocialIconFragment owner = fragment;
      owner.selectedPosition = position;
      FragmentActivity activity = owner.getActivity();
      // A detached fragment gives a null activity, so only the position is stored and nothing is
      // replaced.
      BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
      if (baseActivity != null) {
         ActivityExtensionsKtKt.replaceFragment(baseActivity, com.lanvirix.android.snapcard.R.id.frContainer, AddSocialIconFragment.Companion.newInstance((SocialIcon) fragment.getViewModel().getSocialIcons().get(fragment.selectedPosition), true), true, SocialTabSelectLambda.INSTANCE);
      }

      return Unit.INSTANCE;
   }
}
