/*
 * An enum with one constant, which Gson reads from the JSON string "default".
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

enum class Tier {
    @SerializedName("default")
    DEFAULT
}
