/*
 * View-binding holder for activity_main that exposes the root ConstraintLayout, the bottom
 * navigation view and the fragment host container. inflate inflates without attaching, optionally
 * adds the root to the given parent, then delegates to bind. bind looks up bottom_navigation and
 * then fragment_host. The first view not found ends the labelled block, and its resource name goes
 * into a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixvovan.yuanqi.R;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FragmentContainerView fragmentHost;

  private MainActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FragmentContainerView fragmentHost) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.fragmentHost = fragmentHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so after a break it names the view that was missing:
      // if bottom_navigation is present but fragment_host is not, the message reports
      // fragment_host.
      id = R.id.fragment_host;
      FragmentContainerView fragmentHost = rootView.findViewById(id);
      if (fragmentHost == null) {
        break missingId;
      }

      // Returns only when both views exist; the cast needs the root to be a ConstraintLayout.
      return new MainActivityBinding((ConstraintLayout) rootView, bottomNavigation, fragmentHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
