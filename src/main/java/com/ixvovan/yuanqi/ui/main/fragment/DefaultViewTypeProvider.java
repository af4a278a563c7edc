package com.ixvovan.yuanqi.ui.main.fragment;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class DefaultViewTypeProvider extends Lambda<Integer> implements Function2<Object, Integer, Integer> {
   public final int viewType;

   public DefaultViewTypeProvider(int viewType) {
      super(2);
      this.viewType = viewType;
   }

   @NotNull
   public final Integer invoke(@NotNull Object model, int it) {
      Intrinsics.checkNotNullParameter(model, "model");
      return this.viewType;
   }

   @Override
   public Integer invoke(Object model, Integer it) {
      return invoke(model, it.intValue());
   }
}
