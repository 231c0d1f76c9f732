package com.alsaria.zap.model.launchdarkly

import java.util.HashMap
import u5.c_2

data class ShortcutBanner(
    @c_2("actionText") val actionText: HashMap<String, String>?,
    @c_2("description") val description: HashMap<String, String>?,
    @c_2("imageUrl") val imageUrl: String?,
    @c_2("url") val url: String?,
) {
    /**
     * Any one of the four fields being null makes the banner invalid; empty text maps still pass.
     */
    val isValid get() = actionText != null && description != null && imageUrl != null && url != null
}
