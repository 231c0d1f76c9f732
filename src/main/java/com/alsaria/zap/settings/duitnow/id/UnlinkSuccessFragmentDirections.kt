/*
 * Supplies the navigation directions from the unlink success screen; its one action takes no
 * arguments, so it is wrapped in ActionOnlyNavDirections.
 */
package com.alsaria.zap.settings.duitnow.id

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alsaria.zap.R

class UnlinkSuccessFragmentDirections private constructor() {
    companion object {
        fun actionUnlinkSuccessFragmentToLinkMobileNumberFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_unlinkSuccessFragment_to_linkMobileNumberFragment)
    }
}
