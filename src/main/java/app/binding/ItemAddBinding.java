/*
 * Wraps a ConstraintLayout root inflated from the item_add layout and exposes it both as the root
 * and as the container field. Callers either inflate, which builds the view and then hands it to
 * bind, or bind an existing view directly. Both paths cast the root to ConstraintLayout, so a root
 * of any other type throws ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvovan.yuanqi.R;

import java.util.Objects;

public final class ItemAddBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    private ItemAddBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @NonNull
    public static ItemAddBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // The root and container are the same view object, and container is a second name for it.
        ConstraintLayout container = (ConstraintLayout) rootView;

        return new ItemAddBinding((ConstraintLayout) rootView, container);
    }

    @NonNull
    public static ItemAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; attaching is done separately below, so when
        // attachToParent is true the parent must be non-null.
        View root = inflater.inflate(R.layout.item_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads finish here, so the null check and cast in bind apply to inflated
        // views as well.
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
