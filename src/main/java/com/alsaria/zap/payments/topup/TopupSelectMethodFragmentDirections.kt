/*
 * Builds the navigation actions that leave the top-up method selection screen, one toward the bank
 * process screen and one toward the GrabPay process screen. Callers get each action only through
 * the companion factories, which return it as NavDirections; navigation then reads actionId to
 * pick the destination and arguments to fill its Bundle. The constructor is private because the
 * class is only a holder for those factories.
 */
package com.alsaria.zap.payments.topup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alsaria.zap.R
import java.io.Serializable

class TopupSelectMethodFragmentDirections private constructor() {
    /**
     * As a data class, two actions with equal source and bank details compare equal; toString is
     * overridden to name the full action.
     */
    private data class ActionToTopupBankProcess(
        val source: TopupSource,
        val bankTopupDetails: BankTopupDetails
    ) : NavDirections {
        override val actionId: Int = R.id.action_topup_select_method_fragment_to_topup_bank_process_fragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on each read, so a caller may change the returned Bundle
                // without affecting later reads.
                val result = Bundle()
                // TopupSource is an enum, so it is Serializable and not Parcelable, and source is
                // stored with putSerializable.
                if (Parcelable::class.java.isAssignableFrom(TopupSource::class.java)) {
                    result.putParcelable("source", this.source as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TopupSource::class.java)) {
                    result.putSerializable("source", this.source as Serializable)
                } else {
                    throw UnsupportedOperationException(TopupSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Which put is used depends on which interface BankTopupDetails implements; if
                // neither, the exception is thrown only when arguments is read, not when the
                // action is created.
                if (Parcelable::class.java.isAssignableFrom(BankTopupDetails::class.java)) {
                    result.putParcelable("bankTopupDetails", this.bankTopupDetails as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BankTopupDetails::class.java)) {
                    result.putSerializable("bankTopupDetails", this.bankTopupDetails as Serializable)
                } else {
                    throw UnsupportedOperationException(BankTopupDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun toString(): String =
            "ActionTopupSelectMethodFragmentToTopupBankProcessFragment(source=$source, bankTopupDetails=$bankTopupDetails)"
    }

    private data class ActionToTopupGrabPayProcess(
        val grabPayTopupDetails: GrabPayTopupDetails
    ) : NavDirections {
        override val actionId: Int = R.id.action_topup_select_method_fragment_to_topup_grab_pay_process_fragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same rule as for the bank details: the GrabPay details need Parcelable or
                // Serializable, and a failure shows only when arguments is read.
                if (Parcelable::class.java.isAssignableFrom(GrabPayTopupDetails::class.java)) {
                    result.putParcelable("grabPayTopupDetails", this.grabPayTopupDetails as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(GrabPayTopupDetails::class.java)) {
                    result.putSerializable("grabPayTopupDetails", this.grabPayTopupDetails as Serializable)
                } else {
                    throw UnsupportedOperationException(GrabPayTopupDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun toString(): String =
            "ActionTopupSelectMethodFragmentToTopupGrabPayProcessFragment(grabPayTopupDetails=$grabPayTopupDetails)"
    }

    companion object {
        fun actionTopupSelectMethodFragmentToTopupBankProcessFragment(
            source: TopupSource,
            bankTopupDetails: BankTopupDetails
        ): NavDirections = ActionToTopupBankProcess(source, bankTopupDetails)

        fun actionTopupSelectMethodFragmentToTopupGrabPayProcessFragment(
            grabPayTopupDetails: GrabPayTopupDetails
        ): NavDirections = ActionToTopupGrabPayProcess(grabPayTopupDetails)
    }
}
