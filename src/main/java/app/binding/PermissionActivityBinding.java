/*
 * Abstract data-binding holder for activity_permission that exposes twenty views: ten
 * RelativeLayouts, nine TextViews and one Switch. The Switch belongs to the hide-task layout,
 * which has no text field of its own. A subclass locates the views and passes them through the
 * constructor, which stores each one in its final field. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with the activity_permission layout id, and both bind overloads
 * end in ViewDataBinding.bind, with DataBindingUtil.getDefaultComponent() filled in when no
 * component is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvovan.yuanqi.R;

public abstract class PermissionActivityBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final RelativeLayout assistLayout;

  @NonNull
  public final RelativeLayout batteryLayout;

  @NonNull
  public final RelativeLayout closeFloatTipsLayout;

  @NonNull
  public final RelativeLayout deviceLayout;

  @NonNull
  public final RelativeLayout hideTaskLayout;

  @NonNull
  public final RelativeLayout noticeLayout;

  @NonNull
  public final RelativeLayout preventLayout;

  @NonNull
  public final RelativeLayout selfStartingLayout;

  @NonNull
  public final RelativeLayout usageManagerLayout;

  @NonNull
  public final RelativeLayout windowLayout;

  /**
   * hideTaskLayout pairs with this Switch instead of a TextView, making it the only one of the ten
   * layouts without a text field.
   */
  @NonNull
  public final Switch hideTaskSwitch;

  @NonNull
  public final TextView assistText;

  @NonNull
  public final TextView batteryText;

  @NonNull
  public final TextView closeFloatTipsText;

  @NonNull
  public final TextView deviceText;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView preventText;

  @NonNull
  public final TextView selfStartingText;

  @NonNull
  public final TextView usageManagerText;

  @NonNull
  public final TextView windowText;

  /**
   * Parameters are grouped by type and listed alphabetically within each group, not in layout
   * order. A subclass must pass each view in exactly this position, because swapping two arguments
   * of the same type compiles but binds the wrong view to the field.
   */
  public PermissionActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout assistLayout, RelativeLayout batteryLayout, RelativeLayout closeFloatTipsLayout,
      RelativeLayout deviceLayout, RelativeLayout hideTaskLayout, RelativeLayout noticeLayout,
      RelativeLayout preventLayout, RelativeLayout selfStartingLayout,
      RelativeLayout usageManagerLayout, RelativeLayout windowLayout, Switch hideTaskSwitch,
      TextView assistText, TextView batteryText, TextView closeFloatTipsText, TextView deviceText,
      TextView noticeText, TextView preventText, TextView selfStartingText,
      TextView usageManagerText, TextView windowText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assistLayout = assistLayout;
    this.batteryLayout = batteryLayout;
    this.closeFloatTipsLayout = closeFloatTipsLayout;
    this.deviceLayout = deviceLayout;
    this.hideTaskLayout = hideTaskLayout;
    this.noticeLayout = noticeLayout;
    this.preventLayout = preventLayout;
    this.selfStartingLayout = selfStartingLayout;
    this.usageManagerLayout = usageManagerLayout;
    this.windowLayout = windowLayout;
    this.hideTaskSwitch = hideTaskSwitch;
    this.assistText = assistText;
    this.batteryText = batteryText;
    this.closeFloatTipsText = closeFloatTipsText;
    this.deviceText = deviceText;
    this.noticeText = noticeText;
    this.preventText = preventText;
    this.selfStartingText = selfStartingText;
    this.usageManagerText = usageManagerText;
    this.windowText = windowText;
  }

  @NonNull
  public static PermissionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument component overload, which passes a null parent and false, so
    // the result is not attached to anything.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PermissionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only adds the default component; attaching is left to inflateInternal according to
    // attachToRoot.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PermissionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_permission, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PermissionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_permission, null, false, component);
  }

  /**
   * Supplies the default component so callers need not pass one.
   */
  public static PermissionActivityBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PermissionActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime returning a binding of this type for activity_permission.
    return (PermissionActivityBinding)ViewDataBinding.bind(component, view, R.layout.activity_permission);
  }
}
