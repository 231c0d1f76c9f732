/*
 * Gson-mapped promotion entry; every field is nullable, so any JSON key that is absent leaves its
 * field null.
 */
package my.setel.client.model.setel_web

import com.google.gson.annotations.SerializedName

data class Promotion(
        @SerializedName("id")
        val id: String? = null,

        @SerializedName("link")
        val link: String? = null,

        @SerializedName("title")
        val title: String? = null,

        @SerializedName("excerpt")
        val description: String? = null,

        @SerializedName("featured_img")
        val imageUrl: String? = null
) {
        /**
         * Recomputed on each read from link; null when link is null, blank or fails to parse.
         */
        val url: String?
                get() = PromotionHelper.buildPromoUrl(link)
}
