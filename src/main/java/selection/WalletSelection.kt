package selection

import com.alsaria.zap.db.model.Wallet

/**
 * A wallet offered in a picker, and whether it is the one already chosen.
 */
data class WalletSelection(
    val wallet: Wallet,
    val isSelected: Boolean,
)
