/*
 * Carries an optional list of payment option configs, read from the JSON key paymentMethods and
 * passable through Android bundles.
 */
package com.alsaria.zap.ev.session.select

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EvFamilyWalletOptionConfig(
    @SerializedName("paymentMethods") val paymentMethods: List<PaymentOptionConfig>? = null,
) : Parcelable
