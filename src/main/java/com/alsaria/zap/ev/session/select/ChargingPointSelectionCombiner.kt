/*
 * Bundles a charging point and the payment context with the first wallet flagged isSetelShare,
 * plus whether that wallet is active. If no such wallet exists, the wallet slot is null and the
 * flag is false.
 */
package com.alsaria.zap.ev.session.select

import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.repo.WalletOutageState
import com.alsaria.zap.utils.Quadruple
import my.setel.client.model.ev_charging.ChargingPointDto

object ChargingPointSelectionCombiner {
    suspend operator fun invoke(
        chargingPoint: ChargingPointDto,
        wallets: List<Wallet>,
        paymentContext: WalletOutageState,
        wallet: Wallet?,
    ): Quadruple<ChargingPointDto, Wallet?, WalletOutageState, Boolean> {
        val familyWallet = wallets.firstOrNull { it.isSetelShare }
        val isFamilyWalletEnabledMember = familyWallet?.isActive == true
        return Quadruple(
            chargingPoint,
            familyWallet,
            paymentContext,
            isFamilyWalletEnabledMember,
        )
    }
}
