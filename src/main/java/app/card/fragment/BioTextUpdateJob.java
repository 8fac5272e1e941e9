package app.card.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import data.network.response.BaseResponse;

/**
 * Shows the bio captured at construction and ignores the response passed in.
 */
@wl.f_2(c = "com.lanvirix.android.snapcard.ui.card.CardFragment$handleUpdateBio$1$1", f = "CardFragment.kt", l = {}, m = "invokeSuspend")
public final class BioTextUpdateJob extends wl.j_2 implements Function2 {
    public final CardFragment fragment;
    public final String bio;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        vl.a_2 suspended = vl.a_2.COROUTINE_SUSPENDED;
        rl.q_2.b(result);
        CardFragment fragment = this.fragment;
        CardFragment.Companion companion = CardFragment.Companion;
        // The colour is reset on every update, whatever it was before, so the text always ends up
        // in colorNeutral1.
        fragment.getBinding44().tvBio.setText(bio);
        this.fragment.getBinding44().tvBio.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), com.lanvirix.android.snapcard.R.color.colorNeutral1));
        return Unit.a;
    }

    public BioTextUpdateJob(CardFragment fragment, String bio, ul.a_2<? super BioTextUpdateJob> completion) {
        super(2, (ul.a_2) completion);
        this.fragment = fragment;
        this.bio = bio;
    }

    @Override
    @NotNull
    public final ul.a_2<Unit> create(@Nullable Object value, @NotNull ul.a_2<?> completion) {
        return (ul.a_2<Unit>) (ul.a_2) new BioTextUpdateJob(fragment, bio, (ul.a_2) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((BioTextUpdateJob) (Object) create((BaseResponse) value, (ul.a_2) completion)).invokeSuspend(Unit.a);
    }
}
