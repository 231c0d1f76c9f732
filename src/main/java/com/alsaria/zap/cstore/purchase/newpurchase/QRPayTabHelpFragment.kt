/*
 * Shows a help screen for QR payment. Tapping a tab stores the choice in the view model and
 * smooth-scrolls the page, and mostly also the tab list, to the matching section. When the view is
 * created, the toolbar gets a back arrow and a contact button that starts a live chat, and the
 * adapter is attached. Two flows are then collected for the view's lifetime: the view model's
 * items feed the adapter, and a feature setting shows or hides the parking group and wires its two
 * link buttons.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.databinding.FragmentQrpayHelpBinding
import com.alsaria.zap.parking.onstreet.ParkingPayHowItWorkSettings
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.viewBinding
import app.featureflags.FeatureFlag
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.DebouncedClickListener

class QRPayTabHelpFragment() : BaseFragment(R.layout.fragment_qrpay_help) {
    private val binding by viewBinding(FragmentQrpayHelpBinding::bind)

    private val viewModel: PayTabHowItWorksViewModel by viewModels()

    /**
     * The callback hands the tapped tab index to scrollToSection, which matches it against the
     * enum values below.
     */
    private val adapter = PayTabHowItWorksAdapter { scrollToSection(it) }


    // Scrolls the page to the section that belongs to the selected tab
    private fun scrollToSection(tabSelect: Int){
        viewModel.setSelectedIndex(tabSelect)
        // An index with no enum match only updates the stored selection. The scanner case moves
        // the page but leaves the tab list where it is.
        when(tabSelect){
            QRPayTabHelp.QR_PARKING.value ->{
                analyticManager.trackEvent(EventName.APP_PARKING_QR_HOW_IT_WORKS_SECTION)
                binding.scrollView.smoothScrollTo(0, binding.llParkingQrGroup.top)
                // The enum value doubles as the recycler position, so the tab order must match
                // these values.
                binding.recyclerView.smoothScrollToPosition(QRPayTabHelp.QR_PARKING.value)
            }
            QRPayTabHelp.QR_SCANNER.value ->{
                binding.scrollView.smoothScrollTo(0, binding.footerView.top)
            }
            QRPayTabHelp.QR_BARCODE.value ->{
                binding.scrollView.smoothScrollTo(0, binding.titleView.top)
                binding.recyclerView.smoothScrollToPosition(QRPayTabHelp.QR_BARCODE.value)
            }
        }

    }

    private fun onBackPressed(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.headerView.getToolbar()?.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.headerView.getToolbar()?.setNavigationOnClickListener { onBackPressed(it) }

        binding.headerView.getButtonText()?.isVisible = true
        binding.headerView.getButtonText()?.text = getString(R.string.contact_us)
        binding.headerView.getButtonText()?.setOnClickListener(ChatClickListener(this))


        binding.recyclerView.apply {
            // With no item animator, each submitList update redraws rows without change
            // animations.
            this.itemAnimator = null
            adapter = this@QRPayTabHelpFragment.adapter
        }


        // Collection pauses below STARTED and is cancelled with the view's lifecycle scope, so the
        // adapter and binding are not touched after the view is gone.
        viewModel.combinedItems.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { galleryState ->
                adapter.submitList(galleryState)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        featureManager.observeValue(FeatureFlag.PayHowItWorks, null, ParkingPayHowItWorkSettings::class.java)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { settings ->
                viewModel.expanded.value = settings?.enabled == true
                if (settings?.enabled == true){
                    binding.llParkingQrGroup.isVisible = true
                    // Each new setting replaces the listeners, so clicks open the latest links. A
                    // null link makes the click do nothing.
                    binding.primaryButton.setOnDebouncedClickListener {
                        settings.actionLink?.parking?.also{url ->
                            CustomTabsHelper.openUrl(requireActivity(), url)
                        }
                    }
                    binding.secondaryButton.setOnDebouncedClickListener {
                        settings.actionLink?.store?.also{url ->
                            CustomTabsHelper.openUrl(requireActivity(), url)
                        }
                    }
                }else{
                    binding.llParkingQrGroup.isVisible = false
                }

            }
            .launchIn(viewLifecycleOwner.lifecycleScope)


    }

    /**
     * The fragment is kept to reach its navigation listener, and 800 ms is passed to the debounced
     * base as its interval.
     */
    class ChatClickListener(private val fragment: QRPayTabHelpFragment): DebouncedClickListener(800L) {
        override fun onDebouncedClick(view: View) {
            fragment.navigationListener.startLiveChat(ZendeskChatTag.STORE_SETEL_CODE)
        }
    }

    companion object{
        fun newInstance(): QRPayTabHelpFragment {
            return QRPayTabHelpFragment()
        }
    }

    /**
     * The values are the tab indices the adapter reports, and some of them are also used as
     * recycler positions.
     */
    enum class QRPayTabHelp(val value: Int) {
        QR_BARCODE(0),
        QR_SCANNER(1),
        QR_PARKING(2)
    }
}
