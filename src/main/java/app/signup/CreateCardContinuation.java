/*
 * Handles a successful card-creation response for the phone OTP sign-up fragment and then starts
 * the user-info request. When the host activity is a BaseActivity with an analytics helper, it
 * logs the created card's theme, layout and font. When the card has an avatar, it sets the
 * fragment's verifying flag. It then launches observeUser: success continues in
 * UserInfoContinuation and errors go to showRequestUserInfoError. The response reaches the body
 * through create, which stores it in account. invokeSuspend reads it once and never suspends.
 */
package app.signup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.lanvirix.android.snapcard.ui.base.BaseActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.analytics.AstraAnalytics;
import app.model.Card;
import app.model.CardFont;
import app.model.Theme;
import app.ui.util.FlowExKtKt;
import data.network.response.BaseResponse;

@DebugMetadata(
        c = "com.lanvirix.android.snapcard.ui.setup.sign_up.OTPSignUpPhoneFragment$requestCreateCard$1",
        f = "OTPSignUpPhoneFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CreateCardContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Response stored by create; invokeSuspend casts it to BaseResponse and its data to Card.
    public Object account;
    public final OtpSignUpPhoneFragment fragment;

    public CreateCardContinuation(OtpSignUpPhoneFragment fragment, Continuation<? super CreateCardContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        // A new instance is built for each value, so every invocation keeps its own account
        // instead of sharing one field.
        CreateCardContinuation lambda = new CreateCardContinuation(this.fragment, (Continuation) continuation);
        lambda.account = value;
        return (Continuation<Unit>) (Continuation) lambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Binds the value to a fresh instance and runs its body at once; because the body never
        // suspends, the call returns Unit.INSTANCE.
        return ((CreateCardContinuation) (Object) this.create((BaseResponse) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any logging or flow work starts.
        ResultKt.throwOnFailure(result);
        BaseResponse account = (BaseResponse) this.account;
        // kiem tra xem co khac null k, neu k ---> nothing;
        FragmentActivity fragmentActivity = this.fragment.getActivity();
        BaseActivity activity = null;
        // Only a BaseActivity exposes the analytics helper; with any other host, or with no
        // activity, logging is skipped.
        if (fragmentActivity instanceof BaseActivity) {
            activity = (BaseActivity) fragmentActivity;
        }
        if (activity != null) {
            AstraAnalytics helper = activity.getAppHelper();
            if (helper != null) {
                Card themeCard = (Card) account.getData();
                Theme theme;
                String themeName;
                // A missing card, theme or theme name falls back to an empty string, so the
                // logging call never receives null.
                if (themeCard == null || (theme = themeCard.getTheme()) == null || (themeName = theme.getName()) == null) {
                    themeName = "";
                }

                Card fontCard = (Card) account.getData();
                CardFont font;
                String fontName;
                if (fontCard == null || (font = fontCard.getFont()) == null || (fontName = font.getName()) == null) {
                    fontName = "";
                }

                String layout = "";
                Card layoutCard = (Card) account.getData();
                if (layoutCard != null) {
                    String cardLayout = layoutCard.getLayout();
                    if (cardLayout != null) {
                        layout = cardLayout;
                    }
                }

                // The arguments go in the order theme, layout, font, which differs from the order
                // the values are computed in.
                helper.logCardCreate(themeName, layout, fontName);
            }
        }

        Card avatarCard = (Card) account.getData();
        // UserInfoContinuation later reads this flag and marks step index 1 complete when it is
        // set.
        if ((avatarCard != null ? avatarCard.getAvatar() : null) != null) {
            this.fragment.setVerifying(true);
        }

        // observeUser success continues in UserInfoContinuation; errors are passed with this
        // fragment to showRequestUserInfoError.
        Flow flow = FlowExKtKt.onError(FlowExKtKt.onSuccess(this.fragment.getSetupViewModel().observeUser(), new UserInfoContinuation(this.fragment, null)), (error, completion) -> { RequestUserInfoSuspend2Kt.showRequestUserInfoError(this.fragment, error); return Unit.INSTANCE; });
        // The flow is collected in the fragment's lifecycle scope, so collection stops when that
        // scope is cancelled.
        FlowKt.launchIn(flow, LifecycleOwnerKt.getLifecycleScope(this.fragment));

        return Unit.INSTANCE;
    }

}
