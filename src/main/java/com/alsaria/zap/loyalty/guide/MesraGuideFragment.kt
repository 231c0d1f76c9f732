/*
 * Shows a loyalty guide screen that switches between an existing-customer layout and a
 * new-customer layout, depending on whether the account has a Mesra ID, and offers buttons to link
 * a card or create a virtual one. onViewCreated wires both buttons and collects three view-model
 * flows tied to the view lifecycle: a feature flag toggles the create button, account emissions
 * drive the layout and analytics, and maintenance state disables both buttons. Tapping link card
 * sets a flag in the view model and dismisses the dialog. A later account emission with a Mesra ID
 * then swaps the linked fragment into the right container.
 */
package com.alsaria.zap.loyalty.guide

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.databinding.FragmentMesraGuideBinding
import com.alsaria.zap.loyalty.linkcard.ui.MesraLinkedFragment
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.viewBinding
import app.featureflags.FeatureFlag
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.DebouncedClickListener

class MesraGuideFragment : BaseFragment(R.layout.fragment_mesra_guide) {
    private val binding by viewBinding(FragmentMesraGuideBinding::bind)

    private val viewModel by viewModels<MesraGuideViewModel>()

    private fun addLinkedFragment() {
        // Clearing the flag first stops later account emissions from replacing the child fragment
        // again.
        viewModel.setLinkCardShown(false)
        childFragmentManager.beginTransaction().apply {
            replace(R.id.right_container, MesraLinkedFragment.newInstance())
            commit()
        }
    }

    private fun updateLinkedState(hasLinkedCard: Boolean) {
        // This runs on every non-null account emission, so each repeat emission logs another view
        // event.
        analyticManager.trackEvent(
            EventName.MESRA_GUIDE_VIEW,
            mapOf(EventParam.HAS_MESRA to if (hasLinkedCard) "1" else "0")
        )
        binding.layoutExistingCustomer.visibility = if (hasLinkedCard) View.VISIBLE else View.GONE
        binding.layoutNewCustomer.visibility = if (hasLinkedCard) View.GONE else View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar("")

        // The flag is read once here rather than observed, so a change takes effect only when the
        // view is recreated.
        binding.buttonLinkCard.visibility = if (featureManager.isEnabled(FeatureFlag.APP_LOYALTY_MEMBER_SWITCH_TO_PHYSICAL)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Taps within 800 ms of each other are collapsed into one click.
        binding.buttonLinkCard.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                // Remembered so the linked view opens once the account reports a linked card
                viewModel.setLinkCardShown(true)
                navigationListener.homeNavigationListener.dismissDialog()
            }
        })

        binding.buttonCreateCard.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                navigationListener.homeNavigationListener.openAddVirtualMesra(EventValue.SOURCE_ADD_VIRTUAL_MESRA_START)
            }
        })

        // Observe virtual card feature flag
        viewModel.observeLinkCardFeature()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { isLinkEnabled ->
                if (isLinkEnabled) {
                    binding.buttonCreateCard.visibility = View.VISIBLE
                } else {
                    binding.buttonCreateCard.visibility = View.GONE
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.observeAccount()
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                updateLinkedState(it.hasMesraId)

                // For example, with hasMesraId true after link card was tapped, the linked
                // fragment is added once. Because addLinkedFragment resets the flag, the next
                // emission only updates the layout.
                if (it.hasMesraId && viewModel.isLinkCardShown) addLinkedFragment()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Buttons hidden by the flags above stay hidden, since only their enabled state follows
        // maintenance.
        viewModel.observeMaintenanceEnabled()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { isMaintenance ->
                binding.buttonLinkCard.isEnabled = !isMaintenance
                binding.buttonCreateCard.isEnabled = !isMaintenance
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
