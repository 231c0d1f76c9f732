/*
 * Gson model with optional image URLs for accepted methods and online banking, both defaulting to
 * null.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class TopupImageUrl(
    @SerializedName("methodsAccepted")
    val methodsAcceptedImageUrl: MethodsAcceptedImageUrl? = null,

    @SerializedName("onlineBanking")
    val onlineBankingImageUrl: String? = null
)
