/*
 * Holds the dashboard behaviour that its concrete screens share. Subclasses fill in the abstract
 * and open hooks, and the public card callbacks forward to those hooks or to the home navigation
 * listener. onViewCreated runs setupRecyclerViews before observeFlows. Location prompts go through
 * requestLocationSettings, which checks the permission first and then the device settings. A
 * failure the system can resolve opens a dialog through the registered launcher. A successful
 * check and an accepted dialog both end in onLocationGranted.
 */
package com.alsaria.zap.dashboard

import android.app.Activity
import android.content.IntentSender
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.GeoUtils
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.ExperienceEvent
import com.alsaria.zap.cafemesra.storelisting.StoreListState
import com.alsaria.zap.dashboard.merchandise.ItemMerchandise
import com.alsaria.zap.dashboard.miniapp.MiniAppListItem
import com.alsaria.zap.dashboard.model.PlaceRow
import com.alsaria.zap.dashboard.promotion.ItemPromotion
import com.alsaria.zap.dashboard.promotion.PromotionAdapter
import com.alsaria.zap.databinding.FragmentDiscoveryBinding
import com.alsaria.zap.databinding.LayoutFuelPurchaseOneTapBinding
import com.alsaria.zap.model.launchdarkly.HighlightBannerContent
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.ui.fragment.GoToNearestStationBottomSheetFragment
import com.alsaria.zap.ui.fragment.GoToNearestStationBottomSheetFragment.StationType
import com.alsaria.zap.ui.fragment.SelectMapAppBottomSheetFragment
import com.alsaria.zap.ui.view.ScrollableContentLayout
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.launch
import my.setel.client.model.parking.streetparking.StreetParkingData
import org.norvevik.g.common.api.ApiException
import org.norvevik.g.common.api.ResolvableApiException
import org.norvevik.g.maps.model.LatLng

/**
 * The dashboard screen shared by signed-in users (DiscoveryFragment) and guests
 * (GuestDiscoveryFragment). The cards' callbacks land here and are handed on to the hooks that
 * each screen implements.
 */
abstract class DiscoveryBaseFragment :
    BaseScreenFragment(R.layout.fragment_discovery),
    GoToNearestStationBottomSheetFragment.OnActionClickListener {

    /**
     * Declared public so callers outside the subclass can reach the dashboard view model;
     * viewModels() ties it to this fragment.
     */
    public override val viewModel: DashboardViewModel by viewModels()

    val mainBinding by viewBinding(FragmentDiscoveryBinding::bind)

    /** The prompt cards that ask for location, one per service; a tap asks for the permission and settings. */
    val enableLocationCardAdapter = EnableLocationCardAdapter { requestLocationSettings() }

    /** The cards of the services near the user. */
    val locationCardAdapter = LocationCardAdapter()

    /** Resolves location settings that the system can fix from a dialog. */
    private val locationSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
    ) { result -> if (result.resultCode == Activity.RESULT_OK) onLocationGranted() }

    // region hooks of each screen

    abstract fun selectStation(selectedStationId: String)

    abstract fun refreshStations()

    abstract fun onWorkshopSelected(workshopId: String?)

    abstract fun onMerchantSelected(merchantId: String?)

    abstract fun onStoresLoaded(stores: List<StoreListState.Store>, isSingleStore: Boolean)

    abstract fun showLoading()

    abstract fun hideLoading()

    abstract fun onLocationGranted()

    abstract fun handleStationSelection(
        selectedStationId: String,
        showAlertUserSelectCardlessSmartpay: Boolean,
        isFromDashboard: Boolean,
    )

    abstract fun showIxneRen(ixneRen: List<PlaceRow>, isSingleEvStation: Boolean)

    abstract fun showStreetParking(streetParkingData: StreetParkingData?)

    /**
     * Empty by default; onViewCreated calls it right after setupRecyclerViews.
     */
    open fun observeFlows() {
    }

    open fun setupRecyclerViews() {
    }

    open fun onMerchandiseClicked(merchandise: ItemMerchandise.Merchandise) {
    }

    open fun onMiniAppClicked(miniApp: MiniAppListItem.MiniApp) {
    }

    open fun onOneTapViewHolderBinding(binding: LayoutFuelPurchaseOneTapBinding) {
    }

    // endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recycler views are set up before flows are observed, so a subclass can attach its
        // adapters before emissions reach them.
        setupRecyclerViews()
        observeFlows()
    }

    /**
     * Checks the runtime permission only; whether device location is switched on is checked
     * separately, in requestLocationSettings.
     */
    fun hasLocationPermission(): Boolean = GeoUtils.hasLocationPermission(requireContext())

    /** Clears the station picked on the dashboard, so the nearby ones are loaded again. */
    fun resetStationSelection() {
        // The work is done by the subclass's refreshStations; this method keeps no state of its
        // own.
        refreshStations()
    }

    // region card callbacks

    fun onMiniAppSelected(miniApp: MiniAppListItem.MiniApp) {
        // Forwards to the open onMiniAppClicked, which does nothing unless a subclass overrides
        // it.
        onMiniAppClicked(miniApp)
    }

    fun onStartChargingClick(places: List<PlaceRow>, isSingleEvStation: Boolean) {
        showIxneRen(places, isSingleEvStation)
    }

    fun onCafeMesraCardClick(stores: List<StoreListState.Store>, isSingleStore: Boolean) {
        onStoresLoaded(stores, isSingleStore)
    }

    fun onAutoCarePayWithSetelClick(merchantId: String?) {
        onMerchantSelected(merchantId)
    }

    fun onAutoCareBookCarServiceClick(workshopId: String?) {
        onWorkshopSelected(workshopId)
    }

    fun onStreetParkingCtaClick(streetParkingData: StreetParkingData?) {
        showStreetParking(streetParkingData)
    }

    fun onPurchaseFuel(stationId: String) {
        // A fuel tap from the dashboard always passes isFromDashboard as true and never asks for
        // the cardless smart pay alert.
        handleStationSelection(
            selectedStationId = stationId,
            showAlertUserSelectCardlessSmartpay = false,
            isFromDashboard = true,
        )
    }

    fun showStationDetails(stationId: String?) {
        // A null id is ignored, so no station is selected.
        stationId?.let { selectStation(it) }
    }

    fun showEvStationDetails(evStationId: String) {
        // EV station details skip selectStation and go straight to charger selection through the
        // home navigation listener.
        navigationListener.homeNavigationListener.showEvChargerSelect(evStationId)
    }

    fun onFindNearbyStationClick() {
        // Only hides loading here; onOtherStationsClicked also ends in this call.
        hideLoading()
    }

    fun onEvScanQRClick() {
        // showLoading is a subclass hook, so the subclass decides what an EV scan tap does beyond
        // this.
        showLoading()
    }

    fun onLocationCardBadgeClick() {
        navigationListener.homeNavigationListener.showLocationPermission()
    }

    fun onResumeActiveFuelOrder() {
        navigationListener.homeNavigationListener.showPumpScreen()
    }

    fun onPromotionClicked(promotion: ItemPromotion.Promotion) {
        // The tap is tracked before the url check, so promotions without a link are still counted.
        analyticManager.trackEventModel(ExperienceEvent.PromotionsHomePageClick(promotion.id, promotion.title))
        // A null or blank url opens nothing; e.g. "  " is dropped by takeIf.
        promotion.url?.takeIf { it.isNotBlank() }?.let {
            navigationListener.showDeeplinkPageOrWebView(it, shouldClearTop = true)
        }
    }

    fun onHighlightBannerClicked(content: HighlightBannerContent) {
        // Only records the tap with the banner's topic; nothing is opened here.
        analyticManager.trackEventModel(ExperienceEvent.HighlightClick(content.topic))
    }

    fun goToNearestStation(
        stationName: String,
        coordinates: LatLng,
        stationType: StationType,
        stationLogo: String?,
        openChargingStationsMenu: Boolean,
    ) {
        // When the charging stations menu is wanted, the sheet is skipped and the call goes
        // through onOtherStationsClicked, which ends in onFindNearbyStationClick.
        if (openChargingStationsMenu) {
            onOtherStationsClicked(stationType)
            return
        }
        // Shown in the child fragment manager, so the sheet belongs to this fragment rather than
        // to the activity.
        GoToNearestStationBottomSheetFragment.newInstance(stationName, coordinates, stationType, stationLogo)
            .show(childFragmentManager, GoToNearestStationBottomSheetFragment::class.java.name)
    }

    override fun onNavigateToLocation(latitude: Double, longitude: Double) {
        SelectMapAppBottomSheetFragment.newInstance(LatLng(latitude, longitude))
            .show(childFragmentManager, SelectMapAppBottomSheetFragment::class.java.name)
    }

    override fun onOtherStationsClicked(stationType: StationType) {
        // The station type is not used here; every type leads to the same find-nearby handling.
        onFindNearbyStationClick()
    }

    // endregion

    // region lists

    fun onDynamicContentScrollStateChanged(visibleFromPosition: Int, visibleToPosition: Int, recyclerView: RecyclerView) {
        // Hands the visible range and the list to refreshTickers, with this fragment as the last
        // argument.
        refreshTickers(visibleFromPosition, visibleToPosition, recyclerView, this)
    }

    /** True when some part of the view is on screen. */
    fun isViewVisible(view: View): Boolean = view.isShown && view.getGlobalVisibleRect(Rect())

    fun findCompletelyVisiblePromotionItem(
        promotionCard: ScrollableContentLayout,
        simulatePromotionVisibility: Boolean,
        adapter: PromotionAdapter,
    ) {
        // Launched in the view lifecycle scope, so the visibility work is cancelled when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            showPromotionVisibility(simulatePromotionVisibility, promotionCard, adapter)
        }
    }

    // endregion

    // region location settings

    /** Asks for the location permission, then for the device settings that location needs. */
    protected fun requestLocationSettings() {
        // Without the permission, the permission screen is shown and the settings check is not
        // run.
        if (!hasLocationPermission()) {
            navigationListener.homeNavigationListener.showLocationPermission()
            return
        }
        // The settings task reports back asynchronously. Success calls onLocationGranted; failure
        // goes through onLocationFailure, which may open the resolution dialog.
        GeoUtils.getLocationSettingsTask(requireContext())
            .addOnSuccessListener { onLocationGranted() }
            .addOnFailureListener { onLocationFailure(this, it) }
    }

    private fun resolveLocationSettings(exception: Exception) {
        // Status code 6: the settings can be fixed through a resolution dialog
        if ((exception as? ApiException)?.statusCode != 6) return
        // A SendIntentException from building or launching the request is caught and ignored, so
        // onLocationGranted is not called.
        try {
            val resolution = (exception as ResolvableApiException).resolution
            // The launcher's callback calls onLocationGranted only when the dialog returns
            // RESULT_OK; a declined dialog does nothing.
            locationSettingsLauncher.launch(IntentSenderRequest.Builder(resolution).build())
        } catch (_: IntentSender.SendIntentException) {
        }
    }

    companion object {
        /**
         * Gives the failure listener a static entry point to the private resolveLocationSettings
         * of the given fragment.
         */
        @JvmStatic
        fun onLocationFailure(fragment: DiscoveryBaseFragment, exception: Exception) {
            fragment.resolveLocationSettings(exception)
        }

        @JvmStatic
        fun invokeOnSuccess(callback: Function1<Any?, Any?>, result: Any?) {
            // Passes the result straight to the callback and discards its return value.
            callback.invoke(result)
        }
    }

    // endregion
}
