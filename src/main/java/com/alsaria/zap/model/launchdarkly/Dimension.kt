package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

/**
 * A model representing dimensions (width and height).
 */
data class Dimension(
    @SerializedName("height") val height: Int = DEFAULT_SIZE,
    @SerializedName("width") val width: Int = DEFAULT_SIZE,
) {
    /**
     * Each side falls back to 80 separately, so a config giving only width still gets height 80.
     */
    companion object {
        /**
         * Default dimension value used when height or width
         * is not explicitly specified.
         */
        private const val DEFAULT_SIZE = 80
    }
}
