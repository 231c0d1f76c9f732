/*
 * One page of voucher outlets. Unlike the user voucher page, nextPageToken is non-null here.
 */
package my.setel.client.model.vouchers

import com.google.gson.annotations.SerializedName

data class ListVoucherOutletsOutputDto(
    @SerializedName(value = "nextPageToken")
    val nextPageToken: String,

    @SerializedName(value = "data")
    val data: List<OutletDto>
)
