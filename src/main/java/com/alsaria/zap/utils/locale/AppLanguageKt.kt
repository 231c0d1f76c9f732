/*
 * Converts between AppLanguage, the platform Locale and the API client's LanguageEnum, and
 * attaches a chosen language to a fragment's arguments. Converting from a Locale falls back to
 * English for any unrecognised language.
 */
package com.alsaria.zap.utils.locale

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alsaria.zap.utils.locale.AppLanguage.English
import com.alsaria.zap.utils.locale.AppLanguage.Malay
import com.alsaria.zap.utils.locale.AppLanguage.SimplifiedChinese
import com.alsaria.zap.utils.locale.AppLanguage.Tamil
import com.alsaria.zap.utils.locale.AppLanguage.TraditionalChinese
import com.alsaria.zap.utils.putArgument
import my.setel.client.model.LanguageEnum
import java.util.Locale

val supportedLanguages = listOf(
    AppLanguage.English,
    AppLanguage.Malay,
    AppLanguage.SimplifiedChinese,
    AppLanguage.TraditionalChinese,
    AppLanguage.Tamil,
)

val AppLanguage.isChinese: Boolean get() = listOf(SimplifiedChinese, TraditionalChinese).contains(this)
val AppLanguage.isMalay: Boolean get() = this == Malay
val AppLanguage.isTamil: Boolean get() = this == Tamil

/**
 * Matches on the upper-cased language only, except for Chinese, where the country decides the
 * script: Locale("zh", "TW") gives TraditionalChinese, while Locale("zh", "Hans") or one with no
 * country gives SimplifiedChinese.
 */
fun Locale.fromLocale(): AppLanguage = when (language.uppercase()) {
    "EN" -> English
    "MS" -> Malay
    "TA" -> Tamil
    "ZH" -> when (country.uppercase()) {
        "HK", "MO", "TW", "HANT" -> TraditionalChinese
        else -> SimplifiedChinese
    }
    else -> English
}

/**
 * Both directions are exhaustive and mirror each other one to one, so a new language must be added
 * to this mapping and to toLanguageEnum.
 */
fun LanguageEnum.toAppLanguage(): AppLanguage = when (this) {
    LanguageEnum.EN -> AppLanguage.English
    LanguageEnum.MS -> AppLanguage.Malay
    LanguageEnum.ZH_HANS -> AppLanguage.SimplifiedChinese
    LanguageEnum.ZH_HANT -> AppLanguage.TraditionalChinese
    LanguageEnum.TA -> AppLanguage.Tamil
}

fun AppLanguage.toLanguageEnum(): LanguageEnum = when (this) {
    AppLanguage.English -> LanguageEnum.EN
    AppLanguage.Malay -> LanguageEnum.MS
    AppLanguage.SimplifiedChinese -> LanguageEnum.ZH_HANS
    AppLanguage.TraditionalChinese -> LanguageEnum.ZH_HANT
    AppLanguage.Tamil -> LanguageEnum.TA
}

/**
 * Attach AppLanguage to the argument of the given fragment.
 */
fun Fragment.setAppLanguage(appLanguage: AppLanguage) {
    // Creates and assigns an empty Bundle when the fragment has none yet, so the language is
    // written into the fragment's own arguments.
    val arguments = this.arguments ?: Bundle().also { this.arguments = it }
    arguments.putArgument("appLanguage", appLanguage)
}
