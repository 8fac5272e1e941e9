/*
 * Success step run after a card header is updated, holding the fragment it acts on. It follows the
 * create path but logs no analytics. When the host is a CardAddContentActivity, it clears
 * hasUnsavedChanges and sets hasResult. It then dispatches a back press to close the screen.
 * Nothing in it suspends, so it completes in one pass.
 */
package app.cardadd.header;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import com.lanvirix.android.snapcard.ui.card.add.CardAddContentActivity;

import androidx.activity.OnBackPressedDispatcher;

import data.network.response.BaseResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.lanvirix.android.snapcard.ui.card.add.header.CardAddHeaderFragment$requestUpdateCard$1$1", f = "CardAddHeaderFragment.kt", l = {}, m = "invokeSuspend")
public final class RequestUpdateCardCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final CardAddHeaderFragment fragment;

    public RequestUpdateCardCoroutine(CardAddHeaderFragment cardAddHeaderFragment, kotlin.coroutines.Continuation<? super RequestUpdateCardCoroutine> continuation){
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.fragment = cardAddHeaderFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call creates a new instance for the same fragment and runs it with Unit. The
        // response object is cast but not inspected.
        return ((RequestUpdateCardCoroutine) (Object) create((BaseResponse) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final kotlin.coroutines.Continuation<Unit> create(@Nullable Object obj, @NotNull kotlin.coroutines.Continuation<?> continuation) {
        // The incoming value is dropped, and only the fragment and continuation carry over.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new RequestUpdateCardCoroutine(this.fragment, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ComponentActivity componentActivity;
        OnBackPressedDispatcher backPressedDispatcher;
        // A failed Result is rethrown here, which stops the flag updates and the back press.
        kotlin.ResultKt.throwOnFailure(obj);
        FragmentActivity activity = fragment.getActivity();
        CardAddContentActivity cardAddContentActivity = (activity instanceof CardAddContentActivity ? (CardAddContentActivity) activity : null);
        // A null or different host leaves both flags untouched.
        if (cardAddContentActivity != null) {
            cardAddContentActivity.hasUnsavedChanges = false;
        }
        FragmentActivity activity2 = fragment.getActivity();
        CardAddContentActivity cardAddContentActivity2 = (activity2 instanceof CardAddContentActivity ? (CardAddContentActivity) activity2 : null);
        if (cardAddContentActivity2 != null) {
            cardAddContentActivity2.hasResult = true;
        }
        // Leave the screen once the card has been updated
        if ((componentActivity = fragment.getActivity()) != null && (backPressedDispatcher = componentActivity.getOnBackPressedDispatcher()) != null) {
            backPressedDispatcher.onBackPressed();
        }
        return Unit.INSTANCE;
    }
}
