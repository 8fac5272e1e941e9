/*
 * Coroutine body run with a login response: it saves the access and refresh tokens from the
 * response data through the fragment's view model, then calls the fragment's collectState. invoke
 * goes through create, which copies the response into result, then runs invokeSuspend; the body
 * reads only result and fragment.
 */
package app.auth.flow;

import data.network.response.BaseResponse;
import data.network.response.LoginOTPResponse;

import com.lanvirix.android.snapcard.ui.auth.AuthViewModel;
import com.lanvirix.android.snapcard.ui.auth.LoginFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.lanvirix.android.snapcard.ui.auth.LoginFragment$requestLoginWithFacebook$1", f = "LoginFragment.kt", l = {}, m = "invokeSuspend")
public final class FacebookLoginContinuation extends SuspendLambda implements Function2<BaseResponse<LoginOTPResponse>, Continuation<? super Unit>, Object> {

    public final LoginFragment fragment;
    // Set by create to the response argument; invokeSuspend casts it to BaseResponse, so it must
    // be set before the body runs.
    public Object result;


    public FacebookLoginContinuation(LoginFragment fragment, Continuation<? super FacebookLoginContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object response, @NotNull Continuation<?> completion) {
        FacebookLoginContinuation facebookLoginContinuation = new FacebookLoginContinuation(fragment, (Continuation) completion);
        facebookLoginContinuation.result = response;
        return (Continuation<Unit>) (Continuation) facebookLoginContinuation;
    }

    @Override
    public final Object invoke(BaseResponse<LoginOTPResponse> baseResponse, Continuation<? super Unit> continuation) {
        // Routes through create so result holds the response before the body runs.
        return ((FacebookLoginContinuation) (Object) create(baseResponse, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Stores the tokens from the login response, falling back to empty strings.
    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        BaseResponse baseResponse = (BaseResponse) result;
        LoginFragment.Companion companion = LoginFragment.Companion;
        AuthViewModel authViewModel = fragment.getViewModel();
        LoginOTPResponse loginOTPResponse = (LoginOTPResponse) baseResponse.getData();
        // str starts empty and is reused as the refresh token, replaced only by a non-null value.
        String str = "";
        String accessToken;
        // A null data object and a null token both fall to the empty string, e.g. data present
        // with no access token saves "".
        if (loginOTPResponse == null || (accessToken = loginOTPResponse.getAccessToken()) == null) {
            accessToken = "";
        }
        authViewModel.saveAccessToken(accessToken);
        AuthViewModel authViewModel2 = fragment.getViewModel();
        LoginOTPResponse loginOTPResponse2 = (LoginOTPResponse) baseResponse.getData();
        if (loginOTPResponse2 != null) {

            String it = loginOTPResponse2.getRefreshToken();
            if (it != null) {
                str = it;
            }
        }
        authViewModel2.saveRefreshToken(str);
        // Called only after both saves, so the tokens are stored first.
        fragment.collectState();
        return Unit.INSTANCE;
    }
}
