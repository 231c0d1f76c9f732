/*
 * Drives the pay tab screen: a recent-transactions list, a row of mini-app tiles, promotion and
 * dunning banners, two DuitNow banners, and a child PayTabFragment placed in a container.
 * onViewCreated applies insets, adds the child only on first creation, then calls setupViews,
 * observeViewModel and observeDuitNowViews in that order, so adapters and listeners exist before
 * any flow emits. State comes from PayTabV2ViewModel, which is scoped to the host activity, and
 * from a PaymentHistoryViewModel scoped to this fragment. Each collection is bound to the view
 * lifecycle. onResume starts reloads, and their results come back through those flows.
 */
package com.alsaria.zap.pay

import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.secondaryNavOptions
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.AnnouncementEvent
import com.alsaria.zap.circles.ui.mycircle.MyCircleFragment
import com.alsaria.zap.cstore.purchase.newpurchase.PayTabFragment
import com.alsaria.zap.databinding.FragmentPayBinding
import com.alsaria.zap.home.HomeActivity
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.model.DynamicFeature
import com.alsaria.zap.model.launchdarkly.DuitNowNadActivationBannerSettings
import com.alsaria.zap.model.launchdarkly.DuitNowTransferSettings
import com.alsaria.zap.payments.history.PaymentHistoryFragment
import com.alsaria.zap.payments.history.PaymentHistoryViewModel
import com.alsaria.zap.payments.history.selectdate.adapter.PaymentHistoryAdapter
import com.alsaria.zap.topup.voucher.VoucherSource
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.toStatusFragment
import com.alsaria.zap.utils.viewBinding
import app.blacklist.util.hasExpired
import ui.decoration.DividerItemDecoration as ItemDividerDecoration
import dev.chrisbanes.insetter.applyInsetter
import ui.loadImage
import extensions.addFragment
import app.featureflags.FeatureFlag
import app.model.PaymentTransaction
import my.setel.client.model.verifications.IxrerexVerificationDto
import my.setel.tooltip.Tooltip
import app.settings.MenuItem
import app.settings.SettingsMiniApp
import tooltip.HorizontalAlignment
import tooltip.TooltipSide
import java.math.BigDecimal
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PayFragment : BaseScreenFragment(R.layout.fragment_pay) {
    private val binding by viewBinding(FragmentPayBinding::bind)
    /**
     * Scoped to the host activity, so this instance and its state outlive this fragment's view and
     * are handed back when the fragment is recreated within the same activity.
     */
    override val viewModel by activityViewModels<PayTabV2ViewModel>()
    private val paymentHistoryViewModel by viewModels<PaymentHistoryViewModel>()

    /**
     * Built eagerly. The method reference sends every tile click to handleMiniAppClick, which
     * picks its action from the tile's MenuItem subtype.
     */
    private val payMiniAppAdapter: PayMiniAppAdapter = PayMiniAppAdapter(::handleMiniAppClick)
    /**
     * Lazy because creating it reads the member id from paymentHistoryViewModel. The first access
     * happens in setupViews, after the fragment is attached.
     */
    private val paymentHistoryAdapter: PaymentHistoryAdapter by lazy { createPaymentHistoryAdapter() }

    override val isScreenSecure = true

    private fun setupViews() {
        with(binding.recyclerView) {
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(ContextCompat.getDrawable(context, R.drawable.divider)!!)
                },
            )
            // With no animator, items are redrawn in place when a list is resubmitted, and change
            // animations do not run.
            itemAnimator = null
            adapter = paymentHistoryAdapter
        }

        with(binding.recyclerViewMiniApp) {
            adapter = payMiniAppAdapter
            itemAnimator = null
            // The divider is added only if the drawable resolves; otherwise the tiles are shown
            // without separators.
            ContextCompat.getDrawable(context, R.drawable.horizontal_divider)?.let {
                addItemDecoration(ItemDividerDecoration(it, 0))
            }
        }

        // The preference is cleared right after the tooltip is shown, so it appears on at most one
        // visit while the stored flag stays true.
        if (appSharedPreference.isPayTabV2Tooltip()) {
            Tooltip
                .createTooltip(
                    requireContext(),
                    getString(R.string.tooltip_message),
                    HorizontalAlignment.CENTER,
                    TooltipSide.BOTTOM,
                    false,
                    viewLifecycleOwner,
                    Int.MIN_VALUE,
                    textGravity = Gravity.START,
                ).show(binding.recyclerViewMiniApp, 0, 0)
            appSharedPreference.setPayTabV2Tooltip(false)
        }

        binding.layoutSwipeRefresh.apply {
            setColorSchemeResources(R.color.primaryColor)
            setOnRefreshListener {
                viewModel.refreshProcessing(true)
            }
        }

        // The toolbar navigation icon and the history button both open the same payment history
        // destination.
        binding.toolbar.setNavigationOnClickListener {
            openPaymentHistory()
        }

        binding.imageHelp.setOnDebouncedClickListener {
            navigationListener.homeNavigationListener.openHelpCentre()
        }

        binding.buttonPaymentHistory.setOnDebouncedClickListener {
            openPaymentHistory()
        }
    }

    /**
     * Only some tiles navigate directly. Circles and DuitNowTransfer ask the view model for work,
     * and the answers come back through navigationState and coolingPeriodFlow, which
     * observeViewModel handles.
     */
    private fun handleMiniAppClick(miniApp: SettingsMiniApp) {
        when (miniApp.data) {
            is MenuItem.AutoTopup -> navigationListener.homeNavigationListener.showAutoTopup(true)
            is MenuItem.Circles -> viewModel.refreshCircle()
            is MenuItem.VoucherTopup -> {
                // The flag defaults to false, so if it cannot be read the voucher screen opens as
                // usual.
                if (featureManager.isEnabled(FeatureFlag.APP_SETEL_WALLET_OUTAGE, false)) {
                    showErrorResource(R.string.payment_method_wallet_outage_error_message)
                } else {
                    findNavController().navigate(
                        NavGraphHomeDirections.actionGlobalTopupVoucher(
                            amount = BigDecimal.ZERO,
                            source = VoucherSource.PAYMENT_METHOD,
                        ),
                    )
                }
            }

            is MenuItem.PaymentMethod -> {
                // Changing payment methods is refused while fueling is in progress, and an error
                // message is shown in its place.
                if (viewModel.isFuelEnabled()) {
                    showErrorMessage(getString(R.string.payment_method_in_fueling_process_error_message))
                } else {
                    findNavController().navigate(
                        NavGraphHomeDirections.actionGlobalPaymentMethods(),
                        secondaryNavOptions(),
                    )
                }
            }
            is MenuItem.DuitNowTransfer -> viewModel.checkCoolingPeriod()
        }
    }

    companion object {
        fun newInstance(): PayFragment {
            return PayFragment()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The swipe layout and the toolbar each get a top margin equal to the system bar inset, so
        // neither draws under the status bar.
        binding.layoutSwipeRefresh.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                margin(top = true)
            }
        }

        binding.toolbar.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                margin(top = true)
            }
        }

        // Both checks guard against a second PayTabFragment. After recreation, savedInstanceState
        // is non-null and the fragment manager restores the existing child, so the code adds
        // nothing.
        if (childFragmentManager.fragments.isEmpty() && savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(binding.containerLayout.id, PayTabFragment.newInstance())
                .commit()
        }

        // Views and adapters must be set up before the observers start, because the observers
        // write into those adapters and bindings.
        setupViews()
        observeViewModel()
        observeDuitNowViews()
    }

    private fun createPaymentHistoryAdapter(): PaymentHistoryAdapter {
        // When there is no member id, an empty string is passed instead, so the adapter is always
        // built with a non-null id.
        return PaymentHistoryAdapter(paymentHistoryViewModel.getMemberId() ?: "") { paymentTransaction ->
            onTransactionClick(paymentTransaction)
        }
    }

    private fun onTransactionClick(payment: PaymentTransaction) {
        paymentHistoryViewModel.openTransaction(payment)
    }

    /**
     * Every flow here goes through flowWithLifecycle, which defaults to STARTED. Collection stops
     * when the view drops below STARTED and restarts when it returns. A flow that replays its
     * latest value is therefore applied again after the app comes back.
     */
    private fun observeViewModel() {
        with(viewModel) {
            processingFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach {
                    // The toolbar is visible only while the processing flow emits true.
                    binding.toolbar.isVisible = it
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            dunningState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { (data, enabled) ->
                    with(binding.secondInfoCard) {
                        // The card shows only when the feature is enabled and the data reports
                        // dunning. With enabled true and data null it stays hidden, though its
                        // title and text are still set. With enabled false it is hidden and left
                        // unchanged.
                        isVisible = enabled && data?.isDunning == true
                        if (enabled) {
                            setTitle(
                                title = getString(R.string.dunning_banner_title),
                                colorRes = R.attr.colorError,
                            )
                            setDescription(
                                getString(
                                    R.string.dunning_info_card_description_template,
                                    data?.totalAmount?.formatCurrencyDecimal(PrefixFormat.WithoutSpace),
                                ),
                            )
                            // Each emission sets the click listener again, replacing the earlier
                            // one.
                            setOnDebouncedClickListener {
                                navigationListener.homeNavigationListener.showPaymentHistory()
                            }
                        }
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            loadingFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { loading ->
                    binding.layoutSwipeRefresh.isRefreshing = loading
                }.launchIn(viewLifecycleOwner.lifecycleScope)

            // Each emission opens the KYC dynamic feature. The cast requires the host activity to
            // be a HomeActivity; any other host throws a ClassCastException.
            verificationErrorState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach {
                    (requireActivity() as HomeActivity).openDynamicFeature(DynamicFeature.KYC, bundleOf("extra_slide_from_bottom" to true))
                }.launchIn(viewLifecycleOwner.lifecycleScope)

            verificationStatusState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach {
                    showIxrerexResult(it)
                }.launchIn(viewLifecycleOwner.lifecycleScope)

            // Each circle state leads to its own screen: owners go to their circle, members go to
            // the member screen, and users without a circle go to the empty state.
            navigationState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { circleState ->
                    when (circleState) {
                        is CircleState.Owner -> {
                            navigationListener.homeNavigationListener.showMyCircle(
                                source = MyCircleFragment.Source.PAY_TAB,
                                setelCircle = circleState.data,
                            )
                        }
                        is CircleState.Member -> {
                            navigationListener.homeNavigationListener.showCirclesMemberScreen(
                                setelCircle = circleState.data,
                            )
                        }
                        is CircleState.NoCircle -> {
                            navigationListener.homeNavigationListener.showEmptyState()
                        }
                    }
                }.launchIn(viewLifecycleOwner.lifecycleScope)

            // collectLatest cancels the previous submitData when a new PagingData arrives.
            // submitData suspends for as long as that paging stream is active.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                paymentHistoryViewModel.pagedTransactions.collectLatest {
                    paymentHistoryAdapter.submitData(it)
                }
            }

            with(paymentHistoryViewModel) {
                // Unlike the other collectors, this one runs only while the view is RESUMED.
                // Loading events sent between STARTED and RESUMED are not shown.
                getLoadingEvent()
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                    .onEach {
                        setProgressVisible(it)
                    }
                    .launchIn(viewLifecycleOwner.lifecycleScope)

                transactionList
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .onEach {
                        // The plain list is wrapped into static PagingData. This adapter is also
                        // fed by pagedTransactions above, and whichever submission comes later
                        // replaces the earlier one.
                        paymentHistoryAdapter.submitData(PagingData.from(it))
                        val isEmptyTrxList = it.isEmpty()
                        binding.recyclerView.isVisible = !isEmptyTrxList
                        binding.separator.isVisible = !isEmptyTrxList
                        binding.textNoTransaction.isVisible = isEmptyTrxList
                        // isInvisible keeps the button's space in the layout, while the other
                        // views are removed entirely. For an empty list, the list and separator
                        // are gone, the empty text is shown, and the button is hidden but still
                        // takes up its space.
                        binding.buttonPaymentHistory.isInvisible = isEmptyTrxList
                    }
                    .launchIn(viewLifecycleOwner.lifecycleScope)

                transactionEventsFlow
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .onEach {
                        navigationListener.homeNavigationListener.showPaymentReceipt(receipt = it)
                    }
                    .launchIn(viewLifecycleOwner.lifecycleScope)
            }

            promotionBannerState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { data ->
                    binding.banner.bindPayBanner(data) {
                        // A missing banner topic is reported as an empty string so that the click
                        // event is still tracked.
                        analyticManager.trackEventModel(AnnouncementEvent.PayAnnouncementBannerClick(campaignName = data?.topic ?: ""))

                        navigationListener.openMiniApp(MiniAppArgument(it))
                    }

                    // An impression is tracked for every emission with an enabled banner, so
                    // repeated emissions, including replays after a restart, are tracked again.
                    if (data?.enabled == true) {
                        analyticManager.trackEventModel(AnnouncementEvent.PayAnnouncementBannerImpression(campaignName = data.topic ?: ""))
                    }
                }.launchIn(viewLifecycleOwner.lifecycleScope)

            // The flag value is read as DuitNowTransferSettings, with null as the default when it
            // is not set.
            featureManager.observeValue(FeatureFlag.DuitNowTransferTileInPayTabEnabled, null, javaClazz = DuitNowTransferSettings::class.java).flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
                // cache the image and apply to the recycler view item
                if (it != null) {
                    // Preloading puts the icon in Glide's cache before the tile binds, so the tile
                    // can draw it from there.
                    it.imageUrl?.let { imageUrl ->
                        Glide.with(requireContext())
                            .load(imageUrl)
                            .preload()
                    }
                }
                // This also runs for a null config. The tile list is then rebuilt without the
                // transfer tile.
                applyDuitNowTransfer(it)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            coolingPeriodFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach {
                    when (it) {
                        is PayEffect.ShowCoolingPeriod -> {
                            val coolingPeriodDto = it.data
                            // An expired cooling period shows nothing, so the tap has no visible
                            // effect.
                            if (coolingPeriodDto.hasExpired()) {
                                return@onEach
                            }

                            val innerDirection = NavGraphHomeDirections.actionGlobalCoolingPeriodBottomSheetFragment(
                                coolingPeriodDto,
                            )
                            val navController = findNavController()
                            navController.navigate(innerDirection)
                        }
                        is PayEffect.ShowDuitNowTransfer -> navigationListener.homeNavigationListener.showLocationPermission()
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // Values from every source are added together. For example, a map of {a=16, b=24} adds
            // 40 pixels of spacing.
            extraSpacingState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { map ->
                    applyExtraSpacing(map.values.sum())
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    /**
     * Both DuitNow banners lead to the same destination.
     */
    private fun observeDuitNowViews() {
        binding.includedContent.root.setOnDebouncedClickListener { openDuitNowProxyList() }

        binding.cardDuitnowVerification.setOnDebouncedClickListener { openDuitNowProxyList() }

        viewModel.fuelBannerState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // The verification card's visibility follows fuelBannerState directly.
                binding.cardDuitnowVerification.isVisible = it
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.duitNowNadBannerState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { config ->
                applyDuitNowNadBanner(config ?: DuitNowNadActivationBannerSettings())
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun applyDuitNowNadBanner(config: DuitNowNadActivationBannerSettings) {
        binding.includedContent.run {
            root.isVisible = config.enabled
            // Remote text wins when it is present, and the string resources are the fallback. The
            // subtitle gets the config title and the title gets the config action.
            subtitleText.text = config.title?.localizeMultilingual ?: getString(R.string.duit_now_nad_activation_banner_title)
            titleText.text = config.action?.localizeMultilingual ?: getString(R.string.duit_now_nad_activation_banner_action)
            imageIcon.loadImage(config.logoUrl)
        }
    }

    /**
     * Builds three fixed tiles in order: auto top-up, circles and e-voucher. The transfer tile is
     * added only when the config is present and enabled.
     */
    private fun applyDuitNowTransfer(config: DuitNowTransferSettings?) {
        val items = mutableListOf(
            // AUTO TOP UP
            SettingsMiniApp(
                data = MenuItem.AutoTopup(
                    title = getString(R.string.menu_item_label_auto_top_up),
                ),
            ),
            // CIRCLES
            SettingsMiniApp(
                data = MenuItem.Circles(
                    null,
                    getString(R.string.miniapp_circles_title),
                ),
            ),
            // EVOUCHER
            SettingsMiniApp(
                data = MenuItem.VoucherTopup(
                    title = getString(R.string.miniapp_evoucher_title),
                ),
            ),
        )

        // The transfer tile is inserted at index 0, so it becomes the first tile and the fixed
        // tiles move one place along.
        if (config != null && config.enabled) {
            items.add(
                0,
                SettingsMiniApp(
                    data = MenuItem.DuitNowTransfer(
                        title = config.title!!.localizeMultilingual,
                        iconUrl = config.imageUrl,
                    ),
                ),
            )
        }

        binding.recyclerViewMiniApp.run {
            // The span count equals the number of tiles, so every tile sits in a single row: 3
            // columns without the transfer tile, 4 with it.
            layoutManager = GridLayoutManager(context, items.size)
        }
        payMiniAppAdapter.submitList(items)
    }

    /**
     * Both DuitNow banners lead to the DuitNow ID screen, which lists the user's proxies.
     */
    private fun openDuitNowProxyList() {
        findNavController().navigate(NavGraphHomeDirections.actionGlobalDuitnowId(), secondaryNavOptions())
    }

    private fun openPaymentHistory() {
        findNavController().navigate(
            NavGraphHomeDirections.actionGlobalPaymentHistoryFragment(PaymentHistoryFragment.Source.PAY, true),
            secondaryNavOptions(),
        )
    }

    private fun showIxrerexResult(ixrerexVerificationDto: IxrerexVerificationDto) {
        // toStatusFragment can return null, and in that case nothing is shown.
        val fragment = ixrerexVerificationDto.toStatusFragment()
        if (fragment != null) {
            requireActivity().addFragment(fragment, addToBackStack = true)
        }
    }

    /**
     * The container's height is set to the action bar size plus the extra spacing, but never below
     * its current height.
     */
    private fun applyExtraSpacing(extraSpacingValue: Int) {
        // Waits for the container to be laid out before adjusting its height
        val view: FrameLayout = binding.containerLayout
        // doOnLayout runs the block right away if the view is already laid out, and otherwise
        // after its next layout, so the current height used below is the measured one.
        view.doOnLayout {
            view.updateLayoutParams {
                // Example: an action bar size of 150 px and extra spacing of 40 give 190. A
                // current height of 120 becomes 190, while a current height of 250 stays 250.
                height = (view.resources.getDimensionPixelSize(R.dimen.action_bar_size) + extraSpacingValue)
                    .coerceAtLeast(height)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // isVisible is false when the fragment is hidden, not added, or its view is not shown. In
        // those cases no tracking or reloading happens.
        if (!isVisible) return

        // These calls only start work. Their results reach the screen through the flows collected
        // in observeViewModel and observeDuitNowViews.
        viewModel.trackScreenView()
        viewModel.checkDunning()
        viewModel.loadDuitNowProxies()
        // refreshProcessing() is called here without the flag that the swipe-to-refresh listener passes as
        // true, which separates this automatic reload from a refresh the user triggers.
        viewModel.refreshProcessing()
    }
}
