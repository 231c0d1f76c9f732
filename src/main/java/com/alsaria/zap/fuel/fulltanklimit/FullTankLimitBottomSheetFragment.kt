/*
 * Shows a bottom sheet where the user sets a full-tank fuel limit, in ringgit or litres, using a
 * text field and a seek bar that stay in step. Launch values are set through newInstance. The
 * fragment renders from FullTankLimitViewModel's state flow and sends the chosen amount back to it
 * on confirm. When the state reaches Completed, the result goes to a parent-fragment view model,
 * and which one is picked depends on hasOneTapLimit. The sheet then closes.
 */
package com.alsaria.zap.fuel.fulltanklimit

import android.os.Bundle
import extensions.hideKeyboardFromFragment
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import base.BaseViewModel
import com.alsaria.zap.R
import com.alsaria.zap.databinding.BottomSheetFullTankLimitBinding
import com.alsaria.zap.fuel.purchase.select.FuelAmountType
import com.alsaria.zap.fuel.purchase.select.fuelamount.FuelAmountViewModel
import com.alsaria.zap.settings.onetapfuel.OneTapFuelSettingsViewModel
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.ui.view.CustomAmountEditText
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.toMoneyScale
import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.toUnitLitresString
import com.alsaria.zap.utils.viewBinding
import java.math.BigDecimal
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.orders.UserFuelOptions

class FullTankLimitBottomSheetFragment : BaseBottomSheetDialogFragment() {

    override val headerType = HeaderType.TITLE_HEADER
    override val contentLayoutId: Int = R.layout.bottom_sheet_full_tank_limit

    private val binding by viewBinding(BottomSheetFullTankLimitBinding::bind) { contentView }

    private val viewModel: FullTankLimitViewModel by viewModels()

    /**
     * Resolved lazily, on first access, from the parent fragment's ViewModelProvider. It therefore
     * shares the parent's instance rather than creating its own. Here it is first touched in the
     * Completed branch.
     */
    private val parentViewModel: BaseViewModel by lazy { createParentViewModel() }

    private var fuelAmountType: FuelAmountType by argument()

    private var userFuelOptions: UserFuelOptions by argument()

    private var currentOneTapLimit: BigDecimal? by nullableArgument()

    private var isSyncOneTapFuel: Boolean by argument()

    private var source: String by argument()

    /**
     * The class returned must match the casts in the Completed branch, since both decisions read
     * the same hasOneTapLimit flag.
     */
    private fun createParentViewModel(): BaseViewModel {
        val hasOneTapLimit = viewModel.hasOneTapLimit

        return if (hasOneTapLimit) {
            ViewModelProvider(requireParentFragment())[OneTapFuelSettingsViewModel::class.java]
        } else {
            ViewModelProvider(requireParentFragment())[FuelAmountViewModel::class.java]
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Submission happens only when the amount input's own validation passes. Otherwise the
        // input's error callbacks below are left to report the problem.
        binding.button.setOnDebouncedClickListener {
            if (binding.amountInput.validateAmount()) {
                it.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                viewModel.submitFullTankLimit(
                    fullTankLimit = binding.amountInput.getAmount(),
                    isSyncOneTapFuel = isSyncOneTapFuel,
                    screenSource = source,
                )
            }
        }

        // filterNotNull skips the not-yet-set state, and distinctUntilChanged drops repeats so the
        // views are not re-rendered needlessly. flowWithLifecycle collects only while the view
        // lifecycle is at least STARTED.
        viewModel.state
            .filterNotNull()
            .distinctUntilChanged()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state ->
                when (state) {
                    is FuelLimitState.Initialized -> renderFuelAmountState(state)
                    is FuelLimitState.Loading -> showLoading()
                    is FuelLimitState.Completed -> {
                        // The result is handed over before dismissing. The one-tap settings view
                        // model receives the new limit, while the amount view model is only told
                        // to refresh.
                        if (viewModel.hasOneTapLimit) {
                            (parentViewModel as OneTapFuelSettingsViewModel).setFullTankLimit(state.limit)
                        } else {
                            (parentViewModel as FuelAmountViewModel).refreshAmounts()
                        }

                        hideLoading()
                        // Allowing state loss lets the dismiss go through even if Completed is
                        // collected after the host has saved its state.
                        dismissAllowingStateLoss()
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Sets the seek bar range, the min/max labels, the input limits and callbacks, and the initial
     * text and progress. It then attaches the seek bar listener, so the initial progress set here
     * triggers no user-driven update.
     */
    private fun renderFuelAmountState(state: FuelLimitState.Initialized) {
        // The seek bar works in steps from 0 to stepsCount. viewModel.toSeekBarProgress and
        // progressToLimit convert between a step and an amount.
        binding.seekBar.max = state.stepsCount
        when (state.fuelAmountType) {
            FuelAmountType.RINGGIT -> {
                binding.minLabel.text = state.userFuelOptions.minFullTankAmount.formatCurrencyDecimal(PrefixFormat.WithoutSpace, CurrencyPrecision.IntegerOrTwoDecimals)
                binding.maxLabel.text = state.userFuelOptions.maxFullTankAmount.formatCurrencyDecimal(PrefixFormat.WithoutSpace, CurrencyPrecision.IntegerOrTwoDecimals)
            }
            FuelAmountType.LITRES -> {
                binding.minLabel.text = getString(R.string.unit_litres_sectioned, state.userFuelOptions.minFullTankVolume.toString())
                binding.maxLabel.text = getString(R.string.unit_litres_sectioned, state.userFuelOptions.maxFullTankVolume.toString())
            }
        }

        // Shadows the currentOneTapLimit argument property. The starting value comes from the view
        // model's fullTankLimit instead.
        val currentOneTapLimit = viewModel.fullTankLimit

        // A cleared field shows the minimum-limit error instead of being rejected.
        binding.amountInput.configure(
            minimumAmount = state.minimumAmount,
            maximumAmount = state.maximumAmount,
            fuelAmountType = state.fuelAmountType,
            currentFullTankLimit = currentOneTapLimit,
            onAmountUpdate = { amount ->
                viewModel.setFullTankLimit(amount)
                binding.seekBar.progress = viewModel.toSeekBarProgress(amount)
            },
            callback = object : CustomAmountEditText.AmountValidationCallback {
                override fun onBelowMinimum() {
                    binding.amountInput.setErrorText(
                        when (state.fuelAmountType) {
                            FuelAmountType.RINGGIT -> getString(R.string.page_fuel_once_off_min_limit, state.minimumAmount.formatCurrencyDecimal(PrefixFormat.WithoutSpace, CurrencyPrecision.IntegerOrTwoDecimals))
                            FuelAmountType.LITRES -> getString(R.string.page_fuel_once_off_min_limit, state.minimumAmount.toUnitLitresString(rounded = true))
                        },
                    )
                }

                override fun onAboveMaximum() {
                    binding.amountInput.setErrorText(
                        when (state.fuelAmountType) {
                            FuelAmountType.RINGGIT -> getString(R.string.page_fuel_once_off_max_limit, state.maximumAmount.formatCurrencyDecimal(PrefixFormat.WithoutSpace, CurrencyPrecision.IntegerOrTwoDecimals))
                            FuelAmountType.LITRES -> getString(R.string.page_fuel_once_off_max_limit, state.maximumAmount.toUnitLitresString(rounded = true))
                        },
                    )
                }

                override fun onAmountCleared() {
                    binding.amountInput.setErrorText(
                        when (state.fuelAmountType) {
                            FuelAmountType.RINGGIT -> getString(R.string.page_fuel_once_off_min_limit, state.minimumAmount.formatCurrencyDecimal(PrefixFormat.WithoutSpace, CurrencyPrecision.IntegerOrTwoDecimals))
                            FuelAmountType.LITRES -> getString(R.string.page_fuel_once_off_min_limit, state.minimumAmount.toUnitLitresString(rounded = true))
                        },
                    )
                }
            },
        )

        // Positions the seek bar to match the value placed in the text field just below.
        binding.seekBar.progress = viewModel.toSeekBarProgress(currentOneTapLimit)

        when (state.fuelAmountType) {
            FuelAmountType.RINGGIT -> {
                binding.primaryLabel.text = getString(R.string.page_fuel_once_off_sheet_amount_input_header)
                // Ringgit is shown as an integer or with two decimals, while litres use the
                // toMoneyScale value's plain string.
                binding.amountInput.text = currentOneTapLimit.formatCurrencyDecimal(precision = CurrencyPrecision.IntegerOrTwoDecimals)
            }

            FuelAmountType.LITRES -> {
                binding.primaryLabel.text = getString(R.string.page_fuel_once_off_sheet_volume_input_header)
                binding.amountInput.text = currentOneTapLimit.toMoneyScale().toString()
            }
        }

        binding.seekBar.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Only drags by the user rewrite the text field. Without this guard, the
                    // programmatic progress updates from onAmountUpdate would overwrite what the
                    // user is typing.
                    if (fromUser) {
                        binding.amountInput.text =
                            when (state.fuelAmountType) {
                                // toLong drops any fraction before formatting. For example, a step
                                // limit of 123.75 is shown as 123. Litres keep the exact value.
                                FuelAmountType.RINGGIT -> viewModel.progressToLimit(progress).toLong().toBigDecimal().formatCurrencyDecimal(precision = CurrencyPrecision.IntegerOrTwoDecimals)
                                FuelAmountType.LITRES -> viewModel.progressToLimit(progress).toString()
                            }
                        seekBar?.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

                override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
            },
        )
    }

    /**
     * Used while a submission is in flight. It clears the button label, shows the progress bar and
     * blocks both inputs so the amount cannot change mid-request.
     */
    private fun showLoading() {
        hideKeyboardFromFragment()
        binding.button.text = ""
        binding.progressBar.visibility = View.VISIBLE
        binding.seekBar.isEnabled = false
        binding.amountInput.enableEdit = false
    }

    /**
     * Reverses every change made by showLoading and puts back the confirm label.
     */
    private fun hideLoading() {
        binding.button.text = getString(R.string.confirm)
        binding.progressBar.visibility = View.GONE
        binding.seekBar.isEnabled = true
        binding.amountInput.enableEdit = true
    }

    companion object {

        /**
         * Each value is stored through the argument delegates before the fragment is returned.
         * currentOneTapLimit defaults to null and isSyncOneTapFuel defaults to false.
         */
        fun newInstance(
            fuelAmountType: FuelAmountType,
            userFuelOptions: UserFuelOptions,
            currentOneTapLimit: BigDecimal? = null,
            isSyncOneTapFuel: Boolean = false,
            source: String,
        ): FullTankLimitBottomSheetFragment {
            val fragment = FullTankLimitBottomSheetFragment()
            fragment.fuelAmountType = fuelAmountType
            fragment.userFuelOptions = userFuelOptions
            fragment.currentOneTapLimit = currentOneTapLimit
            fragment.isSyncOneTapFuel = isSyncOneTapFuel
            fragment.source = source
            return fragment
        }
    }
}
