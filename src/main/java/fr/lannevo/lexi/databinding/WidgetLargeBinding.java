/*
 * Holds typed references to the large widget layout: a FrameLayout root, a text view and a
 * background image. inflate creates the layout and passes it to bind. bind looks up the text and
 * then the background by id, and throws naming the first one missing. The root needs no lookup
 * because it is the view passed in.
 */
package fr.lannevo.lexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fr.lannevo.lexi.R;

public final class WidgetLargeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView widgetBackground;

  @NonNull
  public final FrameLayout widgetRoot;

  private WidgetLargeBinding(@NonNull FrameLayout rootView, @NonNull TextView text,
      @NonNull ImageView widgetBackground, @NonNull FrameLayout widgetRoot) {
    this.rootView = rootView;
    this.text = text;
    this.widgetBackground = widgetBackground;
    this.widgetRoot = widgetRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. A true attachToParent with a null parent fails
    // at addView below.
    View root = inflater.inflate(R.layout.widget_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLargeBinding bind(@NonNull View rootView) {
    // Falls through to the error path with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.widget_background;
      ImageView widgetBackground = (ImageView) rootView.findViewById(id);
      if (widgetBackground == null) {
        break missingId;
      }

      // widgetRoot and rootView are the same object, so getRoot and the widgetRoot field return
      // one view. A root that is not a FrameLayout throws ClassCastException here.
      FrameLayout widgetRoot = (FrameLayout) rootView;

      return new WidgetLargeBinding((FrameLayout) rootView, text, widgetBackground, widgetRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
