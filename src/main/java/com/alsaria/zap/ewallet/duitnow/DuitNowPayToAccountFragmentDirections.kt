/*
 * Creates the navigation action from the pay-to-account screen to the bank web login list. The
 * action carries no arguments, and the private constructor means the class is used only through
 * its companion.
 */
package com.alsaria.zap.ewallet.duitnow

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alsaria.zap.R

class DuitNowPayToAccountFragmentDirections private constructor() {
    companion object {
        fun actionDuitNowPayToAccountFragmentToBankWebLoginListFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_duitNowPayToAccountFragment_to_bankWebLoginListFragment)
        }
    }
}
