/*
 * Top-up method choice holding an optional card and flags for non-card options.
 */
package payment2

import com.alsaria.zap.db.model.PaymentMethod

data class TopupMethod(
    val card: PaymentMethod? = null,
    private var isBank: Boolean = false,
    private var isBoost: Boolean = false,
    private var isTNG: Boolean = false,
) {
    /**
     * A card counts only when it is present and the bank, Boost and TNG flags are all false.
     */
    val isCardSelectable: Boolean
        get() = !isBank && card != null && !isBoost && !isTNG
}
