package com.alsaria.zap.model.launchdarkly

import serialization.SerializedName

data class MethodsAcceptedImageUrl(
    @SerializedName("light") val light: String? = null,
    @SerializedName("dark") val dark: String? = null
)
