package app.deals

/**
 * A reduced description of a batch of vouchers issued by a merchant.
 *
 * @property id the unique ID of the batch of vouchers
 * @property name the name of the batch of vouchers
 * @property merchantId the unique ID of the merchant that issue the vouchers
 * @property merchantName a human-readable name of the merchant that issue the vouchers
 * @property outletCount the number of outlet that can redeem the vouchers
 * @property content the contents of the voucher batch, if any
 */
data class StrippedVoucherBatch(
  val id: String,
  val name: String,
  val merchantId: String?,
  val content: VoucherBatch?,
  val merchantName: String,
  val outletCount: Int = 0,
)
