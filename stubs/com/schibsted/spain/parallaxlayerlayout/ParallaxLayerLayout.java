// Stand-in for the ParallaxLayerLayout library (com.schibsted.spain, not on Maven Central; its R
// class is in src/main/java): a FrameLayout whose children move with the device's tilt, each
// child (layer) further than the one below it.
package com.schibsted.spain.parallaxlayerlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ParallaxLayerLayout extends FrameLayout {

  private final float offsetBase;

  private final float offsetIncrement;

  public ParallaxLayerLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    float density = getResources().getDisplayMetrics().density;
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ParallaxLayerLayout);
    offsetBase = a.getDimension(R.styleable.ParallaxLayerLayout_parallaxOffsetBase, 10 * density);
    offsetIncrement = a.getDimension(R.styleable.ParallaxLayerLayout_parallaxOffsetIncrement,
        5 * density);
    a.recycle();
  }

  public void setTranslationUpdater(SensorTranslationUpdater updater) {
    updater.layout = this;
  }

  /** x and y are the tilt, each from -1 to 1; layer i moves by up to base + i × increment. */
  void translate(float x, float y) {
    for (int i = 0; i < getChildCount(); i++) {
      float offset = offsetBase + i * offsetIncrement;
      getChildAt(i).setTranslationX(x * offset);
      getChildAt(i).setTranslationY(y * offset);
    }
  }
}
