package com.alsaria.zap.model.launchdarkly

import java.util.HashMap
import u5.c_2

/**
 * Every field is nullable with a default, so a partial payload still builds.
 */
data class ShopHomePageSettings(
    @c_2("enable") val enable: Boolean? = false,
    @c_2("catalogue") val catalogue: CatalogueSettings? = null,
    @c_2("title") val title: HashMap<String, String>? = null,
    @c_2("description") val description: HashMap<String, String>? = null,
    @c_2("logoUrl") val logoUrl: String? = null,
    @c_2("headerType") val headerType: String? = null,
    @c_2("showWebPageTitle") val showWebPageTitle: Boolean? = null,
    @c_2("headerActionUrl") val headerActionUrl: String? = null,
) {
    /**
     * True only when the flag is exactly true and the catalogue has both a tenantId and a
     * catalogueSlug; a null enable counts as off.
     */
    val isEnabled: Boolean
        get() = enable == true && catalogue?.tenantId != null && catalogue.catalogueSlug != null
}
