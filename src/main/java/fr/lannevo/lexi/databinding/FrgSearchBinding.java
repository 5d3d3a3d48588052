/*
 * Binds the frg_search layout, a ConstraintLayout root with a close button, an EditText, a
 * RecyclerView and a LinearLayout bar, into typed fields. Inflation and binding are split: inflate
 * creates the tree and optionally attaches it, then bind resolves each child by id. Bind throws
 * NullPointerException naming the first absent view, so a returned binding has every field set.
 * The root field and getRoot give the same view.
 */
package fr.lannevo.lexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import fr.lannevo.lexi.R;

public final class FrgSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Declared as EditText, so the lookup needs an EditText or a subclass; a plain TextView with
   * this id throws ClassCastException.
   */
  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final RecyclerView soundsRV;

  @NonNull
  public final LinearLayout topbar;

  private FrgSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton close,
      @NonNull ConstraintLayout root, @NonNull EditText searchEditText,
      @NonNull RecyclerView soundsRV, @NonNull LinearLayout topbar) {
    this.rootView = rootView;
    this.close = close;
    this.root = root;
    this.searchEditText = searchEditText;
    this.soundsRV = soundsRV;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout parameters. The explicit addView
    // below does the attaching and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frg_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      // The close button is checked first; if it is missing, the other views are never looked up.
      id = R.id.close;
      ImageButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // The root is cast, not searched by id, so no id is recorded for it; a non-ConstraintLayout
      // root throws ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.searchEditText;
      EditText searchEditText = rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.soundsRV;
      RecyclerView soundsRV = rootView.findViewById(id);
      if (soundsRV == null) {
        break missingId;
      }

      // The id topbar also appears in fragment_main, but the search is limited to this rootView's
      // tree, so only this layout's bar is found.
      id = R.id.topbar;
      LinearLayout topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      return new FrgSearchBinding((ConstraintLayout) rootView, close, root, searchEditText,
          soundsRV, topbar);
    }
    // For a missing search field this yields a name like fr.lannevo.lexi:id/searchEditText in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
