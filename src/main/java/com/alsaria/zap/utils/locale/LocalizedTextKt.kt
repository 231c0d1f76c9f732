/*
 * Picks per-language text for an AppLanguage, falling back to the English entry when the chosen
 * one is missing.
 */
package com.alsaria.zap.utils.locale

import com.alsaria.zap.model.launchdarkly.MultilingualText

fun MultilingualText.getLocalizedText(appLanguage: AppLanguage): String? {
    val text = when (appLanguage) {
        AppLanguage.English -> en
        AppLanguage.Malay -> ms
        AppLanguage.SimplifiedChinese -> zhHans
        AppLanguage.TraditionalChinese -> zhHant
        AppLanguage.Tamil -> ta
    }
    // An empty string counts as missing, so the English text is returned instead, which may itself
    // be null or empty.
    return text?.takeIf { it.isNotEmpty() } ?: en
}

fun Map<String, String?>.getLocalizedString(appLanguage: AppLanguage): String? {
    return get(appLanguage.apiTag) ?: get(AppLanguage.English.apiTag)
}

fun <T> Map<String, T>.getLocalizedValue(appLanguage: AppLanguage): T? {
    return get(appLanguage.apiTag) ?: get(AppLanguage.English.apiTag)
}
