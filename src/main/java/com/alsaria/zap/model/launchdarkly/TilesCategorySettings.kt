/*
 * Gson model for a tile grid's row count, optional view-all button and category list.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class TilesCategorySettings(
    @SerializedName("numberOfRow")
    val numberOfRow: Int = 2,

    @SerializedName("viewAllButton")
    val viewAllButton: ViewAllButton? = null,

    @SerializedName("categories")
    val categories: List<Category>? = null

) {
    /**
     * Each row holds four tiles, so the default two rows show 2 × 4 = 8.
     */
    val numberOfTilesShown: Int get() = numberOfRow * 4

    fun isValid(): Boolean {
        return numberOfRow > 0
    }
}
