/*
 * Carries a loyalty result that Gson reads from JSON and that can pass between Android components
 * as a Parcelable; the loyaltyTransactionId key fills referenceId.
 */
package my.setel.client.model.payments

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class LoyaltyOPTDto(
    @SerializedName("loyaltyTransactionId") val referenceId: String? = null,
    @SerializedName("loyaltyCardNumber") val loyaltyCardNumber: String? = null,
    @SerializedName("earnedPoints") val earnedPoints: BigDecimal = BigDecimal.ZERO,
    @SerializedName("loyaltyCardBalance") val loyaltyCardBalance: BigDecimal = BigDecimal.ZERO
) : Parcelable
