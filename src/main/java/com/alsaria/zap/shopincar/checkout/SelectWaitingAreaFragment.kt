/*
 * Shows the waiting areas delivered by the view model as a list, lets the user pick one, and moves
 * on to placing the order or to a preview of an area. A tap on a row stores the choice in the view
 * model and arms the action button. Next later reads that stored choice back for analytics and
 * then navigates. The enter transition is held back until the list first pre-draws. A message text
 * read from a feature flag is shown alongside the list.
 */
package com.alsaria.zap.shopincar.checkout

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.StoreEvent
import com.alsaria.zap.databinding.FragmentSelectWaitingAreaBinding
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.viewBinding
import app.featureflags.FeatureFlag
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import my.setel.client.model.stores.WaitingArea

class SelectWaitingAreaFragment : BaseFragment(R.layout.fragment_select_waiting_area) {

    private val binding by viewBinding(FragmentSelectWaitingAreaBinding::bind)

    private val viewModel by viewModels<WaitingAreaViewModel>()

    /**
     * The header's back arrow goes through the activity's back dispatcher, so it behaves the same
     * as the system back action.
     */
    private fun onNavigationClick(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onWaitingAreaSelected(position: Int, waitingArea: WaitingArea) {
        // This runs on every selection and sets a fresh debounced listener each time, so Next
        // becomes usable once any area has been chosen.
        bindNextButton()
        viewModel.selectWaitingArea(waitingArea)
    }

    private fun onPreviewClicked(waitingArea: WaitingArea, imageView: ImageView) {
        navigateToPreview(waitingArea, imageView)
    }

    private fun navigateToPreview(waitingArea: WaitingArea, imageView: ImageView) =
        findNavController().navigate(
            SelectWaitingAreaFragmentDirections.actionSelectWaitingAreaFragmentToWaitingAreaPreviewFragment(
                waitingArea
            )
        )

    private fun bindNextButton() {
        with(binding.actionButton) {
            isEnabled = true
            setOnDebouncedClickListener { onNextClicked(it) }
        }
    }

    private fun onNextClicked(view: View) {
        // If the view model holds no current area, the analytics event is skipped, but navigation
        // to place-order still happens.
        viewModel.getCurrentWaitingArea()?.let {
            analyticManager.trackEventModel(StoreEvent.SelectWaitingArea(it, viewModel.getStore()))
        }
        findNavController().navigate(
            SelectWaitingAreaFragmentDirections.actionSelectWaitingAreaFragmentToShopInCarPlaceOrderFragment(),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Paired with startPostponedEnterTransition in the list's doOnPreDraw, so the transition
        // starts only once the list is laid out.
        postponeEnterTransition()
        super.onViewCreated(view, savedInstanceState)

        // The prompt event is sent only when the view model has a store; with null the event is
        // skipped.
        viewModel.getStore()?.let { store ->
            analyticManager.trackEventModel(StoreEvent.PromptSelectWaitingArea(store = store))
        }

        with(binding) {
            headerView.setNavigationOnClickListener { onNavigationClick(it) }

            listView.apply {
                doOnPreDraw { startPostponedEnterTransition() }
                layoutManager = LinearLayoutManager(context)

                // Passing the current area lets the list mark an earlier choice again when the
                // view is recreated.
                val adapter = WaitingAreaAdapter(
                    selectedWaitingArea = viewModel.getCurrentWaitingArea(),
                    onSelectWaitingArea = this@SelectWaitingAreaFragment::onWaitingAreaSelected,
                    onPreviewWaitingArea = this@SelectWaitingAreaFragment::onPreviewClicked,
                )

                with(viewLifecycleOwner) {
                    // The job is tied to the view lifecycle, so it ends with the view.
                    // collectLatest cancels an unfinished submitData when a newer value arrives.
                    lifecycleScope.launch {
                        viewModel.waitingAreas.collectLatest { adapter.submitData(it) }
                    }
                }

                this.adapter = adapter
            }

            // The flag is read once per view creation. flowWithLifecycle re-emits that same value
            // each time the view reaches STARTED. A missing flag yields null, which clears the
            // message text.
            flowOf(
                featureManager.getValue(
                    FeatureFlag.APP_RETAIL_STORE_ORDER_CONCIERGE_SHOP_ONLY_PARKING_TEXT,
                    null,
                    MultilingualText::class.java
                )
            )
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { messageView.text = it?.localizeMultilingual }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

}
