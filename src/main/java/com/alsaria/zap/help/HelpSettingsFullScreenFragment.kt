/*
 * Hosts the help settings screen at full size under its own toolbar, whose navigation icon
 * triggers a back press through the activity.
 */
package com.alsaria.zap.help

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import com.alsaria.zap.R
import com.alsaria.zap.settings.help.HelpSettingsFragment
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.viewBinding
import app.ui.binding.CoordinatorToolbarBinding4

class HelpSettingsFullScreenFragment : BaseFragment(R.layout.fragment_help_settings_fullscreen) {
    private val binding by viewBinding(CoordinatorToolbarBinding4::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)

        // After a restore, the child fragment manager already brings back the help fragment, and
        // replacing it again would throw away its restored state.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                replace(R.id.fragmentContainer, HelpSettingsFragment.newInstance())
            }
        }
    }

    private fun onNavigationClick(view: View) {
        // Going through the dispatcher lets any registered back callbacks run before the default
        // back handling.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    companion object {
        fun newInstance() = HelpSettingsFullScreenFragment()
    }
}
