/*
 * Supplies the row layout for LimitEntity when that type is registered as an interface. invoke
 * ignores both the model and the position and returns the layout id given at construction.
 */
package com.ixvovan.yuanqi.ui.main.fragment;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class InterfaceItemTypeProvider extends Lambda implements Function2 {
    public final int layoutId;
    
    public InterfaceItemTypeProvider(int layoutId) {
        super(2);
        this.layoutId = layoutId;
    }
    
    @NotNull()
    public final java.lang.Integer invoke(@NotNull()
    java.lang.Object model, int it) {
        return layoutId;
    }
    
    @java.lang.Override()
    public java.lang.Object invoke(java.lang.Object p1, java.lang.Object p2) {
        return invoke(p1, ((Number) p2).intValue());
    }
}
