/*
 * Binds a LockEntity to a row showing its name and its start and end times of day. setLock stores
 * the entity, sets bit 0 and requests a rebind. executeBindings swaps out the flags under a lock,
 * reads the three values once and writes them through TextViewBindingAdapter and
 * ImageBindingAdapter.setTimeText. invalidateAll in the constructor makes the first pass fill the
 * row.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapter.ImageBindingAdapter;
import com.ixvovan.yuanqi.database.table.LockEntity;

/**
 * Binds a LockEntity to an item_lock row: its name and its start and end times of day.
 */
public class ItemLockBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No ids are mapped; the root, name, start and end fill slots 0 to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView startText;
    @NonNull
    public final TextView endText;
    // variables
    @Nullable
    private LockEntity mLock;
    // dirty flag: bit 0 = lock changed, bit 1 = invalidate all
    private long dirtyFlags = -1;

    public ItemLockBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemLockBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.startText = (TextView) bindings[2];
        this.startText.setTag(null);
        this.endText = (TextView) bindings[3];
        this.endText.setTag(null);

        // Attaches this binding to the root view for later lookup.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and reset happen together under the lock, so a setLock during the pass is
            // not lost; its bit waits for the next one.
            this.dirtyFlags = 0;
        }
        java.lang.String lockName = null;
        long lockStart = 0;
        long lockEnd = 0;
        LockEntity lock = this.mLock;

        // Bit 0 or bit 1 alone is enough to rewrite all three views.
        if ((dirtyFlags & 0x3L) != 0) {
            // For a null lock the name stays null and both times stay 0.
            if (lock != null) {
                // read lock.name
                lockName = lock.getName();
                // read lock.lockStartTimeStamp
                lockStart = lock.getLockStartTimeStamp();
                // read lock.lockEndTimeStamp
                lockEnd = lock.getLockEndTimeStamp();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, lockName);
            // The time stamps are cast to int. A millisecond time of day such as 08:30, which is
            // 30,600,000, fits.
            ImageBindingAdapter.setTimeText(this.startText, lockStart);
            ImageBindingAdapter.setTimeText(this.endText, lockEnd);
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
        // Only id 1 maps to setLock. A value of the wrong type makes the cast throw.
        if (1 == variableId) {
            setLock((LockEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLock(@Nullable LockEntity lock) {
        this.mLock = lock;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

}
