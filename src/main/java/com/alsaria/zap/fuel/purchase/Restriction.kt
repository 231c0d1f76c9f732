/*
 * Models each reason a fuel purchase can be restricted as a closed set of cases. Each case is
 * either a singleton or a data class carrying one limit value, and holds optional title and
 * message string resource ids. Three derived flags classify a case by type checks alone: blocking,
 * count limit and single-transaction limit. No case is in more than one group, and several cases
 * are in none. Cases that carry a number expose it through maxCount or amountLimit, so callers can
 * read the limit without knowing the concrete case; every other case reports zero.
 */
package com.alsaria.zap.fuel.purchase

import com.alsaria.zap.R
import java.math.BigDecimal

/**
 * Both resource ids default to null, and only None leaves them null, so a caller reading them for
 * any other case gets two ids. Subclasses pass them by name, which is why the title and message
 * arguments can appear in either order.
 */
sealed class Restriction(
    val titleResId: Int? = null,
    val messageResId: Int? = null
) {

    // Zero unless a count or amount limit restriction overrides it
    open val maxCount get() = 0
    /**
     * Only the three single-transaction cases override this. The daily and monthly amount cases
     * are objects with no value, so they report zero. For example,
     * AccountSingleTransactionLimit(BigDecimal("50")).amountLimit is 50, while
     * AccountReachedDailyAmountLimitRestriction.amountLimit is 0.
     */
    open val amountLimit: BigDecimal get() = BigDecimal.ZERO

    /**
     * True for ten cases: all six FamilyWallet cases plus CardTransactionDisabled,
     * SmartpayAccountOverdue and InsufficientBalance. The non-family SiteAcceptanceRestriction,
     * DayTimeAcceptanceRestriction and amount-limit cases are not blocking. This is an is-chain
     * rather than an exhaustive when, so a newly added case is false here until it is listed.
     */
    val isBlocking
        get() = this is CardTransactionDisabled ||
                this is SmartpayAccountOverdue ||
                this is InsufficientBalance ||
                this is InsufficientBalanceFamilyWallet ||
                this is AccountReachedDailyAmountLimitRestrictionFamilyWallet ||
                this is AccountReachedMonthlyAmountLimitRestrictionFamilyWallet ||
                this is SingleTransactionLimitFamilyWallet ||
                this is DayTimeAcceptanceRestrictionFamilyWallet ||
                this is SiteAcceptanceRestrictionFamilyWallet ||
                this is CardTransactionDisabledFamilyWallet

    /**
     * True exactly for the six cases that override maxCount. When this flag is true, maxCount
     * holds that case's limit; when it is false, maxCount is 0.
     */
    val isCountLimit
        get() = this is CardGroupReachedDailyTransactionLimitRestriction ||
                this is CardReachedMonthlyTransactionLimitRestriction ||
                this is AccountReachedDailyTransactionLimitRestriction ||
                this is CardReachedDailyTransactionLimitRestriction ||
                this is AccountReachedMonthlyTransactionLimitRestriction ||
                this is CardGroupReachedMonthlyTransactionLimitRestriction

    /**
     * True exactly for the three cases that override amountLimit.
     * SingleTransactionLimitFamilyWallet is not included: it carries no value, so its amountLimit
     * is zero, and it is treated as blocking instead.
     */
    val isSingleTransactionLimit
        get() = this is CardSingleTransactionLimit ||
                this is AccountSingleTransactionLimit ||
                this is CardGroupSingleTransactionLimitRestriction

    /**
     * All three flags are false, maxCount is 0, amountLimit is zero and both resource ids are
     * null.
     */
    data object None : Restriction(null, null)
    data object CardTransactionDisabled : Restriction(
        messageResId = R.string.pump_popup_message_blocked_card,
        titleResId = R.string.pump_popup_title_blocked_card
    )
    data object SmartpayAccountOverdue : Restriction(
        messageResId = R.string.pump_popup_message_blocked_smartpay_account,
        titleResId = R.string.pump_popup_title_blocked_smartpay_account
    )
    data object InsufficientBalance : Restriction(
        messageResId = R.string.pump_popup_message_blocked_insufficient_balance,
        titleResId = R.string.pump_popup_title_blocked_insufficient_balance
    )
    data object InsufficientBalanceFamilyWallet : Restriction(
        messageResId = R.string.pump_popup_messageblocked_insufficient_balance_family_wallet,
        titleResId = R.string.pump_popup_title_blocked_insufficient_balance_family_wallet
    )
    data object AccountReachedDailyAmountLimitRestriction : Restriction(
        messageResId = R.string.pump_popup_message_reached_daily_amount,
        titleResId = R.string.pump_popup_title_reached_daily_amount
    )
    data object CardReachedDailyAmountLimitRestriction : Restriction(
        messageResId = R.string.pump_popup_message_card_reached_daily_amount,
        titleResId = R.string.pump_popup_title_card_reached_daily_amount
    )
    data object AccountReachedMonthlyAmountLimitRestriction : Restriction(
        messageResId = R.string.pump_popup_message_reached_monthly_amount,
        titleResId = R.string.pump_popup_title_reached_monthly_amount
    )
    data object CardReachedMonthlyAmountLimitRestriction : Restriction(
        messageResId = R.string.pump_popup_message_card_reached_monthly_amount,
        titleResId = R.string.pump_popup_title_card_reached_monthly_amount
    )
    data object SiteAcceptanceRestriction : Restriction(
        messageResId = R.string.pump_popup_message_site_acceptance_restriction,
        titleResId = R.string.pump_popup_title_site_acceptance_restriction
    )
    /**
     * Data-class equality compares the BigDecimal with equals, which also checks scale. So
     * instances built from 50 and 50.00 are not equal even though they hold the same limit.
     */
    data class AccountSingleTransactionLimit(
        val maxSingleTransactionLimit: BigDecimal
    ) : Restriction(
        messageResId = R.string.pump_popup_message_single_transaction_limit,
        titleResId = R.string.pump_popup_title_single_transaction_limit
    ) {
        override val amountLimit: BigDecimal
            get() = maxSingleTransactionLimit
    }
    data class CardSingleTransactionLimit(
        val maxSingleTransactionLimit: BigDecimal
    ) : Restriction(
        messageResId = R.string.pump_popup_message_single_transaction_limit,
        titleResId = R.string.pump_popup_title_card_single_transaction_limit
    ) {
        override val amountLimit: BigDecimal
            get() = maxSingleTransactionLimit
    }
    data class CardGroupSingleTransactionLimitRestriction(
        val maxSingleTransactionLimit: BigDecimal
    ) : Restriction(
        messageResId = R.string.pump_popup_message_card_group_single_transaction_limit,
        titleResId = R.string.pump_popup_title_card_group_single_transaction_limit
    ) {
        override val amountLimit: BigDecimal
            get() = maxSingleTransactionLimit
    }
    /**
     * The count is stored as given, with no range check, so zero or a negative value passes
     * straight through to maxCount.
     */
    data class AccountReachedDailyTransactionLimitRestriction(
        val maxDailyCountLimit: Int
    ) : Restriction(
        messageResId = R.string.pump_popup_message_reached_daily_transactions,
        titleResId = R.string.pump_popup_title_reached_daily_transactions
    ) {
        override val maxCount: Int
            get() = maxDailyCountLimit
    }
    data class CardReachedDailyTransactionLimitRestriction(
        val maxDailyCountLimit: Int
    ) : Restriction(
        messageResId = R.string.pump_popup_message_card_reached_daily_transactions,
        titleResId = R.string.pump_popup_title_card_reached_daily_transactions
    ) {
        override val maxCount: Int
            get() = maxDailyCountLimit
    }
    data class AccountReachedMonthlyTransactionLimitRestriction(
        val maxMonthlyCountLimit: Int
    ) : Restriction(
        messageResId = R.string.pump_popup_message_reached_monthly_transactions,
        titleResId = R.string.pump_popup_title_reached_monthly_transactions
    ) {
        override val maxCount: Int
            get() = maxMonthlyCountLimit
    }
    data class CardReachedMonthlyTransactionLimitRestriction(
        val maxMonthlyCountLimit: Int
    ) : Restriction(
        messageResId = R.string.pump_popup_message_card_reached_monthly_transactions,
        titleResId = R.string.pump_popup_title_card_reached_monthly_transactions
    ) {
        override val maxCount: Int
            get() = maxMonthlyCountLimit
    }
    data class CardGroupReachedDailyTransactionLimitRestriction(
        val maxDailyCountLimit: Int
    ) : Restriction(
        messageResId = R.string.pump_popup_message_card_group_reached_daily_transactions_limit,
        titleResId = R.string.pump_popup_title_card_group_reached_daily_transactions_limit
    ) {
        override val maxCount: Int
            get() = maxDailyCountLimit
    }
    data class CardGroupReachedMonthlyTransactionLimitRestriction(
        val maxMonthlyCountLimit: Int
    ) : Restriction(
        messageResId = R.string.pump_popup_message_card_group_reached_monthly_transactions_limit,
        titleResId = R.string.pump_popup_title_card_group_reached_monthly_transactions_limit
    ) {
        override val maxCount: Int
            get() = maxMonthlyCountLimit
    }
    /**
     * Like the account and card amount cases, the card-group amount limits carry no value. They
     * report an amountLimit of zero and match none of the three flags.
     */
    data object CardGroupReachedDailyAmountLimitRestriction : Restriction(
        messageResId = R.string.pump_popup_message_card_group_reached_daily_amount_limit,
        titleResId = R.string.pump_popup_title_card_group_reached_daily_amount_limit
    )
    data object CardGroupReachedMonthlyAmountLimitRestriction : Restriction(
        messageResId = R.string.pump_popup_message_card_group_reached_monthly_amount_limit,
        titleResId = R.string.pump_popup_title_card_group_reached_monthly_amount_limit
    )
    /**
     * Unlike DayTimeAcceptanceRestrictionFamilyWallet, this case is not in isBlocking.
     */
    data object DayTimeAcceptanceRestriction: Restriction(
        messageResId = R.string.pump_popup_message_time_limit,
        titleResId = R.string.pump_popup_title_time_limit
    )

    /**
     * This is the only daily amount-limit case that isBlocking returns true for. Like the other
     * amount cases, it carries no value.
     */
    data object AccountReachedDailyAmountLimitRestrictionFamilyWallet : Restriction(
        messageResId = R.string.pump_popup_message_family_wallet_reached_daily_amount_limit,
        titleResId = R.string.pump_popup_title_family_wallet_reached_daily_amount_limit
    )

    data object AccountReachedMonthlyAmountLimitRestrictionFamilyWallet : Restriction(
        messageResId = R.string.pump_popup_message_family_wallet_reached_monthly_amount,
        titleResId = R.string.pump_popup_title_family_wallet_reached_monthly_amount
    )

    data object CardTransactionDisabledFamilyWallet : Restriction(
        messageResId = R.string.pump_popup_message_blocked_card_family_wallet,
        titleResId = R.string.pump_popup_title_blocked_card_family_wallet
    )

    data object SiteAcceptanceRestrictionFamilyWallet : Restriction(
        messageResId = R.string.pump_popup_message_family_wallet_site_acceptance_restriction,
        titleResId = R.string.pump_popup_title_family_wallet_site_acceptance_restriction
    )

    /**
     * This case shares the single-transaction resource theme but none of that behaviour: it holds
     * no limit and is excluded from isSingleTransactionLimit.
     */
    data object SingleTransactionLimitFamilyWallet : Restriction(
        messageResId = R.string.pump_popup_message_family_wallet_single_transaction_limit,
        titleResId = R.string.pump_popup_title_family_wallet_single_transaction_limit
    )

    data object DayTimeAcceptanceRestrictionFamilyWallet: Restriction(
        messageResId = R.string.pump_popup_message_family_wallet_time_limit,
        titleResId = R.string.pump_popup_title_family_wallet_time_limit
    )
}
