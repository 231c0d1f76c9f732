/*
 * Packs a charging point, an optional wallet and the payment context into a Triple in that order,
 * without checking or changing any of them.
 */
package com.alsaria.zap.ev.session.select

import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.repo.WalletOutageState
import my.setel.client.model.ev_charging.ChargingPointDto

object ChargingPointWalletCombiner {
    suspend operator fun invoke(
        chargingPoint: ChargingPointDto,
        wallet: Wallet?,
        paymentContext: WalletOutageState,
    ): Triple<ChargingPointDto, Wallet?, WalletOutageState> {
        return Triple(chargingPoint, wallet, paymentContext)
    }
}
