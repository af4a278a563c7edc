/*
 * Declares the data-binding contract for the item_apps row: a LinearLayout root field and a
 * bindable AppInfo variable whose setter subclasses implement. Every bind and inflate overload
 * funnels into ViewDataBinding.bind or inflateInternal with the item_apps layout id, filling in
 * DataBindingUtil's default component when none is given, and casts the result to this type.
 * getAppInfo only reads the field, so it returns whatever was last stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvovan.yuanqi.bean.AppInfo;

import com.ixvovan.yuanqi.R;

public abstract class ItemAppsBinding extends ViewDataBinding {
    @Bindable
    public AppInfo appInfo;
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * _localFieldCount is passed straight to ViewDataBinding; the implementation passes 0 because
     * it observes no fields.
     */
    public ItemAppsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    public static ItemAppsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAppsBinding bind(@NonNull View view, @Nullable Object component) {
        // The component may be null and is forwarded as given.
        return (ItemAppsBinding) ViewDataBinding.bind(component, view, R.layout.item_apps);
    }

    @NonNull
    public static ItemAppsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemAppsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_apps, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, the same as the four-argument overload
        // with a null root and false.
        return (ItemAppsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_apps, null, false, component);
    }

    /**
     * Implementations store the value and schedule the views to be refreshed from it.
     */
    public abstract void setAppInfo(@Nullable AppInfo appInfo);

    @Nullable
    public AppInfo getAppInfo() {
        return appInfo;
    }
}
