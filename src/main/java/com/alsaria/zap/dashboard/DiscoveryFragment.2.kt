package com.alsaria.zap.dashboard

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dorvobex.core.designsystem.component.ButtonLayout
import com.dorvobex.core.designsystem.component.HeaderType
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.R
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.analytics.events.ExperienceEvent
import com.alsaria.zap.analytics.events.FuelEvent
import com.alsaria.zap.dashboard.activityCard.ActivityCardNBAAdapter
import com.alsaria.zap.dashboard.nextBestAction.NextBestActionAdapter
import com.alsaria.zap.ewallet.ExceedPurchaseLimitBottomSheetDialogFragment
import com.alsaria.zap.fuel.onetap.OneTapFuelValidationResult
import com.alsaria.zap.fuelsubsidy.FuelSubsidyPaymentBreakdownBottomSheetFragment
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.miniapp.fromFuelSubsidySettings
import com.alsaria.zap.model.FuelSubsidySettings
import com.alsaria.zap.ui.view.ActionBarState
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.setOnSingleClickListener
import com.alsaria.zap.vehicle.vehicle.SelectPrimaryVehicleBottomSheetDialogFragment
import app.featureflags.FeatureFlag
import app.dashboard.home.BannerState
import app.dashboard.home.FloatingButtonContent
import imageoptions.ImageRequestOptions
import kotlinx.coroutines.launch
import payqr.PurchaseLimit
import purchaselimit.purchaseLimitTypeOf

class DiscoveryFragment :
    DiscoveryBaseFragment(),
    DashboardResultNavigator,
    SelectPrimaryVehicleBottomSheetDialogFragment.VehicleSelectionListener {
    private val bannerAutoScroll: Lazy<*>
    private val activityCardAdapter: ActivityCardNBAAdapter
    private val nextBestActionAdapter: NextBestActionAdapter
    private val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

    private fun openFuelSubsidyMiniApp() {
        // No mini app opens if the flag has no JSON variation or the settings give no argument.
        val settings = featureManager.getJsonVariation(FeatureFlag.APP_FUEL_SUBSIDY, clazz = FuelSubsidySettings::class.java)
        if (settings != null) {
            val argument = fromFuelSubsidySettings(settings, appPreference)
            if (argument != null) {
                openMiniApp(argument)
            }
        }
    }

    private fun openPreAuthHelpArticle() {
        val title = getString(2132018700)
        openMiniApp(
            MiniAppArgument(
                "https://help.example/article/360048776732/is-there-a-pre-authentication-hold-for-credit-or-debit-cards",
                title,
            ),
        )
    }

    private fun onChangePaymentMethodSelected() {
        navigateSelectPaymentMethod()
    }

    private fun setPendingTransactionVisible(hasPendingTransaction: Boolean) {
        contentCardsBinding.layoutPendingTransaction.root.isVisible = hasPendingTransaction
    }

    private fun onPreAuthNoticeAccepted(bundle: Bundle) {
        // When the box is checked the notice is hidden for later visits. Either way, acceptance is
        // tracked and fuel purchase opens with the pre-auth already acknowledged, so the notice is
        // not shown again on this path.
        val isShowAgainChecked = bundle.getBoolean("request_key_show_again_check")
        if (isShowAgainChecked) {
            viewModel.hidePreAuthNotice()
        }
        analyticManager.trackEventModel(FuelEvent.PreAuthNoticeAccepted(isShowAgainChecked))
        findNavController().navigate(
            NavGraphHomeDirections.actionGlobalFuelPurchase(hasAcknowledgedPreAuth = true),
        )
    }

    private fun showChangePaymentMethodAlert(title: String, message: String) {
        AlertBottomSheetDialogFragment.newInstance(title = title, body = message)
            .withNegativeButton(getString(R.string.common_cancel))
            .withPositiveButton(getString(R.string.common_change_payment), "request_key_show_change_payment_method")
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    private fun updateBadgeCount(size: Int) {
        contentCardsBinding.layoutUnreadNotification.textUnreadNotificationCount.text = resources.getQuantityString(
            R.plurals.unread_notif_count, size, size,
        )
        // The plural text is always set, but the badge is shown only for a count above zero.
        contentCardsBinding.layoutUnreadNotification.root.isVisible = size > 0
    }

    private fun onPinInputRequested() {
        launchPinInput()
    }

    private fun launchInitialSetup() {
        // The two success prompts are launched in order inside the fragment's lifecycle scope, so
        // they are cancelled when the fragment's lifecycle ends.
        lifecycleScope.launch {
            showTopUpBoostSuccess()
            showTopUpTngSuccess()
        }
    }

    /**
     * The default position is read when the call happens, so calling with no argument reports
     * whichever page the pager shows at that moment.
     */
    private fun trackAdvertisingBannerImpression(position: Int = advertisingBannerPager.currentItem) {
        val advertisingBanners = viewModel.advertisingBannerState.value.contents
        // Each banner topic is reported at most once while its topic stays in the view model's
        // impressed set, so paging back to a banner already seen sends no second impression. A
        // position outside the list or a banner with no topic is ignored.
        advertisingBanners?.getOrNull(position)?.topic?.let { topic ->
            if (topic !in viewModel.impressedBannerTopics) {
                viewModel.impressedBannerTopics.add(topic)
                analyticManager.trackEventModel(
                    ExperienceEvent.AdvertisingBannerImpression(topic),
                )
            }
        }
    }

    private fun onOneTapFuelRetry() {
        oneTapFuelViewModel.validateOneTapFuel(false)
    }

    private fun showFloatingActionButton(fabContent: FloatingButtonContent) {
        // Handling Floating Action Button (FAB) Rendering
        analyticManager.trackEvent(
            eventName = EventName.APP_HOME_FLOATING_ACTION_BUTTON,
            parameters = mapOf(
                EventParam.ACTION to EventValue.FAB_IMPRESSION,
                EventParam.TITLE to (fabContent.title ?: ""),
            ),
        )
        Glide.with(this)
            .load(fabContent.image?.localizeMultilingual())
            .Z0(ImageRequestOptions().centerCrop())
            .h(com.bumptech.glide.load.engine.j.b)
            .K0(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    fabDraggableArea.root.isVisible = true
                    fabDraggableArea.imageDraggableFab.setImageDrawable(resource)

                    // Returning true tells Glide the resource is handled, so Glide does not set it
                    // on the target itself; the drawable is applied by hand here together with
                    // making the FAB area visible. The area therefore appears only once an image
                    // has actually loaded.
                    return true
                }

                // Returning false lets Glide run its normal failure handling on the target; the
                // FAB area is never made visible on this path.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ) = false
            })
            .into(fabDraggableArea.imageDraggableFab)

        // The width and height come in dp from the FAB content and are converted to pixels.
        // requestLayout makes the new size take effect.
        fabDraggableArea.imageDraggableFab.apply {
            layoutParams.height = fabContent.dimension.height.dpToPx()
            layoutParams.width = fabContent.dimension.width.dpToPx()
            requestLayout()
        }

        // The 800 ms window blocks repeated taps from sending several close or click events.
        fabDraggableArea.imageDraggableFabClose.setOnSingleClickListener(800L) {
            viewModel.onFloatingButtonClosed()
        }

        fabDraggableArea.layoutDraggableIcon.setOnSingleClickListener(800L) {
            viewModel.onFloatingButtonClicked(fabContent.id)
        }
    }

    private fun onOneTapFuelPaymentConfirmed() {
        submitOneTapFuelPayment()
    }

    private fun showSubsidyQuotaDialog() {
        AlertBottomSheetDialogFragment.newVerticalInstance(
            title = getString(R.string.subsidy_quota_dialog_title), body = getString(R.string.subsidy_quota_dialog_body),
        )
            .withIcon(R.drawable.ic_question_u)
            .withHeaderType(HeaderType.CloseButton)
            .withNegativeButton(getString(R.string.common_refresh), REQUEST_KEY_REFRESH_SUBSIDY_QUOTA)
            .withPositiveButton(getString(R.string.get_help), REQUEST_KEY_VISIT_HELP_CENTRE)
            .withDialogLayout(ButtonLayout.TEXT)
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    private fun onFuelSubsidyBreakdownConfirmed(data: Bundle) {
        // The second argument is always true on this path, since it runs only after the subsidy
        // breakdown sheet was confirmed. The wallet-balance choice comes back through the custom
        // data bundle set in showFuelSubsidyBreakdown.
        submitOneTapFuelPayment(data.getBoolean("bundle_key_is_pay_with_wallet_balance"), true)
    }

    private fun showOutageActionBar(state: BannerState.BannerErrorState) {
        actionBarBinding.actionBarItemView.apply {
            isVisible = true
            actionBarState = if (state.isInternetOutage) {
                ActionBarState.INTERNET_OUTAGE
            } else {
                ActionBarState.CLICKABLE_ERROR
            }
            // A tap on the bar opens the subsidy quota dialog, whether the bar is in the internet
            // outage state or the clickable error state.
            setOnLayoutClickListener { showSubsidyQuotaDialog() }
        }
        actionBarBinding.viewBorderSubsidy.isVisible = true
    }

    private fun onRefreshSubsidyQuotaRequested() {
        viewModel.refreshSubsidyQuota()
    }

    private fun onSessionDismissed() {
        navigationListener.sessionController.reset()
    }

    private fun onSessionIdReceived(sessionId: String?) {
        // The session opens only once: the initialized flag is set right after opening, and a null
        // id neither opens a session nor sets the flag, so a later non-null id can still open one.
        if ((viewModel.isInitialized().not()) && (sessionId != null)) {
            navigationListener.sessionController.openSession(sessionId, null)
            viewModel.setInitialized(true)
        }
    }

    // While one-tap fuel is active the current station is refreshed instead of selecting the returned one.
    private fun onStationSelected(bundle: Bundle) {
        // While one-tap fuel is enabled the station id in the bundle is ignored and the currently
        // selected station is refreshed instead.
        if (oneTapFuelViewModel.isOneTapFuelEnabled()) {
            refreshOneTapFuelForStation(viewModel.selectedStationId, false)
        } else {
            val stationId = bundle.getString("bundle_key_selected_station_id")
            if (stationId != null) {
                viewModel.selectStation(stationId, false, isUserSelected = true)
            }
        }
    }

    /**
     * The same status is returned unchanged, so callers can chain on it. An error shows its
     * message, and any other status shows the limit sheet only when purchaseLimitTypeOf yields a
     * type; otherwise nothing is shown.
     */
    private fun handleAccumulationStatus(userAccumulationStatus: PurchaseLimit): PurchaseLimit {
        if (userAccumulationStatus is PurchaseLimit.Error) {
            showErrorMessage(userAccumulationStatus.errorMessage)
        } else {
            purchaseLimitTypeOf(userAccumulationStatus)?.let {
                ExceedPurchaseLimitBottomSheetDialogFragment.newInstance(
                    chargesLimit = userAccumulationStatus.chargeLimit,
                    currentLimit = userAccumulationStatus.chargeAccumulation,
                    singleTransactionLimit = userAccumulationStatus.singleTransactionLimit,
                    it,
                )
                    .show(childFragmentManager, ExceedPurchaseLimitBottomSheetDialogFragment::class.java.canonicalName)
            }
        }
        return userAccumulationStatus
    }

    private fun onStoreSelected(data: Bundle) {
        // With no store id there is nothing to select, so the result is dropped; the sub-category
        // may be null.
        val storeId = data.getString("bundle_key_selected_store_id") ?: return
        val subCategory = data.getString("bundle_key_selected_store_sub_category")
        homeViewModel.selectStore(storeId, subCategory)
    }

    private fun showFuelSubsidyBreakdown(result: OneTapFuelValidationResult.FuelSubsidyRequireUserConsent) {
        FuelSubsidyPaymentBreakdownBottomSheetFragment.newInstance(
            fuelSubsidyPaymentBreakdown = result.fuelSubsidyPaymentBreakdownDialogState,
            isFromOneTapFuel = true,
            entryPoint = "dashboard_card_content",
        ).withCustomData(
            bundleOf(
                "bundle_key_is_pay_with_wallet_balance" to result.isPayWithWalletBalance,
            ),
        ).withHeaderType(HeaderType.CloseButton)
            .show(childFragmentManager, "FuelSubsidyPaymentBreakdownBottomSheetFragment")
    }

    private fun onDashboardRefreshRequested() {
        // Both the balance and the cards are refreshed, so one refresh request updates the whole
        // dashboard.
        viewModel.refreshBalance()
        viewModel.refreshCards()
    }

    companion object {
        private const val REQUEST_KEY_REFRESH_SUBSIDY_QUOTA = "request_key_refresh_subsidy_quota"
        private const val REQUEST_KEY_VISIT_HELP_CENTRE = "request_key_visit_help_centre"

        fun newInstance() = DiscoveryFragment()
    }
}
