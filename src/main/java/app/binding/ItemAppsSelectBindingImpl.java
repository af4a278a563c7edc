/*
 * Binds an AppInfo to a row of four views and keeps them in step with it. setAppInfo stores the
 * value, sets a dirty bit and asks for a rebind. executeBindings later takes and clears the bits
 * under a lock, reads icon, label and isSelected, and pushes them through static adapters. The
 * constructor marks everything dirty, so the first pass fills every view even before any AppInfo
 * is set.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapter.ImageBindingAdapter;
import com.ixvovan.yuanqi.bean.AppInfo;

/**
 * Binds an AppInfo to an item_apps_select row: icon, label, and the check box ticked from
 * isSelected.
 */
public class ItemAppsSelectBindingImpl extends ItemAppsSelectBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No ids are mapped; the root, icon, label and check box fill slots 0 to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView labelView;
    // dirty flag: bit 0 = appInfo changed, bit 1 = invalidate all
    private long dirtyFlags = -1;

    public ItemAppsSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemAppsSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, which is why onFieldChange
        // never reports a change.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[3]
                , (RelativeLayout) bindings[0]
        );
        this.checkBox.setTag(null);
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.labelView = (TextView) bindings[2];
        this.labelView.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then zeroing under the lock means a setAppInfo that lands during the
            // pass sets a fresh bit and gets its own later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Drawable appInfoIcon = null;
        java.lang.String appInfoLabel = null;
        boolean appInfoIsSelected = false;
        AppInfo appInfo = this.appInfo;

        // Mask 0x3 covers bit 0 (setAppInfo) and bit 1 (invalidateAll), so either one refreshes
        // all three views.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null AppInfo the defaults stand: no drawable, null text and an unchecked box.
            if (appInfo != null) {
                // read appInfo.icon
                appInfoIcon = appInfo.getIcon();
                // read appInfo.label
                appInfoLabel = appInfo.getLabel();
                // read appInfo.isSelected
                appInfoIsSelected = appInfo.isSelected();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.setImageDrawable(this.iconView, appInfoIcon);
            TextViewBindingAdapter.setText(this.labelView, appInfoLabel);
            CompoundButtonBindingAdapter.setChecked(this.checkBox, appInfoIsSelected);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted. A value of another type makes the cast throw, and any
        // other id is ignored and returns false.
        if (1 == variableId) {
            setAppInfo((AppInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAppInfo(@Nullable AppInfo appInfo) {
        this.appInfo = appInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

}
