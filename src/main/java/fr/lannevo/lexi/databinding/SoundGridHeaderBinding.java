/*
 * Wraps the sound grid header layout, whose root is a single TextView with no child views to look
 * up. inflate creates the view and passes it to bind, which only checks the root for null and
 * casts it.
 */
package fr.lannevo.lexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fr.lannevo.lexi.R;

import java.util.Objects;

public final class SoundGridHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SoundGridHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SoundGridHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoundGridHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sound_grid_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoundGridHeaderBinding bind(@NonNull View rootView) {
    // A null rootView fails here with a NullPointerException whose message is "rootView". A root
    // that is not a TextView fails at the cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new SoundGridHeaderBinding((TextView) rootView);
  }
}
