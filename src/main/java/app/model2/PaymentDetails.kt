/*
 * Describes how a wallet is shown for payment: an icon, a name given as a resource ID or text, a
 * balance label and text, and timeline entries.
 */
package app.model2

import com.alsaria.zap.R
import kotlin.collections.emptyList

data class PaymentDetails(
    val icon: Int? = null,
    val walletNameRes: Int? = null,
    val walletNameString: String = "",
    val isShowMask: Boolean = false,
    val walletBalanceLabelRes: Int = R.string.charge_wallet_label_balance,
    val walletBalanceText: String? = null,
    val timelineTransactions: List<Any> = emptyList(),
)
