/*
 * Sealed set of settings labels. Each label fixes a title string resource and may add a
 * description, an icon and a text colour. Most cases are data objects with fixed resources. The
 * two pinless store and street parking cases are data classes that also carry a titleVariable
 * given when they are created.
 */
package app.settings

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.alsaria.zap.R

/**
 * Description and icon default to null. The text colour is private and defaults to R.color.black.
 * titleVariable is open so data class cases can override it.
 */
sealed class SettingsLabel(
    @StringRes val title: Int,
    @StringRes val description: Int? = null,
    @DrawableRes val icon: Int? = null,
    @ColorRes private val textColor: Int = R.color.black,
    open val titleVariable: String? = null
) {
    /**
     * Only the three personalisation labels set a description resource, passed as the second
     * positional argument.
     */
    data object OnboardingPersonalisation : SettingsLabel(
        R.string.settings_item_title_personalisation,
        R.string.settings_item_description_personalisation
    )

    data object TopupPersonalisation : SettingsLabel(
        R.string.settings_item_topup_title_personalisation,
        R.string.settings_item_topup_description_personalisation
    )

    data object FuelPersonalisation : SettingsLabel(
        R.string.settings_item_fuel_title_personalisation,
        R.string.settings_item_fuel_description_personalisation
    )

    data object EnableFingerprint : SettingsLabel(R.string.settings_item_title_enable_fingerprint)

    /**
     * The override passes titleVariable to the parent by name. This keeps the parent property and
     * the override equal, and data class equality compares it. For example, two instances with
     * different variables are not equal.
     */
    data class PinlessOnStreetParking(override val titleVariable: String?) :
        SettingsLabel(
            R.string.settings_item_title_pinless_on_street_parking_enabled,
            titleVariable = titleVariable
        )

    data object PinlessFuelPurchase :
        SettingsLabel(R.string.settings_item_title_pinless_fuel_purchase_enabled)

    /**
     * Works the same way as PinlessOnStreetParking: the title resource is fixed and titleVariable
     * is stored per instance.
     */
    data class PinlessStorePurchase(override val titleVariable: String?) :
        SettingsLabel(R.string.settings_item_title_pinless_store_purchase_enabled, titleVariable = titleVariable)

    data object NotificationMarketingEmail : SettingsLabel(R.string.settings_item_title_notification_marketing_email)

    // Uses the same string as NotificationMarketingEmail
    data object NotificationMarketingPush : SettingsLabel(R.string.settings_item_title_notification_marketing_email)

    data object NotificationPaymentReceiptsEmail :
        SettingsLabel(R.string.settings_item_title_notification_payment_receipt_email)

    data object NotificationStatementEmail : SettingsLabel(R.string.settings_item_title_notification_statement_email)

    data object NotificationTopUpReceiptEmail :
        SettingsLabel(R.string.settings_item_title_notification_topup_receipt_email)
}
