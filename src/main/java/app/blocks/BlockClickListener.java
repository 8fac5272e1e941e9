package app.blocks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BlockClickListener extends Lambda implements Function1 {
    public final BlocksAdapter adapter;
    public final BlocksAdapter.BlockViewHolder holder;

    public BlockClickListener(BlocksAdapter adapter, BlocksAdapter.BlockViewHolder holder) {
        super(1);
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * The clicked position is unboxed but ignored, and the holder's current item is sent instead.
     * A null argument throws on unboxing.
     */
    @Override
    public final Object invoke(Object o) {
        ((Number) o).intValue();
        this.adapter.onItemClick.invoke(this.holder.getItem());
        return Unit.INSTANCE;
    }
}
