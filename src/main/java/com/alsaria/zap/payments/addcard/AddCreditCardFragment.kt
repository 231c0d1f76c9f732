/*
 * Hosts the add-or-update credit card form on top of a web-payment base fragment. Each text field
 * pushes its edits into AddCardViewModel, and the view model's formState drives field errors,
 * focus and the submit button. On submit, cardPairEvents deliver HTML that is loaded in the web
 * view, and paymentStatusEvents set a pending 3DS URL. When the web view reaches that URL,
 * isInterceptUrl returns true and the intercepted HTML goes back to the view model. The outcome
 * flows then post fragment results, show a snackbar or the payment-method selection dialog, and
 * close the screen through dismiss(). Which of these paths runs depends on the source, cardId and
 * selectPaymentMethodSource arguments.
 */
package com.alsaria.zap.payments.addcard

import android.os.Bundle
import android.text.InputFilter
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.flowWithLifecycle
import com.alsaria.zap.R
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.analytics.events.PaymentEvent
import com.alsaria.zap.analytics.events.SupportEvent
import com.alsaria.zap.databinding.FragmentAddCreditCardBinding
import com.alsaria.zap.expirywallet.card.CardExpiredBottomSheetDialogFragment
import com.alsaria.zap.passthrough.PassThroughSource
import com.alsaria.zap.payments.AddCreditCardSource
import com.alsaria.zap.payments.webview.PaymentWebFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.getErrorOrDefault
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.viewBinding
import com.alsaria.zap.utils.ui.InputModeLifecycleHelper
import com.alsaria.zap.utils.ui.SnackbarType
import app.featureflags.FeatureFlag
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.DebouncedClickListener
import ui.clearFocusAndHideKeyboard
import extensions.hideKeyboardFromFragment
import app.ui.showSnackbar
import payment2.isWalletRedirectUrl

class AddCreditCardFragment : PaymentWebFragment(R.layout.fragment_add_credit_card) {

    private val binding by viewBinding(FragmentAddCreditCardBinding::bind)
    /**
     * Overrides the base fragment's view model, so the web-view callbacks and this fragment's
     * flows share one AddCardViewModel instance.
     */
    override val viewModel: AddCardViewModel by viewModels()

    private var source: AddCreditCardSource by argument()
    /**
     * A null or blank value means adding a new card, which picks the add-card subtitle and button
     * text further down.
     */
    private var cardId: String? by nullableArgument()
    private var isPrimaryCard: Boolean by argument()
    /**
     * Chooses between outcome paths: some values close the screen with a snackbar, others reopen
     * the payment method selection dialog with a status.
     */
    private var selectPaymentMethodSource: PassThroughSource by argument()

    /**
     * Two-pane mode follows the PaymentBindCard20Flag feature, checked with true as the second
     * argument.
     */
    override fun isTwoPane(): Boolean = featureManager.isEnabled(FeatureFlag.PaymentBindCard20Flag, true)

    override fun onPageStartedLoad(view: WebView, url: String) {
        super.onPageStartedLoad(view, url)
        // Logs one processing event for every page start, so a redirect chain produces several
        // events for the same source.
        analyticManager.trackEventModel(PaymentEvent.AddCreditCardProcessing(source, url))
    }

    override fun onLoadError(errorCode: Int, errorMessage: String?, url: String?) {
        // The numeric error code is logged as a string beside the message and the failing URL.
        analyticManager.trackEventModel(
            PaymentEvent.AddCreditCardFailure(source, errorMessage, errorCode.toString(), url)
        )
    }

    override fun isInterceptUrl(url: String): Boolean {
        // The inner return leaves isInterceptUrl itself, so the elvis branch runs only when
        // pendingUrl is null. With a pending URL, only an exact string match is intercepted, and
        // wallet redirect URLs are not checked.
        return pendingUrl?.let { return url == it } ?: url.isWalletRedirectUrl()
    }

    override fun showErrorMessage(errorMessage: String?) {
        analyticManager.trackEventModel(PaymentEvent.AddCreditCardFailure(source, errorMessage.orEmpty()))

        // The error stays on this screen when the pass-through source is DEFAULT, PAYMENT_METHOD
        // or TOPUP_V2, or when there is no card id. For example, HOME with cardId "123" goes to
        // the selection dialog branch instead.
        if (listOf(
                PassThroughSource.DEFAULT,
                PassThroughSource.PAYMENT_METHOD,
                PassThroughSource.TOPUP_V2,
            ).contains(selectPaymentMethodSource) || cardId == null
        ) {
            if (source == AddCreditCardSource.TOPUP_V2_UPDATE_CARD) {
                // TOPUP_V2_UPDATE_CARD reports the failure as a fragment result rather than an
                // in-screen message, with is_add_card set to the negation of isUpdateCard.
                sendUpdateCardFailedResult(errorMessage.orEmpty(), !source.isUpdateCard())
                closeCardExpiredDialog()
                return
            }
            if (source.isUpdateCard()) {
                closeCardExpiredDialog()
                // Update flows close the expired-card dialog first and pass the message through
                // getErrorOrDefault. Add flows show the raw message.
                super.showErrorMessage(requireContext().getErrorOrDefault(errorMessage))
                return
            }
            super.showErrorMessage(errorMessage)
        } else {
            navigationListener.showPaymentMethodSelectionDialog(
                source = selectPaymentMethodSource,
                addEditCardStatus = AddEditCardStatus.FAILED,
                errorMessage = requireContext().getErrorOrDefault(errorMessage),
            )
            dismiss()
        }
    }

    override fun onInterceptedHtml(url: String, html: String) {
        // Receives the HTML of the URL matched by isInterceptUrl and hands it to the view model,
        // which produces the linked-card or error states observed below.
        viewModel.handlePay88ResponseUrl(url, html)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycle.addObserver(InputModeLifecycleHelper(activity?.window))

        onBackPressed {
            // Equivalent to source == ONBOARDING; only onboarding cancellations get this analytics
            // event.
            if (listOf(AddCreditCardSource.ONBOARDING).contains(source)) {
                analyticManager.trackEvent(EventName.ONBOARDING_CC_ADD_CARD_CANCELLED)
            }
            // This block and the TOPUP_V2 block below never both fire, because this list lacks
            // TOPUP_V2. Either one tells listeners the update was cancelled.
            if (listOf(
                    PassThroughSource.HOME,
                    PassThroughSource.FUEL,
                    PassThroughSource.PAYMENT_METHOD,
                ).contains(selectPaymentMethodSource) && cardId != null
            ) {
                requireActivity().supportFragmentManager.setFragmentResult(
                    "request_key_cancel_update",
                    bundleOf(
                        "is_add_card" to !source.isUpdateCard(),
                    ),
                )
            }
            // Reports a cancel only while no linked card id has arrived; after a successful link,
            // backing out sends nothing.
            if (selectPaymentMethodSource == PassThroughSource.TOPUP_V2 && viewModel.linkedCardIdState.value == null) {
                requireActivity().supportFragmentManager.setFragmentResult(
                    "request_key_cancel_update",
                    bundleOf(
                        "is_add_card" to !source.isUpdateCard(),
                    ),
                )
            }
            // Removes this handler before re-dispatching, so the forwarded back press reaches the
            // next handler instead of looping back here.
            remove()
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.toolbar.setNavigationOnClickListener {
            hideKeyboardFromFragment()
            // The toolbar goes through the dispatcher so the cancel results and analytics above
            // run for it too.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.textHelp.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(v: View) {
                analyticManager.trackEventModel(
                    SupportEvent.SupportChatStarted(viewModel.getAccountId(), "add_new_card")
                )
                navigationListener.startLiveChat()
            }
        })

        binding.cvvInput.apply {
            doAfterTextChanged {
                // The field bound as cvvInput supplies the holder name to the view model.
                viewModel.setHolderName(it.toString())
            }
        }

        binding.cardNumberInput.apply {
            doAfterTextChanged {
                val s = it.toString()
                viewModel.setCardNumber(s)
                // Sixteen or more characters move focus to the expiry field automatically.
                if (s.length >= 16) {
                    binding.editExpirationDate.requestFocus()
                }
                // The length limit of the field bound as nameInput is reset to estimatedCvvLength
                // after every card-number edit, so it follows the number typed.
                binding.nameInput.filters = arrayOf(InputFilter.LengthFilter(estimatedCvvLength))
            }
        }

        binding.editExpirationDate.apply {
            doAfterTextChanged {
                val s = it.toString()
                viewModel.setCardExpiryDate(s)
                // A four-character expiry moves focus on to the field bound as nameInput, which
                // feeds the CVV.
                if (s.length >= 4) {
                    binding.nameInput.requestFocus()
                }
            }
        }

        binding.nameInput.apply {
            doAfterTextChanged { viewModel.setCvv(it.toString()) }
            setOnEditorActionListener { v: TextView?, actionId: Int, _: KeyEvent? ->
                val isActionDone = actionId == EditorInfo.IME_ACTION_DONE
                // Only the Done action is consumed, after clearing focus and hiding the keyboard;
                // other actions return false and keep default handling.
                if (isActionDone) v!!.clearFocusAndHideKeyboard()
                return@setOnEditorActionListener isActionDone
            }
        }

        // True when there is no usable card id, which selects the add-card texts.
        val hasCardId = cardId.isNullOrBlank()
        binding.subtitleText.setText(getString(if (hasCardId) R.string.zap_pay_enter_card else R.string.enter_the_new_card_details))
        binding.submitButton.setText(getString(if (hasCardId) R.string.add_card else R.string.update_card))

        // Each flow here collects only while the view is at least started and is cancelled with
        // the view lifecycle scope.
        viewModel.formState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { rule ->
                bindRuleState(rule)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.cardPairEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (url, html) ->
                loadHtmlData(url, html)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.paymentStatusEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (intercept3DSUrl, html) ->
                setPendingUrl(intercept3DSUrl)
                loadHtmlData(null, html)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.linkedCardIdState
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { newCardId ->
                val status = when {
                    // Update sources report UPDATE_CARD_SUCCESS and all others report
                    // ADD_CARD_SUCCESS; this status reaches only the selection dialog.
                    source.isUpdateCard() -> AddEditCardStatus.UPDATE_CARD_SUCCESS
                    else -> AddEditCardStatus.ADD_CARD_SUCCESS
                }
                val successMessage = when {
                    // Top-up v2 sources get no success snackbar.
                    source.isFromTopupV2() -> null
                    source.isUpdateCard() -> getString(R.string.update_card_successful_message)
                    else -> getString(R.string.add_credit_card_successful_message)
                }
                // Sources outside this list, such as HOME or FUEL, reopen the selection dialog.
                // Listed sources show the snackbar when there is a message.
                if (!listOf(
                        PassThroughSource.DEFAULT,
                        PassThroughSource.PAYMENT_METHOD,
                        PassThroughSource.FAMILY_WALLET,
                        PassThroughSource.TOPUP_V2,
                    ).contains(selectPaymentMethodSource)
                ) {
                    navigationListener.showPaymentMethodSelectionDialog(selectPaymentMethodSource, status)
                } else successMessage?.let { requireActivity().showSnackbar(it, SnackbarType.SUCCESS) }

                // Sent on every success, after the dialog or snackbar, and carries the new card id
                // along with whether this was an add.
                requireActivity().supportFragmentManager.setFragmentResult(
                    "request_key_update_card_success",
                    bundleOf(
                        "new_card_id" to newCardId,
                        "is_add_card" to !source.isUpdateCard(),
                    ),
                )
                dismiss()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.paymentUiState
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { paymentError ->
                clearWebView()
                // Unlike the blank check used for the texts, only a null cardId counts as an add
                // here.
                val isAddCard = cardId == null
                val errorMessage = paymentError.errorMessage.orEmpty()

                when {
                    // Top-up v2 sources take precedence over the pass-through source checks below
                    // and only post the failed result.
                    source.isFromTopupV2() -> sendUpdateCardFailedResult(
                        errorMessage,
                        isAddCard,
                    )

                    listOf(
                        PassThroughSource.DEFAULT,
                        PassThroughSource.PAYMENT_METHOD,
                        PassThroughSource.TOPUP_V2,
                    ).contains(selectPaymentMethodSource) -> when {
                        // New cards show the raw error, while updates go through
                        // getErrorOrDefault.
                        isAddCard -> requireActivity().showSnackbar(errorMessage, SnackbarType.ERROR)
                        else -> requireActivity().showSnackbar(
                            requireContext().getErrorOrDefault(errorMessage),
                            SnackbarType.ERROR,
                        )
                    }

                    else -> when {
                        isAddCard -> requireActivity().showSnackbar(errorMessage, SnackbarType.ERROR)
                        // pass the failed message
                        else -> navigationListener.showPaymentMethodSelectionDialog(
                            source = selectPaymentMethodSource,
                            addEditCardStatus = AddEditCardStatus.FAILED,
                            errorMessage = requireContext().getErrorOrDefault(errorMessage),
                        )
                    }
                }
                // Every error branch closes the screen afterwards.
                dismiss()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun bindRuleState(rule: AddCardRule) {
        // The tag marks that the account name has been filled in once, so later emissions do not
        // overwrite the user's edits.
        rule.account?.let { account ->
            if (binding.cvvInput.tag != true) {
                binding.cvvInput.tag = true
                binding.cvvInput.setText(account.name)
            }
        }
        if (rule.isExpressCard) {
            binding.cardNumberLayout.error = getString(R.string.register_express_card_is_invalid)
            // keep only the first four digits
            if (binding.cardNumberInput.editableText.length >= 4) {
                // Deleting text re-fires the card-number watcher, so the view model receives the
                // shortened number and emits a fresh rule.
                binding.cardNumberInput.editableText.delete(
                    4,
                    binding.cardNumberInput.editableText.length,
                )
            }
        } else if (rule.cardNumber.length != 16) {
            // Disables the error for any non-express number that is not 16 characters long. A
            // 16-character number keeps whatever error is currently shown.
            binding.cardNumberLayout.isErrorEnabled = false
        }

        // The expiry error is shown only when the expiry field holds exactly 4 characters. Any
        // other length clears it.
        if (binding.editExpirationDate.length() == 4) {
            if (!rule.isExpiryValid) {
                binding.expiryLayout.error = getString(R.string.expiry_date_is_invalid)
            } else {
                binding.expiryLayout.isErrorEnabled = false
            }
        } else {
            binding.expiryLayout.isErrorEnabled = false
        }

        binding.submitButton.apply {
            isEnabled = rule.isReadyToSubmit
            // The listener is replaced on each emission, so a click validates the latest rule
            // rather than a stale one.
            setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(v: View) {
                    this@apply.clearFocusAndHideKeyboard()
                    binding.root.clearFocus()
                    // A card is submitted only when validation passes; the resulting web flow is
                    // observed through cardPairEvents.
                    if (validateRule(rule)) {
                        viewModel.addCard(rule.toCreditCard())
                    }
                }
            })
        }
    }

    private fun validateRule(rule: AddCardRule): Boolean {
        // All four errors are cleared first, so only the first failing check below ends up showing
        // an error.
        binding.cvvLayout.isErrorEnabled = false
        binding.cardNumberLayout.isErrorEnabled = false
        binding.expiryLayout.isErrorEnabled = false
        binding.nameLayout.isErrorEnabled = false

        return when {
            // Checks run in a fixed order: holder name, card number, expiry, then CVV. With a
            // missing name and a bad expiry, only the name error and focus appear.
            !rule.hasHolderName -> {
                // The holder-name error belongs on cvvLayout because cvvInput is the field that
                // feeds the holder name.
                binding.cvvLayout.error = getString(R.string.holder_name_is_invalid)
                binding.cvvInput.requestFocus()
                false
            }

            !rule.isValidCard -> {
                binding.cardNumberLayout.error = when {
                    // Visa or Mastercard numbers get the generic invalid message; anything else
                    // gets the express-card message.
                    rule.isVisaOrMastercard -> getString(R.string.card_number_is_invalid)
                    else -> getString(R.string.register_express_card_is_invalid)
                }
                binding.cardNumberInput.requestFocus()
                false
            }

            !rule.isExpiryValid -> {
                binding.expiryLayout.error = getString(R.string.expiry_date_is_invalid)
                binding.editExpirationDate.requestFocus()
                false
            }

            !rule.hasValidCvvLength -> {
                binding.nameLayout.error = getString(R.string.card_cvc_is_invalid)
                binding.nameInput.requestFocus()
                false
            }

            // Reached only after the four specific checks pass; if isFullyValid still fails, a
            // generic snackbar asks the user to complete the form.
            rule.isFullyValid -> true

            else -> {
                requireActivity().showSnackbar(getString(R.string.please_complete_all_fields), SnackbarType.ERROR)
                false
            }
        }
    }

    private fun closeCardExpiredDialog() {
        // Pops this screen first, then looks inside the dashboard host's child manager for the
        // tagged expired-card dialog. The function returns quietly if the host or the dialog is
        // missing.
        requireActivity().supportFragmentManager.popBackStack()
        val cardExpiredDialogFragment = requireActivity().supportFragmentManager
            .findFragmentById(R.id.dashboard_fragment_host)
            ?.childFragmentManager
            ?.findFragmentByTag("CardExpiredDialogFragment")
            ?: return
        (cardExpiredDialogFragment as CardExpiredBottomSheetDialogFragment).dismissAllowingStateLoss()
    }

    private fun dismiss() {
        // Update flows and the PAYMENT_METHOD source may sit above the expired-card dialog, so
        // they also close it; all other flows only pop the back stack.
        if (source.isUpdateCard() || selectPaymentMethodSource == PassThroughSource.PAYMENT_METHOD) {
            closeCardExpiredDialog()
        } else {
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    private fun sendUpdateCardFailedResult(errorMessage: String, isAddCard: Boolean) {
        // Posted on the activity's fragment manager, so listeners registered there receive it
        // after this fragment is gone.
        requireActivity().supportFragmentManager.setFragmentResult(
            "request_key_update_card_failed",
            bundleOf(
                "is_add_card" to isAddCard,
                "error_message" to errorMessage,
            ),
        )
    }

    companion object {
        fun newInstance(
            source: AddCreditCardSource,
            cardId: String? = null,
            isPrimaryCard: Boolean? = false,
            selectPaymentMethodSource: PassThroughSource = PassThroughSource.DEFAULT,
        ) = AddCreditCardFragment().apply {
            this.source = source
            this.cardId = cardId
            // A null isPrimaryCard is stored as false; cardId defaults to null, which makes the
            // screen an add-card flow.
            this.isPrimaryCard = isPrimaryCard ?: false
            this.selectPaymentMethodSource = selectPaymentMethodSource
        }
    }
}
