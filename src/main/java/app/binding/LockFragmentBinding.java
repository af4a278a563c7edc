/*
 * Declares the binding for the fragment_lock layout and holds its add button and RecyclerView as
 * final fields for the hosting fragment. There are no bindable variables. Each bind and inflate
 * overload routes to ViewDataBinding.bind or inflateInternal with the fragment_lock layout id,
 * substitutes DataBindingUtil's default component when none is passed, and casts the result to
 * this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixvovan.yuanqi.R;

public abstract class LockFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton fbAdd;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0.
     */
    public LockFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton fbAdd, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fbAdd = fbAdd;
        this.recyclerView = recyclerView;
    }

    public static LockFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LockFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (LockFragmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_lock);
    }

    @NonNull
    public static LockFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LockFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot are forwarded unchanged to inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LockFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LockFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_lock, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LockFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and no attachment, the same as the four-argument form with a null root
        // and false.
        return (LockFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_lock, null, false, component);
    }

}
