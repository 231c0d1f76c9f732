/*
 * Gson-mapped share button: a ButtonTypeEnum type plus a visibility flag, hidden by default.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class ShareableAttributesButton(
    @SerializedName("buttonType") val buttonType: ButtonTypeEnum?,

    @SerializedName("isVisible") val isVisible: Boolean = false
)
