package my.setel.client.model.payments

import u5.c_2

/**
 * The serialized key is capitalised "RefNo", unlike the Kotlin property.
 */
data class BankAccountTopupRedirectRequestParams(
  @c_2("RefNo")
  var refNo: String? = null
)
