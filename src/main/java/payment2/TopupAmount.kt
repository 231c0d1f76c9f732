/*
 * Top-up amount choice, either a preset index or a custom value.
 */
package payment2

import java.math.BigDecimal

data class TopupAmount(val index: Int? = null, val isCustom: Boolean = false, val amount: BigDecimal = BigDecimal(-1)) {

    /**
     * True only for a positive amount with no index; the default of -1 gives false.
     */
    val openAmount = amount > BigDecimal.ZERO && index == null
}
