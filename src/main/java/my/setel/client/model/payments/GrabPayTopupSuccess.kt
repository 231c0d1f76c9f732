package my.setel.client.model.payments

import java.math.BigDecimal
import u5.c_2

/**
 * Response body of a GrabPay top-up; every field is nullable, so a missing key leaves null rather
 * than failing.
 */
data class GrabPayTopupSuccess(
    @c_2("referenceId")
    val referenceId: String? = null,

    @c_2("chargeId")
    val chargeId: String? = null,

    @c_2("chargeStatus")
    val chargeStatus: String? = null,

    @c_2("transactionType")
    val transactionType: String? = null,

    @c_2("transactionStatus")
    val transactionStatus: String? = null,

    @c_2("amount")
    val amount: BigDecimal? = null,

    @c_2("nextAction")
    val nextAction: NextAction? = null
)
