/*
 * Supplies the directions used by WelcomeFragment's locale button: a fixed action id wrapped in
 * ActionOnlyNavDirections, with no arguments and no instances.
 */
package com.alsaria.zap.auth.welcome

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alsaria.zap.R

class WelcomeFragmentDirections private constructor() {
    companion object {
        fun actionWelcomeFragmentToLanguageSelectFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.welcome_fragment_directions_id)
    }
}
