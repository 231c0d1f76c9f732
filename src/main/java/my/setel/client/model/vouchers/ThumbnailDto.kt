package my.setel.client.model.vouchers

import u5.c_2

/**
 * Wraps only the thumbnail image URL, read from the "url" key.
 */
data class ThumbnailDto (
    @c_2(value = "url")
    val url: String
)
