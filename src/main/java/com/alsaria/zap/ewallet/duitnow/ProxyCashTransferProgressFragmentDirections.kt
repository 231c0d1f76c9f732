/*
 * Builds the navigation action that moves from the cash transfer progress screen to the failed
 * screen, carrying the source, the proxy type and an optional error code. The companion factory is
 * the only way to get an action, because the constructor is private. The factory returns a private
 * data class whose arguments getter packs its three fields into a new Bundle each time it is read,
 * under the keys the failed screen reads back.
 */
package com.alsaria.zap.ewallet.duitnow

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alsaria.zap.R
import java.io.Serializable
import my.setel.client.model.payments.ProxyType

class ProxyCashTransferProgressFragmentDirections private constructor() {
  private data class ProxyCashTransferFailedAction(
    val source: ProxyCashTransferFailedFragment.Source,
    val proxyType: ProxyType,
    val errorCode: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_proxyCashTransferProgressFragment_to_proxyCashTransferFailedFragment


    override val arguments: Bundle
        get() {
      val result = Bundle()
      // The type checks run on the declared classes, so the type fixes the branch, not the value.
      // Parcelable wins when a type implements both interfaces, and an enum takes the Serializable
      // branch because enums are Serializable.
      if (Parcelable::class.java.isAssignableFrom(ProxyCashTransferFailedFragment.Source::class.java)) {
        result.putParcelable("source", this.source as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ProxyCashTransferFailedFragment.Source::class.java)) {
        result.putSerializable("source", this.source as Serializable)
      } else {
        throw UnsupportedOperationException(ProxyCashTransferFailedFragment.Source::class.java.name +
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
      // A null errorCode is still written under its key, so the receiver finds the key present
      // with a null value.
      result.putString("errorCode", this.errorCode)
      return result
    }

    override fun toString(): String =
        "ActionProxyCashTransferProgressFragmentToProxyCashTransferFailedFragment(source=$source, proxyType=$proxyType, errorCode=$errorCode)"
  }

  companion object {
    public fun actionProxyCashTransferProgressFragmentToProxyCashTransferFailedFragment(
      source: ProxyCashTransferFailedFragment.Source,
      proxyType: ProxyType,
      errorCode: String?
    ): NavDirections = ProxyCashTransferFailedAction(source, proxyType, errorCode)
  }
}
