/*
 * Groups the voucher, user, deal and merchant ids of an end-deal order.
 */
package app.deals

data class EndDealOrder(
    val voucherId: String,
    val userId: String,
    val dealsId: String,
    val merchantId: String,
)
