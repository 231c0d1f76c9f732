/*
 * Parcelable flags for whether the family wallet is enabled and valid, plus an optional config.
 */
package com.alsaria.zap.ev.session.select

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FamilyWalletState(
    val isEnabled: Boolean,
    val isValid: Boolean,
    val config: PaymentOptionConfig?
) : Parcelable
