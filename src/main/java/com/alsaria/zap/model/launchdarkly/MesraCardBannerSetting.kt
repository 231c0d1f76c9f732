/*
 * A banner setting that is valid only when both fields are present. A missing link-card flag reads
 * as false.
 */
package com.alsaria.zap.model.launchdarkly

import java.util.HashMap
import com.google.gson.annotations.SerializedName

data class MesraCardBannerSetting(
    @SerializedName("description")
    val description: HashMap<String, String>?,
    @SerializedName("toCheckLinkCard")
    val toCheckLinkCard: Boolean?,
) : FeatureComponent {

    override fun isValid(): Boolean = description != null && toCheckLinkCard != null

    fun getRequireCheckLinkCard(): Boolean = toCheckLinkCard ?: false
}
