/*
 * Suspend lambda that takes a card lookup response and opens a ConnectCardDialogFragment for it.
 * create copies the lambda with the response stored in result, and invoke runs invokeSuspend on
 * that copy. invokeSuspend builds the dialog's uri argument from the card's URI and connected
 * flag, reads the card id, and shows the dialog in the fragment's child fragment manager. It
 * completes without suspending.
 */
package app.scan;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.card.fragment.PreviewFragment;
import app.model.Card;
import data.network.response.BaseResponse;

import com.lanvirix.android.snapcard.ui.scan.ScanFragment;

import ui.connect.card.ConnectCardDialogFragment;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.lanvirix.android.snapcard.ui.scan.ScanFragment$requestCardById$1$1",
        f = "ScanFragment.kt",
        l = {},
        m = "invokeSuspend")
public final class RequestCardByIdCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final ScanFragment fragment;

    // The response given to create. invokeSuspend reads it as a BaseResponse whose data is a Card.
    public Object result;

    public RequestCardByIdCoroutine(ScanFragment fragment, kotlin.coroutines.Continuation<? super RequestCardByIdCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation)continuation);
        this.fragment = fragment;
    }

    @NotNull
    @Override
    public final kotlin.coroutines.Continuation<Unit> create(@Nullable Object value, @NotNull kotlin.coroutines.Continuation<?> continuation) {
        RequestCardByIdCoroutine coroutine = new RequestCardByIdCoroutine(this.fragment, (kotlin.coroutines.Continuation) continuation);
        // Each invocation works on its own copy holding its response, so this instance's result
        // stays untouched.
        coroutine.result = value;
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object response, Object continuation) {
        return ((RequestCardByIdCoroutine) (Object) create((BaseResponse) response, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object outcome) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine resumed with a failure, before any UI work.
        kotlin.ResultKt.throwOnFailure(outcome);
        androidx.fragment.app.Fragment fragment = this.fragment;
        String cardUri;
        StringBuilder stringBuilder = new StringBuilder();
        Card card = (Card) ((BaseResponse) this.result).getData();
        if(card != null) { cardUri = card.getUri();}
        else {cardUri = null;}
        // Appending null adds the text "null", so a response without a card yields
        // "null?isConnected=null".
        stringBuilder = stringBuilder.append(cardUri);
        card = (Card) ((BaseResponse) this.result).getData();
        cardUri = stringBuilder.append("?isConnected=").append(card != null ? card.isConnected() : null).toString();
        card = (Card) ((BaseResponse) this.result).getData();
        String cardId= card != null ? card.getId() : null;

        // A missing id is passed to the dialog as an empty string, not null.
        if (cardId == null) {
            cardId = "";
        }

        ScanFragment.Companion companion = ScanFragment.Companion;
        ConnectCardDialogFragment fragment1 = new ConnectCardDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uri", cardUri);
        bundle.putString("cardId", cardId);
        fragment1.setArguments(bundle);
        // The dialog is tagged with PreviewFragment's class name, not its own.
        fragment1.show(fragment.getChildFragmentManager(), PreviewFragment.class.getName());

        return Unit.INSTANCE;
    }
}
