package com.ixvovan.yuanqi.ui.main.fragment;

import com.drake.brv.BindingAdapter;
import com.ixvovan.yuanqi.database.table.LockEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ItemLongClickListener extends Lambda<Unit> implements Function2<BindingAdapter.BindingViewHolder, Integer, Unit> {
   public final LockFragment fragment;

   public ItemLongClickListener(LockFragment fragment) {
      super(2);
      this.fragment = fragment;
   }

   public final void onItemLongClick(@NotNull BindingAdapter.BindingViewHolder holder, int id) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      this.fragment.showDeleteDialog((LockEntity) holder.getModel());
   }

   @Override
   public Unit invoke(BindingAdapter.BindingViewHolder holder, Integer id) {
      onItemLongClick(holder, id.intValue());
      return Unit.INSTANCE;
   }
}
