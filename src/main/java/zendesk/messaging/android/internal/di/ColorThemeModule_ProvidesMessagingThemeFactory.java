/*
 * Builds a MessagingTheme for the dependency graph from five inputs: a FeatureFlagManager, a
 * Context, an AddGiftCardEvent, and two DuitNowTransactionLimitSettings values for dark and light
 * colors. Each is read from its Provider and passed to ColorThemeModule.providesMessagingTheme.
 * get() collects the inputs and hands them to the static providesMessagingTheme helper, which
 * makes the module call and checks its result. The factory keeps no theme of its own, so every
 * get() builds the inputs again.
 */
package zendesk.messaging.android.internal.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import settings.AddGiftCardEvent;
import settings.DuitNowTransactionLimitSettings;

import zendesk.core.android.internal.app.FeatureFlagManager;
import zendesk.messaging.android.internal.model.MessagingTheme;

public final class ColorThemeModule_ProvidesMessagingThemeFactory implements Factory<MessagingTheme> {
  private final ColorThemeModule module;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AddGiftCardEvent> messagingSettingsProvider;

  /**
   * The dark and light color providers have the same type, so only the constructor's argument
   * order tells them apart. Passing them in swapped order compiles but hands the dark colors to
   * userLightColors and the light ones to userDarkColors.
   */
  private final Provider<DuitNowTransactionLimitSettings> userDarkColorsProvider;

  private final Provider<DuitNowTransactionLimitSettings> userLightColorsProvider;

  public ColorThemeModule_ProvidesMessagingThemeFactory(ColorThemeModule module,
      Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<Context> contextProvider,
      Provider<AddGiftCardEvent> messagingSettingsProvider,
      Provider<DuitNowTransactionLimitSettings> userDarkColorsProvider,
      Provider<DuitNowTransactionLimitSettings> userLightColorsProvider) {
    this.module = module;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.contextProvider = contextProvider;
    this.messagingSettingsProvider = messagingSettingsProvider;
    this.userDarkColorsProvider = userDarkColorsProvider;
    this.userLightColorsProvider = userLightColorsProvider;
  }

  public static ColorThemeModule_ProvidesMessagingThemeFactory create(ColorThemeModule module,
      Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<Context> contextProvider,
      Provider<AddGiftCardEvent> messagingSettingsProvider,
      Provider<DuitNowTransactionLimitSettings> userDarkColorsProvider,
      Provider<DuitNowTransactionLimitSettings> userLightColorsProvider) {
    return new ColorThemeModule_ProvidesMessagingThemeFactory(module, featureFlagManagerProvider, contextProvider, messagingSettingsProvider, userDarkColorsProvider, userLightColorsProvider);
  }

  public static MessagingTheme providesMessagingTheme(ColorThemeModule instance,
      FeatureFlagManager featureFlagManager, Context context, AddGiftCardEvent messagingSettings,
      DuitNowTransactionLimitSettings userDarkColors,
      DuitNowTransactionLimitSettings userLightColors) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so any MessagingTheme returned from here is non-null.
    return Preconditions.checkNotNullFromProvides(instance.providesMessagingTheme(featureFlagManager, context, messagingSettings, userDarkColors, userLightColors));
  }

  @Override
  public MessagingTheme get() {
    // Each provider is asked again on every call, in the same order as the static method's
    // parameters, so the theme reflects whatever those providers hand out at that moment.
    return providesMessagingTheme(module, featureFlagManagerProvider.get(), contextProvider.get(), messagingSettingsProvider.get(), userDarkColorsProvider.get(), userLightColorsProvider.get());
  }
}
