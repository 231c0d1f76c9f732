/*
 * Lets the user choose a fuel amount for a purchase from a grid of presets, a custom amount
 * entered in a dialog, or a full-tank option with its limit. Taps and flow emissions from
 * FuelAmountViewModel are forwarded to PumpSelectViewModel, which is scoped to the parent
 * fragment, so the parent learns the current selection. onViewCreated wires the collectors that
 * feed the adapter, the full-tank views and the parent. onResume pushes the cached selection to
 * the parent again and then asks the view model to reload it. Dialogs and bottom sheets are
 * guarded by fragment tags, so repeated taps open only one.
 */
package com.alsaria.zap.fuel.purchase.select.fuelamount

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.fuel.fulltanklimit.FullTankLimitBottomSheetFragment
import com.alsaria.zap.fuel.purchase.select.FuelAmountType
import com.alsaria.zap.fuel.purchase.select.FuelPurchaseMaximumAmount
import com.alsaria.zap.fuel.purchase.select.FuelPurchaseMinimumAmount
import com.alsaria.zap.fuel.purchase.select.PumpSelectViewModel
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.ui.view.CustomTypefaceSpan
import com.alsaria.zap.utils.dpToPxFloat
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.toMoneyScale
import com.alsaria.zap.utils.viewBinding
import databinding.FragmentFuelAmountBinding
import ui.decoration.GridSpacingItemDecoration
import my.setel.tooltip.Tooltip
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tooltip.HorizontalAlignment
import tooltip.TooltipSide
import app.ui.DebouncedClickListener
import extensions.launchWhenResumed

class FuelAmountFragment : BaseScreenFragment(R.layout.fragment_fuel_amount) {

    private val binding: FragmentFuelAmountBinding by viewBinding(FragmentFuelAmountBinding::bind)
    override val viewModel: FuelAmountViewModel by viewModels()

    /**
     * Taken from the parent fragment's ViewModelStore, so it is shared with the parent;
     * requireParentFragment throws if this fragment has no parent fragment.
     */
    private val parentViewModel: PumpSelectViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Set only in newInstance; read when opening the custom input dialog and the full-tank limit
     * sheet.
     */
    private var fuelAmountType: FuelAmountType by argument()
    private var showTitle: Boolean by argument()

    /**
     * Built at construction, before any view exists; the tooltip callback runs per item and clicks
     * are routed to onFuelAmountSelected.
     */
    private val adapter = FuelAmountAdapter(
        showCustomValueTooltip = { view, type -> showCustomValueTooltip(view, type) },
        onItemClick = this::onFuelAmountSelected,
    )

    private fun onFuelAmountSelected(selectedAmount: FuelAmountItem) {
        // A preset updates the parent before the local view model; Custom clears the local
        // selection and opens the dialog instead of selecting anything; any other item kind is
        // ignored here because full tank has its own view.
        when (selectedAmount) {
            is FuelAmountItem.Preset -> {
                parentViewModel.selectFuelAmountItem(selectedAmount)
                parentViewModel.setRadioChecked(selectedAmount.isSelected)
                viewModel.selectAmount(selectedAmount)
            }

            is FuelAmountItem.Custom -> {
                viewModel.clearSelection()
                showCustomFuelAmountInput()
            }

            else -> Unit
        }
    }

    private fun onFullTankClicked(view: View) {
        // Reads the parent's previous selection before the next line replaces it, so the radio is
        // checked only when full tank was already selected; swapping these lines would always pass
        // true.
        parentViewModel.setRadioChecked(parentViewModel.selectedFuelAmountItem.value is FuelAmountItem.FullTank)

        parentViewModel.selectFuelAmountItem(FuelAmountItem.FullTank(parentViewModel.fuelAmountType.value))

        // The loaded result comes back through uiState, which then updates the checkbox and the
        // limit views.
        viewModel.loadFullTankAmount()
    }

    private fun showCustomFuelAmountInput() {
        val fragmentTag = CustomFuelAmountInputFragment::class.java.name
        // Skips creation when a dialog with this tag is already attached, so a double tap cannot
        // stack two inputs.
        if (childFragmentManager.findFragmentByTag(fragmentTag) == null) {
            val fuelOptions = viewModel.userFuelOptionsFlow.value

            // With litres and a full-tank volume equal to zero, the picker is not opened.
            // The sign check ignores scale, so a zero with any scale is caught by this
            // check.
            if (fuelAmountType == FuelAmountType.LITRES && fuelOptions.maxFullTankVolume.signum() == 0) {
                // no litre limit to bound a custom amount
                return
            }

            // Minimum and maximum each carry a money bound and a volume bound; the volume ceiling
            // is the full-tank volume.
            val minAmount = FuelPurchaseMinimumAmount(
                fuelOptions.minAmount,
                fuelOptions.minVolume,
            )
            val maxAmount = FuelPurchaseMaximumAmount(
                fuelOptions.maxAmount,
                fuelOptions.maxFullTankVolume,
            )

            CustomFuelAmountInputFragment
                .newInstance(fuelAmountType, minAmount, maxAmount)
                .show(childFragmentManager, fragmentTag)
        }
    }

    private fun showCustomValueTooltip(view: View, type: FuelAmountType) {
        // Each tooltip appears once, because its flag is saved right after showing; there is no
        // else branch, so any other type or an already-set flag does nothing.
        when {
            type == FuelAmountType.RINGGIT && !appSharedPreference.isFuelCustomAmountTooltipShown() -> {
                Tooltip.createTooltip(
                    view.context,
                    getString(R.string.status_bar_text_tooltip_discount),
                    HorizontalAlignment.CENTER,
                    TooltipSide.TOP,
                    false,
                    viewLifecycleOwner,
                    Int.MIN_VALUE,
                ).show(view)

                appSharedPreference.setFuelCustomAmountTooltipShown(true)
            }

            type == FuelAmountType.LITRES && !appSharedPreference.isFuelCustomLitreTooltipShown() -> {
                Tooltip.createTooltip(
                    view.context,
                    getString(R.string.status_bar_text_tooltip_refills),
                    HorizontalAlignment.CENTER,
                    TooltipSide.TOP,
                    false,
                    viewLifecycleOwner,
                    Int.MIN_VALUE,
                ).show(view)

                appSharedPreference.setFuelCustomLitreTooltipShown(true)
            }
        }
    }

    private fun showFullTankNote(message: String?) {
        // Visibility is set before the null return, so a null message hides the note rather than
        // leaving stale text visible.
        binding.textFullTankNote.isVisible = message != null
        if (message == null) return

        val mainText = getString(R.string.ifp_full_tank_note) + " "
        val poppinsRegular = ResourcesCompat.getFont(requireContext(), R.font.poppins_regular)
        val poppinsSemiBold = ResourcesCompat.getFont(requireContext(), R.font.poppins_semi_bold)

        // Prefix and message get different fonts; for a prefix of 10 characters plus the space,
        // characters 0 to 11 are semibold and 11 to the end regular.
        val spannable = SpannableString(mainText + message)
        spannable.setSpan(
            CustomTypefaceSpan("", poppinsSemiBold),
            0,
            mainText.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE,
        )
        spannable.setSpan(
            CustomTypefaceSpan("", poppinsRegular),
            mainText.length,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE,
        )

        binding.textFullTankNote.text = spannable
    }

    private fun showFullTankInfo(fullTankInfo: FuelAmountRestriction.Amount) {
        // Show bottom sheet if this is the first time viewing full tank
        if (!preferenceManager.getBoolean("KEY_FULL_TANK_LIMIT_SHOWN", false)) {
            preferenceManager.putBoolean("KEY_FULL_TANK_LIMIT_SHOWN", true)
            showFullTankLimitSheet()
        }
        // Both branches format the value with toMoneyScale and differ only in the string resource
        // used.
        val value = when (fullTankInfo.type) {
            FuelAmountType.RINGGIT -> getString(
                R.string.ifp_full_tank_limit_rm_value,
                fullTankInfo.value.toMoneyScale(),
            )
            FuelAmountType.LITRES -> getString(
                R.string.ifp_full_tank_limit_litres_value,
                fullTankInfo.value.toMoneyScale(),
            )
        }
        binding.valueView.text = value
        // Each Amount emission installs a new listener that replaces the previous one; clicks
        // within 800 ms of each other are debounced.
        binding.textChangeFullTankLimit.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                showFullTankLimitSheet()
            }
        })
    }

    private fun showFullTankLimitSheet() {
        val fragmentTag = FullTankLimitBottomSheetFragment::class.java.name
        if (childFragmentManager.findFragmentByTag(fragmentTag) == null) {
            // Passes a snapshot of the current options, so later changes to the flow do not reach
            // an open sheet.
            FullTankLimitBottomSheetFragment.newInstance(
                fuelAmountType = fuelAmountType,
                userFuelOptions = viewModel.userFuelOptionsFlow.value,
                source = "normal_fuel_order",
            ).show(childFragmentManager, fragmentTag)
        }
    }

    companion object {
        fun newInstance(
            fuelAmountType: FuelAmountType,
            showTitle: Boolean = false,
        ): FuelAmountFragment {
            // The arguments are assigned on the new instance before it is returned and attached.
            return FuelAmountFragment().also {
                it.fuelAmountType = fuelAmountType
                it.showTitle = showTitle
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.root.requestLayout()

        // restore state
        parentViewModel.selectFuelAmountItem(viewModel.selectedAmountFlow.value)
        viewModel.loadSelectedAmount()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.textTitle.isVisible = showTitle

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(binding.recyclerView.context, 8f.dpToPxFloat(), 4))

        binding.checkedTextView.setOnClickListener(this::onFullTankClicked)

        // Only lists of exactly four items reach the adapter; any other size is dropped, and
        // submitList waits until the fragment is resumed.
        viewModel.presetItemsState.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .filter { it.size == 4 }
            .onEach {
                launchWhenResumed {
                    adapter.submitList(it)
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Collected from CREATED rather than the default STARTED, so the parent keeps receiving
        // selection changes while the view is stopped but not destroyed.
        viewModel.selectedAmountFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, minActiveState = Lifecycle.State.CREATED)
            .onEach { selected ->
                parentViewModel.selectFuelAmountItem(selected)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.hasPersonalisedPresets.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                parentViewModel.setPersonalised(it)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // A null state unchecks full tank; Error shows only the note, Amount shows only the limit
        // layout, and any other state hides both.
        viewModel.uiState.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state ->
                binding.checkedTextView.isChecked = state != null
                binding.textFullTankNote.isVisible = state is FuelAmountRestriction.Error
                binding.layoutFullTankLimit.isVisible = state is FuelAmountRestriction.Amount

                when (state) {
                    is FuelAmountRestriction.Amount -> showFullTankInfo(state)
                    is FuelAmountRestriction.Error -> showFullTankNote(state.value)
                    else -> Unit
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Every refresh emitted by the parent re-runs adjustMaxLitres, keeping the litre limit in
        // step with the parent's refreshes.
        parentViewModel.refreshCount
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                viewModel.adjustMaxLitres()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
