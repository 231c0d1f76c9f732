/*
 * Describes a floating action button read by Gson, with a default for each field. Through isValid,
 * it checks that the image URL, link and dimension survived deserialization.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class FloatingActionButtonSettings(
    @SerializedName("enabled")
    val enabled: Boolean = false,
    @SerializedName("imageUrl")
    val imageUrl: String = "",
    @SerializedName("url")
    val url: String = "",
    @SerializedName("dimension")
    val dimension: Dimension = Dimension(),
    @SerializedName("title")
    val title: String? = null
) : FeatureComponent {

    // Deserialization can leave these fields null despite their declared types
    override fun isValid(): Boolean {
        // Returns false if any of these three is null. The enabled flag and the title are not
        // checked.
        return imageUrl != null
            && url != null
            && dimension != null
    }

    companion object {
        const val DEFAULT_FAB_HEIGHT = 80

        const val DEFAULT_FAB_WIDTH = 80
    }
}
