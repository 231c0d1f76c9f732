/*
 * Shows a screen where the user sets a full-tank limit, either in ringgit or in litres, using a
 * seek bar and a typed amount field that stay in step with each other through
 * FullTankLimitViewModel. The two option buttons call selectFuelAmountType, and
 * fuelAmountTypeState then checks the matching option. Each Initialized value from state rebuilds
 * the range labels, the input validation and the seek bar through renderState. The submit button
 * sends a validated amount, and a Completed state closes the screen. While resumed, a global
 * layout listener measures the on-screen keyboard and passes the result to viewModel.setLoading;
 * the loading flow separately collapses or expands the app bar.
 */
package com.alsaria.zap.settings.fulltanklimit

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.graphics.Rect
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewTreeObserver
import android.widget.SeekBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentFullTankLimitSettingsBinding
import com.alsaria.zap.fuel.fulltanklimit.FuelLimitState
import com.alsaria.zap.fuel.fulltanklimit.FullTankLimitViewModel
import com.alsaria.zap.fuel.purchase.select.FuelAmountType
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.ui.view.CustomAmountEditText
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.formatWithTemplate
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.toMoneyScale
import com.alsaria.zap.utils.ui.InputModeLifecycleHelper
import com.alsaria.zap.utils.viewBinding
import com.alsaria.zap.utils.setOnDebouncedClickListener
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.orders.UserFuelOptions
import java.math.BigDecimal

class FullTankLimitSettingsFragment : BaseScreenFragment(R.layout.fragment_full_tank_limit_settings) {

    private val binding: FragmentFullTankLimitSettingsBinding by viewBinding(FragmentFullTankLimitSettingsBinding::bind)

    private var fuelAmountType by argument<FuelAmountType>()
    private var userFuelOptions by argument<UserFuelOptions>()

    companion object {
        // Builds the fragment and assigns both argument-delegated properties before it is
        // returned, so the delegate holds them from creation.
        fun newInstance(
            fuelAmountType: FuelAmountType,
            userFuelOptions: UserFuelOptions,
        ) = FullTankLimitSettingsFragment().also {
                it.fuelAmountType = fuelAmountType
                it.userFuelOptions = userFuelOptions
            }
    }

    override val viewModel: FullTankLimitViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer follows the view lifecycle rather than the fragment's, and it receives the
        // activity window, which is null if the fragment is not attached.
        viewLifecycleOwner.lifecycle.addObserver(InputModeLifecycleHelper(activity?.window))

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.firstOption.setOnClickListener {
            viewModel.selectFuelAmountType(FuelAmountType.RINGGIT)
        }
        binding.secondOption.setOnClickListener {
            viewModel.selectFuelAmountType(FuelAmountType.LITRES)
        }

        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, and
        // launching in the view's lifecycleScope cancels collection when the view is destroyed.
        viewModel.fuelAmountTypeState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                binding.firstOption.isChecked = it == FuelAmountType.RINGGIT
                binding.secondOption.isChecked = it == FuelAmountType.LITRES
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Nothing is submitted unless validateAmount passes; an invalid amount is left to the
        // input's own validation callbacks.
        binding.button.setOnDebouncedClickListener {
            if (binding.amountInput.validateAmount()) {
                it.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                viewModel.submitFullTankLimit(binding.amountInput.getAmount(), isSyncOneTapFuel = true, screenSource = "full_tank_limit")
            }
        }

        // Null states are dropped. Initialized redraws the whole form, Loading shows progress, and
        // Completed hides it and leaves the screen by dispatching a back press.
        viewModel.state
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                when (it) {
                    is FuelLimitState.Initialized -> renderState(it)

                    is FuelLimitState.Loading -> setProgressVisible(true)

                    is FuelLimitState.Completed -> {
                        setProgressVisible(false)
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.loading
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // A true loading value collapses the app bar and a false value expands it.
                binding.appBar.setExpanded(!it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Sets the seek bar range to 0..stepsCount. The view model's toSeekBarProgress and
     * progressToLimit convert between a limit and a step position in that range.
     */
    private fun renderState(state: FuelLimitState.Initialized) {
        binding.seekBar.max = state.stepsCount

        // The hint shows the lower bound and the label shows the upper bound of the range, in the
        // selected unit.
        when (state.fuelAmountType) {
            FuelAmountType.RINGGIT -> {
                binding.hintText.text = state.userFuelOptions.minFullTankAmount.formatCurrencyDecimal(
                    format = PrefixFormat.WithoutSpace,
                    precision = CurrencyPrecision.IntegerOrTwoDecimals,
                )
                binding.labelText.text = state.userFuelOptions.maxFullTankAmount.formatCurrencyDecimal(
                    format = PrefixFormat.WithoutSpace,
                    precision = CurrencyPrecision.IntegerOrTwoDecimals,
                )
            }

            FuelAmountType.LITRES -> {
                // Litre bounds are placed into the value_litres template by their plain string
                // form, with no currency formatting.
                binding.hintText.text = getString(R.string.value_litres, "${state.userFuelOptions.minFullTankVolume}")
                binding.labelText.text = getString(R.string.value_litres, "${state.userFuelOptions.maxFullTankVolume}")
            }
        }

        // The current limit is read once here and used for both the initial text and the initial
        // seek bar position.
        val fullTankLimit = viewModel.fullTankLimit

        // Setup amount input with all configuration
        binding.amountInput.configure(
            minimumAmount = state.minimumAmount,
            maximumAmount = state.maximumAmount,
            fuelAmountType = state.fuelAmountType,
            currentFullTankLimit = fullTankLimit,
            onAmountUpdate = { amount ->
                viewModel.setFullTankLimit(amount)
                binding.seekBar.progress = viewModel.toSeekBarProgress(amount)
            },
            callback = object : CustomAmountEditText.AmountValidationCallback {
                // The minimum is shown with currency formatting for ringgit and with
                // formatWithTemplate for litres.
                override fun onBelowMinimum() {
                    binding.amountInput.setErrorText(
                        when (state.fuelAmountType) {
                            FuelAmountType.RINGGIT -> getString(
                                R.string.entered_amount_is_less_than_minimum,
                                state.minimumAmount.formatCurrencyDecimal(
                                    format = PrefixFormat.WithoutSpace,
                                    precision = CurrencyPrecision.IntegerOrTwoDecimals,
                                ),
                            )

                            FuelAmountType.LITRES -> getString(
                                R.string.entered_amount_is_less_than_minimum,
                                state.minimumAmount.formatWithTemplate(),
                            )
                        },
                    )
                }

                // Mirrors onBelowMinimum, but reports the maximum amount with the
                // more-than-maximum message.
                override fun onAboveMaximum() {
                    binding.amountInput.setErrorText(
                        when (state.fuelAmountType) {
                            FuelAmountType.RINGGIT -> getString(
                                R.string.entered_amount_is_more_than_maximum,
                                state.maximumAmount.formatCurrencyDecimal(
                                    format = PrefixFormat.WithoutSpace,
                                    precision = CurrencyPrecision.IntegerOrTwoDecimals,
                                ),
                            )

                            FuelAmountType.LITRES -> getString(
                                R.string.entered_amount_is_more_than_maximum,
                                state.maximumAmount.formatWithTemplate(),
                            )
                        },
                    )
                }

                // An emptied field shows the same less-than-minimum message as a value below the
                // minimum.
                override fun onAmountCleared() {
                    binding.amountInput.setErrorText(
                        when (state.fuelAmountType) {
                            FuelAmountType.RINGGIT -> getString(
                                R.string.entered_amount_is_less_than_minimum,
                                state.minimumAmount.formatCurrencyDecimal(
                                    format = PrefixFormat.WithoutSpace,
                                    precision = CurrencyPrecision.IntegerOrTwoDecimals,
                                ),
                            )

                            FuelAmountType.LITRES -> getString(
                                R.string.entered_amount_is_less_than_minimum,
                                state.minimumAmount.formatWithTemplate(),
                            )
                        },
                    )
                }
            },
        )

        // The progress is set in code, so any listener receives fromUser false and does not
        // rewrite the text.
        binding.seekBar.progress = viewModel.toSeekBarProgress(fullTankLimit)

        when (state.fuelAmountType) {
            FuelAmountType.RINGGIT -> {
                binding.valueText.text = getString(R.string.enter_value_ringgit)
                binding.amountInput.text =
                    fullTankLimit.formatCurrencyDecimal(
                        precision = CurrencyPrecision.IntegerOrTwoDecimals,
                    )
            }

            FuelAmountType.LITRES -> {
                binding.valueText.text = getString(R.string.enter_value_litres)
                // Litres are shown at money scale, with no currency prefix.
                binding.amountInput.text = fullTankLimit.toMoneyScale().toString()
            }
        }

        binding.seekBar.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Only user drags rewrite the text. Progress set from code, such as the
                    // initial placement or the onAmountUpdate callback, arrives with fromUser
                    // false, which stops the slider and the field from updating each other in a
                    // loop.
                    if (fromUser) {
                        binding.amountInput.text =
                            when (state.fuelAmountType) {
                                // toLong() drops any fractional part before formatting, so a
                                // converted value of 150.75 is shown as 150.
                                FuelAmountType.RINGGIT -> BigDecimal.valueOf(viewModel.progressToLimit(progress).toLong())
                                    .formatCurrencyDecimal(
                                        precision = CurrencyPrecision.IntegerOrTwoDecimals,
                                    )

                                // Litres use the converted value's own toString, with no rounding
                                // or formatting step.
                                FuelAmountType.LITRES -> viewModel.progressToLimit(progress).toString()
                            }

                        seekBar?.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    // no-op
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    // no-op
                }
            },
        )
    }

    /**
     * One instance is kept so that the exact object added to the view tree observer can later be
     * removed.
     */
    private lateinit var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener

    private fun registerKeyboardListener() {
        // Builds the listener only once, so repeated resumes re-add the same instance instead of
        // creating new ones.
        if (!::keyboardListener.isInitialized) {
            keyboardListener = ViewTreeObserver.OnGlobalLayoutListener {
                val r = Rect()
                binding.root.getWindowVisibleDisplayFrame(r)
                val screenHeight = binding.root.height
                // The keyboard height is taken as the root height minus the bottom of the visible
                // frame. For example, a root of 2000 px with r.bottom at 1200 gives 800, which
                // exceeds 2000 × 0.15 = 300 and so passes true. With r.bottom at 2000 the result
                // is 0 and passes false.
                val keypadHeight = screenHeight - r.bottom

                val isLoading = keypadHeight > screenHeight * 0.15
                viewModel.setLoading(isLoading)
            }
        }

        binding.root.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
    }

    /**
     * Runs only from onPause, which always follows an onResume that initialised the listener, so
     * the lateinit property is set here.
     */
    private fun unregisterKeyboardListener() {
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(keyboardListener)
    }

    /**
     * Removes the listener while the screen is paused, so layout passes no longer call setLoading.
     */
    override fun onPause() {
        super.onPause()
        unregisterKeyboardListener()
    }

    /**
     * Adds the listener again each time the screen resumes, pairing with its removal in onPause.
     */
    override fun onResume() {
        super.onResume()
        registerKeyboardListener()
    }
}
