/*
 * Stores the user's app language as a tag in default shared preferences and turns it back into a
 * Locale for localized contexts. Reading appLocale seeds the preference from the device locale
 * when no tag is stored yet.
 */
package com.alsaria.zap.utils.locale

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.preference.PreferenceManager
import java.util.Locale

private val Context.systemLocale : Locale get() {
    if(Build.VERSION.SDK_INT >= 24) {
        // Matches the device's preferred locales against the supported tags, falling back to
        // English when none match; before API 24 the single configured locale is returned
        // unfiltered.
        val languageTags = supportedLanguages.map { it.languageTag }

        val languageList = this.resources.configuration.locales
        return languageList.getFirstMatch(languageTags.toTypedArray()) ?: Locale.ENGLISH
    } else {
        return resources.configuration.locale
    }
}

/**
 * Maps traditional Chinese region or script codes, in any case, to "TW" so that fromLocale
 * resolves them to TraditionalChinese.
 */
private fun String.normalizeChineseRegion(): String {
    val chineseRegions = listOf("HANT", "TW", "HK", "MO")
    return if (chineseRegions.contains(uppercase())) "TW" else this
}

/**
 * Returns the app language stored in the shared preference.
 * The language tag is stored in shared preferences under the key "locale".
 *
 * @receiver Context cannot be null
 */
val Context.appLanguage: AppLanguage get() = appLocale.fromLocale()

val Context.appLocale: Locale get() {
    val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
    if (!sharedPreferences.contains("locale")) {
        // apply updates the in-memory preferences at once, so the getString below already sees the
        // seeded tag.
        setAppLanguage(systemLocale.fromLocale())
    }
    val localeTag = sharedPreferences.getString("locale", null) ?: AppLanguage.English.languageTag
    return localeTag.parseLocale()
}

/**
 * Splits on hyphens: "zh-Hant" becomes Locale("zh", "TW"), "ms-" becomes Locale("ms", ""), and any
 * other part count keeps only the language; any exception yields English.
 */
private fun String.parseLocale(): Locale {
    return try {
        val parts = this.split(Regex("-"))
        when (parts.size) {
            2 -> Locale(parts[0], parts[1].normalizeChineseRegion())
            3 -> Locale(parts[0], parts[1].normalizeChineseRegion(), parts[2])
            else -> Locale(parts[0])
        }
    } catch (ignored: Exception) {
        Locale.ENGLISH
    }
}

/**
 * Stores this language's tag in [sharedPreferences].
 */
fun AppLanguage.saveLanguage(sharedPreferences: SharedPreferences) {
    sharedPreferences.edit().putString("locale", languageTag).apply()
}

fun Context.setAppLanguage(value: AppLanguage) {
    val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
    value.saveLanguage(sharedPreferences)
}

fun AppLanguage.toLocale(): Locale = Locale(languageCode, countryCode.orEmpty())

fun Context.createAppLocaleContext(): Context {
    val locale = appLocale
    Locale.setDefault(locale)
    // From N on, a new configuration context is returned; older versions update the resources in
    // place and return this same context.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
        val configuration = resources.configuration
        configuration.locale = locale
        return createConfigurationContext(configuration)
    } else {
        val configuration = resources.configuration
        configuration.locale = locale
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return this
    }
}
