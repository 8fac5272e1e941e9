package app.card.fragment;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.lanvirix.android.snapcard.ui.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import text.ApiException;

/**
 * Handles a failed request by passing the ApiException and the root view on. Nothing happens when
 * the host is not a BaseActivity.
 */
@wl.f_2(c = "com.lanvirix.android.snapcard.ui.card.CardFragment$upload$1$2", f = "CardFragment.kt", l = {}, m = "invokeSuspend")
public final class CardAppsFlyerEvent extends wl.j_2 implements Function2 {
    public Object response;
    public final CardFragment fragment;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        vl.a_2 suspended = vl.a_2.COROUTINE_SUSPENDED;
        rl.q_2.b(result);
        ApiException apiException = (ApiException) response;
        FragmentActivity activity = fragment.getActivity();
        BaseActivity baseActivity;
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        } else {
            baseActivity = null;
        }
        // Any other host drops the error silently, with no log and no fallback.
        if (baseActivity != null) {
            ConstraintLayout root = fragment.getBinding44().rootView;
            com.appsflyer.api.a_2.c(root, "getRoot(...)", apiException, baseActivity, root);
        }
        return Unit.a;
    }

    public CardAppsFlyerEvent(CardFragment fragment, ul.a_2<? super CardAppsFlyerEvent> completion) {
        super(2, (ul.a_2) completion);
        this.fragment = fragment;
    }

    @Override
    @NotNull
    public final ul.a_2<Unit> create(@Nullable Object response, @NotNull ul.a_2<?> completion) {
        CardAppsFlyerEvent copy = new CardAppsFlyerEvent(fragment, (ul.a_2) completion);
        copy.response = response;
        return (ul.a_2<Unit>) (ul.a_2) copy;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((CardAppsFlyerEvent) (Object) create((ApiException) value, (ul.a_2) completion)).invokeSuspend(Unit.a);
    }
}
