/*
 * Builds NavDirections for the four navigation actions that leave the DuitNow ID screen. Actions
 * without arguments use ActionOnlyNavDirections, while the two with an argument use private data
 * classes that build a fresh Bundle each time arguments is read. The constructor is private, so
 * callers reach these only through the companion functions.
 */
package com.alsaria.zap.settings.duitnow.id

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alsaria.zap.R

internal class DuitNowIdFragmentDirections private constructor() {
  private data class ActionToLinkMobileNumberFailedFragment(
    val errorCode: String?,
  ) : NavDirections {
    override val actionId: Int = R.id.action_duitNowIdFragment_to_linkMobileNumberFailedFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null errorCode is still stored under the "errorCode" key, with a null value.
        result.putString("errorCode", this.errorCode)
        return result
      }

    override fun toString(): String = "ActionDuitNowIdFragmentToLinkMobileNumberFailedFragment(errorCode=${this.errorCode})"
  }

  private data class ActionToUnlinkSuccessFragment(
    val mobileNumber: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_duitNowIdFragment_to_unlinkSuccessFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key must match the argument name that UnlinkSuccessFragment reads through its
        // stringArgument delegate.
        result.putString("mobileNumber", this.mobileNumber)
        return result
      }

    override fun toString(): String = "ActionDuitNowIdFragmentToUnlinkSuccessFragment(mobileNumber=${this.mobileNumber})"
  }

  internal companion object {
    public fun actionDuitNowIdFragmentToLinkMobileNumberFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_duitNowIdFragment_to_linkMobileNumberFragment)

    public fun actionDuitNowIdFragmentToLinkMobileNumberProgressFragment():
        NavDirections = ActionOnlyNavDirections(R.id.action_duitNowIdFragment_to_linkMobileNumberProgressFragment)

    /**
     * Returns the private data class typed as NavDirections, so callers cannot reach the errorCode
     * field directly.
     */
    public fun actionDuitNowIdFragmentToLinkMobileNumberFailedFragment(errorCode: String?):
        NavDirections = ActionToLinkMobileNumberFailedFragment(errorCode)

    public fun actionDuitNowIdFragmentToUnlinkSuccessFragment(mobileNumber: String):
        NavDirections = ActionToUnlinkSuccessFragment(mobileNumber)
  }
}
