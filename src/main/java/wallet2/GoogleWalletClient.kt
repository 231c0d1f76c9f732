/*
 * Implements GoogleWalletService on the Pay client. Availability is checked once at construction
 * and exposed as a read-only StateFlow, and passes are saved from a JWT through the caller's
 * activity.
 */
package wallet2

import android.app.Activity
import android.content.Context
import com.google.android.gms.pay.Pay
import com.google.android.gms.pay.PayClient
import com.alsaria.zap.analytics.services.pay.GoogleWalletService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class GoogleWalletClient(
    context: Context,
) : GoogleWalletService {

    private val payClient: PayClient = Pay.getClient(context)

    /**
     * Starts false, so observers see the wallet as unavailable until the asynchronous check
     * reports otherwise.
     */
    private val availability = MutableStateFlow(false)

    init {
        // Only a status of exactly 0 marks the wallet available. Any other status, or a failed
        // task, sets false.
        payClient.getPayApiAvailabilityStatus(2)
            .addOnSuccessListener { status ->
                availability.value = status == 0
            }
            .addOnFailureListener {
                availability.value = false
            }
    }

    override fun addToWallet(jwtString: String, activity: Activity) {
        payClient.savePassesJwt(jwtString, activity, 1200)
    }

    override fun observeAvailability(): StateFlow<Boolean> = availability.asStateFlow()
}
