/*
 * Handles a successful card-creation response on the mail sign-up fragment. When the host is a
 * BaseActivity with an analytics helper, it logs the created Card's theme, layout and font, each
 * defaulting to an empty string. When the card has an avatar, it marks step index 1 complete in
 * the view model's step list directly. The phone variant does this later, through a verifying
 * flag. It then launches observeUser in the fragment's lifecycle scope: success continues in
 * MailUserInfoContinuation and errors go to MailRequestUserInfoSuspend.
 */
package app.signup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.lanvirix.android.snapcard.ui.base.BaseActivity;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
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
import app.model.Step;
import app.model.StepData;
import app.model.Theme;
import app.ui.util.FlowExKtKt;
import data.network.response.BaseResponse;

@DebugMetadata(
        c = "com.lanvirix.android.snapcard.ui.setup.sign_up.OTPSignUpMailFragment$requestCreateCard$1",
        f = "OTPSignUpMailFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class MailCreateCardContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Response stored by create and read once by invokeSuspend; its data is cast to Card.
    public Object account;
    public final OtpSignUpFragment fragment;

    public MailCreateCardContinuation(OtpSignUpFragment fragment, Continuation<? super MailCreateCardContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        MailCreateCardContinuation lambda = new MailCreateCardContinuation(this.fragment, (Continuation) continuation);
        // Each value gets its own instance, so concurrent emissions do not share the account
        // field.
        lambda.account = value;
        return (Continuation<Unit>) (Continuation) lambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Creates a bound instance and runs its body immediately; the body never suspends, so the
        // call returns Unit.INSTANCE.
        return ((MailCreateCardContinuation) (Object) this.create((BaseResponse) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any analytics or step work.
        ResultKt.throwOnFailure(result);
        BaseResponse account = (BaseResponse) this.account;

        FragmentActivity fragmentActivity = this.fragment.getActivity();
        BaseActivity activity = null;
        // Logging needs the helper on BaseActivity; with a null activity or another activity type,
        // logging is skipped.
        if (fragmentActivity instanceof BaseActivity) {
            activity = (BaseActivity) fragmentActivity;
        }

        if (activity != null) {
            AstraAnalytics helper = activity.getAppHelper();
            if (helper != null) {
                Card themeCard = (Card) account.getData();
                Theme theme;
                String themeName;
                // A null card, theme or theme name yields an empty string, so the logging call
                // gets non-null text.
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

                // The arguments go in the order theme, layout, font.
                helper.logCardCreate(themeName, layout, fontName);
            }
        }

        Card avatarCard = (Card) account.getData();
        // Only a card whose avatar is non-null triggers the step update; a null card counts as
        // having no avatar.
        if ((avatarCard != null ? avatarCard.getAvatar() : null) != null) {
            StepData stepData = this.fragment.getViewModel().getMStepAccountData().getStepData();
            List<Step> listStep;
            Step avatarStep;
            if (stepData != null && (listStep = stepData.getListStep()) != null) {
                // getOrNull returns null instead of throwing when the list is too short. For
                // example, a one-step list yields null, and no step is changed.
                avatarStep = CollectionsKt.getOrNull(listStep, 1);
            } else {
                avatarStep = null;
            }
            if (avatarStep != null) {
                avatarStep.setComplete(Boolean.TRUE);
            }
        }
        // observeUser success continues in MailUserInfoContinuation; errors are handled by
        // MailRequestUserInfoSuspend for the same fragment.
        Flow flow = FlowExKtKt.onError(
                FlowExKtKt.onSuccess(this.fragment.getViewModel().observeUser(), new MailUserInfoContinuation(this.fragment, null)),
                new MailRequestUserInfoSuspend(this.fragment, null)
        );
        // Collection is bound to the fragment's lifecycle scope.
        FlowKt.launchIn(flow, LifecycleOwnerKt.getLifecycleScope(this.fragment));

        return Unit.INSTANCE;
    }

}
