package com.ixvovan.yuanqi.ui.main.fragment;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * It is used when LimitEntity is a class and returns layoutId whatever the item or position.
 */
public final class ClassItemTypeProvider extends Lambda implements Function2 {
    public final int layoutId;
    
    public ClassItemTypeProvider(int layoutId) {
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
        // This unboxes the position, and a non-Number second argument throws ClassCastException.
        return invoke(p1, ((Number) p2).intValue());
    }
}
