package my.setel.client.model.experience

import u5.c_2

/**
 * Either URL may be null, so callers must handle a video without an image or vice versa.
 */
data class AlroVioData(
    @c_2("key") val key: String,
    @c_2("videoUrl") val videoUrl: String? = null,
    @c_2("imageUrl") val imageUrl: String? = null
)
