package app.model

import com.google.gson.annotations.SerializedName

/**
 * Each property's wire name comes from its SerializedName annotation, so a property can be renamed without
 * changing the key it maps to, but the annotation string must match the payload key exactly. Every
 * field is nullable, so any key may be absent. Counts and amounts default to 0.0 and the other
 * fields to null, but those defaults apply only when the constructor is called without the
 * argument. Whether a key missing from the payload ends up as the default or as null depends on
 * how Gson builds the object, so callers should null-check the counters as well. Counts and amounts
 * are typed Double, so compare or convert them with that in mind (for example, a count of 3
 * arrives as 3.0). The two timestamp fields are Long?, and accountRegisterCompleteDate is a plain
 * String with no parsing here.
 */
data class UserAttributes(
        @SerializedName("language")
        val language: String? = null,
        @SerializedName("email")
        val email: String? = null,
        @SerializedName("phone")
        val phone: String? = null,
        @SerializedName("fullName")
        val fullName: String? = null,
        @SerializedName("fuelOrderLifetimeSuccessCount")
        val fuelOrderLifetimeSuccessCount: Double? = 0.0,
        @SerializedName("appRateStatus")
        val appRateStatus: String? = null,
        @SerializedName("appStoreRatingPromptAndroid")
        val appStoreRatingPromptAndroid: String? = null,
        @SerializedName("appLastStoreRatingPromptAndroidTimestamp")
        val appLastStoreRatingPromptAndroidTimestamp: Long? = null,
        @SerializedName("appLastPromptTimestamp")
        val appLastPromptTimestamp: Long? = null,
        @SerializedName("appRetailFuelOrderHidePopupCreditDebitPreAuthExplainer")
        val appRetailFuelOrderHidePopupCreditDebitPreAuthExplainer: Boolean? = null,
        @SerializedName("reachNotificationPushMarketingMobile")
        val reachNotificationPushMarketingMobile: Boolean? = null,
        @SerializedName("reachNotificationEmailTopUpReceipt")
        val reachNotificationEmailTopUpReceipt: Boolean? = null,
        @SerializedName("reachNotificationEmailMonthlyStatement")
        val reachNotificationEmailMonthlyStatement: Boolean? = null,
        @SerializedName("reachNotificationEmailFuelReceipt")
        val reachNotificationEmailFuelReceipt: Boolean? = null,
        @SerializedName("reachNotificationEmailMarketing")
        val reachNotificationEmailMarketing: Boolean? = null,
        @SerializedName("accountAttributeTagTopupSegment")
        val accountAttributeTagTopupSegment: String? = null,
        @SerializedName("accountAttributeTagCustomerSegment")
        val accountAttributeTagCustomerSegment: String? = null,
        @SerializedName("accountRegisterCompleteDate")
        val accountRegisterCompleteDate: String? = null,
        @SerializedName("rewardReferralCode")
        val rewardReferralCode: String? = null,
        @SerializedName("rewardReferralRegisterCount")
        val rewardReferralRegisterCount: Double? = 0.0,
        @SerializedName("badgeLifetimeUnlockedCount")
        val badgeLifetimeUnlockedCount: Double? = 0.0,
        @SerializedName("fuelOrderLifetimeValue")
        val fuelOrderLifetimeValue: Double? = 0.0,
        @SerializedName("fuelOrderLifetimeSubsidyValue")
        val fuelOrderLifetimeSubsidyValue: Double? = 0.0,
        @SerializedName("storeOrderLifetimeSuccessCount")
        val storeOrderLifetimeSuccessCount: Double? = 0.0,
        @SerializedName("storeOrderLifetimeValue")
        val storeOrderLifetimeValue: Double? = 0.0,
        @SerializedName("paymentLifetimeTopupSuccessCount")
        val paymentLifetimeTopupSuccessCount: Double? = 0.0,
        @SerializedName("paymentLifetimeTopupValue")
        val paymentLifetimeTopupValue: Double? = 0.0,
        @SerializedName("reachNotificationEmailPaymentReceipts")
        val reachNotificationEmailPaymentReceipts: Boolean? = null,
        @SerializedName("experienceEligibleForDynamicPersonalisation")
        val experienceEligibleForDynamicPersonalisation: Boolean? = null,
        @SerializedName("accountAttributeTagNonFuelLifetimePurchaseAmount")
        val accountAttributeTagNonFuelLifetimePurchaseAmount: Double? = 0.0,
        @SerializedName("accountAttributeTagLifetimeEarnedPoint")
        val accountAttributeTagLifetimeEarnedPoint: Double? = 0.0,
        @SerializedName("accountAttributeTagLifetimeEarnedBonusPoint")
        val accountAttributeTagLifetimeEarnedBonusPoint: Double? = 0.0,
        @SerializedName("accountAttributeTagLifetimePointValue")
        val accountAttributeTagLifetimePointValue: Double? = 0.0,
        @SerializedName("accountAttributeTagLifetimeCashbackEarned")
        val accountAttributeTagLifetimeCashbackEarned: Double? = 0.0
)
