/*
 * Field-injects an InjectingNavHostFragment with an InjectingFragmentFactory taken from a
 * provider. injectMembers resolves the provider on each call and passes the result to the static
 * setter, which writes daggerFragmentInjectionFactory directly.
 */
package fr.lannevo.lexi.ui.view.utils;

import dagger.MembersInjector;

import fr.lannevo.utils.di.InjectingFragmentFactory;

import javax.inject.Provider;

public final class InjectingNavHostFragment_MembersInjector implements MembersInjector<InjectingNavHostFragment> {
  private final Provider<InjectingFragmentFactory> daggerFragmentInjectionFactoryProvider;

  public InjectingNavHostFragment_MembersInjector(
      Provider<InjectingFragmentFactory> daggerFragmentInjectionFactoryProvider) {
    this.daggerFragmentInjectionFactoryProvider = daggerFragmentInjectionFactoryProvider;
  }

  public static MembersInjector<InjectingNavHostFragment> create(
      Provider<InjectingFragmentFactory> daggerFragmentInjectionFactoryProvider) {
    return new InjectingNavHostFragment_MembersInjector(daggerFragmentInjectionFactoryProvider);
  }

  @Override
  public void injectMembers(InjectingNavHostFragment instance) {
    // The fragment's daggerFragmentInjectionFactory keeps its initial value until this runs. A
    // repeated call replaces it with a freshly provided factory.
    injectDaggerFragmentInjectionFactory(instance, daggerFragmentInjectionFactoryProvider.get());
  }

  public static void injectDaggerFragmentInjectionFactory(InjectingNavHostFragment instance,
      InjectingFragmentFactory daggerFragmentInjectionFactory) {
    instance.daggerFragmentInjectionFactory = daggerFragmentInjectionFactory;
  }
}
