package fr.lannevo.lexi;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "fr.lannevo.sampleapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "sampleapp";
  public static final int VERSION_CODE = 75;
  public static final String VERSION_NAME = "2.4.0";
  public static final String APP_PATH = "sampleapp";
  public static final String APP_AD_ID = "YOUR_AD_UNIT_ID";
  public static final String OGURY_KEY = "YOUR_OGURY_KEY";
  public static final String OGURY_AD_UNIT = "YOUR_OGURY_AD_UNIT";
  public static final int NB_PLAYS_BEFORE_AD = 10;
}
