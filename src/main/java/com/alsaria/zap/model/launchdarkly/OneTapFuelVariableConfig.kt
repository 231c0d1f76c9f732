package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName
import my.setel.client.model.accounts.OneTapFuelResponse.PaymentMethodType

/**
 * Remote settings of one-tap fuelling: whether it is on, the payment methods that it takes, whether
 * Deliver2Me is offered while fuelling, how long to wait for the pump to connect and the text that
 * describes the feature.
 */
data class OneTapFuelVariableConfig(
    @SerializedName("enabled")
    val enabled: Boolean = false,
    @SerializedName("paymentMethods")
    val paymentMethods: List<PaymentMethodType>? = null,
    @SerializedName("deliver2MeEnabled")
    val deliver2MeEnabled: Boolean = false,
    @SerializedName("connectingPumpDelayMs")
    val connectingPumpDelayMs: Long = 0L,
    @SerializedName("featureDescription")
    val featureDescription: MultilingualText? = null,
)
