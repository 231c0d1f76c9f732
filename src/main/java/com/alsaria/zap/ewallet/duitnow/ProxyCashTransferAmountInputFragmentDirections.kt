/*
 * Builds the navigation directions that leave the proxy cash transfer amount input screen for five
 * destinations: a confirm sheet, a reference editor, an insufficient transferable balance sheet, a
 * progress screen and a success screen. Callers reach them only through the companion factories,
 * which return each one as the NavDirections interface while the concrete classes stay private.
 * Each direction pairs a fixed action id with an arguments Bundle that is built anew on every
 * read. The Bundle keys are string literals that must match the argument names the destination
 * looks up.
 */
package com.alsaria.zap.ewallet.duitnow

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alsaria.zap.R
import java.io.Serializable
import java.math.BigDecimal

class ProxyCashTransferAmountInputFragmentDirections private constructor() {
    /**
     * All six values are non-null strings and booleans, and each is stored under a key spelled
     * exactly like its property; the destination must read back those same keys.
     */
    private data class ActionProxyCashTransferAmountInputFragmentToConfirmProxyCashTransferBottomSheetFragment(
        private val amount: String,
        private val reference: String,
        private val proxyName: String,
        private val proxyValue: String,
        private val isRequireTermsAgreement: Boolean,
        private val shouldTrackMfaCompleteEvent: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.action_proxyCashTransferAmountInputFragment_to_confirmProxyCashTransferBottomSheetFragment

        /**
         * This is a getter rather than a stored value, so every access allocates a new Bundle and
         * changes to a returned Bundle never feed back into this object.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("amount", this.amount)
                result.putString("reference", this.reference)
                result.putString("proxyName", this.proxyName)
                result.putString("proxyValue", this.proxyValue)
                result.putBoolean("isRequireTermsAgreement", this.isRequireTermsAgreement)
                result.putBoolean("shouldTrackMfaCompleteEvent", this.shouldTrackMfaCompleteEvent)
                return result
            }
    }

    /**
     * The only argument is nullable and defaults to null, so callers can open the editor without
     * an existing reference.
     */
    private data class ActionProxyCashTransferAmountInputFragmentToEditReferenceBottomSheetFragment(
        private val reference: String? = null,
    ) : NavDirections {
        override val actionId: Int = R.id.action_proxyCashTransferAmountInputFragment_to_editReferenceBottomSheetFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // When reference is null, putString still records the key with a null value, so
                // the Bundle always contains a reference key.
                result.putString("reference", this.reference)
                return result
            }
    }

    /**
     * The three monetary amounts travel as BigDecimal, which has no dedicated Bundle put method,
     * so each one goes through the Parcelable/Serializable checks below.
     */
    private data class ActionProxyCashTransferAmountInputFragmentToInsufficientTransferableDetalBottomSheet(
        private val walletBalance: BigDecimal,
        private val transferableBalance: BigDecimal,
        private val topupAmount: BigDecimal,
        private val isShowLearnMore: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.action_proxyCashTransferAmountInputFragment_to_insufficientTransferableDetalBottomSheet

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Worked case: BigDecimal does not implement Parcelable but implements
                // Serializable through Number, so this test is false, the next is true, and
                // walletBalance is stored with putSerializable.
                if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    result.putParcelable("walletBalance", this.walletBalance as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    result.putSerializable("walletBalance", this.walletBalance as Serializable)
                } else {
                    throw UnsupportedOperationException(BigDecimal::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The same check repeats for each amount, and transferableBalance takes the
                // putSerializable branch for the same reason.
                if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    result.putParcelable("transferableBalance", this.transferableBalance as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    result.putSerializable("transferableBalance", this.transferableBalance as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(BigDecimal::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // topupAmount likewise ends up stored with putSerializable.
                if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    result.putParcelable("topupAmount", this.topupAmount as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    result.putSerializable("topupAmount", this.topupAmount as Serializable)
                } else {
                    throw UnsupportedOperationException(BigDecimal::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("isShowLearnMore", this.isShowLearnMore)
                return result
            }
    }

    /**
     * Carries a single session object, and the way it is stored depends on which interface
     * ProxyCashTransferSession implements.
     */
    private data class ActionProxyCashTransferAmountInputFragmentToProxyCashTransferProgressFragment(
        private val proxyCashTransferSession: ProxyCashTransferSession,
    ) : NavDirections {
        override val actionId: Int = R.id.action_proxyCashTransferAmountInputFragment_to_proxyCashTransferProgressFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tested before Serializable, so a type implementing both is
                // parcelled. If it implements neither, the exception is thrown when arguments is
                // read, not when the direction is created.
                if (Parcelable::class.java.isAssignableFrom(ProxyCashTransferSession::class.java)) {
                    result.putParcelable("proxyCashTransferSession",
                            this.proxyCashTransferSession as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProxyCashTransferSession::class.java)) {
                    result.putSerializable("proxyCashTransferSession",
                            this.proxyCashTransferSession as Serializable)
                } else {
                    throw UnsupportedOperationException(ProxyCashTransferSession::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * These factories are the only way to obtain the directions, because both the outer
     * constructor and the nested classes are private; each factory passes its parameters through
     * unchanged.
     */
    companion object {
        fun actionProxyCashTransferAmountInputFragmentToConfirmProxyCashTransferBottomSheetFragment(
            amount: String,
            reference: String,
            proxyName: String,
            proxyValue: String,
            isRequireTermsAgreement: Boolean,
            shouldTrackMfaCompleteEvent: Boolean,
        ): NavDirections =
            ActionProxyCashTransferAmountInputFragmentToConfirmProxyCashTransferBottomSheetFragment(amount,
                reference, proxyName, proxyValue, isRequireTermsAgreement, shouldTrackMfaCompleteEvent)

        /**
         * Leaving out reference produces a Bundle whose reference key maps to null.
         */
        fun actionProxyCashTransferAmountInputFragmentToEditReferenceBottomSheetFragment(reference:
                String? = null): NavDirections =
            ActionProxyCashTransferAmountInputFragmentToEditReferenceBottomSheetFragment(reference)

        fun actionProxyCashTransferAmountInputFragmentToInsufficientTransferableDetalBottomSheet(
            walletBalance: BigDecimal,
            transferableBalance: BigDecimal,
            topupAmount: BigDecimal,
            isShowLearnMore: Boolean,
        ): NavDirections =
            ActionProxyCashTransferAmountInputFragmentToInsufficientTransferableDetalBottomSheet(walletBalance,
                transferableBalance, topupAmount, isShowLearnMore)

        fun actionProxyCashTransferAmountInputFragmentToProxyCashTransferProgressFragment(proxyCashTransferSession:
                ProxyCashTransferSession): NavDirections =
            ActionProxyCashTransferAmountInputFragmentToProxyCashTransferProgressFragment(proxyCashTransferSession)

        /**
         * The success destination takes no arguments, so ActionOnlyNavDirections supplies just the
         * action id and an empty arguments Bundle.
         */
        fun actionProxyCashTransferAmountInputFragmentToProxyCashTransferSuccessFragment():
            NavDirections = ActionOnlyNavDirections(R.id.action_proxyCashTransferAmountInputFragment_to_proxyCashTransferSuccessFragment)
    }
}
