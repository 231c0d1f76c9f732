package com.alsaria.zap.dashboard

import repository.MaintenanceState
import com.alsaria.zap.repo.WalletOutageState

/**
 * Pairs the repository state with the bundle's outage state when that state applies to the
 * selected wallet, otherwise with null.
 */
class WalletSelectionLambda {
    suspend operator fun invoke(
        repoState: MaintenanceState,
        result: WalletLoadResult,
    ): Pair<MaintenanceState, WalletOutageState?> {
        // A failed or non-success load leaves bundle null, which always yields a null outage
        // state.
        val bundle = (result as? WalletLoadResult.WalletLoadSuccess)?.bundle
        // With no wallet selected, selectedWallet is null and isOutage decides how a missing
        // wallet is treated.
        val selectedWallet = bundle?.wallets?.firstNotNullOfOrNull { if (it.isActive) it else null }

        return if (bundle != null && bundle.outageState.isWalletAffected(selectedWallet)) {
            repoState to bundle.outageState
        } else {
            repoState to null
        }
    }
}
