/*
 * Implements the limit-config binding by pushing one LimitEntity into the input and five labels.
 * The constructor maps the view tree into nine slots, hands the typed views to the parent and
 * calls invalidateAll so the first pass writes every view. setLimitConfig and invalidateAll set
 * bits in mDirtyFlags under the object lock and then request a rebind. executeBindings later takes
 * and clears those bits and reads the name and five numbers from the entity. It writes them
 * through TextViewBindingAdapter and ImageBindingAdapter.setValueText.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvovan.yuanqi.R;

import app.adapter.ImageBindingAdapter;
import com.ixvovan.yuanqi.database.table.LimitEntity;

public class ActivityLimitConfigDetailBinding extends ActivityLimitConfigBinding {

  /**
   * No included layouts are declared, so mapBindings receives null for them.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views reached only by ID go into the slots given here. mapBindings finds the other slots
   * through the views' tags, which the constructor clears afterwards.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts as -1, with every bit set. The constructor's invalidateAll then replaces it with 2.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final NestedScrollView scrollContainer;

  static {
    // Slots 7 and 8 become appList and weekList. Neither list has a bound value, so
    // executeBindings never writes them.
    sViewsWithIds.put(R.id.recyclerView_apps, 7);
    sViewsWithIds.put(R.id.recyclerView_weeks, 8);
  }

  public ActivityLimitConfigDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: 0 is the scroll container, 1 the text input, 2 to 6 the five labels, and 7 and 8
    // the lists.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, which drops a pending entity bit. Nothing is lost, because
        // executeBindings handles bits 1 and 2 the same way under the 0x3 mask.
        mDirtyFlags = 2L;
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
    // 1 is the only variable id accepted. Its value is cast to LimitEntity, so an object of
    // another type throws ClassCastException. Any other id returns false and leaves the binding
    // untouched.
    if (1 == variableId) {
      setLimitConfig((LimitEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLimitConfig(@Nullable LimitEntity variable) {
    mLimitConfig = variable;
    // The lock pairs with the read-and-clear in executeBindings. A bit set during a pass is either
    // seen by that pass or kept for the next one.
    synchronized(this) {
        mDirtyFlags |= 1L;
    }
    // Observers hear of the change before the rebind is queued. The views themselves change only
    // when executeBindings runs.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are taken and zeroed in one locked step. A setLimitConfig that lands mid-pass
    // therefore queues a fresh pass instead of being wiped.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // These defaults are what the views receive when the entity is null: a null name and 0 for
    // each number.
    long limitConfigLimitStartTimeStamp = 0;
    long limitConfigLimitEndTimeStamp = 0;
    long limitConfigUpdateEndTimeStamp = 0;
    java.lang.String limitConfigName = null;
    long limitConfigUseTime = 0;
    long limitConfigUpdateStartTimeStamp = 0;
    LimitEntity limitConfig = mLimitConfig;

    // Example: right after construction the flags are 2, and after a later setLimitConfig they are
    // 3. Both 2 & 0x3 and 3 & 0x3 are non-zero, so the entity is read in either case.
    if ((dirtyFlags & 0x3L) != 0) {
        if (limitConfig != null) {
            // read limitConfig.limitStartTimeStamp
            limitConfigLimitStartTimeStamp = limitConfig.getLimitStartTimeStamp();
            // read limitConfig.limitEndTimeStamp
            limitConfigLimitEndTimeStamp = limitConfig.getLimitEndTimeStamp();
            // read limitConfig.updateEndTimeStamp
            limitConfigUpdateEndTimeStamp = limitConfig.getUpdateEndTimeStamp();
            // read limitConfig.name
            limitConfigName = limitConfig.getName();
            // read limitConfig.useTime
            limitConfigUseTime = limitConfig.getUseTime();
            // read limitConfig.updateStartTimeStamp
            limitConfigUpdateStartTimeStamp = limitConfig.getUpdateStartTimeStamp();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        // Only the input and the five labels are written. Each numeric field goes to
        // ImageBindingAdapter.setValueText as a raw long.
        TextViewBindingAdapter.setText(this.textInput, limitConfigName);
        ImageBindingAdapter.setValueText(this.limitEndLabel, limitConfigLimitEndTimeStamp);
        ImageBindingAdapter.setValueText(this.limitStartLabel, limitConfigLimitStartTimeStamp);
        ImageBindingAdapter.setValueText(this.useTimeLabel, limitConfigUseTime);
        ImageBindingAdapter.setValueText(this.updateEndLabel, limitConfigUpdateEndTimeStamp);
        ImageBindingAdapter.setValueText(this.updateStartLabel, limitConfigUpdateStartTimeStamp);
    }
  }

  /**
   * bindings is the nine-slot array from mapBindings. The local field count of 0 passed upward
   * matches onFieldChange, which ignores every field.
   */
  private ActivityLimitConfigDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers follow the layout, not the argument order: limitEndLabel is slot 3,
    // limitStartLabel 2, useTimeLabel 6, updateEndLabel 5 and updateStartLabel 4. Keep these in step
    // with the layout when moving views.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    // Clears the tags used to locate these views. setRootTag then attaches this binding to the
    // root view.
    this.textInput.setTag(null);
    this.scrollContainer = (androidx.core.widget.NestedScrollView) bindings[0];
    this.scrollContainer.setTag(null);
    this.limitEndLabel.setTag(null);
    this.limitStartLabel.setTag(null);
    this.useTimeLabel.setTag(null);
    this.updateEndLabel.setTag(null);
    this.updateStartLabel.setTag(null);
    setRootTag(root);
    // Queues the first full write, so the views show the entity, or the null defaults, without
    // waiting for setLimitConfig.
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, no observable field is registered. Every id, including 0,
    // returns false and no rebind follows.
    switch (localFieldId) {
        case 0: {
            return false;
        }
    }
    return false;
  }
}
