package my.setel.client.model.payments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import u5.c_2

/**
 * Every field is nullable and defaults to null, so any of them may be absent.
 */
@Parcelize
data class MerchantInformationLanguage(
        @c_2("languagePreference")
        val languagePreference: String? = null,
        @c_2("merchantNameAlternateLanguage")
        val merchantNameAlternateLanguage: String? = null,
        @c_2("merchantCityAlternateLanguage")
        val merchantCityAlternateLanguage: String? = null
) : Parcelable
