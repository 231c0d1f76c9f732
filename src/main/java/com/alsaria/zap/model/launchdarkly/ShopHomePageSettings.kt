/*
 * Gson-mapped shop home page settings with string-to-string maps for title and description. The
 * isEnabled property combines the enable flag with the required catalogue fields.
 */
package com.alsaria.zap.model.launchdarkly

import java.util.HashMap
import com.google.gson.annotations.SerializedName

data class ShopHomePageSettings(
    @SerializedName("enable") val enable: Boolean? = false,
    @SerializedName("catalogue") val catalogue: CatalogueSettings? = null,
    @SerializedName("title") val title: HashMap<String, String>? = null,
    @SerializedName("description") val description: HashMap<String, String>? = null,
    @SerializedName("logoUrl") val logoUrl: String? = null,
    @SerializedName("headerType") val headerType: String? = null,
    @SerializedName("showWebPageTitle") val showWebPageTitle: Boolean? = null,
    @SerializedName("headerActionUrl") val headerActionUrl: String? = null,
) {
    /**
     * True only when enable is true and the catalogue has both tenantId and catalogueSlug. A null
     * enable or a null catalogue gives false.
     */
    val isEnabled: Boolean
        get() = enable == true && catalogue?.tenantId != null && catalogue.catalogueSlug != null
}
