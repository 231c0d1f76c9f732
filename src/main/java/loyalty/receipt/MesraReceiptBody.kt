package loyalty.receipt

import androidx.annotation.StringRes

/**
 * Transaction receipt body view states.
 */
data class MesraReceiptBody(
  val referenceId: String?,
  val issuedBy: Int,
  @StringRes val failureReason: Int?,
  val pointsBreakdown: PointsBreakdown?,
)
