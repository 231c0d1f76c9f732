package my.setel.client.model.payments

import u5.c_2

/**
 * This class carries only the wallet id, and the id is non-nullable.
 */
class AuthWalletDto(
  @c_2("id") val id: String)
