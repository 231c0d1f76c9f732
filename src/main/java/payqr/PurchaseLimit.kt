/*
 * A sealed hierarchy models one purchase limit as either a period-specific variant carrying three
 * optional amounts, an Error carrying a message, or None. The variants carry no behaviour; callers
 * must branch on the concrete type.
 */
package payqr

import java.math.BigDecimal

/**
 * The base constructor defaults every amount to null. The five amount-bearing variants override
 * all three properties, so those base values are read only for Error and None.
 */
public sealed class PurchaseLimit(
    public open val chargeLimit: BigDecimal? = null,
    public open val chargeAccumulation: BigDecimal? = null,
    public open val singleTransactionLimit: BigDecimal? = null,
) {

    /**
     * The five amount-bearing variants have identical fields, so only the class tells them apart.
     * Because data-class equality also checks the type, DailyCharge(x) and Monthly(x) are not
     * equal.
     */
    public data class DailyCharge(
        override val chargeLimit: BigDecimal? = null,
        override val chargeAccumulation: BigDecimal? = null,
        override val singleTransactionLimit: BigDecimal? = null,
    ) : PurchaseLimit()

    public data class DailyTransactionCount(
        override val chargeLimit: BigDecimal? = null,
        override val chargeAccumulation: BigDecimal? = null,
        override val singleTransactionLimit: BigDecimal? = null,
    ) : PurchaseLimit()

    public data class Monthly(
        override val chargeLimit: BigDecimal? = null,
        override val chargeAccumulation: BigDecimal? = null,
        override val singleTransactionLimit: BigDecimal? = null,
    ) : PurchaseLimit()

    public data class Annually(
        override val chargeLimit: BigDecimal? = null,
        override val chargeAccumulation: BigDecimal? = null,
        override val singleTransactionLimit: BigDecimal? = null,
    ) : PurchaseLimit()

    public data class SingleTransactionLimit(
        override val chargeLimit: BigDecimal? = null,
        override val chargeAccumulation: BigDecimal? = null,
        override val singleTransactionLimit: BigDecimal? = null,
    ) : PurchaseLimit()

    /**
     * Error holds only a message, and its three amounts stay null.
     */
    public data class Error(val errorMessage: String) : PurchaseLimit()

    public data object None : PurchaseLimit()
}
