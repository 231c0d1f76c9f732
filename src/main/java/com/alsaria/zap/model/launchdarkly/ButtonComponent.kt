/*
 * Gson-parsed button with a string-to-string content map and a link.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class ButtonComponent(
    @SerializedName("content")
    val content: HashMap<String, String>,
    @SerializedName("link")
    val link: String
) : FeatureComponent {
    /**
     * Valid only when content and link are both non-null.
     */
    override fun isValid(): Boolean {
        return content != null && link != null
    }
}
