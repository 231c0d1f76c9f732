/*
 * Describes one charging screen state as optional resource IDs for text, images and animation,
 * plus the action that each button and the help text triggers. By default the primary button says
 * start charging but opens error live chat, the secondary button does nothing, and the help text
 * targets the in-progress help centre use case.
 */
package app.evcharging

import com.alsaria.zap.Constants
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag

data class EvChargingUIState(
    val titleResId: Int? = null,
    val descriptionResId: Int? = null,
    val drawableResId: Int? = null,
    val primaryButtonResId: Int? = R.string.base_start_charging,
    val secondaryButtonResId: Int? = null,
    val primaryButtonAction: EvChargingAction =
        EvChargingAction.LiveChat(ZendeskChatTag.APP_EV_CHARGING_ERROR),
    val secondaryButtonAction: EvChargingAction = EvChargingAction.None,
    val helpTextAction: EvChargingAction =
        EvChargingAction.HelpCenter(
            Constants.HelpCentreUseCase.EV_CHARGING_IN_PROGRESS,
            ZendeskChatTag.APP_EV_CHARGING_IN_PROGRESS,
        ),
    val animationResId: Int? = null,
    val showError: Boolean = false,
    val showChargingPointLabel: Boolean = true,
    val rotatingTextResId: ArrayList<Int>? = null,
    val showBlacklisted: Boolean = false,
    val showHelpText: Boolean = true,
)
