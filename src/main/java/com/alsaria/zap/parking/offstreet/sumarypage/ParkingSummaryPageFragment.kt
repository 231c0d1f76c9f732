/*
 * Shows the summary of an active off-street parking session. The view model's summaryUiState
 * drives the session details, fee, wallet and disruption notices, and the screen leaves when the
 * state turns None. Result listeners registered in onCreate handle the exit alert, the child
 * reason sheets and activity-level retry results, calling emitExitRequest or emitExtendRequest on
 * the view model. Collectors in onViewCreated turn extendRequests and exitRequests into the
 * select-reason and edit-reason sheets. Polling runs only between onResume and onPause, and the
 * header shows either a help text button or a menu icon, depending on the automated void config.
 */
package com.alsaria.zap.parking.offstreet.sumarypage

import android.content.res.ColorStateList
import com.alsaria.zap.utils.navigateIfReachable
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import theme.resolveColor
import com.dorvobex.core.designsystem.component.BottomSheetMenuContent
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.dorvobex.core.ui.bottomsheet.MenuBottomSheetDialogFragment
import com.alsaria.zap.Constants
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.databinding.FragmentParkingSummaryPageBinding
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.model.launchdarkly.SetelHelpCentreUrl
import com.alsaria.zap.parking.offstreet.sumarypage.selfvoid.EditSelfVoidedReasonBottomSheetFragment
import com.alsaria.zap.parking.offstreet.sumarypage.selfvoid.SelectSelfVoidedReasonBottomSheetDialogFragment
import com.alsaria.zap.parking.offstreet.sumarypage.selfvoid.SessionInfo
import com.alsaria.zap.payments.topup.TopupSource
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.ui.view.CurrentWalletBottomView
import com.alsaria.zap.ui.view.NotificationStyle
import com.alsaria.zap.ui.view.SetelHeaderView
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.capitalizeWords
import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.formatDate
import com.alsaria.zap.utils.locale.getLocalizedText
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.applyInsetter
import app.ui.sheets.setDialogResultListener
import app.ui.sheets.setMenuResultListener
import app.featureflags.FeatureFlag
import java.math.BigDecimal
import java.util.Locale
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.DebouncedClickListener
import app.ui.showSnackbarOnView

class ParkingSummaryPageFragment : BaseScreenFragment(R.layout.fragment_parking_summary_page) {

    companion object

    /**
     * Lazy because getString needs the fragment attached to a context, which is not yet true while
     * properties are initialised at construction.
     */
    private val helpMenuItem by lazy { BottomSheetMenuContent.Text((getString(R.string.bottom_nav_help)).capitalizeWords()) }

    /**
     * The menu result listener matches the selected item against this instance to open the exit
     * alert.
     */
    private val exitMenuItem = BottomSheetMenuContent.Resource(R.string.off_street_parking_sheet_summary_menu_item_exit_parking, isDestructive = true)

    private val secondaryMenuItem = BottomSheetMenuContent.Resource(R.string.off_street_parking_sheet_summary_menu_exit_parking_process_text)

    /**
     * Lazy because it contains helpMenuItem, which needs a context; the list order is passed
     * unchanged to the menu sheet.
     */
    private val menuItems by lazy {
        listOf(helpMenuItem, exitMenuItem, secondaryMenuItem)
    }

    override val viewModel: SummaryPageViewModel by viewModels()
    private val args: ParkingSummaryPageFragmentArgs by navArgs()
    /**
     * One-shot flag for auto-opening the disrupted-lanes sheet. It is seeded from the nav argument
     * in every onViewCreated and cleared after the first auto-open, so later state emissions on
     * the same view do not reopen the sheet.
     */
    private var showDisruptedLanes: Boolean = false

    private val binding by viewBinding(FragmentParkingSummaryPageBinding::bind)

    /**
     * Reads through the view binding, so it is only usable while the fragment's view exists.
     */
    val currentWalletBottomView: CurrentWalletBottomView
        get() = binding.currentWalletBottomView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This key is the action of the exit alert's positive button set in showExitAlert.
        setDialogResultListener("request_key_have_exited_parking") {
            // A null reason is passed because the exit alert collects no reason text.
            viewModel.emitExitRequest(null)
        }
        // Help opens the help centre, exit opens the confirmation alert, and any other item is
        // ignored here.
        setMenuResultListener { item, _ ->
            if (item == helpMenuItem) openHelpCentre() else if (item == exitMenuItem) showExitAlert()
        }
        // Registered on childFragmentManager, so it only receives results set through this
        // fragment's child manager, such as the sheets shown from here.
        childFragmentManager.setFragmentResultListener("request_key_show_select_reason_sheet", this) { _, _ ->
            viewModel.emitExtendRequest(null)
        }
        // Reads the SessionInfo with the typed getParcelable on API 33 and above, and with the
        // deprecated form below that. Any exception while reading becomes null, and a null
        // SessionInfo skips navigation entirely.
        childFragmentManager.setFragmentResultListener("off_street_parking_request_key_self_voided_failure", this) { _, bundle ->
            val sessionInfo = try {
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable("off_street_parking_bundle_key_session_info", SessionInfo::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<SessionInfo>("off_street_parking_bundle_key_session_info")
                }
            } catch (e: Exception) {
                null
            }
            sessionInfo?.let {
                findNavController().navigateIfReachable(
                    ParkingSummaryPageFragmentDirections.actionParkingSummaryPageFragmentToSelfVoidedFailedFragment(it),
                )
            }
        }
        // Registered on the activity's fragment manager, so results set at activity level reach
        // this screen. With this fragment as lifecycle owner, a result is held until the fragment
        // is at least STARTED.
        requireActivity().supportFragmentManager
            .setFragmentResultListener("request_key_retry_self_voided", this) { _, bundle ->
                val sessionInfo = try {
                    if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getParcelable("off_street_parking_bundle_key_session_info", SessionInfo::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getParcelable<SessionInfo>("off_street_parking_bundle_key_session_info")
                    }
                } catch (e: Exception) {
                    null
                }
                // Nothing happens if the SessionInfo or its selfVoidedInfo is missing. An "other"
                // reason has its prefix stripped via stripReasonPrefix and goes to the exit
                // request; any other reason is passed unchanged to the extend request.
                sessionInfo?.selfVoidedInfo?.let { selfVoidedInfo ->
                    if (selfVoidedInfo.isOtherReason) {
                        viewModel.emitExitRequest(EditSelfVoidedReasonBottomSheetFragment.stripReasonPrefix(selfVoidedInfo.reason))
                    } else {
                        viewModel.emitExtendRequest(selfVoidedInfo.reason)
                    }
                }
            }
    }

    override fun onPause() {
        super.onPause()
        // Paired with startPolling in onResume, so polling runs only while the screen is in the
        // foreground.
        viewModel.stopPolling()
    }

    override fun onResume() {
        super.onResume()
        viewModel.startPolling()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textFooter.apply {
            // Pads the footer's bottom by the navigation and status bar insets so its text stays
            // above the system bars.
            applyInsetter {
                type(navigationBars = true, statusBars = true) {
                    padding(bottom = true)
                }
            }
        }
        showDisruptedLanes = args.autoShowDisruptedLaneBottomSheet

        // Only the header's top padding follows the status bar inset, even though the listener is
        // attached to the root view.
        Insetter.builder().setOnApplyInsetsListener { _, insets, _ ->
            binding.setelHeaderView.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
        }.applyToView(binding.root)

        binding.setelHeaderView.apply {
            getToolbar()?.setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            // A null config or a disabled one falls back to the plain help text button; only an
            // explicit true gives the overflow menu icon.
            if (viewModel.getAutomatedVoidOptionsConfig()?.enabled == true) {
                setupIconButton(this)
            } else {
                setupTextButton(this)
            }
        }

        binding.currentWalletBottomView.setOnTopup {
            // Opens top-up with zero for both amounts, tagged with the parking source.
            findNavController().navigate(
                NavGraphHomeDirections.actionGlobalTopupFragment(
                    BigDecimal.ZERO,
                    BigDecimal.ZERO,
                    TopupSource.PARKING,
                ),
            )
        }

        // distinctUntilChanged drops states equal to the previous one, and flowWithLifecycle
        // collects only while the view lifecycle is at least STARTED. The six destructured values
        // come from the state in that order.
        viewModel.summaryUiState.distinctUntilChanged().flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { (parkingSession, wallets, parkingSessionResponse, showRetryAlert, isCircleDisplayNameEnabled, isCircleIconEnabled) ->
            when (parkingSession.parkingSessionState) {
                is ParkingSessionState.Active -> {
                    // return@onEach skips this emission only, so the views keep whatever the last
                    // complete state bound.
                    if (parkingSession.parkingSession == null) return@onEach

                    val session = parkingSession.parkingSession.session ?: return@onEach
                    val sessionDuration = parkingSession.parkingSession.parkingSessionDuration

                    // The format string receives hours, minutes and seconds from the session
                    // duration in that order.
                    binding.textParkingDuration.text = getString(R.string.off_street_parking_label_duration_details, sessionDuration.getHours(), sessionDuration.getMinutes(), sessionDuration.getSeconds())
                    binding.labelFour.text = session.locationName
                    binding.labelNine.text = session.plateNumber
                    // Formatting with Locale.US keeps English month names and AM/PM markers
                    // whatever the app language is.
                    binding.labelOne.text = session.checkinAt.formatDate(format = "d MMM yyyy, h:mm:ss a", locale = Locale.US)

                    // Rebound on every emission so the click uses the latest session. Taps within
                    // 800 ms are debounced, and a null rates URL makes the tap do nothing.
                    binding.buttonViewRate.setOnClickListener(object : DebouncedClickListener(800) {
                        override fun onDebouncedClick(v: View) {
                            session.locationParkingRatesURL?.let {
                                navigationListener.showDeeplinkPageOrWebView(
                                    uriString = it,
                                    pageTitleRes = R.string.off_street_parking_book_parking_topup_text,
                                    showToolbar = true,
                                    navigationIcon = R.drawable.ic_close,
                                )
                            }
                        }
                    })

                    val feeQueryStatus = parkingSessionResponse?.location?.feeQueryStatus
                    // A missing response or location gives a null status, and null is not equal to
                    // NO.type, so the fee label stays visible. None of the branches below matches
                    // null either, so the fee label and footer keep their previous text.
                    val showParkingFee = (feeQueryStatus != FeeQueryStatus.NO.type)
                    binding.textParkingFeeLabel.visibility = if (showParkingFee) View.VISIBLE else View.GONE
                    // The duration row is hidden when fees are not queried, because in that case
                    // the duration is shown in the fee value label instead.
                    binding.textParkingDuration.visibility = if (showParkingFee) View.VISIBLE else View.GONE

                    if (feeQueryStatus == FeeQueryStatus.YES.type) {
                        binding.labelSix.text = session.finalFees?.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
                        binding.textFooter.text = getString(R.string.off_street_parking_label_total_parking_fee)
                    } else if (feeQueryStatus == FeeQueryStatus.TEMPORARILY_UNAVAILABLE.type) {
                        binding.labelSix.text = "-"
                        binding.textFooter.text = getString(R.string.off_street_parking_label_total_fee_unavailable)
                    } else if (feeQueryStatus == FeeQueryStatus.NO.type) {
                        binding.labelSix.text = getString(R.string.off_street_parking_label_duration_details, sessionDuration.getHours(), sessionDuration.getMinutes(), sessionDuration.getSeconds())
                        binding.textFooter.text = getString(R.string.off_street_parking_label_total_fee_unavailable)
                    }

                    // With no active wallet in the list, the card footer below is skipped.
                    val activeWallet = wallets.firstOrNull { it.isActive }
                    // Runs after the fee branches, so for an active card wallet the localized
                    // multilingual text replaces the footer text set above. It becomes empty when
                    // there is no text.
                    if (activeWallet?.isCard == true) {
                        binding.textFooter.text = viewModel.getMultilingualText()?.getLocalizedText(appLanguage).orEmpty()
                    }

                    // The session's final fee is the low-balance threshold; a null fee makes the
                    // threshold zero.
                    binding.currentWalletBottomView.bindWallets(
                        wallets = wallets,
                        lowBalanceThreshold = session.finalFees ?: BigDecimal.ZERO,
                        isDisplayCirclePaymentMethodName = isCircleDisplayNameEnabled,
                    )

                    binding.currentWalletBottomView.setOnClickListener(object : DebouncedClickListener(800) {
                        override fun onDebouncedClick(v: View) {
                            // Either way a tap only shows a snackbar anchored to the wallet view:
                            // an "unavailable" notice when auto void is off, and an error-styled
                            // "in progress" notice when it is on.
                            if (!viewModel.isAutoVoidEnabled()) {
                                binding.root.showSnackbarOnView(
                                    text = getString(R.string.off_street_parking_snackbar_automated_void_unavailable),
                                    anchorView = v,
                                )
                            } else {
                                binding.root.showSnackbarOnView(
                                    text = getString(R.string.off_street_parking_snackbar_process_in_progress),
                                    type = SnackbarType.ERROR,
                                    anchorView = v,
                                )
                            }
                        }
                    })

                    // Both conditions are needed: the session must report disrupted lanes and the
                    // one-shot flag must still be set, which it no longer is after the first
                    // auto-open.
                    if (parkingSession.hasDisruptedLanes() && showDisruptedLanes) {
                        navigateToDisruptedLanes(session.locationName.orEmpty(), parkingSession.disruptedLaneList.orEmpty())
                        showDisruptedLanes = false
                    }

                    // Any value other than the two handled cases hides the notification bar.
                    when (showRetryAlert) {
                        ParkingSummaryPageNotification.LANE_DISRUPTION -> {
                            binding.notification.showMessageResource(NotificationStyle.Warning, R.string.off_street_parking_disrupted_lanes_message_short) {
                                navigateToDisruptedLanes(session.locationName.orEmpty(), parkingSession.disruptedLaneList.orEmpty())
                            }
                        }
                        ParkingSummaryPageNotification.PARKING_FEE_NOT_AVAILABLE -> {
                            binding.notification.showMessageResource(NotificationStyle.Warning, R.string.off_street_parking_notification_fee_unavailable)
                        }
                        else -> {
                            binding.notification.visibility = View.GONE
                        }
                    }
                }
                is ParkingSessionState.None -> findNavController().popBackStack(R.id.parkingHomeFragment, true)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Every request opens its sheet, so a request repeated after its sheet was dismissed opens
        // it again.
        viewModel.extendRequests.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { (session, parkingRateType) ->
            val sheetFragment = SelectSelfVoidedReasonBottomSheetDialogFragment.newInstance(session, parkingRateType)
            // A null tag means repeated requests are never matched against an existing sheet.
            sheetFragment.show(childFragmentManager, null)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.exitRequests.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { (session, parkingRateType) ->
            val sheetFragment = EditSelfVoidedReasonBottomSheetFragment.newInstance(session, parkingRateType)
            // Uses the class's canonical name as the tag for the edit sheet.
            sheetFragment.show(childFragmentManager, EditSelfVoidedReasonBottomSheetFragment::class.java.canonicalName)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun openHelpCentre() {
        // Looks up the help centre URL from the feature flag, then picks the article for the
        // automated parking summary use case.
        val setelHelpCentreUrl = featureManager.getValue(FeatureFlag.UseCasesHelpCentreUrl, clazz = SetelHelpCentreUrl::class.java)
        val articleUrl = setelHelpCentreUrl?.getArticleUrl(Constants.HelpCentreUseCase.AUTOMATED_PARKING_SUMMARY)
        if (articleUrl == null) {
            // With no flag value or no article URL, live chat tagged for parking summary opens
            // instead of the mini app.
            navigationListener.startLiveChat(ZendeskChatTag.APP_PARKING_SUMMARY)
            return
        }
        MiniAppArgument(
            url = articleUrl,
            title = getString(R.string.off_street_parking_help_centre_title),
        ).openMiniApp()
    }

    private fun showExitAlert() {
        val title = getString(R.string.off_street_parking_alert_exit_parking_title)
        val message = getString(R.string.off_street_parking_alert_exit_parking_message)
        // The positive button's request key matches the dialog result listener registered in
        // onCreate, which is what turns confirming this alert into an exit request.
        AlertBottomSheetDialogFragment.newVerticalInstance(title = title, message = message)
            .withDestructive(true)
            .withNegativeButton(text = getString(R.string.dialog_btn_cancel))
            .withPositiveButton(text = getString(R.string.dialog_btn_exit), requestKey = "request_key_have_exited_parking")
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    private fun navigateToDisruptedLanes(locationName: String, disruptedLaneList: List<String>) {
        // The lane list is converted to an array because the navigation argument takes an array.
        findNavController().navigate(
            ParkingSummaryPageFragmentDirections.actionParkingSummaryPageFragmentToParkingDisruptedLanesBottomSheetDialogFragment(
                parkingLocationName = locationName,
                disruptedLaneList = disruptedLaneList.toTypedArray(),
            ),
        )
    }

    private fun showMenu() {
        // The menu's selection comes back through the setMenuResultListener registered in
        // onCreate.
        MenuBottomSheetDialogFragment.newInstance().withItems(items = menuItems).show(childFragmentManager, "MenuBottomSheetDialogFragment")
    }

    private fun setupTextButton(header: SetelHeaderView) {
        header.getButtonText()?.apply {
            isVisible = true
            text = getString(R.string.title_help)
            // The text colour is resolved from the theme attribute, not from a fixed colour
            // resource.
            setTextColor(resolveColor(R.attr.textInteractive))
            setOnClickListener(
                object : DebouncedClickListener(800) {
                    override fun onDebouncedClick(v: View) {
                        openHelpCentre()
                    }
                },
            )
        }
    }

    private fun setupIconButton(header: SetelHeaderView) {
        (ResourcesCompat.getDrawable(header.resources, R.drawable.ic_more_bold, null))?.let { sheet ->
            header.setTextButtonEnabled(false)
            header.setIconButtonEnabled(true)
            header.setIconButtonDrawable(sheet)
            header.getButtonIcon()?.let {
                // The icon is tinted with a fixed colour resource rather than a theme attribute.
                ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.black300)))
            }
            header.setIconButtonClickListener {
                showMenu()
            }
        }
    }
}
