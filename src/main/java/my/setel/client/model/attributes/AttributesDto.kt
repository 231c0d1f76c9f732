/*
 * Holds one account's attribute set as read from JSON: Gson matches each top-level JSON key to the
 * field whose @SerializedName carries that exact string, and hands the value to
 * AttributeKeyValuePair for decoding. All 32 fields are nullable and default to null, so any
 * subset of keys can be present. The companion object repeats each of those 32 key strings as a
 * constant, which lets other code name an attribute without retyping the literal. The constant's
 * value and the field's @SerializedName for the same attribute must stay identical for both to
 * refer to the same JSON key.
 */
package my.setel.client.model.attributes

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * so the defaults run during reflective creation. A key that is missing from the JSON, or sent as
 * an explicit null, leaves its field null. Keys with no matching field are skipped without error.
 * For example, a body holding only "email" and "phone" yields those two fields set and the other
 * 30 null, so callers must null-check every field they read.
 */
data class AttributesDto(
    @SerializedName("language")
    val language: AttributeKeyValuePair? = null,

    @SerializedName("email")
    val email: AttributeKeyValuePair? = null,

    @SerializedName("phone")
    val phone: AttributeKeyValuePair? = null,

    @SerializedName("full_name")
    val fullName: AttributeKeyValuePair? = null,

    @SerializedName("fuel_order_lifetime_success_count")
    val fuelOrderLifetimeSuccessCount: AttributeKeyValuePair? = null,

    @SerializedName("app_rate_status")
    val appRateStatus: AttributeKeyValuePair? = null,

    @SerializedName("app_store_rating_prompt_android")
    val appStoreRatingPromptAndroid: AttributeKeyValuePair? = null,

    @SerializedName("app_retail_fuel_order_hide_popup_credit_debit_preauth_explainer")
    val appRetailFuelOrderHidePopupCreditDebitPreAuthExplainer: AttributeKeyValuePair? = null,

    @SerializedName("reach_notification_push_marketing_mobile")
    val reachNotificationPushMarketingMobile: AttributeKeyValuePair? = null,

    @SerializedName("reach_notification_email_top_up_receipt")
    val reachNotificationEmailTopUpReceipt: AttributeKeyValuePair? = null,

    @SerializedName("reach_notification_email_monthly_statement")
    val reachNotificationEmailMonthlyStatement: AttributeKeyValuePair? = null,

    @SerializedName("reach_notification_email_fuel_receipt")
    val reachNotificationEmailFuelReceipt: AttributeKeyValuePair? = null,

    @SerializedName("reach_notification_email_marketing")
    val reachNotificationEmailMarketing: AttributeKeyValuePair? = null,

    @SerializedName("account_attribute_tag_topup_segment")
    val accountAttributeTagTopupSegment: AttributeKeyValuePair? = null,

    @SerializedName("account_attribute_tag_customer_segment")
    val accountAttributeTagCustomerSegment: AttributeKeyValuePair? = null,

    @SerializedName("account_register_complete_date")
    val accountRegisterCompleteDate: AttributeKeyValuePair? = null,

    @SerializedName("reward_referral_code")
    val rewardReferralCode: AttributeKeyValuePair? = null,

    @SerializedName("reward_referral_register_count")
    val rewardReferralRegisterCount: AttributeKeyValuePair? = null,

    @SerializedName("badge_lifetime_unlocked_count")
    val badgeLifetimeUnlockedCount: AttributeKeyValuePair? = null,

    @SerializedName("fuel_order_lifetime_value")
    val fuelOrderLifetimeValue: AttributeKeyValuePair? = null,

    @SerializedName("fuel_order_lifetime_subsidy_value")
    val fuelOrderLifetimeSubsidyValue: AttributeKeyValuePair? = null,

    @SerializedName("store_order_lifetime_success_count")
    val storeOrderLifetimeSuccessCount: AttributeKeyValuePair? = null,

    @SerializedName("store_order_lifetime_value")
    val storeOrderLifetimeValue: AttributeKeyValuePair? = null,

    @SerializedName("payment_lifetime_topup_success_count")
    val paymentLifetimeTopupSuccessCount: AttributeKeyValuePair? = null,

    @SerializedName("payment_lifetime_topup_value")
    val paymentLifetimeTopupValue: AttributeKeyValuePair? = null,

    @SerializedName("reach_notification_email_payment_receipts")
    val reachNotificationEmailPaymentReceipts: AttributeKeyValuePair? = null,

    @SerializedName("experience_eligible_for_dynamic_personalisation")
    val experienceEligibleForDynamicPersonalisation: AttributeKeyValuePair? = null,

    @SerializedName("account_attribute_tag_nonfuel_lifetime_purchase_amount")
    val accountAttributeTagNonFuelLifetimePurchaseAmount: AttributeKeyValuePair? = null,

    @SerializedName("account_attribute_tag_lifetime_earned_point")
    val accountAttributeTagLifetimeEarnedPoint: AttributeKeyValuePair? = null,

    @SerializedName("account_attribute_tag_lifetime_earned_bonus_point")
    val accountAttributeTagLifetimeEarnedBonusPoint: AttributeKeyValuePair? = null,

    @SerializedName("account_attribute_tag_lifetime_point_value")
    val accountAttributeTagLifetimePointValue: AttributeKeyValuePair? = null,

    @SerializedName("account_attribute_tag_lifetime_cashback_earned")
    val accountAttributeTagLifetimeCashbackEarned: AttributeKeyValuePair? = null
) {
    // Each constant equals one field's @SerializedName string, one to one across all 32 fields.
    // Lookups by key only work while the two spellings agree, so renaming a JSON key means editing
    // both places.
    companion object {
        /**
         * The constants are not in field order; this one is ninth among the fields. Only the
         * string value matters, and position plays no part in matching a constant to a field.
         */
        const val REACH_NOTIFICATION_PUSH_MARKETING_MOBILE = "reach_notification_push_marketing_mobile"
        const val FUEL_ORDER_LIFETIME_SUCCESS_COUNT = "fuel_order_lifetime_success_count"
        const val APP_RATE_STATUS = "app_rate_status"
        const val APP_STORE_RATING_PROMPT_ANDROID = "app_store_rating_prompt_android"
        const val APP_RETAIL_FUEL_ORDER_HIDE_POPUP_CREDIT_DEBIT_PREAUTH_EXPLAINER = "app_retail_fuel_order_hide_popup_credit_debit_preauth_explainer"
        const val FUEL_ORDER_LIFETIME_VALUE = "fuel_order_lifetime_value"
        const val ACCOUNT_ATTRIBUTE_TAG_CUSTOMER_SEGMENT = "account_attribute_tag_customer_segment"
        const val STORE_ORDER_LIFETIME_VALUE = "store_order_lifetime_value"
        const val PAYMENT_LIFETIME_TOPUP_VALUE = "payment_lifetime_topup_value"
        const val PAYMENT_LIFETIME_TOPUP_SUCCESS_COUNT = "payment_lifetime_topup_success_count"
        const val REACH_NOTIFICATION_EMAIL_FUEL_RECEIPT = "reach_notification_email_fuel_receipt"
        const val BADGE_LIFETIME_UNLOCKED_COUNT = "badge_lifetime_unlocked_count"
        const val STORE_ORDER_LIFETIME_SUCCESS_COUNT = "store_order_lifetime_success_count"
        const val ACCOUNT_REGISTER_COMPLETE_DATE = "account_register_complete_date"
        /**
         * The short profile keys (language, email, phone, full_name) are mixed in among the metric
         * keys rather than grouped. Search by value instead of reading in order when checking that
         * a key is covered.
         */
        const val LANGUAGE = "language"
        const val REWARD_REFERRAL_REGISTER_COUNT = "reward_referral_register_count"
        const val REACH_NOTIFICATION_EMAIL_PAYMENT_RECEIPTS = "reach_notification_email_payment_receipts"
        const val REWARD_REFERRAL_CODE = "reward_referral_code"
        const val REACH_NOTIFICATION_EMAIL_MONTHLY_STATEMENT = "reach_notification_email_monthly_statement"
        const val FUEL_ORDER_LIFETIME_SUBSIDY_VALUE = "fuel_order_lifetime_subsidy_value"
        const val REACH_NOTIFICATION_EMAIL_TOP_UP_RECEIPT = "reach_notification_email_top_up_receipt"
        const val REACH_NOTIFICATION_EMAIL_MARKETING = "reach_notification_email_marketing"
        const val EXPERIENCE_ELIGIBLE_FOR_DYNAMIC_PERSONALISATION = "experience_eligible_for_dynamic_personalisation"
        const val ACCOUNT_ATTRIBUTE_TAG_NONFUEL_LIFETIME_PURCHASE_AMOUNT = "account_attribute_tag_nonfuel_lifetime_purchase_amount"
        /**
         * Being const val, these strings are inlined into calling code at compile time. Changing a
         * value therefore reaches callers only after they are recompiled too.
         */
        const val EMAIL = "email"
        const val FULL_NAME = "full_name"
        const val ACCOUNT_ATTRIBUTE_TAG_TOPUP_SEGMENT = "account_attribute_tag_topup_segment"
        const val PHONE = "phone"
        const val ACCOUNT_ATTRIBUTE_TAG_LIFETIME_EARNED_POINT = "account_attribute_tag_lifetime_earned_point"
        const val ACCOUNT_ATTRIBUTE_TAG_LIFETIME_EARNED_BONUS_POINT = "account_attribute_tag_lifetime_earned_bonus_point"
        const val ACCOUNT_ATTRIBUTE_TAG_LIFETIME_POINT_VALUE = "account_attribute_tag_lifetime_point_value"
        const val ACCOUNT_ATTRIBUTE_TAG_LIFETIME_CASHBACK_EARNED = "account_attribute_tag_lifetime_cashback_earned"
    }
}
