/*
 * Gson-mapped content card settings, valid for FeatureComponent only when imageUrl is present.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class ShopInCarContentCardSettings(
    @SerializedName("imageUrl") val imageUrl: String?
) : FeatureComponent {

    /**
     * Null, empty or whitespace-only imageUrl all make it invalid.
     */
    override fun isValid(): Boolean {
        return !imageUrl.isNullOrBlank()
    }
}
