/*
 * Shows a DuitNow settings list built from the view model's itemsFlow and sends row taps to other
 * screens. On view creation the recycler view gets the adapter, then the flow is collected for the
 * view's lifecycle. Each resume calls refreshLinkedStatus on the view model. A DuitNow ID row
 * opens one of two screens, chosen by isSetelLinked.
 */
package com.alsaria.zap.settings.duitnow

import android.os.Bundle
import com.alsaria.zap.utils.navigateIfReachable
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentDuitnowSettingsBinding
import app.settings.SettingsDuitNowId
import app.settings.SettingsItem
import app.settings.SettingsMenu
import app.settings.VisibleItem
import com.alsaria.zap.settings.more.v2.adapter.SettingAdapter
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.viewBinding
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DuitNowSettingsFragment :
    BaseScreenFragment(R.layout.fragment_duitnow_settings) {

    override val viewModel: DuitNowViewModel by viewModels()
    private val binding: FragmentDuitnowSettingsBinding by viewBinding(FragmentDuitnowSettingsBinding::bind)

    private val settingAdapter =
        SettingAdapter(::onMenuItemSelected)

    /**
     * Uses viewLifecycleOwner, so it must only be called once the view exists, as onViewCreated
     * does; earlier it would throw.
     */
    private fun observeMenuItems() {
        // Debouncing keeps only the last list of any burst emitted within 100 ms, so the adapter
        // gets fewer submitList calls. flowWithLifecycle stops collecting when the view drops
        // below STARTED and restarts it on the next start.
        viewModel.itemsFlow
            .debounce(100.milliseconds)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                settingAdapter.submitList(it)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshLinkedStatus()
    }

    /**
     * Only SettingsMenu rows with a transaction-limit item and SettingsDuitNowId rows react; any
     * other tap does nothing.
     */
    private fun onMenuItemSelected(menuItem: VisibleItem) {
        when (menuItem) {
            is SettingsMenu -> {
                when (menuItem.data) {
                    is SettingsItem.DuitNowTransactionLimit -> {
                        navigationListener.homeNavigationListener.openDuitNowTransactionLimit()
                    }
                    else -> Unit
                }
            }
            is SettingsDuitNowId -> {
                // false opens the link-mobile-number screen and true opens the DuitNow ID screen.
                when (menuItem.isSetelLinked) {
                    false -> {
                        val duitNowIdNavAction =
                            DuitNowSettingsFragmentDirections.actionDuitNowSettingsFragmentToLinkMobileNumberFragment()
                        findNavController().navigateIfReachable(duitNowIdNavAction)
                    }
                    true -> {
                        val duitNowIdNavAction =
                            DuitNowSettingsFragmentDirections.actionDuitNowSettingsFragmentToDuitNowIdFragment()
                        findNavController().navigateIfReachable(duitNowIdNavAction)
                    }
                }
            }
            else -> Unit
        }
    }

    private fun setupViews() {
        setupToolbarRes(R.string.DuitNowTitle)
        with(binding) {
            recyclerView.run {
                // With no item animator, list updates appear without change animations.
                itemAnimator = null
                adapter = settingAdapter
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeMenuItems()
    }

    companion object {
        fun newInstance() = DuitNowSettingsFragment()
    }
}
