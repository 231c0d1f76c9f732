/*
 * Shows a store's catalogue for in-car shopping: a collapsing app bar with optional content cards
 * and featured combos above a vertical list of catalogue sections, plus a horizontal category tab
 * strip that follows the scroll position. Data comes from the viewModel, both by direct calls and
 * through flows collected in onViewCreated; those flows rebuild the catalogue, fill the combos
 * block and add or remove the combo tab. Tapping a tab animates scrollContent to that section, and
 * scrolling moves the tab selection; isScrolling stops the scroll listener from acting while that
 * animation runs. When combosShown is true, the combo tab sits at position 0, so every catalogue's
 * tab index is its list index plus one. Stores without catalogues get a two-column grid of
 * recommended items instead.
 */
package com.alsaria.zap.shopincar.catalogue

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import app.presentation.StoreCategoryPresentationModel
import com.bumptech.glide.Glide
import com.dd.ShadowLayout
import com.alsaria.zap.Constants
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentShopInCarStoreCatalogueBinding
import com.alsaria.zap.home.HomeActivity
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.shopincar.catalogue.discount.FeaturedComboItemAdapter
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.dpToPxFloat
import com.alsaria.zap.utils.isSetelDeeplink
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.viewBinding
import databinding.HeaderBinding
import app.ui.DebouncedClickListener

import extensions.launchInView
import ui.postAction
import dev.chrisbanes.insetter.applyInsetter
import ui.decoration.GridSpacingItemDecoration
import dev.chrisbanes.insetter.Insetter
import app.featureflags.FeatureFlag
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import my.setel.client.model.stores.CatalogueItemDiscount
import my.setel.client.model.stores.CatalogueTypeEnum
import my.setel.client.model.stores.ContentCard
import my.setel.client.model.stores.StoreItem
import my.setel.client.model.stores.StoreTriggerEventEnum
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.time.Duration.Companion.milliseconds

/**
 * Hosts the catalogue screen; viewModel, storeCatalogueAdapter, cartAdapter, featureManager and
 * navigationListener are inherited members used throughout.
 */
class ShopInCarStoreCatalogueFragment : ShopInCarCatalogueBaseFragment(R.layout.fragment_shop_in_car_store_catalogue) {

    companion object

    private val binding: FragmentShopInCarStoreCatalogueBinding by viewBinding(FragmentShopInCarStoreCatalogueBinding::bind)

    override val cartBarView get() = binding.layoutViewCartContainer

    /**
     * Creates a new HeaderBinding over the same layoutViewCart view on every access.
     */
    override val headerBinding get() = HeaderBinding.bind(binding.layoutViewCart)

    /**
     * Category requested through the arguments; populateCatalogues sets it to "" once it has
     * selected that category, so later rebuilds do not jump back to it.
     */
    private var catalogueId by nullableArgument<String>()

    /**
     * Set on the first app bar offset away from fully expanded, and cleared at offset 0 and in
     * onResume; it gates trackCatalogueScreenOnce and the first elevation change.
     */
    private var appBarScrolled = false

    /**
     * True while onSelectCategory's scroll animation runs, so the scroll listener in
     * setCombosVisible does not change the selected tab mid-animation.
     */
    private var isScrolling = false

    /**
     * Whether the combo tab is inserted at position 0; onContentCardClick, onSelectCategory and
     * the scroll listener all shift indexes by one when it is true.
     */
    private var combosShown = false

    /**
     * Kept so that a repeated populateCatalogues cancels the previous notice collector before
     * starting one for the new adapter.
     */
    private var catalogueNoticeJob: Job? = null

    private val contentCardAdapter = ContentCardAdapter(::onContentCardClick)

    private val categoryAdapter: StoreCategoryAdapter = StoreCategoryAdapter(::onSelectCategory)

    /**
     * Both callbacks are inherited cart operations, so combo quantities change through the same
     * cart as single items.
     */
    private val featuredComboAdapter: FeaturedComboItemAdapter = FeaturedComboItemAdapter(::addComboToCart, ::removeComboItems)

    private fun syncCategorySelection(position: Int) {
        // updates the selection from the scroll position without moving the content
        viewModel.selectCategory(position)

        categoryAdapter.selectPosition(position)

        // Only the tab strip moves here; calling onSelectCategory instead would start another
        // scrollContent animation and change the app bar.
        scrollToCategory(position)
    }

    /**
     * Waits until recyclerCatalogues has a non-zero measured size, then asks the viewModel to
     * re-emit the last added item; onHiddenChanged calls it when the fragment is shown again while
     * resumed.
     */
    private fun addLayoutListener() {
        val view = binding.recyclerCatalogues
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                    // Removed before acting, so the emit happens once per call; layout passes with
                    // a zero width or height leave the listener in place.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    viewModel.emitLastAddedItem()
                }
            }
        })
    }

    /**
     * Content card taps have three outcomes: for a purchase deeplink to the current store, select
     * a tab or do nothing; for any other app deeplink, start HomeActivity; and for a non-empty
     * link that is not an app deeplink, open it through navigationListener. A null or empty
     * deeplink is ignored.
     */
    private fun onContentCardClick(contentCard: ContentCard) {
        contentCard.deeplink?.let {
            val deeplinkUri = it.toUri()

            when {
                deeplinkUri.isSetelDeeplink() -> {
                    // Blank segments are dropped, so a path like "/a/b/c/d" gives [a, b, c, d]
                    // rather than a leading empty entry.
                    val paths = deeplinkUri.path?.split("/")?.filter { it.isNotBlank() }
                    // A purchase deeplink has the purchase host and a path whose first two
                    // segments are the shop-in-car and store types, followed by storeId and
                    // catalogueId.
                    val isPurchaseDeeplink = deeplinkUri.host == Constants.DeepLinkType.PURCHASE.type &&
                        paths?.getOrNull(0) == Constants.DeepLinkType.SHOP_IN_CAR.type &&
                        paths?.getOrNull(1) == Constants.DeepLinkType.STORE.type
                    val storeId = paths?.getOrNull(2)
                    val expectStoreId = viewModel.getSelectedStore()?.storeId
                    val catalogueId = paths?.getOrNull(3)
                    // Maps the catalogue's list index to its tab index: with combos shown, the
                    // catalogue at index 2 becomes tab 3, and a catalogueId that is not found
                    // becomes null.
                    val categoryIndex = viewModel.getStoreCatalogues().indexOfFirst {
                        it.catalogueId == catalogueId
                    }.takeIf { it != -1 }?.let { if (combosShown) it + 1 else it }

                    if (isPurchaseDeeplink && storeId == expectStoreId && categoryIndex != null) {
                        // If deeplink is purchase page of same store, select category only and don't
                        // navigate.
                        categoryAdapter.selectPosition(categoryIndex)
                        onSelectCategory(categoryIndex)
                    } else if (isPurchaseDeeplink && storeId == expectStoreId) {
                        // Else if deeplink is still purchase page of same store but no catalogueId
                        // or catalogueId not found, since ui is already showing purchase page, no
                        // navigation required
                    } else {
                        // Else navigate to target deeplink by starting a new activity
                        val intent = Intent(requireContext(), HomeActivity::class.java).apply {
                            // The same string is used both as the intent action and as the key of
                            // a boolean extra.
                            data = deeplinkUri
                            action = "KEY_DEEPLINK_IS_FROM_APP"
                            putExtra("KEY_DEEPLINK_IS_FROM_APP", true)
                        }
                        startActivity(intent)
                    }
                }
                // Reached only when the uri is not an app deeplink, so any other non-empty link
                // opens with a toolbar and the given navigation icon.
                it.isNotEmpty() -> {
                    navigationListener.showDeeplinkPageOrWebView(it, showToolbar = true, navigationIcon = R.drawable.shop_in_car_store_catalogue_fragment_drawable)
                }
            }
        }
    }

    /**
     * Maps a tab index to a scrollY target inside scrollContent. With combos shown, tab 0 targets
     * the combos block and tab i targets catalogue child i-1; otherwise, tab i targets child i.
     * The fixed dimension is then subtracted so the section lands below the pinned header. For
     * example, if recyclerCatalogues is at y 400 and the child is at y 300, the target is 700
     * minus that offset.
     */
    private fun onSelectCategory(categoryIndex: Int) {
        viewModel.selectCategory(categoryIndex)

        val categoryPosition = (if (combosShown && (categoryIndex == 0)) {
            // the combos layout sits above the catalogue list
            binding.imageTop.root.y
        } else {
            if (combosShown && (categoryIndex > 0)) {
                binding.recyclerCatalogues.y + binding.recyclerCatalogues.getChildAt(categoryIndex - 1).y
            } else {
                binding.recyclerCatalogues.y + binding.recyclerCatalogues.getChildAt(categoryIndex).y
            }
        }) - resources.getDimensionPixelSize(R.dimen.shop_in_car_store_catalogue_fragment_dimen_2)
        // Animates scrollY over 200 ms; the two listeners set isScrolling at start and clear it at
        // end, muting the section-tracking scroll listener in between.
        ObjectAnimator.ofInt(binding.scrollContent, "scrollY", categoryPosition.toInt()).apply {
            duration = 200
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // disable scroll listener when it is smooth scrolling
                    isScrolling = true
                }

                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    isScrolling = false
                }

                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }.start()

        // Only the first tab expands the app bar; every other tab collapses it so the section is
        // not hidden under the expanded header.
        binding.appBar.setExpanded(categoryIndex == 0, true)

        scrollToCategory(categoryIndex)
    }

    /**
     * Skips shopping: clears the cart, turns off cart sync in the viewModel and returns to the
     * pump screen.
     */
    private fun onSkipPressed() {
        view?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        clearCart()

        viewModel.setCartSyncEnabled(false)

        navigateToPurchase()
    }

    // Back to the pump screen that opened shopping, whether directly or through store selection.
    private fun navigateToPurchase() {
        // The empty result is set before popping, so a listener registered under this key receives
        // it once its lifecycle is started again.
        requireActivity()
            .supportFragmentManager
            .setFragmentResult("request_key_proceed_purchase_fuel", bundleOf())

        // Pops everything above pumpSelectFragment and keeps that destination itself.
        findNavController().popBackStack(
            R.id.pumpSelectFragment,
            false
        )
    }

    private fun setupListeners() {
        binding.appBar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            appBarLayout.postAction {
                // True when the offset equals the full scroll range, for example offset -300 with
                // totalScrollRange 300.
                val isFullyCollapsed = abs(verticalOffset) - appBarLayout.totalScrollRange == 0
                // At offset 0, the flag resets and the elevation goes flat. The first offset after
                // that tracks the screen and lifts the toolbar only when the tab strip is hidden.
                // With tabs visible, the elevation waits until the bar is fully collapsed.
                if (verticalOffset == 0) {
                    appBarScrolled = false
                    updateToolbarElevation(false)
                } else if (!appBarScrolled) {
                    trackCatalogueScreenOnce()
                    appBarScrolled = true
                    if (!binding.recyclerCategories.isVisible) {
                        updateToolbarElevation(true)
                    }
                } else if (isFullyCollapsed) {
                    updateToolbarElevation(true)
                }
            }
        }

        // Skip is hidden for the SHOP_ONLY trigger and while shopping during fuelling; it shows in
        // every other case.
        binding.buttonSkip.isVisible = when {
            viewModel.getTriggerEvent() == StoreTriggerEventEnum.SHOP_ONLY -> false
            viewModel.isShopWhileFuelling() -> false
            else -> true
        }

        // Taps within 800 ms of a handled tap are ignored, so the cart is not cleared and popped
        // twice.
        binding.buttonSkip.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    onSkipPressed()
                }
            }
        )
    }

    /**
     * Builds the catalogue list and is rerun on every clearEventsFlow emission, so each step must
     * tolerate being repeated on the same views.
     */
    private fun populateCatalogues() {
        viewModel.trackStoreViewed()

        val categories = viewModel.getCatalogueTabs()
        // The tab strip is shown only with two or more catalogue tabs; with one or none, it keeps
        // its layout visibility.
        if (categories.count() > 1) {
            binding.recyclerCategories.apply {
                isVisible = true
                adapter = categoryAdapter
                itemAnimator = null
            }
        }

        // A new adapter is created on every call, so cart quantities and the notice are reapplied
        // to it below.
        storeCatalogueAdapter = StoreCatalogueAdapter(
            viewModel.getStoreCatalogues(),
            viewModel.isDiscountsEnabled(),
            this
        )
        binding.recyclerCatalogues.apply {
            adapter = storeCatalogueAdapter
            itemAnimator = null

            // select the requested category once the list has been laid out
            if (isLaidOut && !isLayoutRequested) {
                // The tab index is looked up in getCatalogueTabs without the combo offset used
                // elsewhere.
                val index = viewModel.getCatalogueTabs().indexOfFirst { catalogueId == it.id }
                if (index != -1) {
                    categoryAdapter.selectPosition(index)
                    onSelectCategory(index)
                    catalogueId = ""
                }
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed first, so only the first layout change after registration
                        // applies the category.
                        v.removeOnLayoutChangeListener(this)

                        val index = viewModel.getCatalogueTabs().indexOfFirst { catalogueId == it.id }
                        if (index != -1) {
                            categoryAdapter.selectPosition(index)
                            onSelectCategory(index)
                            catalogueId = ""
                        }
                    }
                })
            }
        }

        // Cancelling the previous job keeps one collector per rebuild instead of one for every
        // adapter ever created.
        catalogueNoticeJob?.cancel()
        // Null flag values are dropped, and collection pauses below STARTED; each value updates
        // the cooking gas note on the current adapter.
        catalogueNoticeJob = featureManager
            .observeValue(FeatureFlag.ShopInCarCatalogueNotice, null, MultilingualText::class.java)
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                storeCatalogueAdapter.updateCookingGasNote(it.localizeMultilingual)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Reapplies current cart quantities to the fresh adapter, then asks the viewModel to load
        // discounts.
        refreshAdapterItems(viewModel.getCartItems())
        viewModel.loadDiscounts()
    }

    /**
     * Called on every loadingFlowShared value; it rebuilds the tab list with or without the combo
     * tab at index 0 and reinstalls the scroll listener.
     */
    private fun setCombosVisible(shouldAddCombos: Boolean) {
        combosShown = shouldAddCombos

        val categories = viewModel.getCatalogueTabs().toMutableList()
        if (shouldAddCombos) {
            categories.add(
                0,
                StoreCategoryPresentationModel(
                    CatalogueTypeEnum.COMBO.value,
                    resources.getString(R.string.shop_in_car_combo),
                    isCookingGasCatalogue = false,
                )
            )
        }
        categoryAdapter.submitList(categories)
        // Restores the selection from the viewModel, so a rebuilt tab list keeps the previously
        // selected index.
        categoryAdapter.selectPosition(viewModel.getSelectedCategoryIndex())

        with(binding) {
            // setOnScrollChangeListener keeps one listener, so each call replaces the one
            // installed before.
            scrollContent.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                    if (!isScrolling) {
                        val visibleRect = Rect()
                        scrollContent.getDrawingRect(visibleRect)
                        // top positions of each section inside the scroll content
                        val sectionPositions = recyclerCatalogues.children
                            .map { it.y + recyclerCatalogues.y }
                            .toMutableList()
                        if (combosShown) {
                            sectionPositions.add(0, imageTop.root.y)
                        }

                        // min() keeps the read in range when the selected tab index is past the
                        // last section, for example after the tab list grows.
                        val currentSectionTop = sectionPositions[
                            min(sectionPositions.lastIndex, categoryAdapter.selectedPosition)
                        ].toDouble() - visibleRect.height() * 0.2
                        // Steps back one tab when the visible top moves above the current
                        // section's top minus 20% of the viewport; max keeps it at 0.
                        if (visibleRect.top < currentSectionTop.toInt()) {
                            syncCategorySelection(max(0, categoryAdapter.selectedPosition - 1))
                        }

                        // Steps forward one tab when the visible top falls within 20% of the
                        // viewport above the next section's top, for example a top between 2200
                        // and 2400 for a section at 2400 in a 1000px viewport; fast scrolls
                        // advance one tab per event.
                        if (categoryAdapter.selectedPosition + 1 <= sectionPositions.lastIndex) {
                            val nextSectionY = sectionPositions[categoryAdapter.selectedPosition + 1]
                            val nextSectionTop = nextSectionY - visibleRect.height() * 0.2
                            val top = visibleRect.top
                            if (top >= nextSectionTop.toInt() && top <= nextSectionY.toInt()) {
                                syncCategorySelection(categoryAdapter.selectedPosition + 1)
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * Cards are ordered by ascending priority in a horizontal list that snaps items to the start
     * edge, including the last one.
     */
    private fun showContentCards() {
        contentCardAdapter.submitList(viewModel.getSelectedStore()?.contentCards?.sortedBy { it.priority })

        val recyclerView = binding.recyclerContentCard
        recyclerView.isVisible = true
        recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = contentCardAdapter

        val snapHelper = GravitySnapHelper(Gravity.START)
        snapHelper.attachToRecyclerView(recyclerView)
        snapHelper.setSnapLastItem(true)
    }

    /**
     * Runs for each non-empty discounted list; at most three combos are shown inline, and See all
     * appears only when there are more than three.
     */
    private fun showFeaturedCombos(featuredComboList: List<CatalogueItemDiscount>) {
        featuredComboAdapter.submitList(
            if (featuredComboList.size <= 3) featuredComboList else featuredComboList.subList(0, 3)
        )
        binding.imageTop.apply {
            root.isVisible = true
            recyclerCombos.apply {
                adapter = featuredComboAdapter
                itemAnimator = null
            }
            buttonSeeAll.apply {
                isVisible = featuredComboList.size > 3
                setOnClickListener(object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(view: View) {
                        findNavController().navigate(
                            ShopInCarStoreCatalogueFragmentDirections.actionShopInCarStoreCatalogueFragmentToShopInCarCombosFragment()
                        )
                    }
                })
            }
        }
    }

    /**
     * Used only when the store has no catalogues; cart quantities are copied onto matching
     * recommended items by itemId, so an item with quantity 2 in the cart shows 2 in the grid.
     */
    private fun showStoreItems() {
        viewModel.trackStoreViewed()

        val storeItems = viewModel.getRecommendedItems().toMutableList()
        viewModel.getCartItems().forEach { cartItem ->
            val index = storeItems.indexOfFirst { it.itemId == cartItem.itemId }.takeIf { it != -1 }
            if (index != null) {
                storeItems[index] = storeItems[index].copy(selectedQuantity = cartItem.selectedQuantity)
            }
        }
        cartAdapter.submitList(storeItems)

        binding.recyclerStoreItems.apply {
            val gridLayoutManager = GridLayoutManager(context, 2)
            isVisible = true
            layoutManager = gridLayoutManager
            adapter = cartAdapter
            addItemDecoration(
                GridSpacingItemDecoration(context, 14f.dpToPxFloat(), gridLayoutManager.spanCount)
            )
        }
    }

    /**
     * Scrolls the tab strip only as far as needed to show the target tab. A tab that starts before
     * the box is shifted right to its start. A tab that ends within 10dp of the box end is shifted
     * left. A tab already inside returns 0 and does not move. For example, with the box at
     * 0..1000, the tab at 950..1100 and 10dp as 30px, dtEnd is -130.
     */
    private fun scrollToCategory(categoryIndex: Int) {
        val smoothScroller = object : LinearSmoothScroller(context) {
            override fun calculateDtToFit(
                viewStart: Int,
                viewEnd: Int,
                boxStart: Int,
                boxEnd: Int,
                snapPreference: Int
            ): Int {
                val dtStart = boxStart - viewStart
                if (dtStart > 0) {
                    return dtStart
                }
                val dtEnd = boxEnd - viewEnd - 10.dpToPx()
                if (dtEnd < 0) {
                    return dtEnd
                }
                return 0
            }

            override fun getHorizontalSnapPreference(): Int = SNAP_TO_ANY
        }
        smoothScroller.targetPosition = categoryIndex
        binding.recyclerCategories.layoutManager?.startSmoothScroll(smoothScroller)
    }

    /**
     * Back goes through the activity's back dispatcher, so any registered back callbacks run
     * first.
     */
    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Flagged stores show only the dedicated logo and return early, without the store name or
        // brand logo.
        if (viewModel.getSelectedStore()?.isMesra == true) {
            binding.textStoreName.isVisible = false
            binding.imageStoreLogo.isVisible = false
            binding.imageMesraLogo.isVisible = true
            return
        }

        binding.textStoreName.apply {
            text = storeDisplayName()
            isVisible = true
        }
        binding.imageStoreLogo.isVisible = true
        // The brand logo loads only when a URL exists; otherwise, the image view stays visible
        // with whatever it already holds.
        viewModel.getSelectedStore()?.brand?.logoUrl?.let { logoUrl ->
            Glide.with(requireContext()).load(logoUrl).into(binding.imageStoreLogo)
        }
    }

    /**
     * The elevation goes on the tab strip when it is visible, and on the toolbar otherwise, so the
     * shadow sits under the lowest pinned bar.
     */
    private fun updateToolbarElevation(elevated: Boolean) = launchInView {
        val elevationTargetView = if (binding.recyclerCategories.isVisible) {
            binding.recyclerCategories
        } else {
            binding.toolbar
        }

        elevationTargetView.elevation = if (elevated) {
            resources.getDimension(R.dimen.shop_in_car_store_catalogue_fragment_dimen)
        } else {
            0f
        }
    }

    /**
     * Sizes the bottom spacer to the cart bar's measured height minus 36dp, for example 200px
     * minus 108px at a density of 3, so the last items can scroll above the bar; it is hidden
     * whenever the bar is.
     */
    override fun adjustSpacerHeight() {
        launchInView {
            binding.viewCartSpace.apply {
                updateLayoutParams<ViewGroup.LayoutParams> {
                    height = binding.layoutViewCartContainer.measuredHeight - 36.dpToPx()
                }
                isVisible = binding.layoutViewCartContainer.isVisible
            }
        }
    }

    /**
     * When shown again while resumed, the last added item is re-emitted after recyclerCatalogues
     * has a real size.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (!hidden && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            addLayoutListener()
        }
    }

    override fun onResume() {
        super.onResume()
        // Clearing this lets the next app bar offset run the tracking and elevation branch again.
        appBarScrolled = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Status bar padding goes on the toolbar and content cards only when not shopping while
        // fuelling; in that mode, they keep their own padding.
        Insetter.builder().setOnApplyInsetsListener { v, insets, initialState ->
            if (!viewModel.isShopWhileFuelling()) {
                binding.toolbar.updatePadding(
                    top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                )
                binding.recyclerContentCard.updatePadding(
                    top = resources.getDimensionPixelSize(R.dimen.shop_in_car_store_catalogue_fragment_dimen_3) + insets.getInsets(
                        WindowInsetsCompat.Type.statusBars()
                    ).top
                )
            }
        }.applyToView(binding.root)
        // The bottom layout is padded by the navigation and status bar insets at the bottom edge.
        binding.layoutBottom.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(bottom = true)
            }
        }

        setupToolbar()
        setupListeners()

        viewModel.getSelectedStore()?.let { store ->
            if (store.contentCards.isNullOrEmpty().not()) {
                showContentCards()
            }
        }

        // The catalogue list and the recommended item grid are alternatives; the choice comes from
        // hasCatalogues.
        if (hasCatalogues()) {
            populateCatalogues()
        } else {
            showStoreItems()
        }

        // Each clear event rebuilds the whole catalogue list through populateCatalogues.
        viewModel
            .clearEventsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                populateCatalogues()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Empty lists are dropped, so the combos block stays hidden until a non-empty discount
        // list arrives.
        viewModel.discountedItemsStateFlow
            .filter {
                it.isNotEmpty()
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                showFeaturedCombos(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.loadingFlowShared
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                setCombosVisible(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Added items are handled only while resumed; emissions at a lower lifecycle state wait
        // until resume.
        viewModel.addedItemFlow
            .flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.RESUMED
            )
            .onEach {
                onAddItem(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // After a 500 ms delay, the last added item is re-emitted once for the newly created view.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(500.milliseconds)
            viewModel.emitLastAddedItem()
        }
    }

    /**
     * Passes, for each combo key, how many selections it has, for example a key holding two item
     * lists gives 2.
     */
    override fun onCombosChanged(currentCombos: Map<String, List<List<StoreItem>>>) {
        featuredComboAdapter.updateSelectedQuantities(currentCombos.mapValues { entry -> entry.value.size })
    }

    /**
     * Cart layout accessors let the inherited cart logic reach this screen's cart bar views.
     */
    override fun getCartLayout() = binding.layoutViewCart

    override fun getCartContainer(): ShadowLayout = binding.layoutViewCartContainer
}
