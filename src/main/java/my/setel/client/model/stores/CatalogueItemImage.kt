package my.setel.client.model.stores

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import u5.c_2

/**
 * priority defaults to Int.MAX_VALUE so an image without one ranks last when sorted ascending.
 */
@Parcelize
data class CatalogueItemImage(@c_2("s3Key") val s3Key: String? = null,
                              @c_2("src") val src: String? = null,
                              @c_2("sort") val sort: Int? = null,
                              @c_2("publicUrl") val publicUrl: String? = null,
                              @c_2("mainImage") val mainImage: Boolean = false,
                              @c_2("priority") val priority: Int = Int.MAX_VALUE,
                              @c_2("url") val url: String? = null) : Parcelable {

    val imageUrl: String?
        get() {
            // The first non-null of url, publicUrl and src wins, so an empty url string is still
            // returned rather than falling through.
            return url ?: publicUrl ?: src
        }
}
