package payqr

import com.alsaria.zap.db.model.Wallet
import my.setel.client.model.payments.SubWalletBalancesResponse
import repository.MaintenanceState

/**
 * The selected wallet, the wallet list, the sub-wallet balances and the maintenance state a top-up
 * offer is made from.
 */
data class TopupState(
    val wallet: Wallet? = null,
    val wallets: List<Wallet>? = null,
    val subWallets: SubWalletBalancesResponse? = null,
    val maintenance: MaintenanceState = MaintenanceState(),
)
