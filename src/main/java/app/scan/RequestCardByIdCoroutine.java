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

/**
 * Handles a card-by-id response by showing ConnectCardDialogFragment with the card's uri and id.
 */
@wl.f_2(c = "com.lanvirix.android.snapcard.ui.scan.ScanFragment$requestCardById$1$1",
        f = "ScanFragment.kt",
        l = {},
        m = "invokeSuspend")
public final class RequestCardByIdCoroutine extends wl.j_2 implements Function2 {

    public final ScanFragment fragment;

    // Holds the BaseResponse given to create. invokeSuspend reads it three times.
    public Object result;

    public RequestCardByIdCoroutine(ScanFragment fragment, ul.a_2<? super RequestCardByIdCoroutine> continuation) {
        super(2, (ul.a_2)continuation);
        this.fragment = fragment;
    }

    @NotNull
    @Override
    public final ul.a_2<Unit> create(@Nullable Object value, @NotNull ul.a_2<?> continuation) {
        RequestCardByIdCoroutine coroutine = new RequestCardByIdCoroutine(this.fragment, (ul.a_2) continuation);
        coroutine.result = value;
        return (ul.a_2<Unit>) (ul.a_2) coroutine;
    }

    @Override
    public final Object invoke(Object response, Object continuation) {
        // Each call builds a fresh instance, so calls never share a result.
        return ((RequestCardByIdCoroutine) (Object) create((BaseResponse) response, (ul.a_2)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object outcome) {
        vl.a_2 coroutineSingletons = vl.a_2.COROUTINE_SUSPENDED;
        rl.q_2.b(outcome);
        androidx.fragment.app.Fragment fragment = this.fragment;
        String cardUri;
        StringBuilder stringBuilder = new StringBuilder();
        Card card = (Card) ((BaseResponse) this.result).getData();
        if(card != null) { cardUri = card.getUri();}
        else {cardUri = null;}
        // When data is null, appending a null String writes "null". The uri then becomes
        // "null?isConnected=null". A card with uri "x" that is connected gives
        // "x?isConnected=true".
        stringBuilder = stringBuilder.append(cardUri);
        card = (Card) ((BaseResponse) this.result).getData();
        cardUri = stringBuilder.append("?isConnected=").append(card != null ? card.isConnected() : null).toString();
        card = (Card) ((BaseResponse) this.result).getData();
        String cardId= card != null ? card.getId() : null;

        // A missing id becomes the empty string, so the "cardId" argument is never null.
        if (cardId == null) {
            cardId = "";
        }

        ScanFragment.Companion companion = ScanFragment.Companion;
        ConnectCardDialogFragment fragment1 = new ConnectCardDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uri", cardUri);
        bundle.putString("cardId", cardId);
        fragment1.setArguments(bundle);
        // The dialog is shown with the PreviewFragment class name as its tag.
        fragment1.u0(fragment.m(), PreviewFragment.class.getName());

        return Unit.INSTANCE;
    }
}
