/*
 * Handles a successful card-creation response in three steps. First, when the host activity is a
 * BaseActivity with an analytics helper, it logs the card's theme name, layout and font name.
 * Next, it marks sign-in as started if the card has an avatar. Last, it subscribes the fragment to
 * the view model's user flow, and that subscription lives in the fragment's lifecycle scope. The
 * response reaches the body through invoke, which hands it to create so a fresh instance holds it
 * before invokeSuspend runs. The body never suspends, so one call completes it.
 */
package app.signup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.lanvirix.android.snapcard.ui.base.BaseActivity;

import app.analytics.AstraAnalytics;
import app.model.Card;
import app.model.CardFont;
import app.model.Theme;
import app.ui.util.FlowExKtKt;
import data.network.response.BaseResponse;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Logs the created card, then starts observing the user for the sign-up flow.
@DebugMetadata(c = "com.lanvirix.android.snapcard.ui.setup.sign_up.SignUpFragment$requestCreateCard$1", f = "SignUpFragment.kt", l = {}, m = "invokeSuspend")
public final class CreateCardCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set only by create, and read in invokeSuspend as a BaseResponse whose data is a Card. It
    // stays null on an instance built directly by the constructor.
    public Object response;
    public final SignUpFragment fragment;
    // Captured at construction and passed unchanged to the user-info success handler.
    public final String input;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        // Rethrows the exception carried by a failed result before any work is done.
        ResultKt.throwOnFailure(result);
        BaseResponse response = (BaseResponse) this.response;
        FragmentActivity activity = this.fragment.getActivity();
        BaseActivity baseActivity;
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        } else {
            baseActivity = null;
        }
        // Analytics is skipped when the activity isn't a BaseActivity or has no helper, but the
        // avatar check and the subscription below still run.
        if (baseActivity != null) {
            AstraAnalytics analytics = baseActivity.getAppHelper();
            if (analytics != null) {
                Card card = (Card) response.getData();
                String layout = "";
                Theme theme;
                String themeName;
                // The card, its theme and the theme's name may each be null, and any null among
                // them gives an empty theme name. For example, a card whose theme is null logs ""
                // as the theme.
                if (card == null || (theme = card.getTheme()) == null || (themeName = theme.getName()) == null) {
                    themeName = "";
                }
                Card fontCard = (Card) response.getData();
                CardFont font;
                String fontName;
                if (fontCard == null || (font = fontCard.getFont()) == null || (fontName = font.getName()) == null) {
                    fontName = "";
                }
                // The layout stays at its initial empty value unless both the card and its layout
                // are non-null.
                Card layoutCard = (Card) response.getData();
                if (layoutCard != null) {
                    String cardLayout = layoutCard.getLayout();
                    if (cardLayout != null) {
                        layout = cardLayout;
                    }
                }
                analytics.logCardCreate(themeName, layout, fontName);
            }
        }
        Card card = (Card) response.getData();
        // Only a non-null avatar sets the flag. A null card or avatar leaves signInStarted as it
        // was rather than clearing it.
        if ((card != null ? card.getAvatar() : null) != null) {
            this.fragment.signInStarted = true;
        }
        SignUpFragment fragment = this.fragment;
        String input = this.input;
        // launchIn returns at once, so the success and error handlers run later as the flow emits.
        // The collection ends when the fragment's lifecycle scope is cancelled.
        FlowKt.launchIn(FlowExKtKt.onError(FlowExKtKt.onSuccess(fragment.getViewModel().observeUser(), (value, completion) -> { UserInfoRequestCoroutineKt.UserInfoRequestCoroutine(fragment, input, (BaseResponse) value); return Unit.INSTANCE; }), (error, completion) -> { SignUpUserInfoErrorCoroutineKt.SignUpUserInfoErrorCoroutine(fragment, error); return Unit.INSTANCE; }), LifecycleOwnerKt.getLifecycleScope(fragment));
        return Unit.INSTANCE;
    }

    public CreateCardCoroutine(SignUpFragment fragment, String input, Continuation<? super CreateCardCoroutine> completion) {
        // Arity 2 matches Function2: the response plus the continuation.
        super(2, (Continuation) completion);
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        // A new instance per call keeps each response on its own object instead of overwriting
        // this one's field.
        CreateCardCoroutine coroutine = new CreateCardCoroutine(fragment, input, (Continuation) completion);
        coroutine.response = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Binds the response on a fresh instance and runs its body immediately with a successful
        // Unit result.
        return ((CreateCardCoroutine) (Object) create((BaseResponse) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
