/*
 * One page of a user's vouchers. The data list is required, and nextPageToken may be null.
 */
package my.setel.client.model.vouchers

import com.google.gson.annotations.SerializedName

data class ListUserVouchersOutputDto(
    @SerializedName(value = "nextPageToken")
    val nextPageToken: String? = null,
    @SerializedName(value = "data")
    val data: List<UserVoucherDto>

)
