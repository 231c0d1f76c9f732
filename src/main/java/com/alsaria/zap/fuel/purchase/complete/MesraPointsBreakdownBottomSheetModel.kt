/*
 * Parcelable snapshot of a points breakdown, passed as the bottom sheet's argument; all fields
 * default to empty or zero, so a default instance hides the bonus row.
 */
package com.alsaria.zap.fuel.purchase.complete

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MesraPointsBreakdownBottomSheetModel(
  val membershipTier: String = "",
  val baseMultiplier: Float = 0f,
  val baseLitres: Float = 0f,
  val basePoints: Int = 0,
  val bonusMultiplier: Float = 0f,
  val bonusPoints: Int = 0,
  val totalPoints: Int = 0,
  val isHighestTier: Boolean = false,
) : Parcelable
