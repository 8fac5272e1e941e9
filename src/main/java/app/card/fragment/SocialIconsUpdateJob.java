/*
 * Coroutine body that ignores the response it receives and asks the fragment to reload card detail
 * through requestCardDetail. invoke casts the value to BaseResponse, and create builds a fresh
 * instance on the same fragment, dropping the value. invokeSuspend then runs immediately without
 * suspending, so the request is made on whatever thread invokes this lambda.
 */
package app.card.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import data.network.response.BaseResponse;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.lanvirix.android.snapcard.ui.card.CardFragment$handleUpdateSocialIcons$1$1", f = "CardFragment.kt", l = {}, m = "invokeSuspend")
public final class SocialIconsUpdateJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    // The only state: every created instance acts on this same fragment.
    public final CardFragment fragment;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        CardFragment fragment = this.fragment;
        CardFragment.Companion companion = CardFragment.Companion;
        // Called for every response it receives, including one whose data is null.
        fragment.requestCardDetail();
        return Unit.INSTANCE;
    }

    public SocialIconsUpdateJob(CardFragment fragment, kotlin.coroutines.Continuation<? super SocialIconsUpdateJob> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    @NotNull
    public final kotlin.coroutines.Continuation<Unit> create(@Nullable Object value, @NotNull kotlin.coroutines.Continuation<?> completion) {
        // The value is discarded, because nothing from the response is needed to reload.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new SocialIconsUpdateJob(fragment, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // A non-BaseResponse argument fails at this cast before create runs.
        return ((SocialIconsUpdateJob) (Object) create((BaseResponse) value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
