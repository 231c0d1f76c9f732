package com.alsaria.zap.payments.topup

import android.os.Parcelable
import com.alsaria.zap.R
import com.alsaria.zap.db.model.PaymentMethod
import kotlinx.parcelize.Parcelize
import my.setel.client.model.payments.BankTopupMethod

sealed class TopupPaymentMethod : Parcelable {

    abstract val id: String

    abstract val isUnderMaintenance: Boolean

    abstract val isSelected: Boolean

    abstract val isTransferable: Boolean

    abstract val titleRes: Int

    abstract val iconRes: Int

    abstract val badgeRes: Int

    /**
     * Each subclass overrides this with its own return type, so callers keep the concrete type
     * when they toggle selection.
     */
    abstract fun withSelected(selected: Boolean): TopupPaymentMethod

    val isBank: Boolean
        get() = this is Bank

    val isBoost: Boolean
        get() = this is Boost

    val isCard: Boolean
        get() = this is Card

    val isGrabPay: Boolean
        get() = this is GrabPay

    val isShopeePay: Boolean
        get() = this is ShopeePay

    /**
     * Only a Card whose card is a credit card counts; NewCard and the non-transferable rows are
     * never restricted by this check.
     */
    val isCardRestricted: Boolean
        get() = this is Card && card.isCreditCard()

    /**
     * This is decided by the card being a debit card, not by isTransferable, so a debit card
     * created with isTransferable = true still reports true here.
     */
    val isCardNonTransferable: Boolean
        get() = this is Card && card.isDebitCard()

    /**
     * Bank, Card and NewCard are not e-wallets. Tng has no isTng helper, so it is checked by type
     * here.
     */
    val isEWallet: Boolean
        get() = isBoost || this is Tng || isGrabPay || isShopeePay

    @Parcelize
    data class Card(
        val card: PaymentMethod,
        override val isUnderMaintenance: Boolean = false,
        override val isSelected: Boolean = false,
        override val isTransferable: Boolean = false
    ) : TopupPaymentMethod() {

        /**
         * Taken from the stored card, so two Card entries for the same card share an id even if
         * their other flags differ.
         */
        override val id: String
            get() = card.id

        override val titleRes: Int
            get() = R.string.topup_card_payment_method

        /**
         * A value of 0 means no drawable, so the UI must check for 0 before loading it. The same
         * applies to every 0 resource below.
         */
        override val iconRes: Int
            get() = 0

        override val badgeRes: Int
            get() = 0

        override fun withSelected(selected: Boolean): Card {
            // Returns a new instance and leaves the receiver unchanged. Because isSelected is a
            // data class field, the selected and unselected copies are not equal.
            return copy(isSelected = selected)
        }

        // True if the card is expired, under maintenance, or not transferable for a non-transferable source.
        fun isAvailableFor(source: TopupSource): Boolean {
            // Any one of the three conditions is enough to return true. A card that is
            // transferable, or any card when the source is not non-transferable, passes the last
            // check.
            return card.isExpired() ||
                    isUnderMaintenance ||
                    (!isTransferable && source.isNonTransferable)
        }

        /**
         * Only expiry counts here; maintenance and transferability are not considered.
         */
        val isRestrictedMethod: Boolean
            get() = card.isExpired()
    }

    @Parcelize
    data class Tng(
        override val isUnderMaintenance: Boolean = false,
        override val isSelected: Boolean = false,
        override val isTransferable: Boolean = true,
    ) : TopupPaymentMethod() {

        override val id: String
            get() = "tng"

        override val titleRes: Int
            get() = R.string.topup_tng_wallet_payment_method

        override val iconRes: Int
            get() = R.drawable.ic_lg_payment_tng

        override val badgeRes: Int
            get() = R.drawable.ic_sm_payment_tng

        override fun withSelected(selected: Boolean): Tng {
            return copy(isSelected = selected)
        }
    }

    @Parcelize
    data class Boost(
        override val isUnderMaintenance: Boolean = false,
        override val isSelected: Boolean = false,
        override val isTransferable: Boolean = true,
    ) : TopupPaymentMethod() {

        override val id: String
            get() = "boost"

        override val titleRes: Int
            get() = R.string.topup_boost_wallet_payment_method

        override val iconRes: Int
            get() = R.drawable.ic_lg_payment_boost

        override val badgeRes: Int
            get() = R.drawable.ic_sm_payment_boost

        override fun withSelected(selected: Boolean): Boost {
            return copy(isSelected = selected)
        }
    }

    @Parcelize
    data class ShopeePay(
        override val isUnderMaintenance: Boolean = false,
        override val isSelected: Boolean = false,
        override val isTransferable: Boolean = true,
    ) : TopupPaymentMethod() {

        override val id: String
            get() = "shopee"

        override val titleRes: Int
            get() = R.string.topup_shopee_wallet_payment_method

        override val iconRes: Int
            get() = R.drawable.ic_lg_payment_shopeepay

        override val badgeRes: Int
            get() = R.drawable.ic_sm_payment_shopeepay

        override fun withSelected(selected: Boolean): ShopeePay {
            return copy(isSelected = selected)
        }
    }

    @Parcelize
    data class GrabPay(
        override val isUnderMaintenance: Boolean = false,
        override val isSelected: Boolean = false,
        override val isTransferable: Boolean = true,
    ) : TopupPaymentMethod() {

        override val id: String
            get() = "grabpay"

        override val titleRes: Int
            get() = R.string.topup_grabpay_wallet_payment_method

        override val iconRes: Int
            get() = R.drawable.ic_lg_payment_grabpay

        override val badgeRes: Int
            get() = R.drawable.ic_sm_payment_grabpay

        override fun withSelected(selected: Boolean): GrabPay {
            return copy(isSelected = selected)
        }
    }

    @Parcelize
    data class Bank(
        override val isUnderMaintenance: Boolean = false,
        override val isSelected: Boolean = false,
        val bank: BankTopupMethod? = null,
        val customIconFilePath: String = "",
    ) : TopupPaymentMethod() {

        override val id: String
            get() = "bank"

        override val titleRes: Int
            get() = R.string.topup_online_banking_payment_method

        override val iconRes: Int
            get() = R.drawable.ic_lg_payment_fpx

        override val badgeRes: Int
            get() = R.drawable.ic_sm_payment_fpx

        /**
         * Fixed to true and not a constructor parameter, so a Bank copy can never become
         * non-transferable.
         */
        override val isTransferable: Boolean
            get() = true

        override fun withSelected(selected: Boolean): Bank {
            return copy(isSelected = selected)
        }
    }

    @Parcelize
    data class NewCard(
        override val isUnderMaintenance: Boolean = false,
        override val isSelected: Boolean = false,
    ) : TopupPaymentMethod() {

        override val id: String
            get() = "newcard"

        override val titleRes: Int
            get() = R.string.payment_methods_new_card

        override val iconRes: Int
            get() = R.drawable.ic_new_card_to_top

        override val badgeRes: Int
            get() = 0

        /**
         * Always false, so a new card never passes a transferability check.
         */
        override val isTransferable: Boolean
            get() = false

        override fun withSelected(selected: Boolean): NewCard {
            return copy(isSelected = selected)
        }
    }

    @Parcelize
    data class NonTransferableCard(
        override val isUnderMaintenance: Boolean = false,
        override val isSelected: Boolean = false,
    ) : TopupPaymentMethod() {

        override val id: String
            get() = "non_transferable"

        override val titleRes: Int
            get() = 0

        override val iconRes: Int
            get() = 0

        override val badgeRes: Int
            get() = 0

        override val isTransferable: Boolean
            get() = false

        override fun withSelected(selected: Boolean): NonTransferableCard {
            return copy(isSelected = selected)
        }
    }

    @Parcelize
    data class NonTransferableDebitCardDescription(
        override val isUnderMaintenance: Boolean = false,
        override val isSelected: Boolean = false,
    ) : TopupPaymentMethod() {

        /**
         * This id is the same "non_transferable" as in NonTransferableCard and
         * NonTransferableEWalletDescription, so id alone cannot tell these three rows apart;
         * compare by type where that matters.
         */
        override val id: String
            get() = "non_transferable"

        override val titleRes: Int
            get() = 0

        override val iconRes: Int
            get() = 0

        override val badgeRes: Int
            get() = 0

        override val isTransferable: Boolean
            get() = false

        override fun withSelected(selected: Boolean): NonTransferableDebitCardDescription {
            return copy(isSelected = selected)
        }
    }

    @Parcelize
    data class NonTransferableEWalletDescription(
        override val isUnderMaintenance: Boolean = false,
        override val isSelected: Boolean = false,
    ) : TopupPaymentMethod() {

        override val id: String
            get() = "non_transferable"

        override val titleRes: Int
            get() = 0

        override val iconRes: Int
            get() = 0

        override val badgeRes: Int
            get() = 0

        override val isTransferable: Boolean
            get() = false

        override fun withSelected(selected: Boolean): NonTransferableEWalletDescription {
            return copy(isSelected = selected)
        }
    }
}
