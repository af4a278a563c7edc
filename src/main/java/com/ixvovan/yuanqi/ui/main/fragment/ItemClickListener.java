package com.ixvovan.yuanqi.ui.main.fragment;

import android.content.Context;

import com.drake.brv.BindingAdapter;
import com.ixvovan.yuanqi.database.table.LockEntity;
import com.ixvovan.yuanqi.ui.lock_config.LockConfigActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ItemClickListener extends Lambda<Unit> implements Function2<BindingAdapter.BindingViewHolder, Integer, Unit> {
   public static final ItemClickListener instance = new ItemClickListener();

   public ItemClickListener() {
      super(2);
   }

   public final void onItemClick(@NotNull BindingAdapter.BindingViewHolder holder, int id) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      LockConfigActivity.Companion companion = LockConfigActivity.Companion;
      Context context = holder.getContext();
      String lockId = String.valueOf(((LockEntity) holder.getModel()).getId());
      companion.start(context, lockId);
   }

   @Override
   public Unit invoke(BindingAdapter.BindingViewHolder holder, Integer id) {
      onItemClick(holder, id.intValue());
      return Unit.INSTANCE;
   }
}
