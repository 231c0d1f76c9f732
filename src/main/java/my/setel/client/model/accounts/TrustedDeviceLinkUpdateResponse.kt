package my.setel.client.model.accounts

import com.google.gson.annotations.SerializedName

/**
 * The flag is non-nullable, so it is expected in every response.
 */
data class TrustedDeviceLinkUpdateResponse (

    /**
     * Indicates whether a prompt for updating device linking should be displayed.
     */
    @SerializedName("shouldShowLinkingUpdatePrompt")
    val shouldShowLinkingUpdatePrompt: kotlin.Boolean

)
