/*
 * Shows a bottom sheet where the user types a custom fuel amount in ringgit or litres, or taps one
 * of up to three earlier amounts, and hands the chosen value to the parent fragment's view model.
 * The values set through newInstance decide the unit, the limits and which parent view model
 * receives the result. onCreate starts the local view model's history lookup, onViewCreated sets
 * up the title, hint and input bounds, and setupBottomSheet begins collecting history once the
 * sheet is resumed. The continue button and each history chip both go through submitAmount, which
 * always dismisses the sheet.
 */
package com.alsaria.zap.fuel.purchase.select.fuelamount

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.alsaria.zap.R
import com.alsaria.zap.databinding.BottomSheetFuelAmountInputBinding
import com.alsaria.zap.fuel.purchase.select.FuelAmountType
import com.alsaria.zap.fuel.purchase.select.FuelPurchaseMaximumAmount
import com.alsaria.zap.fuel.purchase.select.FuelPurchaseMinimumAmount
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.settings.onetapfuel.OneTapFuelSettingsViewModel
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import extensions.bindAmountInput
import extensions.focusAndShowKeyboard
import ui.focusWithDelay
import extensions.launchWhenResumed
import java.math.BigDecimal
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CustomFuelAmountInputFragment : BaseBottomSheetDialogFragment() {

    /**
     * The binding is made against contentView, not against the view passed to onViewCreated.
     */
    private val binding: BottomSheetFuelAmountInputBinding by viewBinding(BottomSheetFuelAmountInputBinding::bind) {
        contentView
    }

    private val viewModel: CustomFuelAmountInputViewModel by viewModels()

    // Shared view model of the parent screen that receives the chosen amount
    private val parentViewModel: ViewModel by lazy {
        // This is resolved on first use, which happens only in submitAmount. It uses the parent
        // fragment's ViewModelProvider, so the sheet and its parent share one instance.
        // requireParentFragment throws if the sheet is not hosted as a child fragment.
        if (isOneTapFuelSettings) {
            ViewModelProvider(requireParentFragment())[OneTapFuelSettingsViewModel::class.java]
        } else {
            ViewModelProvider(requireParentFragment())[FuelAmountViewModel::class.java]
        }
    }

    val isExpandable: Boolean
        get() = true

    /**
     * These four values are set only in newInstance and are read in onCreate, onViewCreated and
     * submitAmount.
     */
    private var fuelAmountType: FuelAmountType by argument()

    private var fuelPurchaseMinimumAmount: FuelPurchaseMinimumAmount by argument()

    private var fuelPurchaseMaximumAmount: FuelPurchaseMaximumAmount by argument()

    private var isOneTapFuelSettings: Boolean by argument()

    override val headerType: HeaderType
        get() = HeaderType.TITLE_HEADER

    override val contentLayoutId: Int
        get() = R.layout.bottom_sheet_fuel_amount_input

    private fun onContinueClicked(view: View) {
        // The typed text is parsed as it stands, so "50" becomes 50. History chips skip this step
        // and pass their stored amount directly.
        val amount = BigDecimal(binding.editAmount.text.toString())
        submitAmount(amount, false)
    }

    private fun submitAmount(
        amount: BigDecimal,
        selectFromHistory: Boolean
    ) {
        // Exceptions from the cast or from the parent call are reported and swallowed. Because of
        // the finally block, the sheet closes whether or not the amount was delivered.
        try {
            // The one-tap settings screen receives only the raw amount. The purchase flow gets it
            // wrapped with the unit and a flag saying whether it came from history.
            if (isOneTapFuelSettings) {
                (parentViewModel as OneTapFuelSettingsViewModel).setCustomAmount(amount)
            } else {
                val customFuelAmount = FuelAmountItem.Custom(
                    type = fuelAmountType,
                    amount = amount,
                    isFromHistory = selectFromHistory
                )
                (parentViewModel as FuelAmountViewModel).selectAmount(customFuelAmount)
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
        } finally {
            dismiss()
        }
    }

    private fun observeHistory() {
        // Each emission rebuilds the whole history grid from the new list.
        viewModel.amounts
            .onEach { options ->
                if (options.isEmpty()) {
                    // An empty list hides the whole history section instead of showing an empty
                    // grid.
                    binding.layoutHistoryAmount.visibility = View.GONE
                } else {
                    // Old chips are cleared first so that a later emission does not stack a second
                    // set of chips onto the grid.
                    binding.flexboxLayout.removeAllViews()
                    // Only the first three entries are shown, in flow order. For example, a list
                    // of 5 amounts yields 3 chips.
                    options.take(MAX_AMOUNTS_ALLOWED).forEach { option ->
                        val value = option.amount
                        // The chip is inflated with attachToRoot false and added by hand further
                        // down. The cast requires item_grid_boxes to have a TextView as its root.
                        val amountTextView =
                            (
                                layoutInflater.inflate(
                                    R.layout.item_grid_boxes,
                                    binding.flexboxLayout,
                                    false
                                ) as TextView
                                )
                        // The label follows the unit. Ringgit goes through the currency formatter
                        // with no space after the prefix, while litres are put into a string
                        // resource.
                        val formattedValue = when (fuelAmountType) {
                            FuelAmountType.RINGGIT -> {
                                value.formatCurrencyDecimal(format = PrefixFormat.WithoutSpace
                                )
                            }
                            FuelAmountType.LITRES -> {
                                getString(
                                    R.string.fuel_purchase_fuel_amount_value_litres,
                                    value
                                )
                            }
                        }
                        amountTextView.text = formattedValue
                        amountTextView.setOnClickListener {
                            // A tapped chip submits its amount with isFromHistory set to true.
                            submitAmount(value, true)
                        }
                        binding.flexboxLayout.addView(amountTextView)
                    }
                    binding.layoutHistoryAmount.visibility = View.VISIBLE
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun setupBottomSheet(
        behavior: BottomSheetBehavior<FrameLayout>,
        bottomSheet: FrameLayout
    ) {
        super.setupBottomSheet(behavior, bottomSheet)
        // Inside the resumed block, history collection starts 100 ms later, so the chips are
        // filled in after the sheet is already on screen.
        launchWhenResumed {
            delay(100.milliseconds)
            observeHistory()
        }
        binding.editAmount.focusWithDelay()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This starts the history lookup before any view exists. setupBottomSheet later only
        // collects the resulting amounts flow.
        viewModel.observeFuelAmounts(fuelAmountType)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val button = binding.buttonContinue
        // In settings mode the button reads Save, and in the purchase flow it reads Continue.
        if (isOneTapFuelSettings) {
            button.text = getString(R.string.common_save)
        } else {
            button.text = getString(R.string.common_continue_button)
        }

        val amountLimitTitle: TextView
        val minimumAmount: BigDecimal
        val maximumAmount: BigDecimal
        // Each branch assigns all three local vals, which Kotlin requires before they are used
        // below. The branch picks the limit label, the title, the bounds and the hint text.
        when (fuelAmountType) {
            FuelAmountType.RINGGIT -> {
                val layout = binding.textCurrency
                layout.visibility = View.VISIBLE
                amountLimitTitle = layout

                if (isOneTapFuelSettings) {
                    setTitle(getString(R.string.fuel_purchase_one_tap_fuel_settings_ringgit_title))
                } else {
                    setTitle(getString(R.string.fuel_purchase_fuel_amount_enter_ringgit_title))
                }

                minimumAmount = fuelPurchaseMinimumAmount.amount
                maximumAmount = fuelPurchaseMaximumAmount.amount
                // intValueExact throws ArithmeticException for a non-zero fraction or a value
                // outside the Int range. For example, 10.00 gives 10, but 10.50 throws.
                binding.textHint.text = getString(
                    R.string.fuel_purchase_fuel_amount_rm_minimum_maximum,
                    minimumAmount.intValueExact().toString(),
                    maximumAmount.intValueExact().toString()
                )
            }
            FuelAmountType.LITRES -> {
                val layout = binding.textLitre
                layout.visibility = View.VISIBLE
                amountLimitTitle = layout

                if (isOneTapFuelSettings) {
                    setTitle(getString(R.string.fuel_purchase_one_tap_fuel_settings_litres_title))
                } else {
                    setTitle(getString(R.string.fuel_purchase_fuel_amount_ltr_title))
                }

                minimumAmount = fuelPurchaseMinimumAmount.volume
                maximumAmount = fuelPurchaseMaximumAmount.volume

                // A maximum volume of zero selects the minimum-only hint, so no upper limit is
                // shown in the text.
                if (maximumAmount.signum() == 0) {
                    binding.textHint.text = getString(
                        R.string.fuel_purchase_fuel_amount_ltr_minimum_only,
                        resources.getQuantityString(
                            R.plurals.plural_litre,
                            minimumAmount.intValueExact(),
                            minimumAmount.intValueExact()
                        )
                    )
                } else {
                    binding.textHint.text = getString(
                        R.string.fuel_purchase_fuel_amount_minimum_maximum,
                        resources.getQuantityString(
                            R.plurals.plural_litre,
                            minimumAmount.intValueExact(),
                            minimumAmount.intValueExact()
                        ),
                        resources.getQuantityString(
                            R.plurals.plural_litre,
                            maximumAmount.intValueExact(),
                            maximumAmount.intValueExact()
                        )
                    )
                }
            }
        }

        button.setOnClickListener(::onContinueClicked)

        binding.editAmount.focusAndShowKeyboard()
        // The minimum and maximum, the unit label, the hint view and the button are all handed to
        // bindAmountInput together.
        binding.editAmount.bindAmountInput(
            lower = minimumAmount,
            upper = maximumAmount,
            lowerTextView = amountLimitTitle,
            name = binding.textHint,
            button = button
        )

        // Focus is requested again after bindAmountInput has been attached to the field.
        binding.editAmount.requestFocus()
    }

    companion object {
        /**
         * Builds the sheet and stores its four values. isOneTapFuelSettings defaults to false,
         * which routes the result to FuelAmountViewModel.
         */
        internal fun newInstance(
            fuelAmountType: FuelAmountType,
            fuelPurchaseMinimumAmount: FuelPurchaseMinimumAmount,
            fuelPurchaseMaximumAmount: FuelPurchaseMaximumAmount,
            isOneTapFuelSettings: Boolean = false
        ) = CustomFuelAmountInputFragment()
            .apply {
                this.fuelAmountType = fuelAmountType
                this.fuelPurchaseMinimumAmount = fuelPurchaseMinimumAmount
                this.fuelPurchaseMaximumAmount = fuelPurchaseMaximumAmount
                this.isOneTapFuelSettings = isOneTapFuelSettings
            }

        /**
         * The maximum number of history chips shown in the grid.
         */
        private const val MAX_AMOUNTS_ALLOWED = 3
    }
}
