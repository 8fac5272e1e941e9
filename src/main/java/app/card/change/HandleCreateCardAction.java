/*
 * Coroutine block that handles a successful card creation from the card-switch dialog. It reads
 * the created Card from the BaseResponse first to log a card-create analytics event with the
 * card's theme name, layout and font name. It then publishes the new card's id and name through
 * CardChangeStatusLiveData and dismisses the dialog. create stores the response in result for
 * invokeSuspend, and the body never suspends.
 */
package app.card.change;

import androidx.fragment.app.FragmentActivity;

import app.model.CardFont;
import app.model.Card;
import app.model.Theme;

import com.lanvirix.android.snapcard.ui.base.BaseActivity;

import app.analytics.AstraAnalytics;

import data.network.response.BaseResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.ResultKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(
   c = "com.lanvirix.android.snapcard.ui.card.change.CardSwitchDialogFragment$handleCreateCard$1",
   f = "CardSwitchDialogFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class HandleCreateCardAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

   public Object result;
   public final CardSwitchDialogFragment fragment;


   public HandleCreateCardAction(CardSwitchDialogFragment fragment, kotlin.coroutines.Continuation<? super HandleCreateCardAction> completion) {
      super(2, (kotlin.coroutines.Continuation)completion);
      this.fragment = fragment;
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object resumeResult) {
      kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(resumeResult);
      BaseResponse response = (BaseResponse)this.result;
      FragmentActivity activity = this.fragment.getActivity();
      Object candidate = activity;
      // Only a BaseActivity host supplies the analytics helper; any other activity, or none, skips
      // logging entirely.
      if(!(activity instanceof BaseActivity)) {
         candidate = null;
      }

      BaseActivity baseActivity = (BaseActivity)candidate;
      if(baseActivity != null) {
         AstraAnalytics analytics = baseActivity.getAppHelper();
         if(analytics != null) {
            Card themeCard = (Card)response.getData();
            String layout = "";
            Theme theme;
            String themeName;
            // A null at any step along card, theme or name yields "", and the font and layout
            // lookups below follow the same rule.
            if(themeCard == null || (theme = themeCard.getTheme()) == null || (themeName = theme.getName()) == null) {
               themeName = "";
            }

            Card fontCard = (Card)response.getData();
            CardFont font;
            String fontName;
            if(fontCard == null || (font = fontCard.getFont()) == null || (fontName = font.getName()) == null) {
               fontName = "";
            }

            Card layoutCard = (Card)response.getData();
            if(layoutCard != null) {
               String cardLayout = layoutCard.getLayout();
               if(cardLayout != null) {
                  layout = cardLayout;
               }
            }

            // The argument order is theme, layout, font: a card with no theme, font "Serif" and
            // layout "grid" logs ("", "grid", "Serif"), and empty data still logs ("", "", "").
            analytics.logCardCreate(themeName, layout, fontName);
         }
      }

      Card createdCard = (Card)response.getData();
      // With no card in the response nothing is published and the dialog stays open, though the
      // analytics event has already been sent.
      if(createdCard != null) {
         com.google.android.material.bottomsheet.BottomSheetDialogFragment dialog = this.fragment;
         CardChangeStatusLiveData.Companion.get().setPair(createdCard.getId(), createdCard.getName());
         dialog.dismiss();
      }

      return Unit.INSTANCE;
   }

   @Override
   @NotNull
   public final kotlin.coroutines.Continuation<Unit> create(@Nullable Object value, @NotNull kotlin.coroutines.Continuation<?> completion) {
      HandleCreateCardAction action = new HandleCreateCardAction(this.fragment, (kotlin.coroutines.Continuation)completion);
      // The response must be set before invokeSuspend runs, since the body casts result and calls
      // getData on it.
      action.result = value;
      return (kotlin.coroutines.Continuation<Unit>)(kotlin.coroutines.Continuation)action;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((HandleCreateCardAction)(Object)this.create((BaseResponse)p1, (kotlin.coroutines.Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }
}
