/*
 * Handles a long press on a list row by asking the owning LimitFragment to confirm deletion of
 * that row's entity. It holds the fragment so the dialog opens in that fragment's activity.
 */
package com.ixvovan.yuanqi.ui.main.fragment;

import com.drake.brv.BindingAdapter;
import com.ixvovan.yuanqi.database.table.LimitEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ItemLongClickHandler extends Lambda implements Function2 {
    public final com.ixvovan.yuanqi.ui.main.fragment.LimitFragment fragment;
    
    public ItemLongClickHandler(com.ixvovan.yuanqi.ui.main.fragment.LimitFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
    
    public final void onItemLongClick(@NotNull()
    BindingAdapter.BindingViewHolder t, int it) {
        // The position is unused, and the model must be a LimitEntity or the cast throws.
        fragment.showDeleteDialog((LimitEntity) t.getModel());
    }
    
    @java.lang.Override()
    public java.lang.Object invoke(java.lang.Object p1, java.lang.Object p2) {
        onItemLongClick((BindingAdapter.BindingViewHolder) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
