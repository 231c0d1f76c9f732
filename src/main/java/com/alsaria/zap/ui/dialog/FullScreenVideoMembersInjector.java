/*
 * Fills the guestModeManager, viewModelFactory and audioManager fields of a
 * FullScreenVideoBottomSheetDialogFragment from three providers, reading each one afresh on every
 * injectMembers call. The public static setters let generated code assign a single field without
 * building this injector.
 */
package com.alsaria.zap.ui.dialog;

import android.media.AudioManager;

import com.alsaria.zap.manager.GuestModeManager;

import F1.c_2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullScreenVideoMembersInjector implements MembersInjector<FullScreenVideoBottomSheetDialogFragment> {
  private final Provider<GuestModeManager> userManagerProvider;

  private final Provider<c_2.c_3> viewModelFactoryProvider;

  private final Provider<AudioManager> audioManagerProvider;

  public FullScreenVideoMembersInjector(Provider<GuestModeManager> userManagerProvider,
      Provider<c_2.c_3> viewModelFactoryProvider, Provider<AudioManager> audioManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override
  public void injectMembers(FullScreenVideoBottomSheetDialogFragment instance) {
    // Fields are set in a fixed order; each get() yields whatever its provider gives at that
    // moment, and a provider that throws leaves the later fields unset.
    injectUserManager(instance, userManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAudioManager(instance, audioManagerProvider.get());
  }

  public static void injectUserManager(FullScreenVideoBottomSheetDialogFragment instance,
      GuestModeManager userManager) {
    // Direct field write, so guestModeManager must be accessible from this package.
    instance.guestModeManager = userManager;
  }

  public static void injectViewModelFactory(FullScreenVideoBottomSheetDialogFragment instance,
      c_2.c_3 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAudioManager(FullScreenVideoBottomSheetDialogFragment instance,
      AudioManager audioManager) {
    instance.audioManager = audioManager;
  }
}
