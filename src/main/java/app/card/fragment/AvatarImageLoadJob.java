package app.card.fragment;

import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.model.Card;
import app.model.Image2;
import data.network.response.BaseResponse;

/**
 * Points imgAvatar at the avatar source of the card in the update response.
 */
@wl.f_2(c = "com.lanvirix.android.snapcard.ui.card.CardFragment$handleUpdateImageSuccess$1$1", f = "CardFragment.kt", l = {}, m = "invokeSuspend")
public final class AvatarImageLoadJob extends wl.j_2 implements Function2 {
    public Object response;
    public final CardFragment fragment;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        vl.a_2 suspended = vl.a_2.COROUTINE_SUSPENDED;
        rl.q_2.b(result);
        BaseResponse baseResponse = (BaseResponse) response;
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this.fragment);
        Card data = (Card) baseResponse.getData();
        Image2 avatar;
        String src;
        // src stays null when the response has no card or the card has no avatar. The request is
        // still built and aimed at imgAvatar rather than skipped.
        if (data != null && (avatar = data.getAvatar()) != null) {
            src = avatar.getSrc();
        } else {
            src = null;
        }
        com.bumptech.glide.RequestBuilder<Drawable> request = requestManager.load(src).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        CardFragment fragment = this.fragment;
        CardFragment.Companion companion = CardFragment.Companion;
        request.into(fragment.getBinding44().imgAvatar);
        return Unit.a;
    }

    public AvatarImageLoadJob(CardFragment fragment, ul.a_2<? super AvatarImageLoadJob> completion) {
        super(2, (ul.a_2) completion);
        this.fragment = fragment;
    }

    @Override
    @NotNull
    public final ul.a_2<Unit> create(@Nullable Object response, @NotNull ul.a_2<?> completion) {
        AvatarImageLoadJob copy = new AvatarImageLoadJob(fragment, (ul.a_2) completion);
        copy.response = response;
        return (ul.a_2<Unit>) (ul.a_2) copy;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((AvatarImageLoadJob) (Object) create((BaseResponse) value, (ul.a_2) completion)).invokeSuspend(Unit.a);
    }
}
