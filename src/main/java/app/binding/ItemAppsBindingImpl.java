/*
 * Fills the item_apps row's icon and label from the bound AppInfo. setAppInfo and invalidateAll
 * set bits in a shared dirty mask under the object's lock and request a rebind. Later,
 * executeBindings takes a snapshot of that mask, clears it, and, when either of the two low bits
 * was set, pushes the AppInfo's label and icon into the views. The constructor maps three views by
 * index from the root, then invalidates so the first pass writes the views even before any AppInfo
 * is set.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapter.ImageBindingAdapter;
import com.ixvovan.yuanqi.bean.AppInfo;

public class ItemAppsBindingImpl extends ItemAppsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView labelView;
    // dirty flag: bit 0 = appInfo changed, bit 1 = invalidate all
    private long dirtyFlags = -1;

    public ItemAppsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 matches the three slots the private constructor reads: 0 the root, 1 the
        // icon, 2 the label. The id table is null, so no view is mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemAppsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
        );
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.labelView = (TextView) bindings[2];
        this.labelView.setTag(null);

        this.setRootTag(root);
        // Starts fully invalidated, so hasPendingBindings is true and the first executeBindings
        // writes the views even while appInfo is null.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask inside one lock means a setAppInfo that runs after this
        // point keeps its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Drawable appInfoIcon = null;
        java.lang.String appInfoLabel = null;
        // Read once into a local, so the label and the icon both come from the same object during
        // this pass.
        AppInfo appInfo = this.appInfo;

        // Mask 0x3 covers bit 0 from setAppInfo and bit 1 from invalidateAll; for example, after
        // invalidateAll the mask is 2, 2 & 3 = 2, so the values are read.
        if ((dirtyFlags & 0x3L) != 0L) {

            // With a null appInfo both locals stay null, and those nulls are still passed to the
            // views below.
            if (appInfo != null) {
                // read appInfo.label
                appInfoLabel = appInfo.getLabel();
                // read appInfo.icon
                appInfoIcon = appInfo.getIcon();
            }

        }
        // Uses the same mask as above, so the views are written exactly when the values were
        // refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.setImageDrawable(this.iconView, appInfoIcon);
            TextViewBindingAdapter.setText(this.labelView, appInfoLabel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero mask counts as pending, including the initial -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing a pending bit 0; nothing is lost because
            // executeBindings treats both bits alike.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Other ids return false, so the caller can tell that the
        // variable was not set.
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
            // OR keeps a pending invalidate bit; for example, mask 2 becomes 3.
            dirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable maps to appInfo, so property listeners on this binding
        // hear of the change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

}
