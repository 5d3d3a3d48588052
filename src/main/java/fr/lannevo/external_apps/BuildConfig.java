package fr.lannevo.external_apps;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "fr.lannevo.external_apps";
  public static final String BUILD_TYPE = "release";
  public static final String HOST = "https://apps-host.example";
}
