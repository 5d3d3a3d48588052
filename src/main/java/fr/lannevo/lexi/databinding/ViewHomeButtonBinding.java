/*
 * Wraps the home-button layout: a ConstraintLayout root holding one required ConstraintLayout with
 * the image id. inflate creates the layout and hands it to bind, which finds that view by id. If
 * it is absent, bind throws a NullPointerException naming the id, so a built instance always has
 * both references set.
 */
package fr.lannevo.lexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import fr.lannevo.lexi.R;

public final class ViewHomeButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout image;

  private ViewHomeButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only shapes layout parameters. The addView call below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_home_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ConstraintLayout image = (ConstraintLayout) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Casting the root means bind fails with ClassCastException when the root is not a
      // ConstraintLayout.
      return new ViewHomeButtonBinding((ConstraintLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
