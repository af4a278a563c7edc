/*
 * Declares the binding for the fragment_lock_count_down layout, which exposes no child views and
 * no bindable variables, so the class carries only the constructor and the factory overloads.
 * Every bind or inflate call routes to ViewDataBinding.bind or inflateInternal with the
 * fragment_lock_count_down layout id. It uses DataBindingUtil's default component when none is
 * supplied and casts the result to this type; the root view stays reachable through the base
 * class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvovan.yuanqi.R;

public abstract class LockCountDownFragmentBinding extends ViewDataBinding {
    /**
     * Only the root is captured, since no view fields are declared.
     */
    public LockCountDownFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static LockCountDownFragmentBinding bind(@NonNull View view) {
        // The one-argument form supplies DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LockCountDownFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (LockCountDownFragmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_lock_count_down);
    }

    @NonNull
    public static LockCountDownFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LockCountDownFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot pass through unchanged to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LockCountDownFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LockCountDownFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_lock_count_down, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LockCountDownFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The same as passing a null root and false to the four-argument overload.
        return (LockCountDownFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_lock_count_down, null, false, component);
    }

}
