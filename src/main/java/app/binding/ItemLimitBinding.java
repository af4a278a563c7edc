/*
 * Binds a LimitEntity to a row showing its name and two times of day. setLimit stores the entity,
 * flags bit 0 and requests a rebind. executeBindings takes and clears the flags under a lock,
 * reads the name and both time stamps, and hands the times to ImageBindingAdapter.setTimeText. The
 * constructor flags a full refresh, so the row is filled on the first pass.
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
import com.ixvovan.yuanqi.database.table.LimitEntity;

/**
 * Binds a LimitEntity to an item_limit row: its name and its start and end times of day.
 */
public class ItemLimitBinding extends ViewDataBinding {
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
    private LimitEntity mLimit;
    // dirty flag: bit 0 = limit changed, bit 1 = invalidate all
    private long dirtyFlags = -1;

    public ItemLimitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemLimitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, so onFieldChange has nothing to handle and returns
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

        // Keeps this binding on the root view so it can be found from the view.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are taken and zeroed under the lock, so a setLimit arriving mid-pass
            // leaves a fresh bit for the next pass.
            this.dirtyFlags = 0;
        }
        java.lang.String limitName = null;
        long limitStart = 0;
        long limitEnd = 0;
        // Read once into a local, so the whole pass uses one entity reference even if setLimit
        // runs meanwhile.
        LimitEntity limit = this.mLimit;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null entity leaves the name null and both times 0, and 0 is still passed to
            // setTimeText.
            if (limit != null) {
                // read limit.name
                limitName = limit.getName();
                // read limit.limitStartTimeStamp
                limitStart = limit.getLimitStartTimeStamp();
                // read limit.limitEndTimeStamp
                limitEnd = limit.getLimitEndTimeStamp();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, limitName);
            // setTimeText casts the long to int. A day's largest value, 86,400,000 ms, fits well
            // under the int limit of 2,147,483,647.
            ImageBindingAdapter.setTimeText(this.startText, limitStart);
            ImageBindingAdapter.setTimeText(this.endText, limitEnd);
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
        // Id 1 is the only variable. Other ids return false and change nothing.
        if (1 == variableId) {
            setLimit((LimitEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLimit(@Nullable LimitEntity limit) {
        this.mLimit = limit;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

}
