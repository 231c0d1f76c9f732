/*
 * Runs an onboarding top-up screen where the user picks a preset or custom amount and submits it
 * against a saved card. A tap in the preset grid either selects the amount in the view model
 * straight away or, for the custom entry, first opens a bounded amount dialog. onViewCreated wires
 * the help and skip buttons, then collects the view model's flows, each tied to the view
 * lifecycle: preset list, card display, submit button state, loading, 3DS results and error
 * messages. The submit button is enabled only for a card input and is made unclickable while
 * loading.
 */
package com.alsaria.zap.onboarding.payments.addcardwithtopup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.analytics.events.TopupEvent
import com.alsaria.zap.databinding.FragmentOnboardingTopupBinding
import com.alsaria.zap.payments.dialog.CustomAmountDialogFragment
import com.alsaria.zap.payments.topup.TopupInput
import com.alsaria.zap.payments.topup.TopupPaymentMethod
import com.alsaria.zap.payments.topup.TopupPresetAmount
import com.alsaria.zap.payments.topup.TopupPresetAmountAdapter
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.CardUtils
import com.alsaria.zap.utils.dpToPxFloat
import com.alsaria.zap.utils.viewBinding
import ui.decoration.GridSpacingItemDecoration
import java.math.BigDecimal
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.ui.DebouncedClickListener

class OnboardingTopupFragment : BaseScreenFragment(R.layout.fragment_onboarding_topup) {
    private val binding by viewBinding(FragmentOnboardingTopupBinding::bind)

    @Suppress("ktlint:standard:backing-property-naming")
    private val _viewModel: AddCardWithTopupViewModel by viewModels()
    override val viewModel: AddCardWithTopupViewModel
        get() = _viewModel

    /**
     * Built once per fragment, not per view, and reattached in onViewCreated; every tap goes
     * through onPresetAmountSelected.
     */
    private val presetAdapter =
        TopupPresetAmountAdapter { selected ->
            onPresetAmountSelected(selected)
        }

    /**
     * Custom entries defer selection to the dialog, while preset entries are tracked with
     * isOtherInput false and then selected inside a coroutine on the fragment's lifecycleScope.
     */
    private fun onPresetAmountSelected(amount: TopupPresetAmount) {
        when (amount) {
            is TopupPresetAmount.CustomAmount -> showCustomAmountDialog(amount)
            is TopupPresetAmount.PresetAmount ->
                lifecycleScope.launch {
                    analyticManager.trackEventModel(TopupEvent.TopupValueSelection(amount = amount.amount, isOtherInput = false))
                    viewModel.setSelectedAmount(amount)
                }
        }
    }

    /**
     * The dialog's bounds come from the custom entry's own limits, and its result goes to
     * applyCustomAmount.
     */
    private fun showCustomAmountDialog(topupAmount: TopupPresetAmount.CustomAmount) {
        CustomAmountDialogFragment
            .newInstance(
                source = CustomAmountDialogFragment.Source.TOPUP,
                minAmount = topupAmount.minTopupLimit,
                maxAmount = topupAmount.maxTopupLimit,
            ).setAmountCallback { amount ->
                applyCustomAmount(topupAmount, amount)
            }.show(childFragmentManager, "custom_input")
    }

    /**
     * Copying the custom entry keeps its min and max limits and replaces only the amount, so
     * entering 250 selects a CustomAmount of 250 with the original bounds, tracked with
     * isOtherInput true.
     */
    private fun applyCustomAmount(
        amount: TopupPresetAmount.CustomAmount,
        selectedAmount: BigDecimal,
    ) {
        analyticManager.trackEventModel(
            TopupEvent.TopupValueSelection(amount = selectedAmount, isOtherInput = true),
        )
        viewModel.setSelectedAmount(
            amount.copy(amount = selectedAmount),
        )
    }

    /**
     * Passes the amount as a navigation argument to the success screen.
     */
    fun navigateToTopupSuccess(amount: BigDecimal) {
        findNavController().navigate(
            OnboardingTopupFragmentDirections.actionOnboardingTopupFragmentToOnboardingTopupSuccessFragment(amount),
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        locationRequester.requestLastKnownLocation()

        // Both buttons use an 800 ms debounce so quick repeated taps fire only once.
        binding.buttonNeedHelp.setOnClickListener(
            object : DebouncedClickListener(800) {
                override fun onDebouncedClick(v: View) {
                    navigationListener.homeNavigationListener.startLiveChat(ZendeskChatTag.APP_ONBOARDING_SETUP_CARD)
                }
            },
        )

        binding.buttonSkip.setOnClickListener(
            object : DebouncedClickListener(800) {
                override fun onDebouncedClick(v: View) {
                    // Skip is handled like a back press, so whatever back handling the activity
                    // has decides where the user goes.
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            },
        )

        binding.itemsList.run {
            adapter = presetAdapter
            // Four columns with 10 dp spacing; the decoration is added on each view creation,
            // while the adapter instance is reused.
            addItemDecoration(
                GridSpacingItemDecoration(
                    context = context,
                    spacing = dpToPxFloat(10F),
                    gridSize = 4,
                ),
            )
        }

        // flowWithLifecycle pauses collection while the view is below STARTED, and launchIn on the
        // view scope cancels it when the view is destroyed.
        viewModel.presetAmounts
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                presetAdapter.submitList(it)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Null and non-card payment methods are dropped, so the card display keeps its last
        // values.
        viewModel.paymentMethod
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .filterNotNull()
            .filterIsInstance<TopupPaymentMethod.Card>()
            .onEach { paymentMethod ->
                val card = paymentMethod.card
                binding.cardView
                    .apply {
                        cardBackground = 0
                        cardType = if (card.isVisa()) 1 else 2
                        cardNumber = "xxxx xxxx xxxx ${card.cardLastFour}"
                        refreshCardView()
                    }

                // scheme is force-unwrapped, so a card without a scheme throws here.
                binding.dateText.text =
                    "${CardUtils.getCreditCardTypeBySchema(card.scheme!!).brand} - ${card.cardLastFour}"
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.topupInputs
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { topupInput ->
                binding.actionButton.apply {
                    // Each emission rebinds the listener, so a click always submits the latest
                    // card input; non-card inputs clear the listener and disable the button.
                    isEnabled = topupInput is TopupInput.Card
                    if (topupInput is TopupInput.Card) {
                        setOnDebouncedClickListener {
                            viewModel.submitTopup(topupInput)
                        }
                    } else {
                        setOnClickListener(null)
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.loading
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { isLoading ->
                binding.actionButton.apply {
                    if (isLoading) startLoading() else stopLoading()
                    // Clickability is toggled separately from isEnabled, so loading blocks repeat
                    // submits without changing the enabled state set from topupInputs.
                    isClickable = !isLoading
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Each top-up result is handed to the home navigation listener to show the 3DS step.
        viewModel.topupResults
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { data ->
                navigationListener.homeNavigationListener.showTopupCard3DS(data)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.popupMessages
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Shows the message's localized text through the base screen's error display.
                showErrorMessage(it.localizeMultilingual)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object
}
