/*
 * Holds a deal's display content from JSON: its images as WithUrlDto entries, a summary text and a
 * button label.
 */
package my.setel.client.model.vouchers

import my.setel.client.model.deals.WithUrlDto
import com.google.gson.annotations.SerializedName

data class DealContentDto(
    @SerializedName("images")
    val images: List<WithUrlDto>,
    @SerializedName("summary")
    val summary: String,
    @SerializedName("buttonText")
    val buttonText: String
)
