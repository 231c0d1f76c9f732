/*
 * Holds the display content of one voucher batch as immutable values.
 */
package app.deals

data class VoucherBatch(
  val title: String,
  val description: String,
  val termsAndConditions: List<String>,
  val howToClaim: List<String>,
  val thumbNailUrl: String
)
