/*
 * Declares the data-binding contract for the item_apps_select row, exposing its RelativeLayout
 * root and a CheckBox alongside a bindable AppInfo variable. The bind and inflate overloads
 * resolve to ViewDataBinding.bind or inflateInternal with the item_apps_select layout id. They
 * substitute DataBindingUtil's default component when none is passed and cast the result to this
 * type. Refreshing views from appInfo is left to the subclass's setAppInfo.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvovan.yuanqi.bean.AppInfo;

import com.ixvovan.yuanqi.R;

public abstract class ItemAppsSelectBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @Bindable
    public AppInfo appInfo;

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Both views arrive already resolved from the inflated layout, and this constructor only
     * stores them.
     */
    public ItemAppsSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.rootLayout = rootLayout;
    }

    public static ItemAppsSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAppsSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // The component may be null and is forwarded as given.
        return (ItemAppsSelectBinding) ViewDataBinding.bind(component, view, R.layout.item_apps_select);
    }

    @NonNull
    public static ItemAppsSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAppsSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAppsSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemAppsSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_apps_select, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemAppsSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and no attachment, the same as the four-argument form with a null root
        // and false.
        return (ItemAppsSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_apps_select, null, false, component);
    }

    /**
     * Subclasses store the value and arrange for the row's views to reflect it.
     */
    public abstract void setAppInfo(@Nullable AppInfo appInfo);

    @Nullable
    public AppInfo getAppInfo() {
        return appInfo;
    }
}
