/*
 * Supplies HomeFragment instances to Dagger: get() and newInstance() each build a new fragment,
 * while create() hands back one shared factory.
 */
package fr.lannevo.lexi.home.ui;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeFragment_Factory implements Factory<HomeFragment> {
  @Override
  public HomeFragment get() {
    return newInstance();
  }

  public static HomeFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomeFragment newInstance() {
    return new HomeFragment();
  }

  // The shared factory is built the first time create() touches this holder class.
  private static final class InstanceHolder {
    private static final HomeFragment_Factory INSTANCE = new HomeFragment_Factory();
  }
}
