/*
 * Gson-mapped offer card with its text fields held as string-to-string maps, plus a gate that
 * decides whether the card may be shown. The goalRemainingDuration field is @Transient, so Gson
 * neither reads nor writes it and it must be supplied separately, for example through copy().
 */
package my.setel.client.model.experience

import java.util.HashMap

import my.setel.client.model.rewards.GoalRemainingDurationResponseDto

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, a missing JSON key keeps its default; isEnrolled absent
 * stays false, but an explicit null becomes null.
 */
data class PersonalisedOffer(
    @Transient
    val goalRemainingDuration: GoalRemainingDurationResponseDto? = null,

    @SerializedName("campaignName")
    val campaignName: String? = null,

    @SerializedName("experienceName")
    val experienceName: String? = null,

    @SerializedName("variantName")
    val variantName: String? = null,

    @SerializedName("cardCategory")
    val cardCategory: String? = null,

    @SerializedName("contentCardType")
    val contentCardType: String? = null,

    @SerializedName("imageUrl")
    val imageUrl: String? = null,

    @SerializedName("title")
    val title: HashMap<String, String>? = null,

    @SerializedName("description")
    val description: HashMap<String, String>? = null,

    @SerializedName("actionTitle")
    val actionTitle: HashMap<String, String>? = null,

    @SerializedName("actionUrl")
    val actionUrl: String? = null,

    @SerializedName("campaignId")
    val campaignId: String? = null,

    @SerializedName("badgeId")
    val badgeId: String? = null,

    @SerializedName("isEnrolled")
    val isEnrolled: Boolean? = false,

    @SerializedName("isDurationBounded")
    val isDurationBounded: Boolean? = false,

    @SerializedName("scrollLabel")
    val scrollLabel: HashMap<String, String>? = null,

    @SerializedName("dismissToast")
    val dismissToast: HashMap<String, String>? = null
) {
    /**
     * A null isDurationBounded counts as not bounded here.
     */
    val requiredGetGoalRemainingDuration: Boolean
        get() = isDurationBounded == true && campaignId != null

    // Duration-bounded offers are shown only when the remaining duration enables the card
    val allowToDisplay: Boolean
        get() {
            return when {
                // Example: isDurationBounded=true and campaignId="c1" with no
                // goalRemainingDuration gives false.
                requiredGetGoalRemainingDuration ->
                    goalRemainingDuration?.enableOfferCard ?: false
                // Offers that do not need the duration always display.
                !requiredGetGoalRemainingDuration -> true
                else -> false
            }
        }
}
