/*
 * Holds only a list of images, each a WithUrlDto read from the JSON key images.
 */
package my.setel.client.model.deals

import com.google.gson.annotations.SerializedName

data class MinimalDealContent(
    @SerializedName("images") val images: List<WithUrlDto>
)
