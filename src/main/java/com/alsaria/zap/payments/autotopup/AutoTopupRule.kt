package com.alsaria.zap.payments.autotopup

import com.alsaria.zap.Constants
import com.alsaria.zap.db.model.PaymentMethod
import my.setel.client.model.payments.AutoTopUpInput
import payment2.TopupAmount
import payment2.TopupMethod
import java.math.BigDecimal

/**
 * The rules that power the auto top-up.
 *
 * @param maxWalletLimit The maximum wallet limit.
 * @param minThresholdLimit The minimum threshold to pull the auto top-up.
 * @param maxThresholdLimit The maximum threshold to pull the auto top-up.
 * @param isAutoTopupLoaded Whether the auto top-up has loaded.
 * @param isAutoTopupActivated Whether the auto top-up is activated.
 * @param isMaintenance Whether maintenance is ongoing.
 * @param isTopupCardMaintenance Whether or not top-up card is in maintenance.
 * @param isTopupBankMaintenance Whether or not top-up bank is in maintenance.
 * @param isFirstTimeSettingAutoTopup Whether or not this is the first time that the auto top-up is being set up.
 * @param inputThreshold The threshold entered by the user.
 * @param selectedAmount The user-selected amount for auto top-up.
 * @param selectedMethod The user-selected auto top-up method.
 * @param savedAutoTopupMethod The payment method that has previously been saved for auto top-up. May be absent.
 * @param paymentMethods A list of payment methods that the user has.
 * @param minAutoTopupLimit The minimum limit for auto top-up amount.
 * @param maxAutoTopupLimit The maximum limit for auto top-up amount.
 * @param autoTopUpAmount The auto top-up amount; used instead of [selectedAmount] when positive.
 */
data class AutoTopupRule(
    val maxWalletLimit: BigDecimal = Constants.defaultMaxWalletLimit,
    val minThresholdLimit: BigDecimal = BigDecimal(-1),
    val maxThresholdLimit: BigDecimal = BigDecimal(-1),
    val isAutoTopupLoaded: Boolean = false,
    val isAutoTopupActivated: Boolean = false,
    val isMaintenance: Boolean = false,
    val isTopupCardMaintenance: Boolean = false,
    val isTopupBankMaintenance: Boolean = false,
    val isFirstTimeSettingAutoTopup: Boolean = false,
    val inputThreshold: BigDecimal = BigDecimal(20),
    val selectedAmount: TopupAmount = TopupAmount(),
    val selectedMethod: TopupMethod = TopupMethod(),
    val savedAutoTopupMethod: TopupMethod = TopupMethod(),
    val paymentMethods: List<PaymentMethod> = emptyList(),
    val minAutoTopupLimit: BigDecimal = Constants.defaultMinAutoTopupLimit(),
    val maxAutoTopupLimit: BigDecimal = Constants.defaultMaxAutoTopupLimit(),
    val autoTopUpAmount: BigDecimal = BigDecimal.ZERO
) {

    /**
     * Top-up counts as in maintenance only when both card and bank are down; one alone does not
     * block it.
     */
    private val isTopupMaintenance: Boolean get() = isTopupCardMaintenance && isTopupBankMaintenance

    /**
     * Throws if no card is selected, so call only after canAutoTopUp holds.
     */
    fun buildAutoTopUpInput(toActivate: Boolean): AutoTopUpInput {
        return AutoTopUpInput(
            minimumBalanceThreshold = inputThreshold.toDouble(),
            topupAmount = if (autoTopUpAmount.toDouble() <= 0) selectedAmount.amount.toDouble() else autoTopUpAmount.toDouble(),
            creditCardId = selectedMethod.card!!.id,
            isActivated = toActivate
        )
    }

    /**
     * Both bounds are inclusive.
     */
    fun isAmountWithinAutoTopupLimits(): Boolean = (
        (if (autoTopUpAmount.toDouble() <= 0) selectedAmount.amount else autoTopUpAmount)
            .let { it >= minAutoTopupLimit && it <= maxAutoTopupLimit }
    )

    /**
     * Every check must pass; a missing card fails both card checks because the null comparisons
     * are false.
     */
    fun canAutoTopUp(): Boolean {
        return !isTopupMaintenance &&
            isInputThresholdValid() &&
            isAmountWithinAutoTopupLimits() &&
            selectedMethod.isCardSelectable &&
            selectedMethod.card?.isExpired() == false &&
            selectedMethod.card?.cardLastFour != null
    }

    fun hasNoSavedMethodId(): Boolean {
        return savedAutoTopupMethod.card?.id == null
    }

    /**
     * The default limits of -1 fail here because the minimum must be above zero.
     */
    fun isThresholdValid(): Boolean {
        return maxThresholdLimit >= minThresholdLimit && minThresholdLimit > BigDecimal(0)
    }

    /**
     * Inclusive on both ends. With the default limits of -1, the default threshold of 20 fails, so
     * limits must be loaded first.
     */
    fun isInputThresholdValid(): Boolean {
        return inputThreshold >= minThresholdLimit && inputThreshold <= maxThresholdLimit
    }
}
