/*
 * Suspend lambda that takes an ApiException, looks up the fragment's hosting activity and, when
 * that activity is a BaseActivity, passes the exception and the binding's root view to a helper.
 * invoke builds a fresh instance through create, which stores the argument in scope, and then runs
 * invokeSuspend once with Unit. The body has no suspension point, so it finishes within that call
 * and returns Unit.
 */
package app.ui.editconnection;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.lanvirix.android.snapcard.ui.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.ResultKt;
import text.ApiException;

@kotlin.coroutines.jvm.internal.DebugMetadata(
   c = "com.lanvirix.android.snapcard.ui.scan.edit.EditConnectionFragment$uploadImage$1$2",
   f = "EditConnectionFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ShareLinkCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final EditConnectionFragment fragment;

   public ShareLinkCoroutine(EditConnectionFragment fragment, kotlin.coroutines.Continuation<? super ShareLinkCoroutine> continuation) {
      super(2, (kotlin.coroutines.Continuation) continuation);
      this.fragment = fragment;
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object $result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the resumed result carries a failure, before any work is done.
      ResultKt.throwOnFailure($result);
      ApiException exception = (ApiException) this.scope;
      FragmentActivity activity = this.fragment.getActivity();
      BaseActivity baseActivity = null;
      // A null activity, as after detach, or any other activity type leaves baseActivity null, and
      // the call below is skipped.
      if (activity instanceof BaseActivity) {
         baseActivity = (BaseActivity) activity;
      }

      if (baseActivity != null) {
         ConstraintLayout root = this.fragment.getBinding().getRoot();
         com.appsflyer.api.a_2.c(root, "getRoot(...)", exception, baseActivity, root);
      }

      return Unit.INSTANCE;
   }

   @Override
   @NotNull
   public final kotlin.coroutines.Continuation<Unit> create(@Nullable Object value, @NotNull kotlin.coroutines.Continuation<?> continuation) {
      ShareLinkCoroutine coroutine = new ShareLinkCoroutine(this.fragment, (kotlin.coroutines.Continuation) continuation);
      // The argument is stored on the new instance, so each invoke gets its own scope and this
      // instance is left unchanged.
      coroutine.scope = value;
      return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) coroutine;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((ShareLinkCoroutine) (Object) this.create((ApiException) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
