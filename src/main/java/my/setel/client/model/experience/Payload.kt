package my.setel.client.model.experience

import y8.c_2

/**
 * Both fields are nullable with null defaults, so an absent key leaves the value null instead of
 * failing.
 */
data class Payload(
    @c_2("type")
    val type: String? = null,

    @c_2("data")
    val data: Any? = null
)
