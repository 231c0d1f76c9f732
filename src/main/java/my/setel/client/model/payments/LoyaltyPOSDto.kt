/*
 * Carries a loyalty result read by Gson from JSON and passable as a Parcelable, with the total
 * points earned and a check on whether its status counts as valid.
 */
package my.setel.client.model.payments

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class LoyaltyPOSDto(
    @SerializedName("cardNumber") val cardNumber: String = "",
    @SerializedName("referenceId") val referenceId: String = "",
    @SerializedName("issuedPoints") val issuedPoints: BigDecimal = BigDecimal.ZERO,
    @SerializedName("bonusPoints") val bonusPoints: BigDecimal = BigDecimal.ZERO,
    @SerializedName("pointsBalance") val pointsBalance: BigDecimal = BigDecimal.ZERO,
    @SerializedName("status") val status: POSLoyaltyStatus = POSLoyaltyStatus.UNKNOWN) : Parcelable {

  /**
   * Sums issued and bonus points; for example, 10 issued plus 5 bonus gives 15.
   */
  val pointEarned: BigDecimal
    get() = issuedPoints.add(bonusPoints)

  fun isLoyaltyValid(): Boolean {
    // Only these two statuses count as valid, so UNKNOWN and every other status return false.
    val validStatus = listOf(POSLoyaltyStatus.COMPLETED, POSLoyaltyStatus.VOIDED_PARTIAL_COMPLETED)
    return validStatus.contains(status)
  }
}
