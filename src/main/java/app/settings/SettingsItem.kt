/*
 * Defines the fixed set of settings menu entries as a sealed hierarchy, each entry carrying a
 * string resource for its title and an optional drawable for its icon. Most entries are data
 * objects, so each is a single shared instance compared by type. The two data class entries take a
 * nullable multilingual title when constructed and pass it up as variableTitle, so two instances
 * are equal only when their titles are equal. Because the hierarchy is sealed, an exhaustive when
 * over SettingsItem must gain a branch whenever an entry is added here.
 */
package app.settings

import com.alsaria.zap.R
import com.alsaria.zap.model.launchdarkly.MultilingualText

/**
 * Base for every entry. iconRes stays null unless a subtype passes one, and textColor is
 * R.color.black for all entries because none of them override it.
 */
sealed class SettingsItem(
    val titleRes: Int,
    val iconRes: Int? = null,
    private var textColor: Int = R.color.black,
    variableTitle: MultilingualText? = null,
) {

    /**
     * Set only through the constructor in the shown code, since the setter is private and no
     * member here calls it. It stays null for every data object and holds whatever the two data
     * class entries receive, which may also be null.
     */
    var variableTitle: MultilingualText? = variableTitle
        private set

    data object Language : SettingsItem(
        titleRes = R.string.Settings_ChangeLanguage_MenuItem_Label,
        iconRes = R.drawable.ic_language
    )

    data object Vehicle : SettingsItem(
        titleRes = R.string.Settings_MyCar_MenuItem_Label,
        iconRes = R.drawable.ic_car
    )

    data object Security : SettingsItem(
        titleRes = R.string.Settings_Security_MenuItem_Label,
        iconRes = R.drawable.ic_lock
    )

    data object Notifications : SettingsItem(
        titleRes = R.string.Settings_PushNotifications_MenuItem_Label,
        iconRes = R.drawable.ic_notifications
    )

    data object ReportProblem : SettingsItem(
        titleRes = R.string.Settings_ReportProblemt_MenuItem_Label,
        iconRes = R.drawable.settings_item_drawable_2
    )

    data object SendFeedback : SettingsItem(
        titleRes = R.string.SendFeedbacks_Label_SendFeedback,
        iconRes = R.drawable.ic_feedback
    )

    data object GetHelp : SettingsItem(
        titleRes = R.string.Settings_GetHelp_MenuItem_Label,
        iconRes = R.drawable.ic_help
    )

    data object PersonalInfo : SettingsItem(
        titleRes = R.string.Settings_PersonalInfo_MenuItem_Label,
        iconRes = R.drawable.ic_person
    )

    data object PaymentCards : SettingsItem(
        titleRes = R.string.Settings_PaymentCardList_MenuItem_Label,
        iconRes = R.drawable.ic_credit_card
    )

    data object PaymentHistory : SettingsItem(
        titleRes = R.string.Settings_PaymentHistory_MenuItem_Label,
        iconRes = R.drawable.ic_payment_history
    )

    data object MyVoucher : SettingsItem(
        titleRes = R.string.Settings_MyVoucherList_MenuItem,
        iconRes = R.drawable.ic_my_voucher
    )

    /**
     * ChangePIN, RequirePIN and PrivacyPolicy pass no iconRes, so their icon is null and any
     * consumer must handle that case.
     */
    data object ChangePIN : SettingsItem(
        titleRes = R.string.Settings_SetPin_MenuItem_ChangePinLbl,
    )

    data object RequirePIN : SettingsItem(
        titleRes = R.string.Settings_RequirePin_MenuItem_LinkButton,
    )

    data object PrivacyPolicy : SettingsItem(
        titleRes = R.string.Settings_PrivacyPolicy_MenuItem,
    )

    data object TrustedDevice : SettingsItem(
        titleRes = R.string.TrustedDevice_Settings_Label_TrustedDevice,
        iconRes = R.drawable.ic_shield
    )

    /**
     * titleRes is set alongside variableTitle, so a resource title exists even when
     * duitNowTransactionTitle is null. As a data class, its equals and hashCode compare that
     * title.
     */
    data class DuitNowTransactionLimit(private val duitNowTransactionTitle: MultilingualText? = null) : SettingsItem(
        titleRes = R.string.Settings_DamaiTransactionLimit_MenuItem_Label,
        variableTitle = duitNowTransactionTitle
    )

    data object MesraTermsAndConditions : SettingsItem(
        titleRes = R.string.Settings_BlankTnC_MenuItem_MesraTnCLbl
    )

    data object SetelTermsAndConditions : SettingsItem(
        titleRes = R.string.Settings_SetelTnC_MenuItem_Label
    )

    data object MesraMembership : SettingsItem(
        titleRes = R.string.MesraHome_Label_Mesra,
        iconRes = R.drawable.ic_mesra
    )

    data object MesraAccount : SettingsItem(
        titleRes = R.string.settings_item_mesra_account,
        iconRes = R.drawable.settings_item_drawable
    )

    /**
     * Shares ic_payment_history with PaymentHistory, so the icon alone does not identify an entry.
     */
    data object MesraPointsHistory : SettingsItem(
        titleRes = R.string.MesraHome_Label_PointHistory,
        iconRes = R.drawable.ic_payment_history
    )

    data object FrequentlyAskedQuestions : SettingsItem(
        titleRes = R.string.Settings_FAQMenuItem,
        iconRes = R.drawable.ic_question
    )

    data object AboutSection : SettingsItem(
        titleRes = R.string.Settings_AboutMenuheading,
        iconRes = R.drawable.ic_about,
    )

    data object AboutSetel : SettingsItem(
        titleRes = R.string.Settings_AboutSetel_MenuItem_SAboutSetelLbl
    )

    data object Appearance : SettingsItem(
        titleRes = R.string.SettingsV2_Appearance_Label,
        iconRes = R.drawable.ic_appearance
    )

    data class DuitNow(private val duitNowTitle: MultilingualText? = null) : SettingsItem(
        titleRes = R.string.DuitNow_Label_DuitNow,
        iconRes = R.drawable.ic_duitnow,
        variableTitle = duitNowTitle
    )

    data object Preferences : SettingsItem(
        titleRes = R.string.Settings_Preferences_MenuItem_Label,
        iconRes = R.drawable.ic_settings
    )

    data object XmsToggle : SettingsItem(
        titleRes = R.string.Settings_MultipleFrequentDestinations_MenuItem_Label,
        iconRes = R.drawable.ic_xms
    )
}
