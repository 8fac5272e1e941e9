/*
 * Coroutine body that takes a response carrying a Card and loads that card's avatar into the
 * fragment's avatar ImageView with Glide. A value reaches it through invoke, which calls create to
 * build a fresh instance holding the value in the response field, then runs invokeSuspend on that
 * instance at once. invokeSuspend never suspends: it reads the avatar source and hands it to
 * Glide, which does the loading asynchronously.
 */
package app.card.fragment;

import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.model.Card;
import app.model.Image2;
import data.network.response.BaseResponse;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.lanvirix.android.snapcard.ui.card.CardFragment$handleUpdateImageSuccess$1$1", f = "CardFragment.kt", l = {}, m = "invokeSuspend")
public final class AvatarImageLoadJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    // Set only by create on the new instance; invokeSuspend casts it to BaseResponse, so a value
    // of any other type fails there with ClassCastException.
    public Object response;
    public final CardFragment fragment;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        BaseResponse baseResponse = (BaseResponse) response;
        // Glide.with(fragment) ties the request to the fragment's lifecycle, so Glide can pause or
        // clear it as the fragment stops or is destroyed.
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this.fragment);
        Card data = (Card) baseResponse.getData();
        Image2 avatar;
        String src;
        // A null data or a null avatar leaves src null, and the null is still passed to load
        // rather than skipping the request.
        if (data != null && (avatar = data.getAvatar()) != null) {
            src = avatar.getSrc();
        } else {
            src = null;
        }
        // DiskCacheStrategy.ALL keeps both the fetched original and the decoded resource on disk,
        // so later loads of the same src can skip the network.
        com.bumptech.glide.RequestBuilder<Drawable> request = requestManager.load(src).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        CardFragment fragment = this.fragment;
        CardFragment.Companion companion = CardFragment.Companion;
        request.into(fragment.getBinding().imgAvatar);
        return Unit.INSTANCE;
    }

    public AvatarImageLoadJob(CardFragment fragment, kotlin.coroutines.Continuation<? super AvatarImageLoadJob> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    @NotNull
    public final kotlin.coroutines.Continuation<Unit> create(@Nullable Object response, @NotNull kotlin.coroutines.Continuation<?> completion) {
        AvatarImageLoadJob copy = new AvatarImageLoadJob(fragment, (kotlin.coroutines.Continuation) completion);
        copy.response = response;
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) copy;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The value is cast to BaseResponse before create, so a wrong argument type fails here
        // rather than inside invokeSuspend.
        return ((AvatarImageLoadJob) (Object) create((BaseResponse) value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
