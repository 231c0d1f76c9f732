package my.setel.client.model.payments

import u5.c_2

/**
 * All fields are non-null, so a response missing any key cannot fit this type cleanly.
 */
data class BankAccountTopupSuccess(
  @c_2("id") val id: String,
  @c_2("paymentTransactionId") val paymentTransactionId: String,
  @c_2("redirect_request") val redirectRequest: BankAccountTopupRedirectRequest,
  @c_2("auto_topup_redirect") val autoTopupRedirect: String
)
