/*
 * Receipt status display state; toReceiptStatus fills it and sets the pending fields only when
 * processing is shown.
 */
package loyalty.receipt

import androidx.annotation.StringRes

data class MesraReceiptStatus(
    val transactionName: String? = null,
    @StringRes val status: Int? = null,
    val isPending: Boolean = false,
    val isFailed: Boolean = false,
    @StringRes val pendingReason: Int? = null,
)
