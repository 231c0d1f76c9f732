package my.setel.client.model.payments

import u5.c_2

/**
 * The wallet PIN is carried as a String under the "pin" key.
 */
data class CreateWalletInput(
    @c_2("pin") val pin: String
)
