package my.setel.client.model.accounts

/**
 * The flag is non-nullable, so it is expected in every response.
 */
data class TrustedDeviceLinkUpdateResponse (

    /**
     * Indicates whether a prompt for updating device linking should be displayed.
     */
    @u5.c_2("shouldShowLinkingUpdatePrompt")
    val shouldShowLinkingUpdatePrompt: kotlin.Boolean

)
