/*
 * Declares the single call that sets a MediaService's injected fields.
 */
package fr.lannevo.lexi.media;

/**
 * Injection entry point for MediaService; whatever implements it sets the service's fields.
 */
public interface MediaService_GeneratedInjector {
  void injectMediaService(MediaService mediaService);
}
