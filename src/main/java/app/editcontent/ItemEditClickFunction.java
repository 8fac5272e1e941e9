/*
 * Bound to the fragment as its eventItemEditClicked(int) handler, it opens CardAddContentActivity
 * through the fragment's attachLauncher for the clicked position.
 */
package app.editcontent;

import com.lanvirix.android.snapcard.ui.card.add.CardAddContentActivity;
import com.lanvirix.android.snapcard.ui.card.content.edit.CardContentEditFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;
import androidx.activity.result.ActivityResultLauncher;
import app.ui.util.ActivityExtensionsKtKt;

public final class ItemEditClickFunction extends FunctionReference implements Function1 {
    public ItemEditClickFunction(Object obj) {
        super(1, obj, CardContentEditFragment.class, "eventItemEditClicked", "eventItemEditClicked(I)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        CardContentEditFragment cardContentEditFragment = (CardContentEditFragment) this.receiver;
        // CardContentExtrasBuilder receives both the fragment and the clicked position, so the
        // launch extras are built from that position.
        ActivityExtensionsKtKt.launchActivityForResult((ActivityResultLauncher) cardContentEditFragment.attachLauncher, cardContentEditFragment.getActivity(), CardAddContentActivity.class, new CardContentExtrasBuilder(cardContentEditFragment, intValue));
        return Unit.INSTANCE;
    }
}
