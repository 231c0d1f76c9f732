/*
 * Builds the navigation requests that leave the mobile-number step of a proxy cash transfer, going
 * either to amount input or to the failure screen. Callers get each request only from the
 * companion factories, which return a private data class as a plain NavDirections. The navigation
 * controller then reads actionId to choose the route and arguments to fill the destination's
 * Bundle. No state is shared between requests; each one holds only the values given to its
 * factory.
 */
package com.alsaria.zap.ewallet.duitnow

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alsaria.zap.R
import java.io.Serializable
import my.setel.client.model.payments.ProxyType

class ProxyCashTransferMobileNumberFragmentDirections private constructor() {
    /**
     * Being a data class, two requests with equal session and flag values compare equal and share
     * a hash code.
     */
    private data class ToProxyCashTransferAmountInputAction(
        private val proxyCashTransferSession: ProxyCashTransferSession,
        private val shouldTrackMfaCompleteEvent: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_proxyCashTransferMobileNumberFragment_to_proxyCashTransferAmountInputFragment

        @Suppress("CHECKSTYLE:NestedBlockDepth")
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // Parcelable is tested before Serializable, so a session type implementing both is
                // stored as a Parcelable. The test is on the declared class, not the instance, so
                // every call takes the same branch.
                if (Parcelable::class.java.isAssignableFrom(ProxyCashTransferSession::class.java)) {
                    bundle.putParcelable("proxyCashTransferSession", this.proxyCashTransferSession as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProxyCashTransferSession::class.java)) {
                    bundle.putSerializable("proxyCashTransferSession", this.proxyCashTransferSession as Serializable)
                } else {
                    // Reached only when the session type is neither Parcelable nor Serializable.
                    // The exception is thrown each time arguments is read, not when the request is
                    // built.
                    throw UnsupportedOperationException(ProxyCashTransferSession::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Each Bundle key must match the argument name the destination reads, or the
                // destination will not find the value.
                bundle.putBoolean("shouldTrackMfaCompleteEvent", this.shouldTrackMfaCompleteEvent)
                return bundle
            }

        override fun toString(): String =
            "ActionProxyCashTransferMobileNumberFragmentToProxyCashTransferAmountInputFragment(proxyCashTransferSession=" +
                    proxyCashTransferSession + ", shouldTrackMfaCompleteEvent=" + shouldTrackMfaCompleteEvent + ")"
    }

    /**
     * Carries why the transfer failed to the failure screen, with the source, proxy type and an
     * optional error code.
     */
    private data class ToProxyCashTransferFailedAction(
        private val source: ProxyCashTransferFailedFragment.Source,
        private val proxyType: ProxyType,
        private val errorCode: String?
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_proxyCashTransferMobileNumberFragment_to_proxyCashTransferFailedFragment

        @Suppress("CHECKSTYLE:NestedBlockDepth")
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // A Java enum source falls into the Serializable branch, since every enum is
                // Serializable.
                if (Parcelable::class.java.isAssignableFrom(ProxyCashTransferFailedFragment.Source::class.java)) {
                    bundle.putParcelable("source", this.source as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProxyCashTransferFailedFragment.Source::class.java)) {
                    bundle.putSerializable("source", this.source as Serializable)
                } else {
                    throw UnsupportedOperationException(ProxyCashTransferFailedFragment.Source::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The same Parcelable-then-Serializable rule applies to proxyType, and the same
                // exception is thrown if neither fits.
                if (Parcelable::class.java.isAssignableFrom(ProxyType::class.java)) {
                    bundle.putParcelable("proxyType", this.proxyType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProxyType::class.java)) {
                    bundle.putSerializable("proxyType", this.proxyType as Serializable)
                } else {
                    throw UnsupportedOperationException(ProxyType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A null errorCode is still written, so the key is present with a null value.
                bundle.putString("errorCode", this.errorCode)
                return bundle
            }

        override fun toString(): String =
            "ActionProxyCashTransferMobileNumberFragmentToProxyCashTransferFailedFragment(source=" + source +
                    ", proxyType=" + proxyType + ", errorCode=" + errorCode + ")"
    }

    companion object {
        /**
         * Returning NavDirections keeps the concrete action class private, so these factories are
         * the only way to build it.
         */
        fun actionProxyCashTransferMobileNumberFragmentToProxyCashTransferAmountInputFragment(
            proxyCashTransferSession: ProxyCashTransferSession,
            shouldTrackMfaCompleteEvent: Boolean
        ): NavDirections =
            ToProxyCashTransferAmountInputAction(
                proxyCashTransferSession,
                shouldTrackMfaCompleteEvent
            )

        @Suppress("DEPRECATION")
        fun actionProxyCashTransferMobileNumberFragmentToProxyCashTransferFailedFragment(
            source: ProxyCashTransferFailedFragment.Source,
            proxyType: ProxyType,
            errorCode: String?
        ): NavDirections =
            ToProxyCashTransferFailedAction(source, proxyType, errorCode)
    }
}
