package my.setel.client.model.payments

import java.math.BigDecimal
import u5.c_2

/**
 * Required, unlike most fields here: expiryBalance has no default, so a payload without it cannot
 * fill this object.
 */
data class ExpiryWalletDto (
    @c_2("expiryBalance")
    val expiryBalance: BigDecimal
)
