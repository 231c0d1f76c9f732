/*
 * Describes one feature tile read from JSON by Gson, covering its look, link targets, order and
 * category. Computed flags classify the tile: three match id against fixed strings, two match
 * deeplink against Constants.DeepLinkType values, and isFnb joins three of them.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName
import com.alsaria.zap.Constants
import java.util.HashMap

data class DynamicFeatureTileSettings(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("option")
    val option: String? = null,
    @SerializedName("enabled")
    val enabled: Boolean = false,
    @SerializedName("isNew")
    val isNew: Boolean = false,
    @SerializedName("isPilot")
    val isPilot: Boolean = false,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("title")
    val title: HashMap<String, String> = HashMap(),
    @SerializedName("order")
    val order: Int = 99,
    @SerializedName("logoUrl")
    val logoUrl: String? = null,
    @SerializedName("helpUrl")
    val helpUrl: String? = null,
    @SerializedName("headerType")
    val headerType: String? = null,
    @SerializedName("showWebPageTitle")
    val showWebPageTitle: Boolean? = null,
    @SerializedName("headerActionUrl")
    val headerActionUrl: String? = null,
    @SerializedName("deeplink")
    val deeplink: String? = null,
    @SerializedName("isHighlight")
    val isHighlight: Boolean = false,
    @SerializedName("categoryKey")
    val categoryKey: String = "others"
) {
    /**
     * Reads only the flag and checks no other field.
     */
    fun isEnabled(): Boolean = enabled

    val isPetrolCreditCard: Boolean
        get() = id == "apply_credit_card"

    val isCarbonEmission: Boolean
        get() = id == "carbon_emission"

    val isDebonairsPizza: Boolean
        get() = deeplink == Constants.DeepLinkType.DEBONAIRS_PIZZA.type

    val isSteersBurger: Boolean
        get() = deeplink == Constants.DeepLinkType.STEERS_BURGER.type

    val isCafeMesra: Boolean
        get() = id == "cafe_mesra"

    /**
     * True for the cafe_mesra id or either food deeplink.
     */
    val isFnb: Boolean
        get() = isCafeMesra || isDebonairsPizza || isSteersBurger
}
