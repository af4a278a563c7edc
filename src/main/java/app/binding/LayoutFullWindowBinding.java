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
 * title, so callers set content on the views directly.
 */
public abstract class LayoutFullWindowBinding extends ViewDataBinding {
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final Button fourthButton;

  @NonNull
  public final RecyclerView windowList;

  @NonNull
  public final TextView windowTitle;

  /**
   * Order matters: first to fourth button, then the list, then the title. Swapping two Buttons
   * still compiles but wires the wrong view.
   */
  public LayoutFullWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, Button thirdButton, Button fourthButton,
      RecyclerView windowList, TextView windowTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.windowList = windowList;
    this.windowTitle = windowTitle;
  }

  @NonNull
  public static LayoutFullWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFullWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFullWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take an explicit component, while the others pass
    // DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_full_window, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutFullWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_full_window, null, false, component);
  }

  public static LayoutFullWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFullWindowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of layout_full_window.
    return (LayoutFullWindowBinding)ViewDataBinding.bind(component, view, R.layout.layout_full_window);
  }
}
