package com.schibsted.spain.parallaxlayerlayout;

public final class R {

  private R() {}

  public static final class attr {
    public static final int layout_parallaxEnabled = 0x7f03020e;
    public static final int layout_parallaxIncrementMultiplier = 0x7f03020f;
    public static final int layout_parallaxZIndex = 0x7f030210;
    public static final int parallaxOffsetBase = 0x7f03027b;
    public static final int parallaxOffsetIncrement = 0x7f03027c;
    public static final int parallaxScaleHorizontal = 0x7f03027d;
    public static final int parallaxScaleVertical = 0x7f03027e;

    private attr() {}
  }

  public static final class styleable {
    public static final int[] ParallaxLayerLayout;
    public static final int ParallaxLayerLayout_LayoutParams_layout_parallaxEnabled = 0x00000000;
    public static final int ParallaxLayerLayout_LayoutParams_layout_parallaxIncrementMultiplier =
        0x00000001;
    public static final int ParallaxLayerLayout_LayoutParams_layout_parallaxZIndex = 0x00000002;
    public static final int[] ParallaxLayerLayout_LayoutParams;
    public static final int ParallaxLayerLayout_parallaxOffsetBase = 0x00000000;
    public static final int ParallaxLayerLayout_parallaxOffsetIncrement = 0x00000001;
    public static final int ParallaxLayerLayout_parallaxScaleHorizontal = 0x00000002;
    public static final int ParallaxLayerLayout_parallaxScaleVertical = 0x00000003;

    static {
      ParallaxLayerLayout =
          new int[] {
            0x7f03027b, 0x7f03027c, 0x7f03027d, 0x7f03027e
          };
      ParallaxLayerLayout_LayoutParams =
          new int[] {
            0x7f03020e, 0x7f03020f, 0x7f030210
          };
    }

    private styleable() {}
  }
}
