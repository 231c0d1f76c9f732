package loyalty.receipt

/**
 * Transaction receipt footer view states.
 */
data class MesraReceiptFooter(
  val merchantName: String = "Acme",
  val issuedOn: String = "-",
  val updatedOn: String? = null,
  val mesraCardNumber: String = "-",
)
