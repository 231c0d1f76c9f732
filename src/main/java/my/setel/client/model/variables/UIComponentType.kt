package my.setel.client.model.variables

import design.NotificationColors

sealed class UIComponentType {
    data class Notification(val subType: String) : UIComponentType() {
        companion object {
            val SUBTYPE_ERROR = "error"
            val SUBTYPE_INFO = "info"
            val SUBTYPE_WARNING = "warning"

            /**
             * Only "error", "info" and "warning" pass; matching is case-sensitive.
             */
            fun isValidSubtype(subType: String): Boolean {
                return subType in listOf(SUBTYPE_ERROR, SUBTYPE_INFO, SUBTYPE_WARNING)
            }
        }

        /**
         * Any subtype other than error or warning, valid or not, falls back to the info colours.
         */
        val textColorRes: Int = when (subType) {
            SUBTYPE_ERROR -> NotificationColors.errorTextColor
            SUBTYPE_WARNING -> NotificationColors.warningTextColor
            else -> NotificationColors.infoTextColor
        }

        val textBackgroundColorRes: Int = when (subType) {
            SUBTYPE_ERROR -> NotificationColors.errorBackgroundColor
            SUBTYPE_WARNING -> NotificationColors.warningBackgroundColor
            else -> NotificationColors.infoBackgroundColor
        }

        /**
         * Follows the same fallback rule as the text and background colours, so all three stay
         * consistent for a subtype.
         */
        val statusColorRes: Int = when (subType) {
            SUBTYPE_ERROR -> NotificationColors.errorStatusColor
            SUBTYPE_WARNING -> NotificationColors.warningStatusColor
            else -> NotificationColors.infoStatusColor
        }
    }

    data object Unknown : UIComponentType()
}
