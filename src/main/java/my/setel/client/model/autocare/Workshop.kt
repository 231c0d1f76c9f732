package my.setel.client.model.autocare

import u5.c_2

/**
 * Both fields may be null, so display code needs a fallback.
 */
data class Workshop(
    @c_2("merchantId")
    val merchantId: String?,
    @c_2("name")
    val name: String?
)
