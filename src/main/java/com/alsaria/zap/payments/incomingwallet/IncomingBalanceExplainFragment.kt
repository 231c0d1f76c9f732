/*
 * Displays a scrollable explanation of the incoming wallet balance and wires
 * IncomingWalletViewModel's flows to the screen. Taps in the list go to the view model, which
 * replies on separate flows: list items refill the adapter, transaction refs open a transaction
 * screen, verification results push a status fragment, and notRequired opens the KYC feature.
 * Every flow is collected with flowWithLifecycle on the view lifecycle, so collection pauses while
 * the view is stopped and ends when it is destroyed.
 */
package com.alsaria.zap.payments.incomingwallet

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.databinding.FragmentIncomingExplainBinding
import com.alsaria.zap.home.HomeActivity
import com.alsaria.zap.model.DynamicFeature
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.toStatusFragment
import com.alsaria.zap.utils.viewBinding
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.verifications.IxrerexVerificationDto
import extensions.addFragment

class IncomingBalanceExplainFragment : BaseScreenFragment(R.layout.fragment_incoming_explain) {

    private val binding by viewBinding(FragmentIncomingExplainBinding::bind)
    override val viewModel: IncomingWalletViewModel by viewModels()

    /**
     * Built lazily on first access, so its click lambdas can reach the view model, which is then
     * resolved on demand.
     */
    private val adapter: IncomingBalanceAdapter by lazy {
        IncomingBalanceAdapter(
            onTransactionClick = { viewModel.selectTransaction(it) },
            onLearnMoreClick = { openLearnMore() },
            onBannerClick = { viewModel.checkVerification() }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked in onCreate rather than onViewCreated, so the event fires once per fragment
        // instance and not again when the view is recreated.
        analyticManager.trackEvent(EventName.PAYMENT_INCOMING_BALANCE_VIEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root takes top padding for the status bar, while the list below takes bottom padding
        // so its last rows stay clear of the navigation bar.
        binding.root.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(top = true)
            }
        }
        binding.recyclerView.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(bottom = true)
            }
        }

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.heading.setOnClickListener {
            navigationListener.startLiveChat()
        }

        binding.recyclerView.adapter = adapter

        // The cast requires the host activity to be HomeActivity; any other host throws
        // ClassCastException.
        viewModel.notRequired
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                (requireActivity() as HomeActivity).openDynamicFeature(
                    DynamicFeature.KYC,
                    bundleOf("extra_slide_from_bottom" to true)
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // These results follow the banner tap, which calls checkVerification.
        viewModel.ixrerexEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { showStatusFragment(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.incomingBalanceItems
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                adapter.submitList(it)
                // Each emission re-evaluates the header threshold against the newly submitted
                // items.
                showHeaderLabelBasedOnBanner(it)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.transactionRefs
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { navigationListener.homeNavigationListener.openTransaction(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showHeaderLabelBasedOnBanner(items: List<IncomingBalanceItem>) {
        // The threshold is a list position, so the banner's presence shifts it by one. With a
        // banner, the header appears once position 3 is the first visible row; without one,
        // position 2.
        val thresholdItem = if (items.any { it is IncomingBalanceItem.Banner }) 2 else 1
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                // Evaluated on every scroll callback, so the header hides again when the user
                // scrolls back above the threshold.
                binding.header.root.isVisible =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > thresholdItem
            }
        })
    }

    private fun showStatusFragment(verificationDto: IxrerexVerificationDto) {
        // A null result from toStatusFragment means no status screen is shown.
        verificationDto.toStatusFragment()
            ?.let {
                // Adding to the back stack lets Back return to this list.
                requireActivity().addFragment(it, addToBackStack = true)
            }
    }

    private fun openLearnMore() {
        val activity = requireActivity()
        CustomTabsHelper
            .openUrl(
                activity,
                "https://helpdesk.example/hc/en-us/articles/4417329340557-What-is-Pending-Wallet-Balance-"
            )
    }

    companion object {
        fun newInstance(): IncomingBalanceExplainFragment {
            return IncomingBalanceExplainFragment()
        }
    }
}
