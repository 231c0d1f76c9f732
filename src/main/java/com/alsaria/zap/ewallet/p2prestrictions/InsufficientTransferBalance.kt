package com.alsaria.zap.ewallet.p2prestrictions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * @param walletBalance  Current wallet balance.
 * @param transferBalance  Amount allowed to transfer to others.
 * @param insufficientAmount  Amount to top up.
 */
@Parcelize
data class InsufficientTransferBalance(
    val walletBalance: BigDecimal,
    val transferBalance: BigDecimal,
    val insufficientAmount: BigDecimal,
    val canTopup: Boolean,
) : Parcelable
