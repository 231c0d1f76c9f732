/*
 * Parcelable record of one circle member with status, accumulated BigDecimal amount, ids and
 * invitation token; only phone may be null.
 */
package com.alsaria.zap.domain.entity.circles

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class CirclesMember(
    val fullName: String,
    val memberStatus: CirclesMemberStatus,
    val accumulation: BigDecimal,
    val memberId: String,
    val invitationToken: String,
    val userId: String,
    val phone: String?
) : Parcelable
