/*
 * Routes without showing any UI of its own. On creation it reads its navigation arguments, then
 * opens the purchase flow, opens pump selection, or pops back past home.
 */
package com.alsaria.zap.fuel.purchase

import android.os.Bundle
import com.alsaria.zap.utils.navigateIfReachable
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.alsaria.zap.R
// aliased so the call resolves to the utils extension rather than NavController's own member

class FuelPurchaseRouteFragment : DialogFragment() {
    private val navArgs by navArgs<FuelPurchaseRouteFragmentArgs>()
    private val stationId by lazy { navArgs.stationId }
    private val orderId by lazy { navArgs.orderId }
    private val isErrorAfterDismiss by lazy { navArgs.isErrorAfterDismiss }
    private val isOneTapFuel by lazy { navArgs.isOneTapFuel }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An order or one-tap fuel takes priority over a station id, so orderId null, isOneTapFuel
        // true and stationId set still opens the flow. isOneTapFuel itself is not forwarded.
        if (orderId != null || isOneTapFuel) {
            findNavController().navigateIfReachable(
                FuelPurchaseRouteFragmentDirections.actionFuelPurchaseRouteFragmentToFuelPurchaseFlowFragment(
                    stationId = stationId,
                    orderId = orderId,
                    isErrorAfterDismiss = isErrorAfterDismiss
                )
            )
        } else if (stationId != null) {
            findNavController().navigateIfReachable(
                FuelPurchaseRouteFragmentDirections.actionFuelPurchaseRouteFragmentToPumpSelectFragment(
                    stationId = stationId!!,
                )
            )
        } else {
            // The pop is inclusive, so the home destination itself is also removed from the back
            // stack.
            findNavController().popBackStack(R.id.homeFragment, true)
        }
    }
}
