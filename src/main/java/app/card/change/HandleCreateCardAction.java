package app.card.change;

import androidx.fragment.app.FragmentActivity;

import app.model.CardFont;
import app.model.Card;
import app.model.Theme;

import com.lanvirix.android.snapcard.ui.base.BaseActivity;

import app.analytics.AnalyticsHelper;

import data.network.response.BaseResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rl.q_2;

@wl.f_2(
   c = "com.lanvirix.android.snapcard.ui.card.change.CardSwitchDialogFragment$handleCreateCard$1",
   f = "CardSwitchDialogFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class HandleCreateCardAction extends wl.j_2 implements Function2 {

   public Object result;
   public final CardSwitchDialogFragment fragment;


   public HandleCreateCardAction(CardSwitchDialogFragment fragment, ul.a_2<? super HandleCreateCardAction> completion) {
      super(2, (ul.a_2)completion);
      this.fragment = fragment;
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object resumeResult) {
      vl.a_2 coroutineSuspended = vl.a_2.COROUTINE_SUSPENDED;
      q_2.b(resumeResult);
      // result is the response stored by create, and it must be non-null because getData is called
      // on it directly.
      BaseResponse response = (BaseResponse)this.result;
      FragmentActivity activity = this.fragment.getActivity();
      Object candidate = activity;
      if(!(activity instanceof BaseActivity)) {
         candidate = null;
      }

      BaseActivity baseActivity = (BaseActivity)candidate;
      if(baseActivity != null) {
         AnalyticsHelper analytics = baseActivity.getAppHelper();
         // Analytics run only when the host is a BaseActivity with a helper. The card handling
         // below runs either way.
         if(analytics != null) {
            Card themeCard = (Card)response.getData();
            String layout = "";
            Theme theme;
            String themeName;
            // Theme, font and layout each fall back to an empty string when any link in their
            // chain is null, so logCardCreate never gets null.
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

            analytics.logCardCreate(themeName, layout, fontName);
         }
      }

      // Only non-null created data is published and followed by v0. An empty data field changes
      // nothing here.
      Card createdCard = (Card)response.getData();
      if(createdCard != null) {
         com.google.android.material.bottomsheet.b_2 dialog = this.fragment;
         CardChangeStatusLiveData.Companion.getInstance().setPair(createdCard.getId(), createdCard.getName());
         dialog.dismiss();
      }

      return Unit.INSTANCE;
   }

   @Override
   @NotNull
   public final ul.a_2<Unit> create(@Nullable Object value, @NotNull ul.a_2<?> completion) {
      HandleCreateCardAction action = new HandleCreateCardAction(this.fragment, (ul.a_2)completion);
      // The response passed to invoke is kept here so invokeSuspend can read it.
      action.result = value;
      return (ul.a_2<Unit>)(ul.a_2)action;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((HandleCreateCardAction)(Object)this.create((BaseResponse)p1, (ul.a_2)p2)).invokeSuspend(Unit.INSTANCE);
   }
}
