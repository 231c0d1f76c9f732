/*
 * Describes one catalogue item image, read from JSON through Gson field names and passed between
 * Android components as a Parcelable.
 */
package my.setel.client.model.stores

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class CatalogueItemImage(@SerializedName("s3Key") val s3Key: String? = null,
                              @SerializedName("src") val src: String? = null,
                              @SerializedName("sort") val sort: Int? = null,
                              @SerializedName("publicUrl") val publicUrl: String? = null,
                              @SerializedName("mainImage") val mainImage: Boolean = false,
                              @SerializedName("priority") val priority: Int = Int.MAX_VALUE,
                              @SerializedName("url") val url: String? = null) : Parcelable {

    val imageUrl: String?
        get() {
            // Prefers url, then publicUrl, then src; with url null and publicUrl set, publicUrl is
            // returned, and if all three are null the result is null.
            return url ?: publicUrl ?: src
        }
}
