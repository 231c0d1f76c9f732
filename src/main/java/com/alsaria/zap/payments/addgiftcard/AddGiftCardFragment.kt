/*
 * Collects a gift card number, expiry date and PIN, passes every edit to AddGiftCardViewModel, and
 * reacts to the outcome. On success it leaves the screen and shows a success snackbar; on failure
 * it shows an error bottom sheet. The Type argument sets the header navigation icon, the captions,
 * the submit label and which error texts appear. Scanner results are written into the same inputs,
 * so they go through the same text watchers as typing. Three view-model flows (events,
 * balanceFlow, state) are collected only while the view is at least started, and they drive
 * navigation, the email banner and the per-field errors.
 */
package com.alsaria.zap.payments.addgiftcard

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.dorvobex.core.designsystem.component.HeaderType
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.databinding.FragmentAddGiftCardBinding
import com.alsaria.zap.payments.paymentmethods.gift.AddGiftCardLandingPageFragment
import com.alsaria.zap.settings.emailverification.EmailVerificationBottomSheetDialogFragment
import com.alsaria.zap.settings.emailverification.EmailVerificationItem
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import app.navigation.NavigationListener
import com.alsaria.zap.ui.view.NavigationType
import com.alsaria.zap.ui.view.NotificationStyle
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.ui.InputModeLifecycleHelper
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import app.ui.sheets.setDialogResultListener
import app.ui.DebouncedClickListener
import extensions.hideKeyboardFromFragment
import app.ui.HtmlTextUtils
import app.ui.showSnackbar
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The layout comes from fragment_add_gift_card, and the base screen's progress and error hooks are
 * overridden so they act on the submit button.
 */
class AddGiftCardFragment : BaseScreenFragment(contentLayoutId = R.layout.fragment_add_gift_card) {

    private val binding by viewBinding(FragmentAddGiftCardBinding::bind)

    override val viewModel by viewModels<AddGiftCardViewModel>()

    /**
     * These arguments are set by newInstance before the fragment is shown. cardNumber and
     * expiryDate only prefill the inputs in onViewCreated and default to empty strings.
     */
    private var type: Type by argument()
    private var cardNumber: String by argument()
    private var expiryDate: String by argument()

    /**
     * The base progress toggle is mapped onto the submit button's own loading state.
     */
    override fun setProgressVisible(visible: Boolean) {
        when {
            visible -> binding.submitButton.startLoading()

            else -> binding.submitButton.stopLoading()
        }
    }

    /**
     * The submit button's loading is stopped after the inherited error handling, so a failed
     * request does not leave it spinning.
     */
    override fun showErrorMessage(errorMessage: String?) {
        super.showErrorMessage(errorMessage)
        binding.submitButton.stopLoading()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate, so the scanner's result is not lost while the view is rebuilt.
        // It is delivered once this fragment is started, when the binding exists. A missing key
        // becomes an empty string, and setText fires the text watchers, so the view model sees
        // scanned values exactly like typed ones.
        setFragmentResultListener("request_key_scan_gift_card") { _, result ->
            binding.giftCardInput.setText(result.getString("bundle_key_card_number").orEmpty())
            binding.editExpirationDate.setText(result.getString("bundle_key_expiry_date").orEmpty())
        }

        // Both error dialogs put this request key on their positive button, so "chat with us" ends
        // up here. The host activity must implement NavigationListener, or the cast fails.
        setDialogResultListener("REQUEST_KEY_DIALOG_START_LIVE_CHAT") {
            (requireActivity() as NavigationListener).startLiveChat(ZendeskChatTag.DEFAULT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycle.addObserver(InputModeLifecycleHelper(window = activity?.window))

        // The top-up flow shows a close icon; the add-card flow shows a back arrow.
        binding.headerView.setNavigationType(if (type == Type.TOP_UP) NavigationType.CLOSE else NavigationType.BACK)

        when (type) {
            Type.TOP_UP -> {
                binding.secondText.text = getString(R.string.expiry_date_caption_top_up)
                binding.submitButton.setText(getString(R.string.top_up_description))
            }
            Type.ADD_CARD -> {
                binding.secondText.text = getString(R.string.expiry_date)
                binding.submitButton.setText(getString(R.string.add_card))
            }
        }

        // The keyboard is hidden first, and the back press goes through the dispatcher, so any
        // registered back callbacks still run.
        binding.headerView.setNavigationOnClickListener {
            hideKeyboardFromFragment()
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.headerView.setTextButtonClickListener {
            navigationListener.startLiveChat(ZendeskChatTag.APP_PAYMENT_GIFT_TOP_UP)
        }

        binding.firstLayout.setOnClickListener {
            hideKeyboardFromFragment()
        }

        // The disclaimer is formatted with two placeholder tokens that HtmlTextUtils turns into
        // links. The callback receives the same tokens back, so the strings in the when must match
        // the format arguments exactly. Any other value is ignored.
        binding.firstText.let {
            HtmlTextUtils.setClickableLinks(
                it,
                getString(
                    R.string.added_card_disclaimer_text,
                    "LINK_SETEL_TERMS",
                    "LINK_PRIVACY",
                ),
            ) { link ->
                when (link) {
                    "LINK_SETEL_TERMS" -> navigationListener.openTermsAndConditions()
                    "LINK_PRIVACY" -> navigationListener.openPrivacyPolicy()
                }
            }
        }

        binding.giftCardInput.addTextChangedListener(
            object : TextWatcher {
                // Every change is pushed to the view model before the focus check. The scan icon
                // is shown only while the field is empty. For example, typing "1234" hides the
                // icon and keeps focus here, and clearing the field shows the icon again.
                override fun afterTextChanged(editable: Editable) {
                    val text = editable.toString()
                    viewModel.onCardNumberChanged(text)
                    // Card number complete: continue with the expiry date
                    if (text.length >= 17) {
                        binding.editExpirationDate.requestFocus()
                    }
                    binding.imageScan.isVisible = text.isEmpty()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            },
        )

        binding.editExpirationDate.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(editable: Editable) {
                    val text = editable.toString()
                    // The expiry error is cleared as soon as the user edits the field. The state
                    // collector below shows it again if the view model still reports it.
                    binding.secondInputLayout.isErrorEnabled = false
                    viewModel.onExpiryDateChanged(text)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            },
        )

        binding.editPinCode.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(editable: Editable) {
                    val text = editable.toString()
                    // clearErrors runs before the PIN update, so any edit to the PIN first resets
                    // the errors the view model holds.
                    viewModel.clearErrors()
                    viewModel.onPinNumberChanged(text)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            },
        )

        // The inputs are prefilled only after the watchers are attached, so the view model gets
        // the initial values and the scan icon matches them. An empty cardNumber leaves the icon
        // visible.
        binding.giftCardInput.setText(cardNumber)
        binding.editExpirationDate.setText(expiryDate)

        // The 800 ms debounce stops a quick double tap from opening the scanner twice.
        binding.imageScan.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                navigationListener.homeNavigationListener.openGiftCardScanner()
            }
        })

        // Hiding the keyboard and clearing focus before submit means the last edits have already
        // reached the view model through the watchers.
        binding.submitButton.setOnDebouncedClickListener {
            hideKeyboardFromFragment()
            binding.root.clearFocus()
            viewModel.submit()
        }

        // Events are collected on the view lifecycle, so no navigation or dialog is attempted
        // while the view is stopped or destroyed.
        viewModel.events
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { event ->
                when (event) {
                    is AddGiftCardResult.Success -> {
                        // The landing page is looked up in the activity's fragment manager by its
                        // canonical class name. This works only if it was added with that name as
                        // tag. If found, the back stack is popped up to and including that entry,
                        // leaving both screens at once; otherwise a single back press leaves this
                        // screen.
                        if (requireActivity()
                                .supportFragmentManager.findFragmentByTag(
                                    AddGiftCardLandingPageFragment::class.java.canonicalName,
                                ) != null
                        ) {
                            requireActivity().supportFragmentManager.popBackStack(
                                AddGiftCardLandingPageFragment::class.java.canonicalName,
                                FragmentManager.POP_BACK_STACK_INCLUSIVE,
                            )
                        } else {
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                        }

                        // balance is nullable. When it is null, null is passed as the format
                        // argument to topup_success.
                        val giftCardBalance = event.balance?.let {
                            it.formatCurrencyDecimal(
                                precision = CurrencyPrecision.IntegerOrTwoDecimals,
                            )
                        }
                        // The snackbar is shown on the activity because this fragment is being
                        // removed at the same time.
                        requireActivity().showSnackbar(
                            message = getString(R.string.topup_success, giftCardBalance),
                            type = SnackbarType.SUCCESS,
                        )
                    }

                    is AddGiftCardResult.Failed -> {
                        // The current Type is passed along so the error texts match the flow the
                        // user is in.
                        showErrorDialog(event.errorCode, type)
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The email banner is shown only when the card data reports an unverified email. Its
        // action opens the verification sheet, and it is hidden again on the next emission with
        // emailVerified true.
        viewModel.balanceFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { card ->
                binding.notificationVerifyEmail.isVisible = !card.emailVerified
                if (!card.emailVerified) {
                    binding.notificationVerifyEmail.showMessageResource(
                        message = EmailVerificationItem.GiftCard.bannerMessageRes,
                        notificationType = NotificationStyle.Warning,
                    ) {
                        requestEmailVerification()
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each flag drives its own field independently. Setting error turns the error on, and
        // isErrorEnabled = false removes both the message and its space.
        viewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                binding.apply {
                    when {
                        it.showCardNumberError ->
                            firstInputLayout.error = getString(R.string.invalid_card_number)

                        else ->
                            firstInputLayout.isErrorEnabled = false
                    }
                    when {
                        it.showExpiryDateError ->
                            secondInputLayout.error = getString(R.string.invalid_date_text)

                        else ->
                            secondInputLayout.isErrorEnabled = false
                    }
                    when {
                        it.showPinNumberError ->
                            thirdInputLayout.error = getString(R.string.pin_number_invalid)

                        else ->
                            thirdInputLayout.isErrorEnabled = false
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Both variants take their title and text from resolveErrorMessages and are shown on the child
     * fragment manager under the same tag.
     */
    private fun showErrorDialog(errorCode: String, type: Type) {
        val (title, description) = resolveErrorMessages(errorCode, type)
        // Code 3132004 uses an alert with the live-chat request key on its one button; other
        // codes use a warning icon, with the chat request key on the secondary button.
        if (errorCode == "3132004") {
            AlertBottomSheetDialogFragment
                .newAlertInstance(title, description)
                .withHeaderType(HeaderType.None)
                .withPositiveButton(
                    getString(R.string.chat_with_us),
                    "REQUEST_KEY_DIALOG_START_LIVE_CHAT",
                )
                .show(childFragmentManager, "AlertBottomSheetDialogFragment")
        } else {
            AlertBottomSheetDialogFragment
                .newInstance(
                    title = title,
                    message = description,
                )
                .withIcon(R.drawable.ic_warning_24dp)
                .withHeaderType(HeaderType.None)
                .withPositiveButton(
                    getString(R.string.chat_with_us),
                    "REQUEST_KEY_DIALOG_START_LIVE_CHAT",
                )
                .withNegativeButton(getString(R.string.dismiss_button))
                .show(childFragmentManager, "AlertBottomSheetDialogFragment")
        }
    }

    /**
     * The title depends only on Type; the description depends on the code and, for some codes, on
     * Type. For example, "3132002" with TOP_UP gives top_up_card_dialog_incorrect_pin_description,
     * and with ADD_CARD gives the add_card variant. Any code not listed falls to the invalid-card
     * description for that Type.
     */
    private fun resolveErrorMessages(errorCode: String, type: Type): Pair<String, String> {
        val title = getString(if (type == Type.TOP_UP) R.string.top_up else R.string.gift_card)
        val description = when (errorCode) {
            "3132001", "3132012" -> R.string.add_card_dialog_card_not_found_description

            "3132002" -> if (type == Type.TOP_UP) {
                R.string.top_up_card_dialog_incorrect_pin_description
            } else {
                R.string.add_card_dialog_incorrect_pin_description
            }

            "3132003" -> R.string.add_card_dialog_card_exists_description

            "3132004" -> if (type == Type.TOP_UP) {
                R.string.top_up_card_dialog_pin_locked_description
            } else {
                R.string.add_card_dialog_pin_locked_description
            }

            "3132005", "3132011" -> R.string.top_up_card_dialog_already_activated_description

            "3132010" -> R.string.top_up_card_dialog_top_up_limit_exceeded

            "3132013" -> R.string.add_card_dialog_card_limit_exceeded

            "3132015" -> R.string.add_card_dialog_too_many_incorrect_pins_description

            else -> if (type == Type.TOP_UP) {
                R.string.top_up_card_dialog_invalid_card_description
            } else {
                R.string.add_card_dialog_invalid_card_description
            }
        }
        return title to getString(description)
    }

    /**
     * The sheet is shown on the child fragment manager with no tag. The success snackbar is built
     * from the dialog's own activity and resources inside the callback.
     */
    private fun requestEmailVerification() {
        val dialog = EmailVerificationBottomSheetDialogFragment
            .newInstance(item = EmailVerificationItem.GiftCard)
        dialog.setVerificationListener(
            object : EmailVerificationBottomSheetDialogFragment.VerificationListener {
                override fun onVerified() {
                    dialog.requireActivity().showSnackbar(
                        dialog.getString(EmailVerificationItem.GiftCard.successMessageRes),
                        SnackbarType.SUCCESS,
                    )
                }
            },
        )
        dialog.show(childFragmentManager, null)
    }

    companion object {
        /**
         * With no arguments this builds the add-card flow with empty inputs; the scanner or the
         * caller may supply the prefill.
         */
        fun newInstance(
            type: Type = Type.ADD_CARD,
            cardNumber: String = "",
            expiryDate: String = "",
        ) = AddGiftCardFragment().apply {
            this.type = type
            this.cardNumber = cardNumber
            this.expiryDate = expiryDate
        }
    }

    /**
     * Selects between adding a card and topping up. Both the UI texts and the error descriptions
     * branch on this value.
     */
    enum class Type {
        ADD_CARD,
        TOP_UP,
    }
}
