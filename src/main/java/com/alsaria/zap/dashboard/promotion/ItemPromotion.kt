/*
 * Models the promotion list's items: a promotion whose fields are all optional, or a loading
 * placeholder.
 */
package com.alsaria.zap.dashboard.promotion

import com.alsaria.zap.model.launchdarkly.MultilingualText

sealed class ItemPromotion {

    data class Promotion(
        val id: String? = null,
        val url: String? = null,
        val title: String? = null,
        val description: MultilingualText? = null,
        val imageUrl: MultilingualText? = null,
        val priority: Boolean? = false,
    ) : ItemPromotion()

    /**
     * A single instance, so any two Loading values compare equal.
     */
    data object Loading : ItemPromotion()
}
