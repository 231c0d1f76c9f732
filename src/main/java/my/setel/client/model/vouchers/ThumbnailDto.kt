/*
 * Wraps the URL of a voucher batch thumbnail image.
 */
package my.setel.client.model.vouchers

import com.google.gson.annotations.SerializedName

data class ThumbnailDto (
    @SerializedName(value = "url")
    val url: String
)
