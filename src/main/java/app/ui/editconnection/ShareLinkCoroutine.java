package app.ui.editconnection;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.lanvirix.android.snapcard.ui.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rl.q_2;
import text.ApiException;

/**
 * Shows an ApiException against the fragment's root view, and runs to the end without suspending.
 */
@wl.f_2(
   c = "com.lanvirix.android.snapcard.ui.scan.edit.EditConnectionFragment$uploadImage$1$2",
   f = "EditConnectionFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ShareLinkCoroutine extends wl.j_2 implements Function2 {
   public Object scope;
   public final EditConnectionFragment fragment;

   public ShareLinkCoroutine(EditConnectionFragment fragment, ul.a_2<? super ShareLinkCoroutine> continuation) {
      super(2, (ul.a_2) continuation);
      this.fragment = fragment;
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object $result) {
      vl.a_2 suspended = vl.a_2.COROUTINE_SUSPENDED;
      q_2.b($result);
      // Only create sets scope, and invoke passes the exception through it.
      ApiException exception = (ApiException) this.scope;
      FragmentActivity activity = this.fragment.getActivity();
      BaseActivity baseActivity = null;
      // If the host activity is missing or is not a BaseActivity, the error is dropped without
      // notice.
      if (activity instanceof BaseActivity) {
         baseActivity = (BaseActivity) activity;
      }

      if (baseActivity != null) {
         // The root view comes from the binding, so it is only read once the host activity check
         // has passed.
         ConstraintLayout root = this.fragment.getBinding().root;
         com.appsflyer.api.a_2.c(root, "getRoot(...)", exception, baseActivity, root);
      }

      return Unit.a;
   }

   @Override
   @NotNull
   public final ul.a_2<Unit> create(@Nullable Object value, @NotNull ul.a_2<?> continuation) {
      ShareLinkCoroutine coroutine = new ShareLinkCoroutine(this.fragment, (ul.a_2) continuation);
      coroutine.scope = value;
      return (ul.a_2<Unit>) (ul.a_2) coroutine;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((ShareLinkCoroutine) (Object) this.create((ApiException) value, (ul.a_2) continuation)).invokeSuspend(Unit.a);
   }
}
