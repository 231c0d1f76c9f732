/*
 * The screen only routes: once its view exists it checks a feature flag, free device memory, login
 * state and guest state, then navigates straight to the registration flow, the guest home or the
 * welcome screen. The helpers below each answer one condition, and resolveNavDirections combines
 * them in a fixed priority order.
 */
package com.alsaria.zap.auth

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.alsaria.zap.R
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import app.featureflags.FeatureFlag
import base.BaseViewModel

class AuthRouteFragment : BaseScreenFragment(R.layout.fragment_auth_route) {

    override val viewModel: BaseViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Navigation happens in onViewCreated, after super has run, so it uses the controller of
        // the already-attached fragment.
        findNavController().navigate(resolveNavDirections())
    }

    private fun resolveNavDirections(): NavDirections {
        return when {
            // Branches are tried top to bottom. The registration flow needs the flag, enough
            // memory and no login. Guest home is reached only when that fails. A logged-in user
            // fails both branches and always lands on welcome.
            hasFeatureFlag() && hasEnoughMemory() && !appSharedPreference.isLoggedIn() -> {
                AuthRouteFragmentDirections.actionAuthRouteFragmentToRegistrationAlroVio("registration_screen")
            }
            guestModeManager.isGuestUser() && !appSharedPreference.isLoggedIn() -> {
                AuthRouteFragmentDirections.actionAuthRouteFragmentToGuestHomeFragment()
            }
            else -> AuthRouteFragmentDirections.actionAuthRouteFragmentToWelcomeFragment()
        }
    }

    private fun hasEnoughMemory(): Boolean {
        // Below API 23 the check returns false, so those devices never take the registration
        // branch. Otherwise 200L * 1024 * 1024 = 209,715,200 bytes is compared with availMem.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false
        val am = requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memInfo = ActivityManager.MemoryInfo()
        am.getMemoryInfo(memInfo)
        // At least 200 MB of available memory is required.
        return memInfo.availMem >= 200L * 1024 * 1024
    }

    private fun hasFeatureFlag(): Boolean {
        return featureManager.isEnabled(FeatureFlag.RegistrationAlroVioKey)
    }

    companion object
}
