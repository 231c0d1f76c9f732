/*
 * Shows a store's discount combos in a two-column paged grid above a floating cart bar. Paging
 * data and load state from the shared view model are collected only while the view lifecycle is at
 * least started, and they feed the adapter and the loading indicator. Cart changes arriving
 * through onCombosChanged become a count per combo id, which is pushed into the adapter's selected
 * quantities. Window insets pad the toolbar and size a bottom spacer from the cart bar's height.
 */
package com.alsaria.zap.shopincar.catalogue.discount

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentShopInCarStoreCombosBinding
import com.alsaria.zap.shopincar.catalogue.ShopInCarCatalogueBaseFragment
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.viewBinding
import databinding.HeaderBinding
import ui.decoration.GridSpacingItemDecoration
import dev.chrisbanes.insetter.Insetter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.stores.StoreItem

class ShopInCarCombosFragment : ShopInCarCatalogueBaseFragment(R.layout.coordinator_screen_11) {

    private val binding by viewBinding(FragmentShopInCarStoreCombosBinding::bind)

    override val cartBarView get() = binding.layoutViewCartContainer
    /**
     * A new HeaderBinding is created on every access.
     */
    override val headerBinding get() = HeaderBinding.bind(binding.layoutViewCart)

    /**
     * Lazy, so the selected store is read on first use rather than at construction; with no
     * selected store the adapter gets an empty id.
     */
    private val adapter by lazy {
        DiscountComboAdapter(
            storeId = viewModel.getSelectedStore()?.storeId ?: "",
            onAddCombo = this::addComboToCart,
            onRemoveCombo = this::removeComboItems,
            isAddItemValid = this::isAddItemValid,
        )
    }

    /**
     * The spacer is shown only while the cart container is visible.
     */
    override fun adjustSpacerHeight() {
        val bottomView = binding.viewBottomSpacing // dummy spacing
        val cartContainer = binding.layoutViewCartContainer

        val isGone = !cartContainer.isVisible
        if (isGone) {
            bottomView.isGone = true
        } else {
            bottomView.isVisible = true
        }
    }

    override fun onCombosChanged(currentCombos: Map<String, List<List<StoreItem>>>) {
        // A combo's quantity is the number of item lists under its id, so two lists under "x" set
        // combo x to 2.
        adapter.updateCartQuantities(currentCombos.mapValues { it.value.size })
    }

    override fun onResume() {
        super.onResume()
        // With an empty cart every loaded combo is reset to quantity 0 on return to this screen.
        if (viewModel.getCartItems().isEmpty()) {
            onCombosChanged(emptyMap())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarCombos.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Runs again on each inset dispatch to the root view.
        Insetter.builder().setOnApplyInsetsListener { _, insets, _ ->
            if (!viewModel.isShopWhileFuelling()) {
                binding.toolbarCombos.updatePadding(
                    top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top,
                )
            }

            // Keeps the last items clear of the floating cart
            binding.viewBottomSpacing.updateLayoutParams {
                // For example, a 100dp cart bar gives a 64dp spacer.
                height = binding.layoutViewCartContainer.height - 36.dpToPx
            }
        }.applyToView(binding.root)

        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.run {
            // Both collectors run in the view lifecycle scope, so they stop when the view is
            // destroyed.
            adapter = this@ShopInCarCombosFragment.adapter.apply {
                viewModel.pagingDataFlow
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .onEach { submitData(it) }
                    .launchIn(viewLifecycleOwner.lifecycleScope)

                loadStateFlow
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .onEach { showLoading(it.refresh is LoadState.Loading, null) }
                    .launchIn(viewLifecycleOwner.lifecycleScope)
            }
            // Without an item animator, the notifyItemChanged calls from quantity updates redraw
            // rows without a change animation.
            itemAnimator = null
        }

        // getDimension returns the spacing already converted to pixels.
        val spacing = binding.recyclerView.resources.getDimension(R.dimen.space_cp)
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                binding.recyclerView.context,
                spacing = spacing,
                gridSize = 2,
            ),
        )
    }
}
