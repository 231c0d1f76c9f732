/*
 * Merges the latest values of several flows into one AvailableWalletState stream. Each collection
 * starts a fresh combine, which waits until every flow has emitted once and then emits again
 * whenever any of them changes.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.repo.WalletOutageState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import my.setel.client.model.parking.streetparking.DurationData

@Suppress("UNCHECKED_CAST")
internal class CombinedStateFlow(
    private val flows: Array<Flow<*>>,
) : Flow<AvailableWalletState> {
    override suspend fun collect(collector: FlowCollector<AvailableWalletState>) {
        // Flows are read by position, so callers must pass them in this order. A wrong type at a
        // hard cast throws ClassCastException while the flow is being collected.
        combine(flows.asIterable()) { array ->
            val wallets = array[0] as List<Wallet>
            val selectedWallet = array[1] as Wallet
            // This is a soft cast, so a null or non-DurationData value gives a null
            // estimatedAmount instead of failing.
            val imposedRisk = array[2] as? DurationData
            val isSetelShare = array[4] as Boolean
            val isDisplayCircleWalletName = array[5] as Boolean
            val outageState = array[6] as WalletOutageState

            AvailableWalletState(
                walletsFlow = wallets,
                currentWalletFlow = selectedWallet,
                estimatedAmount = imposedRisk?.estimatedAmount,
                isSetelShare = isSetelShare,
                isDisplayCircleWalletName = isDisplayCircleWalletName,
                walletOutageState = outageState
            )
        }.collect(collector)
    }
}
