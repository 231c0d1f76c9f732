/*
 * Tags promotion links with a utm_medium tracking parameter, returning null instead of throwing.
 */
package my.setel.client.model.setel_web

import android.net.Uri

object PromotionHelper {
    fun buildPromoUrl(link: String?): String? {
        try {
            if (link.isNullOrBlank()) return null

            val rawUrl = Uri.parse(link)
            // Appends to any existing query, so ?p=1 becomes ?p=1&utm_medium=app_home_promotion.
            return rawUrl
                .buildUpon()
                .appendQueryParameter("utm_medium", "app_home_promotion")
                .build()
                .toString()
        } catch (e: Exception) {
            return null
        }
    }
}
