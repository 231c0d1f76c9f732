/*
 * Shows the stores at the current station for the shop-in-car flow and lets the user either open a
 * store's catalogue or skip shopping. onViewCreated asks the view model to load stores for the
 * trigger argument. It then sets up insets, the toolbar, the collapsing header, the paged
 * two-column store grid, the cart button and an optional content card, and each of these reads the
 * view model's station, storeList and storeItems. Two flags work together: the trigger argument
 * and the view model's own isShopWhileFuelling. They decide the toolbar icon, the skip controls
 * and whether top insets are applied. Every refreshFlow emission opens the catalogue. Skipping
 * sets a fragment result and pops this screen.
 */
package com.alsaria.zap.shopincar.catalogue

import theme.resolveColor
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.appbar.AppBarLayout
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.StoreEvent
import com.alsaria.zap.databinding.FragmentShopInCarStoreSelectBinding
import com.alsaria.zap.model.launchdarkly.ShopInCarContentCardSettings
import com.alsaria.zap.shopincar.ShopInCarBaseFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.dpToPxFloat
import com.alsaria.zap.utils.viewBinding
import ui.decoration.GridSpacingItemDecoration
import dev.chrisbanes.insetter.Insetter
import app.featureflags.FeatureFlag
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import my.setel.client.model.stores.Store
import my.setel.client.model.stores.StoreTriggerEventEnum
import app.ui.DebouncedClickListener
import app.ui.applyScrollColors
import extensions.launchWhenResumed
import ui.setToolbarTitle

/**
 * Implements OnStoreClickListener so that StoreAdapter can report taps on a store back to this
 * fragment.
 */
class ShopInCarStoreSelectFragment : ShopInCarBaseFragment(layoutRes = R.layout.fragment_shop_in_car_store_select), StoreAdapter.OnStoreClickListener {

    private val binding by viewBinding(FragmentShopInCarStoreSelectBinding::bind)

    override val viewModel: StoreListViewModel by viewModels()

    /**
     * Read from the fragment arguments. Only SHOP_WHILE_FUELLING and SHOP_ONLY are tested below;
     * any other value makes both helper flags false.
     */
    private val trigger by argument<StoreTriggerEventEnum>()
    private lateinit var storeAdapter: StoreAdapter

    /**
     * True while the app bar is scrolled away from its top. handleHeaderOffset writes it, and
     * updateToolbar reads it to decide whether the toolbar skip button shows.
     */
    private var collapsed = false

    /**
     * Resolves the activity's shared nav host rather than this fragment's own controller. It is
     * used only to open the tutorial bottom sheet.
     */
    private val navController: NavController get() = requireActivity().findNavController(R.id.sharedNavHost)

    private val isShopWhileFuelling get() = trigger == StoreTriggerEventEnum.SHOP_WHILE_FUELLING

    private val isShopOnly get() = trigger == StoreTriggerEventEnum.SHOP_ONLY

    /**
     * A smallest width of 320dp counts as small and 360dp does not. A small screen hides the
     * header animation.
     */
    private val isSmallScreen: Boolean get() = resources.configuration.smallestScreenWidthDp <= 350

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the setup calls below, which read the view model's store data right away.
        viewModel.loadStores(trigger)

        // Apply the top inset only when not already shopping while fuelling.
        Insetter.builder().setOnApplyInsetsListener { _, insets, _ ->
            if (!viewModel.isShopWhileFuelling) {
                binding.toolbar.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
                binding.layoutHeader.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
            }
        }.applyToView(binding.layoutRoot)

        // Handle navigation back button for the toolbar
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // An 800 ms debounce window is passed, and the same value is used for every click listener
        // in this screen.
        binding.detailSection.buttonSkipForNow.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(v: View) {
                    selectStore()
                }
            }
        )

        // updateToolbar starts in the expanded state (show = false). setupStoreList may pop this
        // screen at once if there are no stores while fuelling.
        updateToolbar()
        setupHeader()
        setupStoreList()
        updateCartButton()
        collectSettingsCard()

        // flowWithLifecycle stops collecting while the view is below STARTED, so a stopped screen
        // does not navigate.
        viewModel.refreshFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                openCatalogue()
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * This is the skip path. It marks shop-in-car inactive, logs the skip with the elapsed time
     * and store list, and then returns to the caller.
     */
    private fun selectStore() {
        view?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)

        viewModel.setShopInCarActive(false)

        analyticManager.trackEventModel(
            StoreEvent.SkipShopInCarStoreSelect(
                sessionTimeInSeconds = viewModel.elapsedSeconds,
                storeList = viewModel.storeList,
                isLessIntrusive = viewModel.isShopWhileFuelling
            )
        )

        setResultAndPop()
    }

    private fun openCatalogue() {
        // While fuelling with no fuel amount yet, the pump screen is shown instead of the
        // catalogue.
        if (viewModel.fuelAmount == null && isShopWhileFuelling) {
            homeNavigationListener.showPumpScreen()
            return
        }

        findNavController().navigate(
            ShopInCarStoreSelectFragmentDirections.actionShopInCarStoreSelectFragmentToShopInCarStoreCatalogueFragment()
        )
    }

    private fun setResultAndPop() {
        // The bundle is empty, so the request key alone carries the signal to listeners on the
        // activity's fragment manager.
        requireActivity().supportFragmentManager.setFragmentResult("request_key_proceed_purchase_fuel", bundleOf())

        // Passing true also removes this screen from the back stack along with everything above
        // it, back to the screen that opened the store selection.
        findNavController().popBackStack(R.id.shopInCarStoreSelectFragment, true)
    }

    private fun setupHeader() {
        // The offset is handled in a posted runnable, so view changes happen after the current
        // callback returns.
        binding.appBar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                appBarLayout.post {
                    handleHeaderOffset(verticalOffset)
                }
            }
        )

        binding.animationHeader.isVisible = !isSmallScreen

        binding.textTutorial.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(v: View) {
                    analyticManager.trackEventModel(
                        StoreEvent.PromptShopInCarHowItWorks(
                            sessionTimeInSeconds = viewModel.elapsedSeconds,
                            store = Store(null, null, "", viewModel.station?.id),
                            trigger = trigger
                        )
                    )

                    navController.navigate(
                        NavGraphHomeDirections.actionGlobalShopInCarTutorialBottomSheetFragment()
                    )
                }
            }
        )

        // A null station gives an empty title, which hides the station name view.
        val title = viewModel.station?.name ?: ""
        binding.textStationName.isVisible = title.isNotEmpty()
        binding.textStationName.text = title
    }

    private fun handleHeaderOffset(verticalOffset: Int) {
        // An offset of 0 means the header is fully expanded. Any other offset counts as collapsed.
        if (verticalOffset == 0) {
            collapsed = false
            updateToolbar()

            // Reset header views
            if (!viewModel.isShopWhileFuelling && isShopWhileFuelling) {
                showView(binding.layoutSkipContainer)
            }
        } else if (!collapsed) {
            collapsed = true
            updateToolbar(show = true)

            if (binding.layoutSkipContainer.isVisible) {
                hideView(binding.layoutSkipContainer)
            }
        }
    }

    private fun updateCartButton() {
        // This is also true when both ids are null.
        val isSameStation = viewModel.station?.id == viewModel.selectedStore?.stationId
        // Example: SHOP_ONLY with two items at the selected store's station shows the cart.
        // Shop-while-fuelling with a null fuelAmount hides it whatever the items.
        val showCart = (isShopOnly || (isShopWhileFuelling && viewModel.fuelAmount != null)) &&
            !viewModel.storeItems.isNullOrEmpty() && isSameStation


        binding.layoutCartButton.isVisible = showCart

        if (showCart) {
            // The badge shows the summed item quantity, not the number of item lines.
            binding.labelOne.text = getCartQuantity().toString()
            binding.fabCart.setOnClickListener(
                object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(v: View) {
                        findNavController().navigate(
                            ShopInCarStoreSelectFragmentDirections.actionShopInCarStoreSelectFragmentToShopInCarCheckoutFragment()
                        )
                    }
                }
            )
        }
    }

    private fun collectSettingsCard() {
        // show the content card only for shop-only when a MESRA store has cooking gas
        if (viewModel.storeList.any { store -> store.hasCookingGas && store.isMesra } && isShopOnly) {
            featureManager.observeValue(
                FeatureFlag.APP_RETAIL_STORE_ORDER_CONCIERGE_GENERIC_CONTENT_CARD,
                null,
                ShopInCarContentCardSettings::class.java
            ).filterNotNull()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { settings ->
                    binding.headerSection.root.isVisible = true
                    // Each emitted settings value reloads the image with corners rounded by 8dp.
                    Glide.with(requireContext())
                        .load(settings.imageUrl)
                        .placeholder(R.drawable.sumfinu_placeholder)
                        .transform(RoundedCorners(dpToPx(8)))
                        .into(binding.headerSection.imageViewRound)
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    private fun setupStoreList() {
        val storeList = viewModel.storeList

        // An empty store list while fuelling closes the flow at once and skips the rest of the
        // store list setup.
        if (storeList.isEmpty() && isShopWhileFuelling) {
            setResultAndPop()
            return
        }

        // Entries with a null or empty name are dropped, so the non-null assertion in map only
        // sees filtered names.
        val stationStoreNames = storeList.filterNot { it.name.isNullOrEmpty() }.map { it.name!! }

        analyticManager.trackEventModel(
            StoreEvent.ViewStores(
                stationId = viewModel.station?.id ?: "",
                storeNames = stationStoreNames,
                trigger = trigger,
                isLessIntrusive = viewModel.isShopWhileFuelling
            )
        )

        storeAdapter = StoreAdapter(this)
        // Despite its name, this is a two-span grid. The spacing decoration takes its span count
        // from this layout manager.
        val linearLayoutManager = GridLayoutManager(requireContext(), 2)

        binding.itemsList.layoutManager = linearLayoutManager
        binding.itemsList.adapter = storeAdapter
        binding.itemsList.addItemDecoration(
            GridSpacingItemDecoration(
                binding.itemsList.context,
                dpToPxFloat(15f),
                linearLayoutManager.spanCount
            )
        )

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a still-running submitData when newer paging data arrives.
            viewModel.storesFlow.collectLatest { pagingData ->
                storeAdapter.submitData(pagingData)
            }
        }
    }

    /**
     * The body is wrapped in launchWhenResumed and its Job is returned. The callers in this screen
     * ignore the Job.
     */
    private fun updateToolbar(show: Boolean = false): Job {
        return launchWhenResumed {
            binding.toolbar.applyScrollColors(isOnScrolled = show)
            // The title appears only in the collapsed state, so the expanded header is not
            // duplicated.
            binding.toolbar.setToolbarTitle(if (show) getString(R.string.shop_in_car_title_select_store) else "")
            binding.toolbar.setNavigationIconTint(binding.toolbar.resolveColor(R.attr.colorOnSurface))

            // show skip button only when the header is collapsed
            binding.buttonSkip.isVisible = collapsed && isShopWhileFuelling && !viewModel.isShopWhileFuelling
            binding.buttonSkip.setOnClickListener(
                object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(v: View) {
                        selectStore()
                    }
                }
            )

            // The back arrow is used for shop-only or when the view model is in
            // shop-while-fuelling mode. Every other case gets the close icon.
            if (isShopOnly || viewModel.isShopWhileFuelling) {
                binding.toolbar.setNavigationIcon(R.drawable.ic_back_arrow_white)
            } else {
                binding.toolbar.setNavigationIcon(R.drawable.ic_close_selector)
            }
        }
    }

    override fun onStoreClick(store: Store) {
        viewModel.selectStore(store)
    }

    private fun getCartQuantity(): Int {
        // Null items give 0, and quantities of 2 and 3 give 5.
        return viewModel.storeItems?.sumOf { it.selectedQuantity } ?: 0
    }

    override fun adjustSpacerHeight() {
        // Adjust the height of the spacer view based on the visibility and height of the skip container
        binding.dividerView.updateLayoutParams<ViewGroup.LayoutParams> {
            // Example: a measured height of 300px at 3x density, where 36dp is 108px, gives a
            // 192px spacer.
            height = binding.layoutSkipContainer.measuredHeight - dpToPx(36)
        }

        // The spacer is shown or hidden together with the skip container.
        binding.dividerView.isVisible = binding.layoutSkipContainer.isVisible
    }
}
