/*
 * Binds the fragment_sound_sheet layout, a ConstraintLayout root holding labels, two image
 * buttons, four plain views and a ComposeView, into one object with typed fields. The inflate
 * overloads create the tree and delegate to bind. Bind checks the children in declaration order
 * and throws on the first missing id, so a returned binding has every field non-null. The
 * sheetRoot field and getRoot refer to the same root view.
 */
package fr.lannevo.lexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import fr.lannevo.lexi.R;

public final class FragmentSoundSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView creditLabel;

  /**
   * The four export and link fields are typed as plain View, so any widget with the matching id
   * satisfies the lookup.
   */
  @NonNull
  public final View exportToAlarm;

  @NonNull
  public final View exportToNotif;

  @NonNull
  public final View exportToRingtone;

  @NonNull
  public final ImageButton favBtn;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageButton shareBtn;

  @NonNull
  public final ConstraintLayout sheetRoot;

  @NonNull
  public final View showExternalLink;

  /**
   * The lookup casts to ComposeView, so a view with this id of another class fails with
   * ClassCastException.
   */
  @NonNull
  public final ComposeView speakers;

  private FragmentSoundSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView creditLabel, @NonNull View exportToAlarm, @NonNull View exportToNotif,
      @NonNull View exportToRingtone, @NonNull ImageButton favBtn, @NonNull TextView name,
      @NonNull ImageButton shareBtn, @NonNull ConstraintLayout sheetRoot,
      @NonNull View showExternalLink, @NonNull ComposeView speakers) {
    this.rootView = rootView;
    this.creditLabel = creditLabel;
    this.exportToAlarm = exportToAlarm;
    this.exportToNotif = exportToNotif;
    this.exportToRingtone = exportToRingtone;
    this.favBtn = favBtn;
    this.name = name;
    this.shareBtn = shareBtn;
    this.sheetRoot = sheetRoot;
    this.showExternalLink = showExternalLink;
    this.speakers = speakers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoundSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoundSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters, because attachToRoot is false;
    // attaching happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_sound_sheet, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoundSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      // Ids are set before each lookup so the catch-all message below can name the exact view that
      // was missing.
      id = R.id.creditLabel;
      TextView creditLabel = rootView.findViewById(id);
      if (creditLabel == null) {
        break missingId;
      }

      id = R.id.export_to_alarm;
      View exportToAlarm = rootView.findViewById(id);
      if (exportToAlarm == null) {
        break missingId;
      }

      id = R.id.export_to_notif;
      View exportToNotif = rootView.findViewById(id);
      if (exportToNotif == null) {
        break missingId;
      }

      id = R.id.export_to_ringtone;
      View exportToRingtone = rootView.findViewById(id);
      if (exportToRingtone == null) {
        break missingId;
      }

      id = R.id.favBtn;
      ImageButton favBtn = rootView.findViewById(id);
      if (favBtn == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      ImageButton shareBtn = rootView.findViewById(id);
      if (shareBtn == null) {
        break missingId;
      }

      // Taken from the root by cast, not by id. A root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view exception.
      ConstraintLayout sheetRoot = (ConstraintLayout) rootView;

      id = R.id.show_external_link;
      View showExternalLink = rootView.findViewById(id);
      if (showExternalLink == null) {
        break missingId;
      }

      id = R.id.speakers;
      ComposeView speakers = rootView.findViewById(id);
      if (speakers == null) {
        break missingId;
      }

      return new FragmentSoundSheetBinding((ConstraintLayout) rootView, creditLabel, exportToAlarm,
          exportToNotif, exportToRingtone, favBtn, name, shareBtn, sheetRoot, showExternalLink,
          speakers);
    }
    // For a missing export_to_alarm view this gives fr.lannevo.lexi:id/export_to_alarm in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
