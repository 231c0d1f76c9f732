/*
 * Defines the closed set of actions a charging screen control can request, so a when over it can
 * cover the no-op, live chat, help centre and charger selection cases exhaustively.
 */
package app.evcharging

import com.alsaria.zap.Constants
import com.alsaria.zap.analytics.ZendeskChatTag

sealed class EvChargingAction {
    data object None : EvChargingAction()

    data class LiveChat(val tag: ZendeskChatTag) : EvChargingAction()

    data class HelpCenter(val useCase: Constants.HelpCentreUseCase, val liveChatTag: ZendeskChatTag) :
        EvChargingAction()

    data class NavigateToChargerSelect(val showPaymentMethodBottomSheet: Boolean = false) :
        EvChargingAction()
}
