package com.alsaria.zap.domain.entity.circles

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so a circle can be written to a Parcel or Bundle; phone defaults to null when not
 * supplied.
 */
@Parcelize
data class SetelCircle(
    val id: String,
    val userId: String,
    val status: CirclesStatus,
    val ownerName: String,
    val paymentMethod: CirclesPaymentMethod,
    val availablePaymentMethods: List<CirclesPaymentMethod>,
    val members: List<CirclesMember>,
    val circlesChargeLimit: CirclesChargeLimit,
    val circlePaymentMethodName: String?,
    val phone: String? = null,
    /**
     * The referral code shared with the circle's invitees; null when the circle carries none.
     */
    val shareReferralCode: String? = null
) : Parcelable
