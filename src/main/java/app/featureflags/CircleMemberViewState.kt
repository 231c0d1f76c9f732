package app.featureflags

import app.model.description.DescriptionConfig
import com.alsaria.zap.model.launchdarkly.ImageContent
import com.alsaria.zap.model.launchdarkly.MesraLinkingBannerSettings
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.model.launchdarkly.RewardBadgeSection
import com.alsaria.zap.model.launchdarkly.SharingOptions
import com.alsaria.zap.model.launchdarkly.ShortcutBanner
import com.alsaria.zap.model.launchdarkly.TncContent
import com.alsaria.zap.payments.autotopup.AutoTopUpConfig

/**
 * Each object pairs a flag key with the type its value is read as, so a lookup yields T rather
 * than an untyped value. The key string, not the object name, is what gets matched, and the two do
 * not always agree.
 */
sealed class CircleMemberViewState<T : Any>(
    val key: String,
) {

    data object APP_REWARDS_PAGE_LABEL_CONTROL : CircleMemberViewState<MultilingualText>(
        key = "app_rewards_page_label_control",
    )

    data object APP_REWARDS_RAF_TITLE : CircleMemberViewState<String>(
        key = "app_rewards_raf_title",
    )

    data object APP_REWARDS_RAF_DESCRIPTION : CircleMemberViewState<String>(
        key = "app_rewards_raf_description",
    )

    data object APP_REWARDS_RAF_YOUR_REFERRALS : CircleMemberViewState<String>(
        key = "app_rewards_raf_your_referrals",
    )

    data object APP_REWARDS_RAF_REFERRALS_PURCHASED : CircleMemberViewState<String>(
        key = "app_rewards_raf_referrals_purchased",
    )

    data object APP_REWARDS_RAF_REFERRALS_REGISTERED : CircleMemberViewState<String>(
        key = "app_rewards_raf_referrals_registered",
    )

    data object APP_REWARDS_RAF_TNC_BUTTON : CircleMemberViewState<TncContent>(
        key = "app_rewards_raf_tnc_button",
    )

    data object APP_REWARDS_RAF_ILLUSTRATION_IMAGE : CircleMemberViewState<ImageContent>(
        key = "app_rewards_raf_illustration_image",
    )

    data object APP_REWARDS_RAF_COPY_BUTTON : CircleMemberViewState<String>(
        key = "app_rewards_raf_copy_button",
    )

    data object APP_REWARDS_RAF_SHARING_OPTIONS : CircleMemberViewState<SharingOptions>(
        key = "app_rewards_raf_sharing_options",
    )

    data object APP_REWARDS_RAF_INVITE_BUTTON : CircleMemberViewState<String>(
        key = "app_rewards_raf_invite_button",
    )

    data object APP_CAFE_MESRA_OFFER_DISPLAY : CircleMemberViewState<Boolean>(
        key = "app_cafe_mesra_offer_display",
    )

    data object APP_RISK_CONTROL_KILL_SWITCH_ENABLED : CircleMemberViewState<Boolean>(
        key = "app_risk_control_kill_switch_enabled",
    )

    /**
     * The key ends in "enabled" while the name ends in "ENABLE". Renaming the object leaves the
     * lookup unchanged, but editing the key points it at a different flag.
     */
    data object APP_RISK_CONTROL_FRAUD_PROFILE_MONTHLY_ANNUAL_LIMIT_ENABLE : CircleMemberViewState<Boolean>(
        key = "app_risk_control_fraud_profile_monthly_annual_limit_enabled",
    )

    data object APP_RISK_CONTROL_FRAUD_PROFILE_TOPUP_RESTRICTION_DESCRIPTION : CircleMemberViewState<MultilingualText>(
        key = "app_risk_control_fraud_profile_topup_restriction_description",
    )

    /**
     * The key carries an extra "_description" suffix that the name lacks, so search by the key
     * string when tracing where this value is set.
     */
    data object APP_RISK_CONTROL_FRAUD_PROFILE_WALLET_CHARGE_RESTRICTION_ERROR : CircleMemberViewState<MultilingualText>(
        key = "app_risk_control_fraud_profile_wallet_charge_restriction_error_description",
    )

    /**
     * The value is read as an Int, so the stored flag must be a whole number for the read to
     * succeed as this type.
     */
    data object APP_RISK_CONTROL_FRAUD_PROFILE_SUPPORTED_ANDROID_OS_VERSION : CircleMemberViewState<Int>(
        key = "app_risk_control_fraud_profile_supported_android_os_version",
    )

    data object APP_RISK_CONTROL_COOLING_PERIOD_LINKING_TRUST_DEVICE : CircleMemberViewState<DescriptionConfig>(
        key = "app_risk_control_cooling_period_linking_trust_device",
    )

    data object APP_RISK_CONTROL_VISIT_HELP_CENTRE_URL : CircleMemberViewState<String>(
        key = "app_risk_control_visit_help_centre_url",
    )

    data object APP_RISK_CONTROL_ACCOUNT_AUTO_TOPUP_AUTHENTICATION_ENABLE : CircleMemberViewState<AutoTopUpConfig>(
        key = "app_risk_control_account_auto_topup_authentication_enable",
    )

    data object APP_RISK_CONTROL_ACCOUNT_BIOMETRICS_PROMPT_ENABLED : CircleMemberViewState<Boolean>(
        key = "app_risk_control_account_biometrics_prompt_enabled"
    )

    data object APP_RISK_CONTROL_COOLING_PERIOD_HELP_ARTICLE_URL : CircleMemberViewState<String>(
        key = "app_risk_control_cooling_period_help_article_url"
    )

    /**
     * The name says REWARDS, but the key uses the singular "app_reward_" prefix. Both spellings
     * appear in this file, so copy keys exactly rather than deriving them from names.
     */
    data object APP_REWARDS_DELAY_TRANSACTION : CircleMemberViewState<Boolean>(
        key = "app_reward_delay_transaction",
    )

    /**
     * The key has an "_r2" suffix, so this object reads that variant of the banner flag and not
     * any key without the suffix.
     */
    data object APP_REWARD_INFO_BANNER : CircleMemberViewState<ShortcutBanner>(
        key = "app_reward_info_banner_r2",
    )

    data object APP_REWARDS_MESRAREWARDS : CircleMemberViewState<Boolean>(
        key = "app_rewards_mesrarewards",
    )

    data object APP_REWARD_MESRA_BARCODE : CircleMemberViewState<Boolean>(
        key = "app_reward_mesra_barcode",
    )

    data object APP_REWARD_MESRA_CARD_LINKING_BANNER : CircleMemberViewState<MesraLinkingBannerSettings>(
        key = "app_reward_mesra_card_linking_banner",
    )

    data object APP_REWARD_BADGES : CircleMemberViewState<Boolean>(
        key = "app_reward_badges",
    )

    data object APP_REWARD_PAGE_BADGE_SECTION : CircleMemberViewState<RewardBadgeSection>(
        key = "app_reward_page_badge_section",
    )

    /**
     * The value stays a raw list of untyped maps, so each entry's fields must be cast and checked
     * wherever it is read.
     */
    data object APP_REWARDS_FEATURE_CARDS : CircleMemberViewState<List<Map<*, *>>>(
        key = "app_rewards_feature_cards",
    )

    data object APP_REWARDS_MULTI_CONTENT_CARDS : CircleMemberViewState<app.featureflags.rewards2.RewardsMultiContentCards>(
        key = "app_rewards_multi_content_cards",
    )

    /**
     * Like the feature cards, entries arrive as untyped maps, and readers have to handle missing
     * or mistyped fields themselves.
     */
    data object APP_REWARDS_MEMBERSHIP_TIPS : CircleMemberViewState<List<Map<*, *>>>(
        key = "app_rewards_membership_tips",
    )

    data object APP_ACCOUNT_CHANGE_PIN_EMAIL_FLOW_ENABLED : CircleMemberViewState<Boolean>(
        key = "app_account_change_pin_email_flow_enabled",
    )

    data object APP_REWARDS_UNFREEZE_CTA : CircleMemberViewState<Boolean>(
        key = "app_rewards_unfreeze_cta",
    )

    /**
     * The key spells out "identification_number" where the name uses IC, so match on the key
     * string.
     */
    data object APP_ACCOUNT_ALLOW_IC_NUMBER_UPDATE : CircleMemberViewState<Boolean>(
        key = "app_account_allow_identification_number_update",
    )
}
