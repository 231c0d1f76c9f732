/*
 * Exposes one factory that wraps a fixed action id in ActionOnlyNavDirections, so the navigation
 * carries no arguments, and its private constructor blocks instances.
 */
package com.alsaria.zap.auth.alrovio

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alsaria.zap.R

class RegistrationAlroVioFragmentDirections private constructor() {
    companion object {
        fun actionRegistrationAlroVioToLanguageSelectFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.registration_alro_vio_fragment_directions_id)
    }
}
