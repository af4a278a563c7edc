package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvovan.yuanqi.bean.WeekBean;

/**
 * Base binding for an item_weeks cell: the root ConstraintLayout, its day text and the WeekBean
 * being shown.
 */
public abstract class BaseWeekItemBinding extends ViewDataBinding {
  /**
   * Read during binding. Set it through setWeek so the change is flagged and a rebind is
   * requested.
   */
  @Bindable
  protected WeekBean mWeek;

  @NonNull
  public final ConstraintLayout weekLayout;

  @NonNull
  public final TextView weekText;

  public BaseWeekItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout weekLayout, TextView weekText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.weekLayout = weekLayout;
    this.weekText = weekText;
  }

  public abstract void setWeek(@Nullable WeekBean week);
}
