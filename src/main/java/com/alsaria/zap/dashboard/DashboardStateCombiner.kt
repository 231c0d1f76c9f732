package com.alsaria.zap.dashboard

import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.parking.offstreet.sumarypage.ParkingSessionData

/**
 * Holds no state; it only narrows the nullable flag while packing the three values together.
 */
class DashboardStateCombiner internal constructor() {

    /**
     * Combines parking session data, a flag and wallet information
     * into a `Triple` for easier state handling.
     *
     * @param summary The parking session data.
     * @param walletAndParkingSession The flag; null is treated as false.
     * @param wallet Details about the wallet.
     * @return A Triple containing the parking session data,
     *          the flag, and wallet information.
     */
    suspend operator fun invoke(
        summary: ParkingSessionData,
        walletAndParkingSession: Boolean?,
        wallet: Wallet,
    ): Triple<ParkingSessionData, Boolean, Wallet> {
        // A null flag becomes false so consumers of the Triple never handle a nullable Boolean.
        return Triple(summary, walletAndParkingSession ?: false, wallet)
    }
}
