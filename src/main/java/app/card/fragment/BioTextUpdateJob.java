/*
 * Coroutine body that writes a fixed bio string into the fragment's bio TextView and sets that
 * view's text color to the colorNeutral1 resource. The fragment and the bio are both captured at
 * construction. The value passed to invoke is cast to BaseResponse but is not otherwise read.
 * invoke builds a fresh instance through create and runs invokeSuspend directly, and invokeSuspend
 * never suspends.
 */
package app.card.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import data.network.response.BaseResponse;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.lanvirix.android.snapcard.ui.card.CardFragment$handleUpdateBio$1$1", f = "CardFragment.kt", l = {}, m = "invokeSuspend")
public final class BioTextUpdateJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final CardFragment fragment;
    // Captured once and copied into every instance that create makes, so each run writes the same
    // text.
    public final String bio;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        CardFragment fragment = this.fragment;
        CardFragment.Companion companion = CardFragment.Companion;
        fragment.getBinding().tvBioDes.setText(bio);
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // must run while it is attached.
        this.fragment.getBinding().tvBioDes.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), com.lanvirix.android.snapcard.R.color.colorNeutral1));
        return Unit.INSTANCE;
    }

    public BioTextUpdateJob(CardFragment fragment, String bio, kotlin.coroutines.Continuation<? super BioTextUpdateJob> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.fragment = fragment;
        this.bio = bio;
    }

    @Override
    @NotNull
    public final kotlin.coroutines.Continuation<Unit> create(@Nullable Object value, @NotNull kotlin.coroutines.Continuation<?> completion) {
        // The value argument is dropped, since the text to show came in through the constructor.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new BioTextUpdateJob(fragment, bio, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The cast still rejects any argument that is not a BaseResponse or null, even though the
        // value is unused.
        return ((BioTextUpdateJob) (Object) create((BaseResponse) value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
