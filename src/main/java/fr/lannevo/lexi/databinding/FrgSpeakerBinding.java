/*
 * Binds the frg_speaker layout, a ConstraintLayout root with a RecyclerView and a Toolbar, into
 * typed fields. The inflate overloads create the tree from R.layout.frg_speaker, add it to a
 * parent on request, and call bind. Bind resolves the recycler, takes the root by cast, and
 * resolves the toolbar. It throws NullPointerException naming the first missing child, so a
 * returned binding has every field non-null.
 */
package fr.lannevo.lexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import fr.lannevo.lexi.R;

public final class FrgSpeakerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Same object as rootView; set from the cast root and not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Toolbar toolbar;

  private FrgSpeakerBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recycler,
      @NonNull ConstraintLayout root, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.root = root;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgSpeakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgSpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout parameters. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.frg_speaker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgSpeakerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      // The recycler is checked first, so if both children are missing the error names recycler.
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, before the toolbar
      // is looked up.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // frg_home also has a toolbar id, but the lookup is confined to this rootView's tree.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new FrgSpeakerBinding((ConstraintLayout) rootView, recycler, root, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name comes from the stored id, for example fr.lannevo.lexi:id/toolbar when only
    // the toolbar is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
