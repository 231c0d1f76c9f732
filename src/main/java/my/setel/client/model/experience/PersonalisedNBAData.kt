package my.setel.client.model.experience

import u5.c_2

/**
 * Personalised N B A Data
 */
data class PersonalisedNBAData constructor(
    @c_2("key") val key: String,
    @c_2("description") val description: String? = null,
    @c_2("imageUrl") val imageUrl: String? = null,
    @c_2("actionUrl") val actionUrl: String? = null,
    @c_2("isHighlight") val isHighlight: Boolean? = false
)
