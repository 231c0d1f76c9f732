package my.setel.client.model.payments

import u5.c_2

/**
 * The created wallet is identified only by its id string.
 */
data class CreateWalletSuccess(
    @c_2("id") val id: String
)
