/*
 * Declares the view holder for activity_lock_config: final references to a text input, two lists,
 * five switches and three texts, plus the bindable LockEntity. The static inflate and bind
 * overloads all reach ViewDataBinding with R.layout.activity_lock_config. They fill in
 * DataBindingUtil.getDefaultComponent() when no component is given. setLockConfig is abstract, so
 * a concrete subclass decides how the entity reaches the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvovan.yuanqi.R;

import com.ixvovan.yuanqi.database.table.LockEntity;

public abstract class ActivityLockConfigBinding extends ViewDataBinding {
  /**
   * Public for the implementing subclass. setLockConfig is the declared entry point for changing
   * it, and getLockConfig returns this field as it stands.
   */
  @Bindable
  public LockEntity mLockConfig;

  @NonNull
  public final EditText lockInput;

  @NonNull
  public final RecyclerView appList;

  @NonNull
  public final RecyclerView weekList;

  @NonNull
  public final Switch startVibratorSwitch;

  @NonNull
  public final Switch endVibratorSwitch;

  @NonNull
  public final Switch limitUpdateSwitch;

  @NonNull
  public final Switch repeatSwitch;

  @NonNull
  public final Switch activateSwitch;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView startTimeText;

  /**
   * Eleven views arrive in this fixed order. The five Switch parameters share one type, so
   * swapping two of them still compiles but stores the wrong switch in each field.
   */
  public ActivityLockConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText lockInput, RecyclerView appList, RecyclerView weekList, Switch startVibratorSwitch,
      Switch endVibratorSwitch, Switch limitUpdateSwitch, Switch repeatSwitch, Switch activateSwitch,
      TextView endTimeText, TextView saveText, TextView startTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lockInput = lockInput;
    this.appList = appList;
    this.weekList = weekList;
    this.startVibratorSwitch = startVibratorSwitch;
    this.endVibratorSwitch = endVibratorSwitch;
    this.limitUpdateSwitch = limitUpdateSwitch;
    this.repeatSwitch = repeatSwitch;
    this.activateSwitch = activateSwitch;
    this.endTimeText = endTimeText;
    this.saveText = saveText;
    this.startTimeText = startTimeText;
  }

  /**
   * The parameter is marked nullable, so an implementation has to handle a null entity.
   */
  public abstract void setLockConfig(@Nullable LockEntity lockConfig);

  @Nullable
  public LockEntity getLockConfig() {
    return mLockConfig;
  }

  @NonNull
  public static ActivityLockConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLockConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters, and attachToRoot decides whether the new tree is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLockConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both four-argument and two-argument forms pass R.layout.activity_lock_config to
    // ViewDataBinding.inflateInternal, so this binding always matches that layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_lock_config, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLockConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_lock_config, null, false, component);
  }

  /**
   * Use this on a view already inflated from activity_lock_config. The result of
   * ViewDataBinding.bind is cast to this type.
   */
  public static ActivityLockConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLockConfigBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLockConfigBinding)ViewDataBinding.bind(component, view, R.layout.activity_lock_config);
  }
}
