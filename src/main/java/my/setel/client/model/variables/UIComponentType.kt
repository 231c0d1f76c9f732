/*
 * Sealed set of UI component kinds: a notification with a string subtype, or Unknown. A
 * Notification maps its subtype to three NotificationStyle color resources when it is built. Any
 * subtype other than error or warning falls back to Info styling, so unknown values must be
 * rejected with isValidSubtype.
 */
package my.setel.client.model.variables

import com.alsaria.zap.ui.view.NotificationStyle

sealed class UIComponentType {
    data class Notification(val subType: String) : UIComponentType() {
        companion object {
            val SUBTYPE_ERROR = "error"
            val SUBTYPE_INFO = "info"
            val SUBTYPE_WARNING = "warning"

            /**
             * Matching is exact and case-sensitive, so "Error" is rejected.
             */
            fun isValidSubtype(subType: String): Boolean {
                return subType in listOf(SUBTYPE_ERROR, SUBTYPE_INFO, SUBTYPE_WARNING)
            }
        }

        val textColorRes: Int = when (subType) {
            SUBTYPE_ERROR -> NotificationStyle.Error.textColorRes
            SUBTYPE_WARNING -> NotificationStyle.Warning.textColorRes
            else -> NotificationStyle.Info.textColorRes
        }

        val textBackgroundColorRes: Int = when (subType) {
            SUBTYPE_ERROR -> NotificationStyle.Error.backgroundColorRes
            SUBTYPE_WARNING -> NotificationStyle.Warning.backgroundColorRes
            else -> NotificationStyle.Info.backgroundColorRes
        }

        val statusColorRes: Int = when (subType) {
            SUBTYPE_ERROR -> NotificationStyle.Error.scrimColorRes
            SUBTYPE_WARNING -> NotificationStyle.Warning.scrimColorRes
            else -> NotificationStyle.Info.scrimColorRes
        }
    }

    data object Unknown : UIComponentType()
}
