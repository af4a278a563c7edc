/*
 * Declares the view holder for activity_limit_config: final references to one text input, two
 * lists and five labels, plus the LimitEntity they display. Every static inflate and bind overload
 * ends in ViewDataBinding with R.layout.activity_limit_config, and the overloads without a
 * component fill in DataBindingUtil.getDefaultComponent(). setLimitConfig is abstract, so a
 * subclass such as ActivityLimitConfigDetailBinding copies the entity into the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvovan.yuanqi.R;

import com.ixvovan.yuanqi.database.table.LimitEntity;

public abstract class ActivityLimitConfigBinding extends ViewDataBinding {
  /**
   * Public so subclasses can store it. Assigning it directly raises no dirty flag, so call
   * setLimitConfig when the views should refresh.
   */
  @Bindable
  public LimitEntity mLimitConfig;

  @NonNull
  public final EditText textInput;

  @NonNull
  public final RecyclerView appList;

  @NonNull
  public final RecyclerView weekList;

  @NonNull
  public final TextView limitEndLabel;

  @NonNull
  public final TextView limitStartLabel;

  @NonNull
  public final TextView useTimeLabel;

  @NonNull
  public final TextView updateEndLabel;

  @NonNull
  public final TextView updateStartLabel;

  /**
   * Receives views the subclass has already located, in this fixed parameter order.
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  public ActivityLimitConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText textInput, RecyclerView appList, RecyclerView weekList, TextView limitEndLabel,
      TextView limitStartLabel, TextView useTimeLabel, TextView updateEndLabel,
      TextView updateStartLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textInput = textInput;
    this.appList = appList;
    this.weekList = weekList;
    this.limitEndLabel = limitEndLabel;
    this.limitStartLabel = limitStartLabel;
    this.useTimeLabel = useTimeLabel;
    this.updateEndLabel = updateEndLabel;
    this.updateStartLabel = updateStartLabel;
  }

  /**
   * A null entity is accepted. In that case the detail subclass binds a null name and 0 to every
   * numeric label.
   */
  public abstract void setLimitConfig(@Nullable LimitEntity limitConfig);

  @Nullable
  public LimitEntity getLimitConfig() {
    return mLimitConfig;
  }

  @NonNull
  public static ActivityLimitConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload below, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLimitConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLimitConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_limit_config, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLimitConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_limit_config, null, false, component);
  }

  /**
   * Use this on a view already inflated from activity_limit_config. The result of
   * ViewDataBinding.bind is cast to this type.
   */
  public static ActivityLimitConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLimitConfigBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLimitConfigBinding)ViewDataBinding.bind(component, view, R.layout.activity_limit_config);
  }
}
