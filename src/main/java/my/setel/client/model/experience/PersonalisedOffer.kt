package my.setel.client.model.experience

import java.util.HashMap

import my.setel.client.model.rewards.GoalRemainingDurationResponseDto

import y8.c_2

data class PersonalisedOffer(
    @Transient
    val goalRemainingDuration: GoalRemainingDurationResponseDto? = null,

    @c_2("campaignName")
    val campaignName: String? = null,

    @c_2("experienceName")
    val experienceName: String? = null,

    @c_2("variantName")
    val variantName: String? = null,

    @c_2("cardCategory")
    val cardCategory: String? = null,

    @c_2("contentCardType")
    val contentCardType: String? = null,

    @c_2("imageUrl")
    val imageUrl: String? = null,

    @c_2("title")
    val title: HashMap<String, String>? = null,

    @c_2("description")
    val description: HashMap<String, String>? = null,

    @c_2("actionTitle")
    val actionTitle: HashMap<String, String>? = null,

    @c_2("actionUrl")
    val actionUrl: String? = null,

    @c_2("campaignId")
    val campaignId: String? = null,

    @c_2("badgeId")
    val badgeId: String? = null,

    @c_2("isEnrolled")
    val isEnrolled: Boolean? = false,

    @c_2("isDurationBounded")
    val isDurationBounded: Boolean? = false,

    @c_2("scrollLabel")
    val scrollLabel: HashMap<String, String>? = null,

    @c_2("dismissToast")
    val dismissToast: HashMap<String, String>? = null
) {
    /**
     * True only when isDurationBounded is exactly true and a campaignId exists; null
     * isDurationBounded counts as false.
     */
    val requiredGetGoalRemainingDuration: Boolean
        get() = isDurationBounded == true && campaignId != null

    // Duration-bounded offers are shown only when the remaining duration enables the card
    val allowToDisplay: Boolean
        get() {
            // The else branch cannot be reached, because the two conditions above cover both
            // values.
            return when {
                // A bounded offer with no fetched duration, or a null enableOfferCard, is hidden.
                requiredGetGoalRemainingDuration ->
                    goalRemainingDuration?.enableOfferCard ?: false
                !requiredGetGoalRemainingDuration -> true
                else -> false
            }
        }
}
