/*
 * Holds typed references to six views found under one sound grid cell layout: two text views, a
 * lock image, a flag view, an inner ConstraintLayout and the sound image. inflate creates the
 * layout and passes it to bind. bind looks each view up by id in a fixed order and remembers the
 * id being checked, so the error path can name the first missing view. Only after every lookup
 * succeeds does it build the instance through the private constructor.
 */
package fr.lannevo.lexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import fr.lannevo.lexi.R;

public final class SoundGridCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final View newFlag;

  @NonNull
  public final ConstraintLayout soundContainer;

  @NonNull
  public final ImageView soundImage;

  private SoundGridCellBinding(@NonNull ConstraintLayout rootView, @NonNull TextView count,
      @NonNull TextView infoText, @NonNull ImageView lock, @NonNull View newFlag,
      @NonNull ConstraintLayout soundContainer, @NonNull ImageView soundImage) {
    this.rootView = rootView;
    this.count = count;
    this.infoText = infoText;
    this.lock = lock;
    this.newFlag = newFlag;
    this.soundContainer = soundContainer;
    this.soundImage = soundImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoundGridCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoundGridCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent supplying only layout parameters. When attachToParent is
    // true, the addView call below needs parent to be non-null.
    View root = inflater.inflate(R.layout.sound_grid_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoundGridCellBinding bind(@NonNull View rootView) {
    // Falls through to the error path with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup. For example, if the lock lookup returns null, break
      // leaves the block with id still equal to R.id.lock, and the thrown message names that
      // resource.
      id = R.id.count;
      TextView count = (TextView) rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = (TextView) rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = (ImageView) rootView.findViewById(id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.newFlag;
      // newFlag is kept as a plain View, so no cast is made and a view of any type with this id is
      // accepted.
      View newFlag = rootView.findViewById(id);
      if (newFlag == null) {
        break missingId;
      }

      id = R.id.sound_container;
      ConstraintLayout soundContainer = (ConstraintLayout) rootView.findViewById(id);
      if (soundContainer == null) {
        break missingId;
      }

      id = R.id.sound_image;
      ImageView soundImage = (ImageView) rootView.findViewById(id);
      if (soundImage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type fails here with
      // ClassCastException.
      return new SoundGridCellBinding((ConstraintLayout) rootView, count, infoText, lock, newFlag,
          soundContainer, soundImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
