/*
 * Binds a LockEntity to the lock configuration screen. The name goes into lockInput, five integer
 * flags become the checked state of five switches, and ImageBindingAdapter.setTimeText formats two
 * timestamps into the start and end time texts. setLockConfig stores the entity, marks the config
 * bit dirty and requests a rebind, and setVariable routes variable id 1 to it. executeBindings
 * takes and clears the dirty bits under the lock, reads the entity's fields once, and pushes them
 * to the views whenever the config bit or the full-rebind bit set by invalidateAll is present.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapter.ImageBindingAdapter;
import com.ixvovan.yuanqi.database.table.LockEntity;

import com.ixvovan.yuanqi.R;

public class ScheduleBindingImpl extends ActivityLockConfigBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the two RecyclerViews and tv_save are mapped by id, into slots 9 to 11. Slots 1 to
        // 8, which the constructor later untags, hold the views the bindings write to.
        sViewsWithIds.put(R.id.recyclerView_weeks, 9);
        sViewsWithIds.put(R.id.recyclerView_apps, 10);
        sViewsWithIds.put(R.id.tv_save, 11);
    }
    // bit 0x1: lock config changed, bit 0x2: full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ScheduleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root in 0, eight bound views in 1 to 8, and three id-mapped views in 9 to
        // 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ScheduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.Switch) bindings[5]
            , (android.widget.Switch) bindings[8]
            , (android.widget.Switch) bindings[6]
            , (android.widget.Switch) bindings[4]
            , (android.widget.Switch) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        // Every view that takes part in binding, the root included, has its tag cleared once
        // mapBindings has placed it.
        this.lockInput.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.startVibratorSwitch.setTag(null);
        this.endVibratorSwitch.setTag(null);
        this.limitUpdateSwitch.setTag(null);
        this.repeatSwitch.setTag(null);
        this.activateSwitch.setTag(null);
        this.endTimeText.setTag(null);
        this.startTimeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 is absorbed into the full rebind;
                // executeBindings treats both bits alike through the 0x3 mask.
                mDirtyFlags = 0x2L;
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
        // Only variable id 1 is recognised; any other id leaves the binding unchanged and returns
        // false.
        if (1 == variableId) {
            setLockConfig((LockEntity) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLockConfig(@Nullable LockEntity lockConfig) {
        // The entity is stored before the bit is set, and executeBindings reads mLockConfig only
        // after taking the flags.
        this.mLockConfig = lockConfig;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 1, the same id setVariable accepts, then schedules the
        // rebind that applies the new values.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String lockConfigName = null;
        boolean lockConfigStartVibratorChecked = false;
        boolean lockConfigEndVibratorChecked = false;
        boolean lockConfigLimitUpdateChecked = false;
        boolean lockConfigRepeatChecked = false;
        boolean lockConfigActivateChecked = false;
        long lockConfigLockEndTimeStamp = 0;
        long lockConfigLockStartTimeStamp = 0;

        synchronized(this) {
            // Flags are copied and reset in one locked step, so a change that arrives during this
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LockEntity lockConfig = mLockConfig;

        // 0x3 covers both the config bit from setLockConfig and the full-rebind bit from
        // invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            int lockConfigEndVibrator = 0;
            int lockConfigStartVibrator = 0;
            int lockConfigIsActivate = 0;
            int lockConfigIsLimitUpdate = 0;
            int lockConfigIsRepeat = 0;

                // With a null lockConfig every value keeps its default: the name is null, all
                // switches are unchecked and both timestamps passed to setTimeText are 0.
                if (lockConfig != null) {
                    lockConfigLockStartTimeStamp = lockConfig.getLockStartTimeStamp();
                    lockConfigEndVibrator = lockConfig.getEndVibrator();
                    lockConfigStartVibrator = lockConfig.getStartVibrator();
                    lockConfigLockEndTimeStamp = lockConfig.getLockEndTimeStamp();
                    lockConfigName = lockConfig.getName();
                    lockConfigIsActivate = lockConfig.isActivate();
                    lockConfigIsLimitUpdate = lockConfig.isLimitUpdate();
                    lockConfigIsRepeat = lockConfig.isRepeat();
                }

                // A switch is checked only when its flag equals exactly 1; a flag of 0, 2 or -1
                // leaves it unchecked.
                lockConfigEndVibratorChecked = (lockConfigEndVibrator) == (1);
                lockConfigStartVibratorChecked = (lockConfigStartVibrator) == (1);
                lockConfigActivateChecked = (lockConfigIsActivate) == (1);
                lockConfigLimitUpdateChecked = (lockConfigIsLimitUpdate) == (1);
                lockConfigRepeatChecked = (lockConfigIsRepeat) == (1);
        }

        // Uses the same condition as above, so the views are written only in passes where the
        // values were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.lockInput, lockConfigName);
            CompoundButtonBindingAdapter.setChecked(this.startVibratorSwitch, lockConfigStartVibratorChecked);
            CompoundButtonBindingAdapter.setChecked(this.endVibratorSwitch, lockConfigEndVibratorChecked);
            CompoundButtonBindingAdapter.setChecked(this.limitUpdateSwitch, lockConfigLimitUpdateChecked);
            CompoundButtonBindingAdapter.setChecked(this.repeatSwitch, lockConfigRepeatChecked);
            CompoundButtonBindingAdapter.setChecked(this.activateSwitch, lockConfigActivateChecked);
            ImageBindingAdapter.setTimeText(this.endTimeText, lockConfigLockEndTimeStamp);
            ImageBindingAdapter.setTimeText(this.startTimeText, lockConfigLockStartTimeStamp);
        }
    }
}
