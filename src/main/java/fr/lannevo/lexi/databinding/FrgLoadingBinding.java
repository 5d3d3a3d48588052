/*
 * Binds the frg_loading layout, a FrameLayout root holding a message TextView and a ProgressBar,
 * into typed fields. The inflate overloads create the tree from R.layout.frg_loading, add it to a
 * parent only on request, and pass it to bind. Bind checks both children in order and throws
 * naming the first missing one; the root field is set from the root itself.
 */
package fr.lannevo.lexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fr.lannevo.lexi.R;

public final class FrgLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final ProgressBar progress;

  /**
   * Same object as rootView, set from the cast root rather than an id lookup.
   */
  @NonNull
  public final FrameLayout root;

  private FrgLoadingBinding(@NonNull FrameLayout rootView, @NonNull TextView message,
      @NonNull ProgressBar progress, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.message = message;
    this.progress = progress;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if passed, only provides layout parameters; attaching is decided by
    // attachToParent, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.frg_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      // If both views are missing, message is checked first, so the error names message.
      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here rather than the
      // missing-view exception.
      FrameLayout root = (FrameLayout) rootView;

      return new FrgLoadingBinding((FrameLayout) rootView, message, progress, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example fr.lannevo.lexi:id/progress when
    // only the progress bar is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
