/*
 * Holds an optional language preference plus the merchant's name and city in an alternate
 * language; Gson maps each JSON key, and Parcelize lets it pass between Android components.
 */
package my.setel.client.model.payments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class MerchantInformationLanguage(
        @SerializedName("languagePreference")
        val languagePreference: String? = null,
        @SerializedName("merchantNameAlternateLanguage")
        val merchantNameAlternateLanguage: String? = null,
        @SerializedName("merchantCityAlternateLanguage")
        val merchantCityAlternateLanguage: String? = null
) : Parcelable
