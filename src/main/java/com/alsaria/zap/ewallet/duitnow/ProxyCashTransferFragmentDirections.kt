/*
 * Builds the navigation directions for each action leaving the proxy cash transfer screen. The
 * companion's factory functions are the only entry points. Each returns either an action-only
 * direction or a private data class whose arguments getter packs its fields into a new Bundle
 * under fixed keys. Object arguments are stored as Parcelable when their type implements it,
 * otherwise as Serializable, and the getter throws UnsupportedOperationException for any other
 * type. The keys must match what the destinations read back, as
 * ProxyCashTransferMobileNumberFragmentArgs does for its boolean.
 */
package com.alsaria.zap.ewallet.duitnow

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alsaria.zap.R
import com.alsaria.zap.ewallet.duitnow.ProxyCashTransferFailedFragment.Source
import java.io.Serializable
import my.setel.client.model.payments.DuitNowInstitutionDto
import my.setel.client.model.payments.ProxyType

/**
 * The private constructor leaves the companion functions as the only way to get directions.
 */
class ProxyCashTransferFragmentDirections private constructor() {
  private data class DuitNowInstitutionListAction(
    val selectedInstitution: DuitNowInstitutionDto?
  ) : NavDirections {
    override val actionId: Int = R.id.action_proxyCashTransferFragment_to_duitNowInstitutionListFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The type check runs on every read of arguments. A null institution is stored under the
        // key as a null Parcelable, so the destination still finds the key present.
        if (Parcelable::class.java.isAssignableFrom(DuitNowInstitutionDto::class.java)) {
          result.putParcelable("selectedInstitution", this.selectedInstitution as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DuitNowInstitutionDto::class.java)) {
          result.putSerializable("selectedInstitution", this.selectedInstitution as Serializable?)
        } else {
          throw UnsupportedOperationException(DuitNowInstitutionDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun toString(): String =
        "ActionProxyCashTransferFragmentToDuitNowInstitutionListFragment(selectedInstitution=" +
            selectedInstitution + ")"
  }

  private data class ProxyCashTransferAmountInputAction(
    val proxyCashTransferSession: ProxyCashTransferSession,
    val shouldTrackMfaCompleteEvent: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_proxyCashTransferFragment_to_proxyCashTransferAmountInputFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ProxyCashTransferSession::class.java)) {
          // The cast is to a non-null Parcelable here, unlike the institution, because the session
          // argument is required.
          result.putParcelable("proxyCashTransferSession", this.proxyCashTransferSession as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProxyCashTransferSession::class.java))
            {
          result.putSerializable("proxyCashTransferSession", this.proxyCashTransferSession as
              Serializable)
        } else {
          throw UnsupportedOperationException(ProxyCashTransferSession::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The flag is stored as a primitive boolean next to the session, under the key the amount
        // screen reads.
        result.putBoolean("shouldTrackMfaCompleteEvent", this.shouldTrackMfaCompleteEvent)
        return result
      }

    override fun toString(): String =
        "ActionProxyCashTransferFragmentToProxyCashTransferAmountInputFragment(proxyCashTransferSession=" +
            proxyCashTransferSession + ", shouldTrackMfaCompleteEvent=" + shouldTrackMfaCompleteEvent + ")"
  }

  private data class ProxyCashTransferFailedAction(
    val source: Source,
    val proxyType: ProxyType,
    val errorCode: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_proxyCashTransferFragment_to_proxyCashTransferFailedFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Source and ProxyType are checked separately. For an enum that is not Parcelable, the
        // Serializable branch matches, because Java enums implement Serializable.
        if (Parcelable::class.java.isAssignableFrom(Source::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Source::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        } else {
          throw UnsupportedOperationException(Source::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ProxyType::class.java)) {
          result.putParcelable("proxyType", this.proxyType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProxyType::class.java)) {
          result.putSerializable("proxyType", this.proxyType as Serializable)
        } else {
          throw UnsupportedOperationException(ProxyType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // errorCode may be null and is stored as null under its key.
        result.putString("errorCode", this.errorCode)
        return result
      }

    override fun toString(): String =
        "ActionProxyCashTransferFragmentToProxyCashTransferFailedFragment(source=" + source +
            ", proxyType=" + proxyType + ", errorCode=" + errorCode + ")"
  }

  private data class ProxyCashTransferMobileNumberAction(
    val shouldTrackMfaCompleteEvent: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_proxyCashTransferFragment_to_proxyCashTransferMobileNumberFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Only the boolean is sent, under the key that ProxyCashTransferMobileNumberFragmentArgs
        // reads back.
        result.putBoolean("shouldTrackMfaCompleteEvent", this.shouldTrackMfaCompleteEvent)
        return result
      }

    override fun toString(): String =
        "ActionProxyCashTransferFragmentToProxyCashTransferMobileNumberFragment(shouldTrackMfaCompleteEvent=" +
            shouldTrackMfaCompleteEvent + ")"
  }

  companion object {
    public fun actionProxyCashTransferFragmentToDuitNowInstitutionListFragment(
      selectedInstitution: DuitNowInstitutionDto?,
    ): NavDirections = DuitNowInstitutionListAction(selectedInstitution)

    /**
     * Destinations without arguments use ActionOnlyNavDirections, whose arguments are an empty
     * Bundle.
     */
    public fun actionProxyCashTransferFragmentToCountryListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_proxyCashTransferFragment_to_countryListFragment)

    public fun actionProxyCashTransferFragmentToMostFrequentTransferListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_proxyCashTransferFragment_to_mostFrequentTransferListFragment)

    public fun actionProxyCashTransferFragmentToProxyCashTransferAmountInputFragment(
      proxyCashTransferSession: ProxyCashTransferSession,
      shouldTrackMfaCompleteEvent: Boolean,
    ): NavDirections = ProxyCashTransferAmountInputAction(proxyCashTransferSession,
        shouldTrackMfaCompleteEvent)

    public fun actionProxyCashTransferFragmentToProxyCashTransferFailedFragment(
      source: Source,
      proxyType: ProxyType,
      errorCode: String?,
    ): NavDirections = ProxyCashTransferFailedAction(source, proxyType, errorCode)

    public fun actionProxyCashTransferFragmentToProxyCashTransferMobileNumberFragment(
      shouldTrackMfaCompleteEvent: Boolean,
    ): NavDirections = ProxyCashTransferMobileNumberAction(shouldTrackMfaCompleteEvent)
  }
}
