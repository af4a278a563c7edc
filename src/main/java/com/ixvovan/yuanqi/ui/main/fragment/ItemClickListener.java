package com.ixvovan.yuanqi.ui.main.fragment;

import android.content.Context;

import com.drake.brv.BindingAdapter;
import com.ixvovan.yuanqi.database.table.LockEntity;
import com.ixvovan.yuanqi.ui.lock_config.LockConfigActivity;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

@Metadata(
   mv = {1, 6, 0},
   k = 3,
   xi = 48,
   d1 = "\0\u0016\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\u0010\0\u001a\u00020\u0001*\u00060\u0002R\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H\n\u00a2\u0006\u0002\b\u0006",
   d2 = {"<anonymous>", "", "Lcom/drake/brv/BindingAdapter$BindingViewHolder;", "Lcom/drake/brv/BindingAdapter;", "it", "", "invoke"}
)
public final class ItemClickListener extends Lambda<Unit> implements Function2<BindingAdapter.BindingViewHolder, Integer, Unit> {
   public static final ItemClickListener instance = new ItemClickListener();

   public ItemClickListener() {
      super(2);
   }

   public final void onItemClick(@NotNull BindingAdapter.BindingViewHolder $this$onClick, int id) {
      Intrinsics.checkNotNullParameter($this$onClick, "$this$onClick");
      LockConfigActivity.Companion companion = LockConfigActivity.Companion;
      Context context = $this$onClick.getContext();
      String lockId = String.valueOf(((LockEntity) $this$onClick.getModel()).getId());
      companion.start(context, lockId);
   }

   @Override
   public Unit invoke(BindingAdapter.BindingViewHolder holder, Integer id) {
      onItemClick(holder, id.intValue());
      return Unit.INSTANCE;
   }
}
