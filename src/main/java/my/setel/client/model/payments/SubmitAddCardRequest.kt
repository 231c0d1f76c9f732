package my.setel.client.model.payments

import u5.c_2

/**
 * Request body for adding a card; cardId has no default, so callers must always pass it, even as
 * null.
 */
data class SubmitAddCardRequest(
    @c_2("userId")
    val userId: String? = null,
    @c_2("isDefault")
    val isDefault: Boolean? = null,
    @c_2("signature")
    val signature: String? = null,
    @c_2("encryptedCardDetails")
    val encryptedCardDetails: String? = null,
    @c_2("encryptedSessionKey")
    val encryptedSessionKey: String? = null,
    @c_2("cardId")
    val cardId: String?
)
