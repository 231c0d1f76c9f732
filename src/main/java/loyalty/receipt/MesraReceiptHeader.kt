/*
 * Display values for a receipt header: string resource ids plus formatted point texts.
 */
package loyalty.receipt

import androidx.annotation.StringRes

data class MesraReceiptHeader(
    @StringRes val title: Int = 0,
    @StringRes val ptsLabel: Int = 0,
    val ptsEarned: String = "",
    val ptsBalance: String? = null,
)
