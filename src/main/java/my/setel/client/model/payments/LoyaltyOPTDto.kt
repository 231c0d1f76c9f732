package my.setel.client.model.payments

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import u5.c_2

/**
 * The property referenceId is filled from the "loyaltyTransactionId" key, so its name differs from
 * the wire field. Missing points and balance default to zero.
 */
@Parcelize
data class LoyaltyOPTDto(
    @c_2("loyaltyTransactionId") val referenceId: String? = null,
    @c_2("loyaltyCardNumber") val loyaltyCardNumber: String? = null,
    @c_2("earnedPoints") val earnedPoints: BigDecimal = BigDecimal.ZERO,
    @c_2("loyaltyCardBalance") val loyaltyCardBalance: BigDecimal = BigDecimal.ZERO
) : Parcelable
