/*
 * Holds typed references to the views of the fragment_main layout, whose root is a MotionLayout.
 * The inflate overloads build the tree from R.layout.fragment_main and pass it to bind. Bind looks
 * up each required child by id, stopping and throwing at the first one it cannot find, and
 * otherwise hands all references to the private constructor. A caller therefore gets either a
 * binding with every field set or an exception, never a partial binding. All fields are final, so
 * a binding stays tied to the one tree it was built from, and a new tree needs a new inflate or
 * bind call.
 */
package fr.lannevo.lexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.schibsted.spain.parallaxlayerlayout.ParallaxLayerLayout;

import fr.lannevo.lexi.R;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; it is the same object as the public root field.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final ParallaxLayerLayout image;

  @NonNull
  public final Space imageGuide;

  @NonNull
  public final Space leftFarSpace;

  @NonNull
  public final Space leftSpace;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final Space rightFarSpace;

  @NonNull
  public final Space rightSpace;

  /**
   * Filled from the cast root view rather than from a lookup, so it is identical to rootView.
   */
  @NonNull
  public final MotionLayout root;

  @NonNull
  public final ImageButton searchBtn;

  /**
   * Declared as TextView, so the lookup accepts a TextView or any subclass of it.
   */
  @NonNull
  public final TextView searchEditText;

  @NonNull
  public final ImageButton settingsButton;

  @NonNull
  public final RecyclerView soundRV;

  /**
   * Declared as plain View, so any widget carrying this id passes the lookup.
   */
  @NonNull
  public final View soundsBg;

  @NonNull
  public final Space space;

  @NonNull
  public final Button test;

  @NonNull
  public final ImageView thePill;

  @NonNull
  public final Space topNegativeSpace;

  @NonNull
  public final LinearLayout topbar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentMainBinding(@NonNull MotionLayout rootView, @NonNull Guideline guide,
      @NonNull ParallaxLayerLayout image, @NonNull Space imageGuide, @NonNull Space leftFarSpace,
      @NonNull Space leftSpace, @NonNull ProgressBar loading, @NonNull Space rightFarSpace,
      @NonNull Space rightSpace, @NonNull MotionLayout root, @NonNull ImageButton searchBtn,
      @NonNull TextView searchEditText, @NonNull ImageButton settingsButton,
      @NonNull RecyclerView soundRV, @NonNull View soundsBg, @NonNull Space space,
      @NonNull Button test, @NonNull ImageView thePill, @NonNull Space topNegativeSpace,
      @NonNull LinearLayout topbar) {
    this.rootView = rootView;
    this.guide = guide;
    this.image = image;
    this.imageGuide = imageGuide;
    this.leftFarSpace = leftFarSpace;
    this.leftSpace = leftSpace;
    this.loading = loading;
    this.rightFarSpace = rightFarSpace;
    this.rightSpace = rightSpace;
    this.root = root;
    this.searchBtn = searchBtn;
    this.searchEditText = searchEditText;
    this.settingsButton = settingsButton;
    this.soundRV = soundRV;
    this.soundsBg = soundsBg;
    this.space = space;
    this.test = test;
    this.thePill = thePill;
    this.topNegativeSpace = topNegativeSpace;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has nothing to build layout parameters from, and the
    // root's layout_ attributes in the XML are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent only supplies
    // layout parameters, and attaching is done separately below. This way the returned view is the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown while the
    // tree is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    // Each step stores the id before its lookup, so after a break id holds the failing one, and
    // later ids are never looked up.
    missingId: {
      id = R.id.guide;
      // findViewById searches rootView and all its descendants and casts the result to the
      // declared type. A view with this id but of another class throws ClassCastException instead
      // of reaching the missing-view message.
      Guideline guide = rootView.findViewById(id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.image;
      ParallaxLayerLayout image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageGuide;
      Space imageGuide = rootView.findViewById(id);
      if (imageGuide == null) {
        break missingId;
      }

      id = R.id.leftFarSpace;
      Space leftFarSpace = rootView.findViewById(id);
      if (leftFarSpace == null) {
        break missingId;
      }

      id = R.id.leftSpace;
      Space leftSpace = rootView.findViewById(id);
      if (leftSpace == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rightFarSpace;
      Space rightFarSpace = rootView.findViewById(id);
      if (rightFarSpace == null) {
        break missingId;
      }

      id = R.id.rightSpace;
      Space rightSpace = rootView.findViewById(id);
      if (rightSpace == null) {
        break missingId;
      }

      // Casts the root itself, so no id is recorded. A root that is not a MotionLayout throws
      // ClassCastException here, not the missing-view exception.
      MotionLayout root = (MotionLayout) rootView;

      id = R.id.searchBtn;
      ImageButton searchBtn = rootView.findViewById(id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      TextView searchEditText = rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.settings_button;
      ImageButton settingsButton = rootView.findViewById(id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.soundRV;
      RecyclerView soundRV = rootView.findViewById(id);
      if (soundRV == null) {
        break missingId;
      }

      id = R.id.soundsBg;
      View soundsBg = rootView.findViewById(id);
      if (soundsBg == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.test;
      Button test = rootView.findViewById(id);
      if (test == null) {
        break missingId;
      }

      id = R.id.the_pill;
      ImageView thePill = rootView.findViewById(id);
      if (thePill == null) {
        break missingId;
      }

      id = R.id.topNegativeSpace;
      Space topNegativeSpace = rootView.findViewById(id);
      if (topNegativeSpace == null) {
        break missingId;
      }

      id = R.id.topbar;
      LinearLayout topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // The cast repeats the one made for root and cannot fail at this point.
      return new FragmentMainBinding((MotionLayout) rootView, guide, image, imageGuide,
          leftFarSpace, leftSpace, loading, rightFarSpace, rightSpace, root, searchBtn,
          searchEditText, settingsButton, soundRV, soundsBg, space, test, thePill, topNegativeSpace,
          topbar);
    }
    // getResourceName returns the full package:type/entry form, for example
    // fr.lannevo.lexi:id/guide when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, after the labeled block, is reached only through a break, so a successful
    // bind always returns from inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
