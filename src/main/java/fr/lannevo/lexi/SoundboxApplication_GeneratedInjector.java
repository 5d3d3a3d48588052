/*
 * Declares the injection method that the singleton component implements for SoundboxApplication.
 */
package fr.lannevo.lexi;

public interface SoundboxApplication_GeneratedInjector {
  void injectSoundboxApplication(SoundboxApplication soundboxApplication);
}
