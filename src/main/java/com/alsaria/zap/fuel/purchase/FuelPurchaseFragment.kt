package com.alsaria.zap.fuel.purchase

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.binding.FragmentFuelPurchaseBinding
import com.alsaria.zap.R
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.collectIn
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.launch
import java.util.Timer

/**
 * The fuelling progress screen of the purchase flow: shows the order's state from
 * [FuelPurchaseViewModel], rotates the state's titles and descriptions, and leads on to the PIN
 * and complete screens ([FuelPurchaseFragmentDirections]).
 */
class FuelPurchaseFragment : BaseScreenFragment(R.layout.fragment_fuel_purchase) {

    // Shared with the PIN screen of the same graph, which places the order that this screen follows.
    public override val viewModel: FuelPurchaseViewModel by hiltNavGraphViewModels(R.id.fuel_purchase_graph)
    private val binding by viewBinding(FragmentFuelPurchaseBinding::bind)

    private var rotatingTimer: Timer? = null
    private var rotatingIndex = 0
    private var dismissAfterCancel = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = FuelPurchaseFragmentArgs.fromBundle(arguments ?: Bundle())
        viewModel.initialize(args.orderId, savedInstanceState != null)

        binding.imageInfo.setOnClickListener(TooltipClickListener(DEBOUNCE_MS, this, binding))
        binding.buttonHelp.setOnClickListener(HelpClickListener(DEBOUNCE_MS, this))
        viewModel.getStatusFlow().collectIn(viewLifecycleOwner.lifecycleScope) { render(it) }
        viewModel.getReceiptFlow().collectIn(viewLifecycleOwner.lifecycleScope) { receipt ->
            findNavController().navigate(
                FuelPurchaseFragmentDirections.actionFuelPurchaseFragmentToFuelCompleteFragment(receipt),
            )
        }
    }

    override fun onPause() {
        viewModel.pauseUiUpdates()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.resumeUiUpdates()
    }

    override fun onDestroyView() {
        stopRotatingText()
        super.onDestroyView()
    }

    private fun render(state: FuelPurchaseState) {
        // A new order is placed from the PIN screen, which returns here once it is placed.
        if (state is FuelPurchaseState.RequirePin && findNavController().currentDestination?.id == R.id.fuelPurchaseFragment) {
            findNavController().navigate(
                FuelPurchaseFragmentDirections.actionFuelPurchaseFragmentToFuelPurchasePinFragment(getString(R.string.enter_pin), getString(R.string.enter_pin_description)),
            )
        }
        val uiState = state.uiState
        stopRotatingText()
        // The close button cancels an order that can still be cancelled, else it only leaves;
        // an error offers help.
        binding.buttonClose.setOnClickListener(ContinueClickListener(DEBOUNCE_MS, this, state.cancellable))
        binding.buttonHelp.isVisible = uiState.showError
        // A card order's cancel carries no label ids (0) but the server's error title and message.
        uiState.titleResId?.let { if (it != 0) binding.textTitle.setText(it) else binding.textTitle.text = uiState.errorMeta?.errorTitle }
        uiState.descriptionResId?.let { if (it != 0) binding.textDescription.setText(it) else binding.textDescription.text = uiState.errorMeta?.errorMessage }
        val titles = uiState.rotatingTitleResId
        val descriptions = uiState.rotatingDescriptionResId
        if (!titles.isNullOrEmpty()) {
            // Titles with their descriptions rotate every few seconds.
            startRotatingText(titles, descriptions ?: arrayListOf(), ROTATION_MS, false)
        } else if (!descriptions.isNullOrEmpty()) {
            // A description list alone is shown as a loading text whose dots move; it starts after
            // the delay, so the state's own description shows first.
            val texts = arrayListOf(uiState.descriptionResId ?: descriptions.first())
            viewLifecycleOwner.lifecycleScope.launch {
                delayedUpdate(true, this@FuelPurchaseFragment, texts, descriptions, DOTS_MS)
            }
        }
        // The home card refreshes its pumps once a one-tap order is cancelled.
        if (state is FuelPurchaseState.CancelSuccess && viewModel.isOneTapOrder()) {
            requireActivity().supportFragmentManager.setFragmentResult("fuel_purchase_request_key_cancel_success_one_tap", Bundle())
        }
        // A Smartpay card refused during the purchase is told to the home screen, which shows the
        // error once it is back.
        if (state is FuelPurchaseState.Cancelled && viewModel.getSmartpayRestriction() != SmartpayRestrictionStatus.None) {
            requireActivity().supportFragmentManager.setFragmentResult("request_key_smartpay_error_during_purchase", Bundle())
        }
        if (state.isCancelResult && dismissAfterCancel) {
            dismissFromAdvertising()
        }
    }

    /**
     * Schedules [RotatingTextTask] every [duration] ms; with [useDots] the dots list rotates under
     * the first text, otherwise the texts rotate with the matching entry of [dots].
     */
    fun startRotatingText(texts: ArrayList<Int>, dots: ArrayList<Int>, duration: Long, useDots: Boolean) {
        stopRotatingText()
        rotatingIndex = 0
        rotatingTimer = Timer().apply {
            scheduleAtFixedRate(RotatingTextTask(useDots, this@FuelPurchaseFragment, texts, dots), 0L, duration)
        }
    }

    private fun stopRotatingText() {
        rotatingTimer?.cancel()
        rotatingTimer = null
    }

    fun launchRotatingTitles(texts: ArrayList<Int>, dots: ArrayList<Int>) {
        lifecycleScope.launch {
            view ?: return@launch
            val index = rotatingIndex++
            binding.textTitle.setText(texts[index % texts.size])
            if (dots.isNotEmpty()) binding.textDescription.setText(dots[index % dots.size])
        }
    }

    fun launchDotsAnimation(texts: ArrayList<Int>, dots: ArrayList<Int>) {
        lifecycleScope.launch {
            view ?: return@launch
            val index = rotatingIndex++
            binding.textDescription.setText(texts.first())
            binding.textDescription.append(getString(dots[index % dots.size]))
        }
    }

    /**
     * Cancels the order; with [isDismissRequested] the screen closes once the cancel result is
     * shown, or at once when [withMessage] is false.
     */
    fun cancelPurchase(isDismissRequested: Boolean = false, withMessage: Boolean = true) {
        dismissAfterCancel = isDismissRequested
        viewModel.cancelOrder()
        if (isDismissRequested && !withMessage) {
            dismissFromAdvertising()
        }
    }

    fun dismissFromAdvertising() {
        viewModel.resetAdImpressions()
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    fun openHelpCenter() {
        navigationListener.startLiveChat()
    }

    fun openHelpLinkFromStatus(link: String) {
        MiniAppArgument(url = link, title = getString(R.string.help_centre)).openMiniApp()
    }

    private companion object {
        const val DEBOUNCE_MS = 500L
        const val ROTATION_MS = 3000L
        const val DOTS_MS = 500L
    }
}
