/*
 * Runs the screen shown while fuelling and shopping from the car: it hosts a nested navigation
 * graph for store selection, turns each emitted order state into header changes or closes the
 * flow, and counts down from the view model's status timer. The order-state collector and the
 * timer both write to the same header views, so each state change that ends the countdown cancels
 * the shared timer field first. The warningShown flag links the view-creation check to the
 * collector so the refuelling sheet appears at most once per view. onViewCreated wires everything
 * in order, and onDestroyView stops the timer.
 */
package com.alsaria.zap.shopincar

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieDrawable
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentShopInCarLessIntrusiveFlowBinding
import com.alsaria.zap.fuel.purchase.FuelPurchaseState
import com.alsaria.zap.fuel.purchase.ShopInCarViewModel
import com.alsaria.zap.shopincar.catalogue.ShopInCarStoreSelectFragmentArgs
import com.alsaria.zap.shopincar.order.ShopInCarRefuellingWarningBottomSheetFragment
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.booleanArgument
import com.alsaria.zap.utils.collectIn
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.splitDuration
import com.alsaria.zap.utils.viewBinding
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.DebouncedClickListener
import my.setel.client.model.stores.StoreTriggerEventEnum

class ShopInCarLessIntrusiveFlowFragment : BaseScreenFragment(R.layout.fragment_shop_in_car_less_intrusive_flow) {
    /**
     * Scoped to this fragment by viewModels(), so order state and timer data live as long as this
     * fragment, not the activity.
     */
    override val viewModel: ShopInCarViewModel by viewModels()

    private val binding by viewBinding(FragmentShopInCarLessIntrusiveFlowBinding::bind)

    /**
     * Holds the one running countdown; each new status-timer emission cancels and replaces it.
     */
    private var timer: CountDownTimer? = null
    private var warningShown = false

    /**
     * Cancelling here keeps onTick and onFinish from touching binding views after the view is
     * gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        timer?.cancel()
    }

    /**
     * Pops the back stack up to and including shopInCarFlowFragment, with saveState set to true,
     * so the whole flow leaves in one step.
     */
    private fun navigateBack() {
        findNavController()
            .popBackStack(R.id.shopInCarFlowFragment, true, true)
    }

    /**
     * A back press first unwinds fragments added to this fragment's child manager, and leaves the
     * flow only when that stack is empty.
     */
    private fun handleBackPressed() {
        if (childFragmentManager.backStackEntryCount == 0) {
            navigateBack()
        } else {
            childFragmentManager.popBackStack()
        }
    }

    /**
     * Station id and store name are passed through even when null, and closing the sheet leaves
     * the whole flow rather than just dismissing the sheet.
     */
    private fun showRefuellingWarningSheet() {
        ShopInCarRefuellingWarningBottomSheetFragment.newInstance(
            viewModel.getStation()?.id,
            viewModel.getActiveStore()?.name,
        ).apply {
            setOnCloseClickListener {
                navigateBack()
            }
        }.show(childFragmentManager, tag)
    }

    // States that end the flow and close this screen
    private val closeStates: List<FuelPurchaseState> = listOf(
        FuelPurchaseState.ErrorFuelling(),
        FuelPurchaseState.PlaceOrderRetryError,
        FuelPurchaseState.LocalTimeout,
        FuelPurchaseState.Cancelled(),
        FuelPurchaseState.ErrorReadOrder,
    )

    /**
     * Looked up on every access; the cast throws if no child fragment carries this tag, so it may
     * only be read once the layout has created the host.
     */
    private val navHostFragment: NavHostFragment
        get() = childFragmentManager.findFragmentByTag("NavHostFragment") as NavHostFragment

    private val navController: NavController
        get() = navHostFragment.navController

    /**
     * Read through the booleanArgument delegate; it is only consulted when choosing the start
     * destination.
     */
    private var showCataloguePage: Boolean by booleanArgument()

    /**
     * Pads to at least two digits: 5 gives "05", while 123 stays "123".
     */
    private fun padTwoDigits(value: Long): String = String.format("%02d", value)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onBackPressed {
            handleBackPressed()
        }

        val inflater = navController.navInflater
        val shopInCarGraph = inflater.inflate(R.navigation.shop_in_car_catalogue_navigation)

        // Maintenance selection is the start page only when no store is active and the catalogue
        // was not requested (no screen holds it: the store choice stands for it); otherwise store
        // selection opens first.
        if (viewModel.getActiveStore() == null && !showCataloguePage) {
            shopInCarGraph.setStartDestination(R.id.shopInCarStoreSelectFragment)
        } else {
            shopInCarGraph.setStartDestination(R.id.shopInCarStoreSelectFragment)
        }

        // The enum argument bundle is handed to the graph as the start destination's arguments.
        navController.setGraph(
            shopInCarGraph,
            ShopInCarStoreSelectFragmentArgs(StoreTriggerEventEnum.SHOP_WHILE_FUELLING).toBundle(),
        )

        val layout: CoordinatorLayout = binding.root
        layout.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Global layout can fire before measuring, so the work waits for a non-zero
                    // size and then removes the listener so it runs only once.
                    if (layout.measuredWidth > 0 && layout.measuredHeight > 0) {
                        layout.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        // Fix the header to its measured height
                        binding.layoutHeader.updateLayoutParams {
                            // Pins the header to its current pixel height so later text or
                            // visibility changes below it do not resize it.
                            height = binding.layoutHeader.height
                        }
                        startPostponedEnterTransition()
                    }
                }
            },
        )

        // If fuelling had already started when this view is created, the flag starts true and the
        // sheet is not shown again on re-creation.
        warningShown = viewModel.orderState.value is FuelPurchaseState.FuelStarted
        // The 800 ms debounce turns a burst of taps into a single pop.
        binding.layoutAppbar.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) = navigateBack()
            },
        )

        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, and
        // launchIn on the view scope ends collection when the view is destroyed.
        viewModel.orderState.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state ->
                state.uiState.statusTextRes?.let { message ->
                    binding.textFuelStatus.text = resources.getString(message)
                }

                // FuelStarted and Complete are checked before the closeStates list, and states
                // matching none of the branches leave the UI unchanged.
                when (state) {
                    is FuelPurchaseState.FuelStarted -> {
                        // Fuelling has begun, so the countdown stops and can no longer replace the
                        // title or fire the timeout UI.
                        timer?.cancel()

                        // The sheet is only shown while the fragment is visible, and warningShown
                        // is set once it is shown, so later FuelStarted emissions do not show
                        // it again.
                        if (isVisible && !warningShown) {
                            showRefuellingWarningSheet()
                            warningShown = true
                        }

                        binding.textFuelStatus.visibility = View.VISIBLE
                        binding.imageHeaderLogo.visibility = View.GONE

                        binding.titleText.text = resources.getString(R.string.shop_in_car_fuelling_title)
                        binding.layoutAppbar.setBackgroundResource(R.color.green_progress)
                        binding.animation.visibility = View.VISIBLE
                        binding.animation.setAnimation(R.raw.fuelling)
                        binding.animation.setRepeatCount(LottieDrawable.INFINITE)
                        binding.animation.playAnimation()
                    }

                    is FuelPurchaseState.Complete -> {
                        // Cancelled first so a later onFinish cannot overwrite the success header
                        // with the timeout error.
                        timer?.cancel()

                        binding.textFuelStatus.text = binding.textFuelStatus.resources.getString(R.string.success)
                        binding.textFuelStatus.visibility = View.VISIBLE
                        binding.titleText.text = resources.getString(R.string.shop_in_car_success_title)
                        binding.layoutAppbar.setBackgroundResource(R.color.primary)
                        binding.animation.cancelAnimation()
                        binding.animation.visibility = View.GONE
                        binding.imageHeaderLogo.setImageResource(R.drawable.ic_check_white)
                        binding.imageHeaderLogo.visibility = View.VISIBLE
                    }

                    in closeStates -> {
                        // The match uses List.contains, so it depends on equals of each listed
                        // instance, including those built with ().
                        navigateBack()
                    }

                    else -> Unit
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.statusTimer.collectIn(viewLifecycleOwner.lifecycleScope) { (timerEnd, serverCurrentTime) ->
            // Shift the countdown by the difference between the client and server clocks
            val clientCurrentTime = System.currentTimeMillis()
            // Example: with timerEnd 300000, server time 1000000 and client time 1002000, timeDiff
            // is 2000 and fixedEndTime is 298000.
            val timeDiff = clientCurrentTime - serverCurrentTime
            val fixedEndTime = timerEnd - timeDiff
            // CountDownTimer takes a duration, so fixedEndTime is used as the milliseconds left; a
            // value of zero or less calls onFinish at once. A new emission cancels the running
            // timer before replacing it.
            timer?.cancel()
            timer = object : CountDownTimer(fixedEndTime, 1000L) {
                // A new object is created per emission, so this flag restarts as false with each
                // replacement timer.
                var lowTimeWarned = false

                // Unlike onTick, this writes to the header without checking the lifecycle state.
                override fun onFinish() {
                    binding.run {
                        layoutAppbar.setBackgroundResource(R.color.red_alert)
                        animation.cancelAnimation()
                        animation.visibility = View.GONE
                        imageHeaderLogo.setImageResource(R.drawable.ic_round_error)
                        imageHeaderLogo.visibility = View.VISIBLE
                        textFuelStatus.visibility = View.GONE
                        titleText.text = resources.getString(R.string.shop_in_car_timeout_error_title)
                    }
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Only the third and fourth components are used, as the minute and second
                    // parts of the remaining time.
                    val (_, _, minuteFragment, secondFragment) = millisUntilFinished.splitDuration()
                    // Ticks that arrive while the screen is below RESUMED update nothing, and the
                    // next resumed tick shows the current value.
                    if (lifecycle.currentState
                        .isAtLeast(Lifecycle.State.RESUMED)
                    ) {
                        // For example, a tick at 59000 ms plays the one-shot time-lapse animation
                        // once, and later ticks skip it because lowTimeWarned is then true.
                        if (millisUntilFinished <= 60.seconds.inWholeMilliseconds && !lowTimeWarned) {
                            binding.animation.setAnimation(R.raw.time_lapse)
                            binding.animation.setRepeatCount(0)
                            binding.animation.playAnimation()
                            lowTimeWarned = true
                        }
                        // Below one minute only seconds are shown (e.g. "07"); otherwise both
                        // parts are shown, such as "02" and "30".
                        binding.titleText.text = if (minuteFragment == 0L) {
                            resources.getString(R.string.shop_in_car_time_seconds_format, padTwoDigits(secondFragment))
                        } else {
                            resources.getString(
                                R.string.shop_in_car_time_minutes_format,
                                padTwoDigits(minuteFragment),
                                padTwoDigits(secondFragment),
                            )
                        }
                    }
                }
            }.start()
        }
    }

    companion object {
        /**
         * Builds the fragment without setting any arguments here.
         */
        fun newInstance() = ShopInCarLessIntrusiveFlowFragment()
    }
}
