/*
 * Turns feature settings into a settings card, using the localized description as its title.
 */
package app.remoteconfig.model

import app.settings.SettingsFeatureCard

fun FeatureSettings.toSettingsFeatureCard() = SettingsFeatureCard(
    title = featureDescription,
    backgroundColor = backgroundColor,
    imageUrl = imageUrl,
    deeplinkUrl = deeplinkUrl,
    isEnabled = enabled
)
