/*
 * Shows a screen for searching on-street parking, listing either nearby parking or results for a
 * chosen council in one paging adapter that also hosts council groups. Navigation arguments are
 * resolved lazily and decide the start: a council id starts a council search, otherwise a near-me
 * search begins from the resolved user location. View model flows drive the toolbar, list,
 * progress and banner, and its one-shot events become navigation. Bottom sheets report back
 * through fragment results on the activity's fragment manager, under request keys that this screen
 * both registers and passes out.
 */
package com.alsaria.zap.parking.onstreet.searchlocation

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.SearchView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.google.gson.Gson
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.R
import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.databinding.FragmentSearchParkingOnStreetBinding
import com.alsaria.zap.parking.onstreet.selectparkinglocation.SelectParkingLocationAction
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.ui.fragment.EnableLocationBottomSheetFragment
import com.alsaria.zap.ui.fragment.EnableLocationType
import com.alsaria.zap.utils.capitalizeWords
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.navigateIfReachable
import com.alsaria.zap.utils.viewBinding
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.ui.GeoUtils
import my.setel.client.model.parking.streetparking.Council
import my.setel.client.model.parking.streetparking.ParkingUserSession
import my.setel.client.model.parking.streetparking.StreetParkingData
import java.math.BigDecimal

/**
 * Most screen state lives in the view model; the fragment binds its flows to views and turns its
 * events and adapter callbacks into view model calls or navigation.
 */
class SearchParkingOnStreetFragment :
    BaseScreenFragment(R.layout.fragment_search_parking_on_street) {
    // =====================================
    // ✅ BASIC PROPERTIES
    // =====================================
    private val binding by viewBinding(FragmentSearchParkingOnStreetBinding::bind)

    /**
     * Scoped to this fragment by viewModels(), so it outlives configuration changes while the
     * fragment stays in the back stack.
     */
    override val viewModel: SearchParkingOnStreetViewModel by viewModels()

    // =====================================
    // ✅ ARGUMENTS & CONFIGURATION
    // =====================================
    private val navArgs: SearchParkingOnStreetFragmentArgs by navArgs()

    /**
     * Like the properties below, this is resolved on first access, which happens only from view
     * callbacks after the arguments bundle is attached.
     */
    private val navigationType: StreetSearchPageNavigationType by lazy {
        resolveNavigationType()
    }

    /**
     * When non-null, initSearchFlow goes straight to a council search, and back press leaves the
     * screen instead of resetting the search.
     */
    private val councilId: String? by lazy {
        resolveCouncilId()
    }

    private val councilName: String? by lazy {
        resolveCouncilName()
    }

    private val masterCouncilName: String? by lazy {
        resolveMasterCouncilName()
    }

    private val source: ParkingOnStreetSetupPageFragment.Source by lazy {
        resolveSource()
    }

    /**
     * Read only in DIRECT_NAVIGATION mode, to put the street name into the select-correct-street
     * banner.
     */
    private val directParkingData: StreetParkingData? by lazy {
        resolveDirectParkingData()
    }

    private val userLocation: UserLocation by lazy {
        resolveUserLocation()
    }

    /**
     * The JSON string argument takes priority over the parcelable argument. EXISTING_SEARCH_PAGE
     * always yields null, because the banner then reads the view model's selected location.
     */
    private fun resolveDirectParkingData(): StreetParkingData? =
        when (navigationType) {
            StreetSearchPageNavigationType.DIRECT_NAVIGATION ->
                navArgs.streetParkingDataString
                    ?.let { jsonString ->
                        Gson().fromJson(jsonString, StreetParkingData::class.java)
                    } ?: navArgs.streetParkingData

            StreetSearchPageNavigationType.EXISTING_SEARCH_PAGE -> null
        }

    private fun resolveNavigationType(): StreetSearchPageNavigationType = navArgs.navigationType

    private fun resolveCouncilId(): String? = navArgs.councilId

    private fun resolveCouncilName(): String? = navArgs.councilName

    private fun resolveMasterCouncilName(): String? = navArgs.masterCouncilName

    private fun resolveSource(): ParkingOnStreetSetupPageFragment.Source = navArgs.source

    /**
     * Priority is the JSON string, then the parcelable location, then the requester's value at
     * first access. Being lazy, it never sees later location updates, which is why
     * onLocationSheetDismissed reads the requester directly.
     */
    private fun resolveUserLocation(): UserLocation =
        navArgs.locationString
            ?.let { jsonString ->
                Gson().fromJson(jsonString, UserLocation::class.java)
            } ?: (navArgs.location ?: locationRequester.userLocationFlow.value)

    /**
     * Evaluated on every call, not cached, so each caller sees the location setting at that
     * moment.
     */
    private fun isLocationEnabled(): Boolean = GeoUtils.isLocationEnabled(requireActivity())

    // =====================================
    // ✅ ADAPTERS & UI COMPONENTS
    // =====================================
    private val councilGroupAdapter =
        SearchParkingOnStreetCouncilGroupAdapter { council ->
            onCouncilSelected(council)
        }

    /**
     * Lazy because its click callback binds to the view model; it embeds councilGroupAdapter, so
     * council groups render inside the search list.
     */
    private val searchAdapter: SearchParkingOnStreetAdapter by lazy {
        createSearchAdapter()
    }

    // =====================================
    // ✅ LIFECYCLE METHODS
    // =====================================
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters where steps share state: the adapter is attached in initializeRecyclerView
        // before collectors start submitting data to it, and the first search is triggered only
        // after every collector is in place.
        initializeWindowInsets()
        initializeBackPress()
        initializeFragments()
        initializeSearchView()
        initializeToolbar()
        initializeRecyclerView()
        collectUiChanges()
        initSearchFlow()
        initActions()
    }

    // =====================================
    // ✅ INITIALIZATION METHODS
    // =====================================

    private fun initializeWindowInsets() {
        // Handle status bar insets for search header
        binding.root.applyInsetter {
            // The header root takes only top padding and the list below takes only bottom padding,
            // so the two insets are not applied twice.
            type(navigationBars = true, statusBars = true) {
                padding(top = true)
            }
        }

        // Handle navigation bar insets for list
        binding.rvListParkingOnStreet.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(bottom = true)
            }
        }
    }

    private fun initializeBackPress() {
        // The callback is passed as this so the handler can remove itself before redispatching
        // back to the activity.
        onBackPressed {
            onBackPressed(this)
        }
    }

    private fun initializeFragments() {
        // Listeners sit on the activity's fragment manager with this fragment as lifecycle owner,
        // so results arrive only while it is at least STARTED. The two session keys must match the
        // ones passed to the multiple-sessions sheet in initActions.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "request_key_extend_parking_sessionSearchParkingOnStreetFragment",
            this,
        ) { _, bundle ->
            onSessionExtended(bundle)
        }

        requireActivity().supportFragmentManager.setFragmentResultListener(
            "request_key_add_new_parking_sessionSearchParkingOnStreetFragment",
            this,
        ) { _, bundle ->
            onNewSessionAdded(bundle)
        }

        // Any sender of this key on the activity's fragment manager makes the search field take
        // focus again.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "request_key_focus_search",
            this,
        ) { _, _ ->
            onFocusSearchRequested()
        }
    }

    private fun initializeSearchView() {
        binding.searchView.apply {
            setOnQueryTextListener(
                object : SearchView.OnQueryTextListener {
                    override fun onQueryTextChange(newText: String?): Boolean {
                        // Only text typed while the field has focus reaches the view model;
                        // programmatic changes made while it is unfocused are consumed silently.
                        if (!hasFocus()) return true
                        viewModel.onSearchQueryChanged(newText)
                        return true
                    }

                    // Returning false leaves submit to SearchView's default handling, since
                    // searching is driven by text changes alone.
                    override fun onQueryTextSubmit(query: String?): Boolean = false
                },
            )
        }
    }

    private fun initializeToolbar() {
        binding.toolbar.apply {
            // Initial title only; collectHeaderState replaces it whenever headerState emits.
            title = getString(R.string.search_parking_camel_case)

            // Setup navigation click listener
            setNavigationOnClickListener { view ->
                onNavigationClick(view)
            }
        }
    }

    private fun initializeRecyclerView() {
        searchAdapter.run {
            loadStateFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { loadState ->
                    val userSearching = loadState.refresh is LoadState.Loading && itemCount == 0
                    viewModel.updateSearchInProgress(userSearching)

                    // Once refresh is NotLoading or Error, progress is cleared and the view model
                    // is told the search is finished.
                    if (loadState.refresh !is LoadState.Loading) {
                        viewModel.updateSearchInProgress(false)
                        viewModel.dismissSearch()
                    }
                }.launchIn(viewLifecycleOwner.lifecycleScope)

            // Attached here, before collectUiChanges starts pushing PagingData into it.
            binding.rvListParkingOnStreet.adapter = this

            viewModel.searchInProgress
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { isSearching -> showProgress(isSearching, null) }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // Runs after every page update, because the banner depends on the adapter's itemCount.
            addOnPagesUpdatedListener {
                updateSelectCorrectStreetBanner()
            }
        }
    }

    private fun collectUiChanges() {
        collectHeaderState()
        collectSearchPages()
        collectCouncilSections()
        collectNearMeParkings()
        collectSelectionValid()
        collectPagedResults()
    }

    private fun collectPagedResults() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest is needed because submitData suspends until a new generation arrives,
            // and collectLatest cancels it so the next one can start. collectSearchPages submits
            // to the same adapter, so the latest submission from either source replaces the list.
            viewModel.pagedSearchAction.collectLatest { pagingData ->
                searchAdapter.submitData(pagingData)
            }
        }
    }

    private fun collectHeaderState() {
        viewModel.headerState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { header ->
                binding.toolbar.title = header.dynamicText ?: header.stringResId?.let { getString(it) }.orEmpty()
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun updateSelectCorrectStreetBanner() {
        val isValidSelection = viewModel.pageSelectionSuccess.value
        // The banner is shown only when a selection succeeded and the list has rows. This method
        // never hides it; only the back-press handler does.
        if (isValidSelection && searchAdapter.itemCount > 0) {
            binding.notificationBannerSelectCorrectStreet.isVisible = true
            binding.toolbar.setTitleCentered(true)
            viewModel.updateHeader()

            val streetParkingData =
                when (navigationType) {
                    StreetSearchPageNavigationType.DIRECT_NAVIGATION -> directParkingData

                    StreetSearchPageNavigationType.EXISTING_SEARCH_PAGE ->
                        viewModel.uiState.value.selectedLocation
                }

            // With no street data the banner still becomes visible, but its text is left as it
            // was.
            if (streetParkingData != null) {
                binding.notificationBannerSelectCorrectStreet.setText(
                    getString(
                        R.string.please_select_correct_street_name,
                        streetParkingData.name.orEmpty(),
                    ),
                )
            }
        }
    }

    private fun collectSearchPages() {
        viewModel.searchPages
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { pages ->
                searchAdapter.submitData(PagingData.from(pages))
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun collectCouncilSections() {
        // Equal consecutive council lists are not resubmitted to the group adapter.
        viewModel.councils
            .distinctUntilChanged()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { sections ->
                councilGroupAdapter.submitList(sections)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun collectNearMeParkings() {
        viewModel.nearbyParkings
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // The first nearby parking's council name, capitalized, is used only when no
                // councilName argument was given; an empty list gives null.
                val councilNameIfNearMe = it.firstOrNull()?.council?.name?.capitalizeWords()
                viewModel.updateHeader(councilName ?: councilNameIfNearMe)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun collectSelectionValid() {
        viewModel.pageSelectionSuccess
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // It reads the current value rather than the emitted item. The done icon appears
                // only after a successful selection on an existing search page, and direct
                // navigation always shows the back icon. Both icons lead to the same back-press
                // handler.
                if (viewModel.pageSelectionSuccess.value &&
                    navigationType != StreetSearchPageNavigationType.DIRECT_NAVIGATION
                ) {
                    binding.toolbar.setNavigationIcon(R.drawable.baseline_done_24)
                } else {
                    binding.toolbar.setNavigationIcon(com.alsaria.zap.ui.R.drawable.ic_back_button)
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun initSearchFlow() {
        // A council id argument skips the near-me step; otherwise the view model receives the
        // location setting and the resolved coordinates to start a near-me search.
        councilId?.let {
            selectCouncil(
                it,
                masterCouncilName,
            )
        } ?: run {
            viewModel.onLocationPermissionResult(
                isLocationEnabled = isLocationEnabled(),
                lat = userLocation.latitude,
                lng = userLocation.longitude,
            )
        }
    }

    private fun initActions() {
        viewModel.getEvents()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { action ->
                when (action) {
                    is SelectParkingLocationAction.ShowMultipleSessionConfirmation -> {
                        // Both request keys are handed to the sheet so its answers come back to
                        // the listeners registered in initializeFragments.
                        findNavController().navigateIfReachable(
                            NavGraphHomeDirections
                                .actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(
                                    streetParkingData = action.streetParkingData,
                                    parkingUserSession = action.session,
                                    addNewSessionRequestKey = "request_key_add_new_parking_sessionSearchParkingOnStreetFragment",
                                    extendSessionRequestKey = "request_key_extend_parking_sessionSearchParkingOnStreetFragment",
                                ),
                        )
                    }

                    is SelectParkingLocationAction.AddNewSession -> {
                        // Outside HOURLY_PARKING this event is ignored; onNewSessionAdded applies
                        // the same rule.
                        if (source == ParkingOnStreetSetupPageFragment.Source.HOURLY_PARKING) {
                            findNavController().navigateIfReachable(
                                SearchParkingOnStreetFragmentDirections
                                    .actionSearchParkingOnStreetFragmentToParkingDetailFragment(
                                        source = source,
                                        streetParkingData = action.streetParkingData,
                                        selectedStreet = viewModel.uiState.value.selectedStreet,
                                    ),
                            )
                        }
                    }

                    is SelectParkingLocationAction.ShowOnStreetParkingSuccess -> {
                        findNavController().navigateIfReachable(
                            SearchParkingOnStreetFragmentDirections
                                .actionSearchParkingOnStreetFragmentToParkingOnStreetPaymentSuccessFragment(
                                    parkingUserSession = action.session,
                                ),
                        )
                    }

                    is SelectParkingLocationAction.ShowWarningProcessingDialog -> {
                        // Shown as a global bottom sheet that receives only the string resource
                        // for its description.
                        showParkingPaymentWarning(action.descriptionResId)
                    }

                    is SelectParkingLocationAction.ClearSearchFocus -> {
                        binding.searchView.run {
                            // false sets the text without submitting it, and focus is then dropped
                            // from the field.
                            setQuery("", false)
                            clearFocus()
                        }
                    }

                    is SelectParkingLocationAction.NavigateToFreeParkingBottomSheet -> {
                        // A global action, so it stays reachable whichever graph destination is
                        // current.
                        findNavController().navigateIfReachable(
                            NavGraphHomeDirections
                                .actionGlobalParkingFreeBottomSheetFragment(
                                    streetParkingData = action.streetParkingData,
                                ),
                        )
                    }

                    else -> Unit
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    // =====================================
    // ✅ USER ACTIONS
    // =====================================

    private fun onBackPressed(callback: OnBackPressedCallback) {
        // Decision order: a successful selection on an existing search page submits and stays on
        // screen; otherwise a council id leaves; otherwise NEAR_ME leaves with the location, and
        // SEARCH_PARKING resets to a near-me search.
        val searchType =
            viewModel.searchState.value
                .searchType
        if (viewModel.pageSelectionSuccess.value &&
            navigationType == StreetSearchPageNavigationType.EXISTING_SEARCH_PAGE
        ) {
            // Confirms the selection in place, and hiding the banner here is the only place it is
            // hidden.
            viewModel.submitSearch()
            binding.notificationBannerSelectCorrectStreet.isVisible = false
        } else {
            if (councilId != null) {
                // Removed before redispatching, so the dispatcher reaches the next handler instead
                // of looping back into this one.
                callback.remove()
                requireActivity().onBackPressedDispatcher.onBackPressed()
            } else {
                when (searchType) {
                    SearchParkingType.NEAR_ME -> {
                        // Pass the current location back before leaving
                        setFragmentResult(
                            "request_show_multiple_session_confirmation",
                            bundleOf("bundle_near_location" to userLocation),
                        )
                        // Removed for the same reason as above, after the location result has been
                        // set so the previous screen can read it.
                        callback.remove()
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }

                    SearchParkingType.SEARCH_PARKING -> {
                        // Clears the query and resets header and search state, then reruns the
                        // near-me search with the resolved location, keeping the user on this
                        // screen.
                        binding.searchView.setQuery(null, false)
                        viewModel.resetHeader()
                        viewModel.resetSearchState()
                        viewModel.onLocationPermissionResult(
                            isLocationEnabled = isLocationEnabled(),
                            lat = userLocation.latitude,
                            lng = userLocation.longitude,
                        )
                    }
                }
            }
        }
    }

    private fun onSessionExtended(bundle: Bundle) {
        val session: ParkingUserSession? =
            try {
                // From API 33 the typed getParcelable overload is used, and older versions use the
                // deprecated one. Any exception gives null, and the result is then ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("bundle_key_parking_user_session", ParkingUserSession::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<ParkingUserSession>("bundle_key_parking_user_session")
                }
            } catch (e: Exception) {
                null
            }

        session?.let {
            // The remaining seconds are passed as a BigDecimal along with the whole session.
            val remaining = BigDecimal.valueOf(it.currentDurationRemainingInSeconds)
            viewModel.onDurationRemaining(remaining, it)
        }
    }

    private fun onNewSessionAdded(bundle: Bundle) {
        val streetParkingData: StreetParkingData? =
            try {
                // Same version split and exception handling as onSessionExtended, applied to the
                // street parking data key.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("bundle_key_street_parking_data", StreetParkingData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<StreetParkingData>("bundle_key_street_parking_data")
                }
            } catch (e: Exception) {
                null
            }

        // Navigates only when the data was read and the source is HOURLY_PARKING, matching the
        // AddNewSession event.
        if (streetParkingData != null && source == ParkingOnStreetSetupPageFragment.Source.HOURLY_PARKING) {
            findNavController().navigateIfReachable(
                SearchParkingOnStreetFragmentDirections
                    .actionSearchParkingOnStreetFragmentToParkingDetailFragment(
                        source = source,
                        streetParkingData = streetParkingData,
                        selectedStreet = viewModel.uiState.value.selectedStreet,
                    ),
            )
        }
    }

    private fun onFocusSearchRequested() {
        binding.searchView.run {
            // post defers the focus request to a later main-thread message, after the fragment
            // result callback has returned.
            post { requestSearchFocus() }
        }
    }

    private fun requestSearchFocus() {
        binding.searchView.requestFocus()
    }

    private fun onNavigationClick(view: View) {
        // Clearing focus first means later text changes are ignored by the query listener.
        // Dispatching back then runs the same handler as the system back button.
        binding.searchView.clearFocus()
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    // =====================================
    // ✅ HELPER METHODS
    // =====================================

    private fun createSearchAdapter(): SearchParkingOnStreetAdapter =
        SearchParkingOnStreetAdapter(
            onLocationClicked = viewModel::onStreetSelected,
            onEmptyItemClicked = { showLocationSheet() },
            councilGroupAdapter = councilGroupAdapter,
        )

    /**
     * Opened by tapping the list's empty item. Focus is cleared before the sheet appears.
     */
    private fun showLocationSheet() {
        binding.searchView.clearFocus()
        EnableLocationBottomSheetFragment
            .newInstance(EnableLocationType.STREET_PARKING)
            .setOnDismissListener { onLocationSheetDismissed(it) }
            .show(childFragmentManager, "TurnOnLocationBottomSheetFragment")
    }

    /**
     * Permission is re-checked on any dismissal, because the sheet does not report whether
     * location was actually enabled. The requester's current location is read, since the cached
     * one predates enabling.
     */
    private fun onLocationSheetDismissed(dialogInterface: DialogInterface) {
        viewModel.onLocationPermissionResult(
            isLocationEnabled = isLocationEnabled(),
            lat = locationRequester.userLocationFlow.value.latitude,
            lng = locationRequester.userLocationFlow.value.longitude,
        )
    }

    private fun onCouncilSelected(it: Council) {
        // A null council id becomes an empty string before reaching the view model.
        selectCouncil(it.councilId.orEmpty(), it.masterCouncilName)
    }

    private fun selectCouncil(
        councilId: String,
        masterCouncilName: String?,
    ) {
        // Council and location flag are set before the search type switches to SEARCH_PARKING, and
        // focus is then cleared.
        viewModel.updateCouncil(councilId, masterCouncilName)
        viewModel.updateLocationEnabled(isLocationEnabled())
        viewModel.onSearchTypeChanged(SearchParkingType.SEARCH_PARKING)
        binding.searchView.clearFocus()
    }

    private fun showParkingPaymentWarning(
        @StringRes descriptionResId: Int,
    ) {
        findNavController().navigateIfReachable(
            NavGraphHomeDirections
                .actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(
                    descriptionResId = descriptionResId,
                ),
        )
    }

    // =====================================
    // ✅ ENUMS & CONSTANTS
    // =====================================
    enum class StreetSearchPageNavigationType {
        /**
         * EXISTING_SEARCH_PAGE takes the selected street from the view model and allows in-place
         * submission on back; DIRECT_NAVIGATION takes it from the arguments and always shows the
         * back icon.
         */
        EXISTING_SEARCH_PAGE,
        DIRECT_NAVIGATION,
    }

    /**
     * Chooses the back-press branch: NEAR_ME leaves the screen with the location, while
     * SEARCH_PARKING returns to the near-me list.
     */
    enum class SearchParkingType {
        NEAR_ME,
        SEARCH_PARKING,
    }

    companion object
}
