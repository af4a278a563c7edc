/*
 * Binds one WeekBean to a week item. The week's name goes into weekText, and its checked state
 * picks both the text color and the background drawable. setWeek and invalidateAll set bits in
 * mDirtyFlags under the object lock and then request a rebind. executeBindings takes and clears
 * those bits; when bit 1 or 2 is set, it reads the bean and writes all three view properties
 * together. The constructor maps a two-slot view tree, passes both views to BaseWeekItemBinding
 * and calls invalidateAll for the first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvovan.yuanqi.R;

import com.ixvovan.yuanqi.bean.WeekBean;

public class WeekItemBinding extends BaseWeekItemBinding {

  /**
   * With no includes and no ID-only views, mapBindings finds both slots through the views' tags.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts as -1, with every bit set. The constructor's invalidateAll replaces it with 2.
   */
  private long mDirtyFlags = -1L;

  public WeekItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: 0 is the ConstraintLayout and 1 the week text.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Id 1 is the only variable accepted, and its value is cast to WeekBean. Any other id returns
    // false.
    if (1 == variableId) {
      setWeek((WeekBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setWeek(@Nullable WeekBean variable) {
    mWeek = variable;
    // Set under the same lock that executeBindings uses to read and clear the flags, so the bit
    // cannot be lost between those two steps.
    synchronized(this) {
        mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String weekName = null;
    android.graphics.drawable.Drawable weekTextBackground = null;
    int weekTextColor = 0;
    boolean weekChecked = false;
    WeekBean week = mWeek;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null week leaves the name null and checked false, so the item is drawn unselected.
        if (week != null) {
            // read week.name
            weekName = week.getName();
            // read week.checked
            weekChecked = week.getChecked();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(weekChecked) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }
        }


        // read week.checked ? @color/white : @color/black
        weekTextColor = ViewDataBinding.getColorFromResource(weekText, weekChecked ? R.color.white : R.color.black);
        // read week.checked ? @drawable/shape_week_select : @drawable/shape_week_unselect
        weekTextBackground = weekChecked ? AppCompatResources.getDrawable(weekText.getContext(), R.drawable.shape_week_select) : AppCompatResources.getDrawable(weekText.getContext(), R.drawable.shape_week_unselect);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        // Example: a checked week gets white text on shape_week_select. An unchecked or null week
        // gets black text on shape_week_unselect.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weekText, weekName);
        this.weekText.setTextColor(weekTextColor);
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.weekText, weekTextBackground);
    }
  }

  private WeekItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the tags that located the two views, before setRootTag attaches this binding to the
    // root.
    this.weekLayout.setTag(null);
    this.weekText.setTag(null);
    setRootTag(root);
    // Queues the first full pass, so even without setWeek the item shows the unselected look.
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local count is 0), so every change report returns
    // false.
    switch (localFieldId) {
        case 0: {
            return false;
        }
    }
    return false;
  }
}
