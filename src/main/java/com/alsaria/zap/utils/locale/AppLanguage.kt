/*
 * Defines the fixed set of languages the app offers as Parcelable singletons, each carrying its
 * display string resources, the codes used to build a locale tag, and a separate tag used as a key
 * for per-language text. The tag built from the codes is what gets stored as the user's choice and
 * later parsed back into a Locale.
 */
package com.alsaria.zap.utils.locale

import android.os.Parcelable
import androidx.annotation.StringRes
import com.alsaria.zap.R
import kotlinx.parcelize.Parcelize

sealed class AppLanguage(
    @StringRes val displayTextRes: Int,
    @StringRes val displayShortRes: Int,
    val languageCode: String,
    open val countryCode: String?,
    val apiTag: String,
) : Parcelable {

    @Parcelize
    data object English : AppLanguage(
        displayTextRes = R.string.language_name_en,
        displayShortRes = R.string.language_name_short_en,
        languageCode = "en",
        countryCode = "MY",
        apiTag = "en",
    )

    @Parcelize
    data object Malay : AppLanguage(
        displayTextRes = R.string.language_name_ms,
        displayShortRes = R.string.language_name_short_ms,
        languageCode = "ms",
        countryCode = null,
        apiTag = "ms",
    )

    @Parcelize
    data object SimplifiedChinese : AppLanguage(
        displayTextRes = R.string.language_name_zh_hans,
        displayShortRes = R.string.language_name_short_zh_hans,
        languageCode = "zh",
        countryCode = "Hans",
        apiTag = "zh-Hans",
    )

    @Parcelize
    data object TraditionalChinese : AppLanguage(
        displayTextRes = R.string.language_name_zh_hant,
        displayShortRes = R.string.language_name_short_zh_hant,
        languageCode = "zh",
        countryCode = "Hant",
        apiTag = "zh-Hant",
    )

    @Parcelize
    data object Tamil : AppLanguage(
        displayTextRes = R.string.language_name_ta,
        displayShortRes = R.string.language_name_short_ta,
        languageCode = "ta",
        countryCode = null,
        apiTag = "ta",
    )

    /**
     * Joins the two codes with a hyphen, so SimplifiedChinese gives "zh-Hans" and English gives
     * "en-MY", while a null countryCode becomes empty and Malay gives "ms-".
     */
    val languageTag: String get() = "$languageCode-${countryCode.orEmpty()}"
}
