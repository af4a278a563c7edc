/*
 * Concrete binding for activity_permission whose root is a NestedScrollView. The constructor runs
 * mapBindings with 21 slots. sViewsWithIds places each RelativeLayout in an odd slot and its
 * TextView, or for the hide-task layout its Switch, in the following even slot. The resulting
 * array is then reordered into the parent constructor's argument order. With no variables or
 * observable fields, binding only tracks whether a rebind is pending: invalidateAll sets one dirty
 * bit and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixvovan.yuanqi.R;

public class PermissionActivityBindingImpl extends PermissionActivityBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_window, 1);
        sViewsWithIds.put(R.id.tv_window, 2);
        sViewsWithIds.put(R.id.rl_usage_manager, 3);
        sViewsWithIds.put(R.id.tv_usage_manager, 4);
        sViewsWithIds.put(R.id.rl_notice, 5);
        sViewsWithIds.put(R.id.tv_notice, 6);
        sViewsWithIds.put(R.id.rl_battery, 7);
        sViewsWithIds.put(R.id.tv_battery, 8);
        sViewsWithIds.put(R.id.rl_self_starting, 9);
        sViewsWithIds.put(R.id.tv_self_starting, 10);
        sViewsWithIds.put(R.id.rl_prevent, 11);
        sViewsWithIds.put(R.id.tv_prevent, 12);
        sViewsWithIds.put(R.id.rl_assist, 13);
        sViewsWithIds.put(R.id.tv_assist, 14);
        sViewsWithIds.put(R.id.rl_close_float_tips, 15);
        sViewsWithIds.put(R.id.tv_close_float_tips, 16);
        sViewsWithIds.put(R.id.rl_device, 17);
        sViewsWithIds.put(R.id.tv_device, 18);
        sViewsWithIds.put(R.id.rl_hide_task, 19);
        sViewsWithIds.put(R.id.switch_hide_task, 20);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public PermissionActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 21 is slot 0 for the root plus the twenty ids numbered 1 to 20 in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private PermissionActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument picks the slot its id was given above. For example, assistLayout takes
        // bindings[13] because rl_assist maps to 13, and assistText takes bindings[14] from
        // tv_assist.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.Switch) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is not listed in sViewsWithIds; it holds the root, which the cast requires to be
        // a NestedScrollView.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 means no observables are registered, so there is never a field
        // change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound from expressions, so executing bindings only clears the pending flag
        // that hasPendingBindings reads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
