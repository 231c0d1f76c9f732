package app.model

/**
 * Each property's wire name comes from its u5.c_2 annotation, so a property can be renamed without
 * changing the key it maps to, but the annotation string must match the payload key exactly. Every
 * field is nullable, so any key may be absent. Counts and amounts default to 0.0 and the other
 * fields to null, but those defaults apply only when the constructor is called without the
 * argument. Whether a key missing from the payload ends up as the default or as null depends on
 * how u5 builds the object, so callers should null-check the counters as well. Counts and amounts
 * are typed Double, so compare or convert them with that in mind (for example, a count of 3
 * arrives as 3.0). The two timestamp fields are Long?, and accountRegisterCompleteDate is a plain
 * String with no parsing here.
 */
data class UserAttributes(
        @u5.c_2("language")
        val language: String? = null,
        @u5.c_2("email")
        val email: String? = null,
        @u5.c_2("phone")
        val phone: String? = null,
        @u5.c_2("fullName")
        val fullName: String? = null,
        @u5.c_2("fuelOrderLifetimeSuccessCount")
        val fuelOrderLifetimeSuccessCount: Double? = 0.0,
        @u5.c_2("appRateStatus")
        val appRateStatus: String? = null,
        @u5.c_2("appStoreRatingPromptAndroid")
        val appStoreRatingPromptAndroid: String? = null,
        @u5.c_2("appLastStoreRatingPromptAndroidTimestamp")
        val appLastStoreRatingPromptAndroidTimestamp: Long? = null,
        @u5.c_2("appLastPromptTimestamp")
        val appLastPromptTimestamp: Long? = null,
        @u5.c_2("appRetailFuelOrderHidePopupCreditDebitPreAuthExplainer")
        val appRetailFuelOrderHidePopupCreditDebitPreAuthExplainer: Boolean? = null,
        @u5.c_2("reachNotificationPushMarketingMobile")
        val reachNotificationPushMarketingMobile: Boolean? = null,
        @u5.c_2("reachNotificationEmailTopUpReceipt")
        val reachNotificationEmailTopUpReceipt: Boolean? = null,
        @u5.c_2("reachNotificationEmailMonthlyStatement")
        val reachNotificationEmailMonthlyStatement: Boolean? = null,
        @u5.c_2("reachNotificationEmailFuelReceipt")
        val reachNotificationEmailFuelReceipt: Boolean? = null,
        @u5.c_2("reachNotificationEmailMarketing")
        val reachNotificationEmailMarketing: Boolean? = null,
        @u5.c_2("accountAttributeTagTopupSegment")
        val accountAttributeTagTopupSegment: String? = null,
        @u5.c_2("accountAttributeTagCustomerSegment")
        val accountAttributeTagCustomerSegment: String? = null,
        @u5.c_2("accountRegisterCompleteDate")
        val accountRegisterCompleteDate: String? = null,
        @u5.c_2("rewardReferralCode")
        val rewardReferralCode: String? = null,
        @u5.c_2("rewardReferralRegisterCount")
        val rewardReferralRegisterCount: Double? = 0.0,
        @u5.c_2("badgeLifetimeUnlockedCount")
        val badgeLifetimeUnlockedCount: Double? = 0.0,
        @u5.c_2("fuelOrderLifetimeValue")
        val fuelOrderLifetimeValue: Double? = 0.0,
        @u5.c_2("fuelOrderLifetimeSubsidyValue")
        val fuelOrderLifetimeSubsidyValue: Double? = 0.0,
        @u5.c_2("storeOrderLifetimeSuccessCount")
        val storeOrderLifetimeSuccessCount: Double? = 0.0,
        @u5.c_2("storeOrderLifetimeValue")
        val storeOrderLifetimeValue: Double? = 0.0,
        @u5.c_2("paymentLifetimeTopupSuccessCount")
        val paymentLifetimeTopupSuccessCount: Double? = 0.0,
        @u5.c_2("paymentLifetimeTopupValue")
        val paymentLifetimeTopupValue: Double? = 0.0,
        @u5.c_2("reachNotificationEmailPaymentReceipts")
        val reachNotificationEmailPaymentReceipts: Boolean? = null,
        @u5.c_2("experienceEligibleForDynamicPersonalisation")
        val experienceEligibleForDynamicPersonalisation: Boolean? = null,
        @u5.c_2("accountAttributeTagNonFuelLifetimePurchaseAmount")
        val accountAttributeTagNonFuelLifetimePurchaseAmount: Double? = 0.0,
        @u5.c_2("accountAttributeTagLifetimeEarnedPoint")
        val accountAttributeTagLifetimeEarnedPoint: Double? = 0.0,
        @u5.c_2("accountAttributeTagLifetimeEarnedBonusPoint")
        val accountAttributeTagLifetimeEarnedBonusPoint: Double? = 0.0,
        @u5.c_2("accountAttributeTagLifetimePointValue")
        val accountAttributeTagLifetimePointValue: Double? = 0.0,
        @u5.c_2("accountAttributeTagLifetimeCashbackEarned")
        val accountAttributeTagLifetimeCashbackEarned: Double? = 0.0
)
