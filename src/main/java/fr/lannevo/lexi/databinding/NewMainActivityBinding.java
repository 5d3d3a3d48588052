/*
 * Holds typed references to the views of the main-activity layout: a FrameLayout root containing a
 * bottom navigation bar and a fragment container. Both inflate methods end in bind, which can also
 * be called on an existing view. bind looks up each required child by id and throws on the first
 * one that is absent, so a built instance has every field non-null.
 */
package fr.lannevo.lexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import fr.lannevo.lexi.R;

public final class NewMainActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavBar;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final FrameLayout root;

  private NewMainActivityBinding(@NonNull FrameLayout rootView,
      @NonNull BottomNavigationView bottomNavBar, @NonNull FragmentContainerView navHostFragment,
      @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.bottomNavBar = bottomNavBar;
    this.navHostFragment = navHostFragment;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, with parent used only for layout parameters. Attaching is
    // left to addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.new_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMainActivityBinding bind(@NonNull View rootView) {
    // Falls through to the error path with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_nav_bar;
      BottomNavigationView bottomNavBar = (BottomNavigationView) rootView.findViewById(id);
      if (bottomNavBar == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = (FragmentContainerView) rootView.findViewById(id);
      if (navHostFragment == null) {
        break missingId;
      }

      // The root view doubles as the root field. This cast fails with ClassCastException when bind
      // gets a view that is not a FrameLayout.
      FrameLayout root = (FrameLayout) rootView;

      return new NewMainActivityBinding((FrameLayout) rootView, bottomNavBar, navHostFragment,
          root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
