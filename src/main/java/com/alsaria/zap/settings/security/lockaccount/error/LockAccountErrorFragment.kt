/*
 * Shows the lock-account error screen. The header's navigation icon, the primary button and the
 * system back gesture all leave the screen through the activity's back dispatcher. The secondary
 * button opens a help-centre address in a custom tab; the address comes from a feature flag, with
 * a fixed fallback.
 */
package com.alsaria.zap.settings.security.lockaccount.error

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentLockAccountErrorBinding
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.viewBinding
import app.featureflags.FeatureFlag
import base.BaseViewModel

class LockAccountErrorFragment : BaseScreenFragment(R.layout.fragment_lock_account_error) {

    override val viewModel: BaseViewModel by viewModels()
    private val binding: FragmentLockAccountErrorBinding by viewBinding(FragmentLockAccountErrorBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback removes itself before re-dispatching back, so that press goes to the next
        // handler instead of returning here.
        onBackPressed {
            remove()
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        setupViews()
    }

    private fun setupViews() = with(binding) {
        headerView.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        primaryButton.setOnDebouncedClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        secondaryButton.setOnDebouncedClickListener {
            // The fallback address is used when the flag supplies no value.
            val url = featureManager.getString(
                FeatureFlag.APP_RISK_CONTROL_VISIT_HELP_CENTRE_URL,
                "https://help-centre.example/"
            )

            CustomTabsHelper.openUrl(requireActivity(), url)
        }
    }
}
