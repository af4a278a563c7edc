/*
 * Declares the abstract data-binding holder for the layout_limit_tips_window layout, exposing its
 * two buttons and its tips text view as final fields that a subclass fills in through the
 * constructor. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id.
 * Both bind overloads end in ViewDataBinding.bind, so the concrete object returned is whatever the
 * data-binding runtime creates for the layout. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvovan.yuanqi.R;

public abstract class LimitTipsWindowBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final Button backHomeButton;

  @NonNull
  public final Button relieveButton;

  @NonNull
  public final TextView tipsText;

  /**
   * Called by the concrete subclass once it has located the views; _localFieldCount goes straight
   * to ViewDataBinding and the three views are stored as given.
   */
  public LimitTipsWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backHomeButton, Button relieveButton, TextView tipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backHomeButton = backHomeButton;
    this.relieveButton = relieveButton;
    this.tipsText = tipsText;
  }

  @NonNull
  public static LimitTipsWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LimitTipsWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LimitTipsWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_limit_tips_window, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LimitTipsWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated root is never attached, and no container supplies
    // its layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_limit_tips_window, null, false, component);
  }

  public static LimitTipsWindowBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LimitTipsWindowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime returning a binding of this type for
    // layout_limit_tips_window.
    return (LimitTipsWindowBinding)ViewDataBinding.bind(component, view, R.layout.layout_limit_tips_window);
  }
}
