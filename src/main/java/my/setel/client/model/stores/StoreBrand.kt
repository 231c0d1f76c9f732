package my.setel.client.model.stores

import u5.c_2

/**
 * Both fields default to null, so a partial brand object still builds.
 */
data class StoreBrand(
    @c_2("name") val name: String? = null,
    @c_2("logoUrl") val logoUrl: String? = null
)
