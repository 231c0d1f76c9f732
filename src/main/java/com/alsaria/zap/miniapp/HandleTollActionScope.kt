package com.alsaria.zap.miniapp

import com.alsaria.zap.payments.autotopup.AutoTopupFragment
import com.alsaria.zap.utils.notificationsEnabled

class HandleTollActionScope(
    private val action: TollPaymentAction,
    private val fragment: BaseMiniAppFragment
) {
    operator fun invoke() {
        when (action) {
            is TollPaymentAction.ShowVehicleConflictBottomSheet -> fragment.showVehicleChatDialogFor(action.vehicleNumber)
            is TollPaymentAction.ManageVehicle -> fragment.showSelectVehicleSheetAction()
            is TollPaymentAction.AddVehicle -> fragment.openVehicleDetailsAction()
            is TollPaymentAction.TollPassCode -> {
                fragment.launchTollPinInputAction()
                fragment.vehiclePlate = action.vehicleNumber
            }

            is TollPaymentAction.CheckNotificationState -> fragment.viewModel.setNotificationsEnabled(
                fragment.requireContext().notificationsEnabled()
            )

            is TollPaymentAction.SendNotificationState -> fragment.miniAppActivity.sendNotificationState()

            is TollPaymentAction.EnableAutoReload ->
                fragment.miniAppActivity.addFragment(
                    AutoTopupFragment.newInstance()
                )

            is TollPaymentAction.Unknown -> { /* no-op */
            }
        }
    }
}
