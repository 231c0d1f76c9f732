/*
 * Declares adding a JWT string to Google Wallet through an Activity, a Flow reporting
 * availability, and a shared request code.
 */
package com.alsaria.zap.analytics.services.pay

import android.app.Activity
import kotlinx.coroutines.flow.Flow

interface GoogleWalletService {

    fun addToWallet(
        jwtString: String,
        activity: Activity
    )
    fun observeAvailability(): Flow<Boolean>

    companion object {
        const val ADD_TO_GOOGLE_WALLET_REQUEST_CODE = 1200
    }
}
