/*
 * Gives typed access to the views of layout_full_window. Each static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.layout_full_window. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The returned instance
 * carries the view references that the constructor sets once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvovan.yuanqi.R;

/**
 * Binding for layout_full_window with no variables. It only exposes four buttons, a list and a
 * time text, so callers set content on the views directly.
 */
public abstract class LayoutFullWindowBinding extends ViewDataBinding {
  /**
   * Non-null and final: the constructor fixes each of these fields and nothing reassigns them.
   */
  @NonNull
  public final Button stop1DayButton;

  @NonNull
  public final Button stop1HourButton;

  @NonNull
  public final Button stop30MinButton;

  @NonNull
  public final Button stopTempButton;

  @NonNull
  public final RecyclerView windowList;

  @NonNull
  public final TextView timeText;

  /**
   * Order matters: the four stop buttons, then the list, then the time text. Swapping two Buttons
   * still compiles but wires the wrong view.
   */
  public LayoutFullWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button stop1DayButton, Button stop1HourButton, Button stop30MinButton, Button stopTempButton,
      RecyclerView windowList, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stop1DayButton = stop1DayButton;
    this.stop1HourButton = stop1HourButton;
    this.stop30MinButton = stop30MinButton;
    this.stopTempButton = stopTempButton;
    this.windowList = windowList;
    this.timeText = timeText;
  }

  /**
   * Inflates with no parent and without attaching, through the component overload below.
   */
  @NonNull
  public static LayoutFullWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters, and attachToRoot decides whether the new tree is added to it.
   */
  @NonNull
  public static LayoutFullWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFullWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_full_window, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutFullWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_full_window, null, false, component);
  }

  /**
   * Use this on a view already inflated from layout_full_window; the default component is filled
   * in.
   */
  public static LayoutFullWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFullWindowBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type.
    return (LayoutFullWindowBinding)ViewDataBinding.bind(component, view, R.layout.layout_full_window);
  }
}
