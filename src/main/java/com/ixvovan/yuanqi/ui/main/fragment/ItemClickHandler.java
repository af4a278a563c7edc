/*
 * Opens the limit configuration screen when a list row is tapped. One shared, stateless INSTANCE
 * serves every row, and the Function2 bridge unboxes the position before delegating.
 */
package com.ixvovan.yuanqi.ui.main.fragment;

import com.ixvovan.yuanqi.ui.limit.LimitConfigActivity;

import com.drake.brv.BindingAdapter;
import com.ixvovan.yuanqi.database.table.LimitEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ItemClickHandler extends Lambda implements Function2 {
    public static final ItemClickHandler INSTANCE = new ItemClickHandler();
    
    public ItemClickHandler() {
        super(2);
    }
    
    public final void onItemClick(@NotNull()
    BindingAdapter.BindingViewHolder t, int it) {
        // The position is ignored. The row's model is cast to LimitEntity and its id is passed as
        // a string, so id 7 becomes "7".
        LimitConfigActivity.Companion.start(t.getContext(), String.valueOf(((LimitEntity) t.getModel()).getId()));
    }
    
    @java.lang.Override()
    public java.lang.Object invoke(java.lang.Object p1, java.lang.Object p2) {
        onItemClick((BindingAdapter.BindingViewHolder) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
