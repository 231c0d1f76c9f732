/*
 * Gson-mapped view of one offer: its code, texts, icon link, end time, active and eligibility
 * flags, and messages explaining ineligibility.
 */
package my.setel.client.model.offers

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor; JSON keys that are missing
 * leave strings and lists null and both flags false.
 */
class OffersDto(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("termsAndConditions")
    val termsAndConditions: String? = null,
    @SerializedName("iconUrl")
    val iconUrl: String? = null,
    @SerializedName("endAt")
    val endAt: Date? = null,
    @SerializedName("isActive")
    val isActive: Boolean = false,
    @SerializedName("isEligible")
    val isEligible: Boolean = false,
    @SerializedName("ineligibleMessages")
    val ineligibleMessages: List<String>? = null
)
