/*
 * When invoked, maps one TollPaymentAction to the matching call on the fragment or its activity.
 * These include the vehicle sheets, pass-code input, notification-state checks and opening the
 * auto-topup screen; Unknown does nothing.
 */
package com.alsaria.zap.miniapp

import com.alsaria.zap.payments.autotopup.AutoTopupFragment
import com.alsaria.zap.utils.notificationsEnabled

class HandleTollActionScope(
    private val action: TollPaymentAction,
    private val fragment: BaseMiniAppFragment
) {
    operator fun invoke() {
        when (action) {
            is TollPaymentAction.ShowVehicleConflictBottomSheet -> fragment.showVehicleStatusDialog(action.vehicleNumber)
            is TollPaymentAction.ManageVehicle -> fragment.showSelectVehicleSheet()
            is TollPaymentAction.AddVehicle -> fragment.openNewVehicleDetails()
            is TollPaymentAction.TollPassCode -> {
                // vehiclePlate is stored on the fragment so that PostTollVehicleAddedScope can
                // later send this plate back to the web page.
                fragment.launchTollPassCodeInput()
                fragment.vehiclePlate = action.vehicleNumber
            }

            is TollPaymentAction.CheckNotificationState -> fragment.viewModel.setNotificationsEnabled(
                fragment.requireContext().notificationsEnabled()
            )

            is TollPaymentAction.SendNotificationState -> fragment.miniAppActivity.sendNotificationState()

            is TollPaymentAction.EnableAutoReload ->
                fragment.miniAppActivity.showFragment(
                    AutoTopupFragment.newInstance()
                )

            is TollPaymentAction.Unknown -> { /* no-op */
            }
        }
    }
}
