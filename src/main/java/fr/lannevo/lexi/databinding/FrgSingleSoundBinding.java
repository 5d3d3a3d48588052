/*
 * Binds the frg_single_sound layout, a ConstraintLayout root with nested ConstraintLayouts,
 * images, buttons, a parallax layout and a title, into typed fields. The inflate overloads inflate
 * R.layout.frg_single_sound, attach it only if asked, and hand it to bind. Bind looks up the
 * children in a fixed order and throws on the first missing id, so a caller either gets a complete
 * binding or an exception. The root field and getRoot refer to the same view.
 */
package fr.lannevo.lexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.schibsted.spain.parallaxlayerlayout.ParallaxLayerLayout;

import fr.lannevo.lexi.R;

public final class FrgSingleSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget with this id is accepted.
   */
  @NonNull
  public final View background;

  /**
   * container and mainButton must each be a ConstraintLayout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView firlipipi;

  @NonNull
  public final ConstraintLayout mainButton;

  /**
   * Same object as rootView, filled from the cast root view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageButton settingsButton;

  @NonNull
  public final ImageButton shareButton;

  /**
   * The lookup casts to ParallaxLayerLayout, so the view with this id must be of that class or a
   * subclass.
   */
  @NonNull
  public final ParallaxLayerLayout singleSoundImg;

  @NonNull
  public final TextView title;

  private FrgSingleSoundBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull ConstraintLayout container, @NonNull ImageView firlipipi,
      @NonNull ConstraintLayout mainButton, @NonNull ConstraintLayout root,
      @NonNull ImageButton settingsButton, @NonNull ImageButton shareButton,
      @NonNull ParallaxLayerLayout singleSoundImg, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.container = container;
    this.firlipipi = firlipipi;
    this.mainButton = mainButton;
    this.root = root;
    this.settingsButton = settingsButton;
    this.shareButton = shareButton;
    this.singleSoundImg = singleSoundImg;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgSingleSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgSingleSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters, because attachToRoot is false. With
    // attachToParent true it must also be non-null for the addView call.
    View root = inflater.inflate(R.layout.frg_single_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgSingleSoundBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      // Ids are stored before each lookup so that after a break the message can name the view that
      // was missing.
      id = R.id.background;
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.firlipipi;
      ImageView firlipipi = rootView.findViewById(id);
      if (firlipipi == null) {
        break missingId;
      }

      // XML ids such as main_button map to camelCase fields like mainButton; the lookup uses the
      // XML id.
      id = R.id.main_button;
      ConstraintLayout mainButton = rootView.findViewById(id);
      if (mainButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here instead of the
      // missing-view exception.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // settings_button and title also exist in other layouts, but findViewById searches only
      // under this rootView.
      id = R.id.settings_button;
      ImageButton settingsButton = rootView.findViewById(id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageButton shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.single_sound_img;
      ParallaxLayerLayout singleSoundImg = rootView.findViewById(id);
      if (singleSoundImg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new FrgSingleSoundBinding((ConstraintLayout) rootView, background, container, firlipipi,
          mainButton, root, settingsButton, shareButton, singleSoundImg, title);
    }
    // A missing title view, for example, produces fr.lannevo.lexi:id/title in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
