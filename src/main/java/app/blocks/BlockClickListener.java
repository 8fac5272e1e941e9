package app.blocks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BlockClickListener extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final CardContentAdapter adapter;
    public final CardContentAdapter.PhotoViewHolder holder;

    public BlockClickListener(CardContentAdapter adapter, CardContentAdapter.PhotoViewHolder holder) {
        super(1);
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * The clicked photo's position is unboxed but ignored, and the photo block's position is sent.
     * A null argument throws on unboxing.
     */
    @Override
    public final Unit invoke(Integer o) {
        ((Number) o).intValue();
        this.adapter.getOnItemClick().invoke(this.holder.getAdapterPosition());
        return Unit.INSTANCE;
    }
}
