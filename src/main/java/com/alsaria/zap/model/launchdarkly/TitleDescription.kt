/*
 * Gson model pairing two string-to-string maps, title and description, which default to empty
 * maps.
 */
package com.alsaria.zap.model.launchdarkly

import java.util.HashMap
import com.google.gson.annotations.SerializedName

data class TitleDescription(
    @SerializedName("title")
    val title: HashMap<String, String> = HashMap(),
    @SerializedName("description")
    val description: HashMap<String, String> = HashMap()
)
