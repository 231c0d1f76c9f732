/*
 * Navigation action from the fuel purchase PIN screen to the fuel purchase screen. Its only
 * argument is an optional order id, placed in a new bundle each time the arguments are read.
 */
package com.alsaria.zap.pininput.usecases.fuel

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alsaria.zap.R

internal data class ActionToFuelPurchaseFragment(private val orderId: String? = null) : NavDirections {
    override val actionId: Int = R.id.action_fuelPurchasePinFragment_to_fuelPurchaseFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("orderId", orderId)
            return result
        }

    override fun toString(): String {
        return "ActionFuelPurchasePinFragmentToFuelPurchaseFragment(orderId=$orderId)"
    }
}
