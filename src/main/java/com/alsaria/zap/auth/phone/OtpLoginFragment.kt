/*
 * Runs a phone-number entry screen for OTP login. It checks the typed number, asks the view model
 * to send a code, and moves to a confirmation screen each time the view model's phoneFlow emits a
 * phone. onCreate installs a shared-element enter transition whose listener hides the header and
 * one other view at the start and fades them back in at the end. onViewCreated then wires back
 * handling, the text field, the three buttons and two flows bound to the view lifecycle. The
 * divider colour and the error text are shared view state: showError sets them and setDividerColor
 * clears them.
 */
package com.alsaria.zap.auth.phone

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.transition.Transition
import android.transition.TransitionInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.AccountEvent
import com.alsaria.zap.analytics.events.ExperienceEvent
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.InputValidator
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.navigateIfReachable
import com.alsaria.zap.utils.viewBinding
import databinding.FragmentOtpLoginBinding
import app.featureflags.FeatureFlag
import guest.GuestMoreViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.DebouncedClickListener
import ui.clearFocusAndHideKeyboard
import extensions.fadeIn
import ui.focusWithDelay
import extensions.hideKeyboard
import extensions.launchWhenResumed

class OtpLoginFragment : BaseScreenFragment(R.layout.fragment_otp_login) {

    /**
     * viewModel belongs to this fragment only, while guestMoreViewModel is scoped to the activity,
     * so the isDismissed flag set on back is visible to other fragments of the same activity that
     * obtain it.
     */
    override val viewModel: OtpLoginViewModel by viewModels()
    private val guestMoreViewModel by activityViewModels<GuestMoreViewModel>()

    private val binding by viewBinding(FragmentOtpLoginBinding::bind)
    private val args: OtpLoginFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle means first creation, so a fragment recreated from saved state does not
        // log the registration start a second time.
        if (savedInstanceState == null) {
            analyticManager.trackEventModel(ExperienceEvent.GuestModeStartRegistration(args.guestRegistrationSource))
        }

        // The platform move transition, shortened to 200 ms, becomes the shared-element enter
        // transition; its listener adds fades around it.
        TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
            .apply {
                duration = 200
                addListener(object : Transition.TransitionListener {
                    // resolved once, on first use during the transition
                    val binding by lazy { this@OtpLoginFragment.binding }

                    override fun onTransitionPause(transition: Transition) {}
                    override fun onTransitionResume(transition: Transition) {}
                    override fun onTransitionCancel(transition: Transition) {}

                    override fun onTransitionStart(transition: Transition) {
                        binding.layoutHeader.alpha = 0f
                        // The view to hide is picked by comparing the transitionName argument with
                        // two string resources, and any other name hides only the header.
                        // onTransitionEnd repeats the same choice, so it fades back the view that
                        // was hidden here.
                        val buttonToHide = when (args.transitionName) {
                            getString(R.string.guest_auth) -> binding.buttonContinue
                            getString(R.string.transition_login_confirm) -> binding.inputRow
                            else -> null
                        }
                        buttonToHide?.alpha = 0f
                    }

                    override fun onTransitionEnd(transition: Transition) {
                        binding.layoutHeader.fadeIn()
                        val buttonToShow = when (args.transitionName) {
                            getString(R.string.guest_auth) -> binding.buttonContinue
                            getString(R.string.transition_login_confirm) -> binding.inputRow
                            else -> null
                        }
                        buttonToShow?.fadeIn(200)

                        // The phone field gets focus only after the layout is visible again, with
                        // a delay of 350 passed to focusWithDelay.
                        binding.editPhone.focusWithDelay(350)

                        // The listener removes itself, so a later run of this transition object
                        // does not hide the views again.
                        removeListener(this)
                    }
                })

                this@OtpLoginFragment.sharedElementEnterTransition = this
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On back, the handler hides the keyboard, marks the guest flow dismissed and logs a
        // drop-off only when a registration source was passed in, then navigates up.
        onBackPressed {
            requireActivity().hideKeyboard()
            guestMoreViewModel.isDismissed = true
            if (args.guestRegistrationSource != null) analyticManager.trackEventModel(ExperienceEvent.GuestModeRegistrationDropOff)
            findNavController().navigateUp()
        }
        // The toolbar arrow goes through the back dispatcher, so the same back handler runs as for
        // the system back key.
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.editPhone.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // If an error message is showing, any edit clears it through setDividerColor.
                // Continue is enabled only while the validator accepts the current text.
                override fun afterTextChanged(editable: Editable) {
                    val phone = editable.toString()
                    if (!binding.textErrorMessage.text.isNullOrEmpty()) {
                        setDividerColor(R.color.divider_active)
                    }
                    setContinueEnabled(InputValidator.isValidLoginPhone(phone))
                }
            })
            // put phone hint if phone is empty
            if (text.isNullOrEmpty() && preferenceManager.hasKey("KEY_PHONE_HINT")) {
                // append goes through the TextWatcher above, so the prefilled hint also updates
                // the continue button state.
                setText("")
                // append phone hint and trim off 60 prefix
                append(phoneHint())
            }

            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    setDividerColor(R.color.divider_active)
                } else {
                    setDividerColor(R.color.divider_inactive)
                }
            }
            // The IME next action clicks the continue button, which reuses its listener and
            // validation; returning true consumes the action, and other actions fall through.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    binding.buttonContinue.performClick()
                    true
                } else {
                    false
                }
            }
        }

        // DebouncedClickListener is given 800. onContinue validates the text again and shows the
        // error if it fails.
        binding.buttonContinue.setOnClickListener(object : DebouncedClickListener(800) {
            override fun onDebouncedClick(v: View) {
                onContinue(binding.editPhone.text.toString())
                binding.buttonContinue.clearFocusAndHideKeyboard()
            }
        })

        binding.buttonHelp.setOnClickListener(object : DebouncedClickListener(800) {
            override fun onDebouncedClick(v: View) {
                // Help hands the current field text to the login navigation, even when the text is
                // empty or invalid.
                navigationListener.authNavigationListener.login(
                    phone = binding.editPhone.text.toString()
                )
            }

        })

        binding.buttonUnableToAccessMobileNumber.setOnClickListener(object : DebouncedClickListener(800) {
            override fun onDebouncedClick(v: View) {
                analyticManager.trackEventModel(AccountEvent.AccountChangePhoneNumberWebFormInitiate)
                navigationListener.openMiniApp(
                    MiniAppArgument(
                        url = "https://help.example/article/34804996323597/i-have-new-number-how-do-i-change-my-number-in-the-app?utm_medium=mini",
                    )
                )
            }
        })

        // flowWithLifecycle uses its default STARTED state, so phone emissions lead to navigation
        // only while the view is at least started, and collection ends with the view lifecycle.
        viewModel.phoneFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { navigateToConfirm(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        observePhoneHint()

        if (args.isFromDialog) {
            binding.editPhone.focusWithDelay()
        }
    }

    /**
     * The view changes run through launchWhenResumed. Any focus change or edit after an error
     * therefore resets the divider colour and hides the error text.
     */
    private fun setDividerColor(@ColorRes color: Int) = launchWhenResumed {
        binding.run {
            divider.setBackgroundColor(ContextCompat.getColor(requireContext(), color))
            textErrorMessage.isGone = true
        }
    }

    /**
     * A valid number hides the keyboard and starts sendOtp. The result comes back as a phoneFlow
     * emission handled in onViewCreated, not as a return value.
     */
    private fun onContinue(phone: String) {
        if (InputValidator.isValidLoginPhone(phone)) {
            requireActivity().hideKeyboard()
            viewModel.sendOtp(phone)
        } else {
            showError()
        }
    }

    /**
     * For example, a stored "60123" gives "123", and a value without that prefix comes back
     * unchanged.
     */
    private fun phoneHint(): String {
        val prefs = preferenceManager
        return prefs.getString("KEY_PHONE_HINT").removePrefix("60")
    }

    /**
     * The hint comes from a feature-flag value, with the string resource as its default, and each
     * emission replaces the field's hint.
     */
    private fun observePhoneHint() {
        featureManager.observeValue(FeatureFlag.WelcomeMobileNumberTextfield, getString(R.string.otp_login_phone_hint))
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { binding.editPhone.hint = it }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setContinueEnabled(isEnabled: Boolean) {
        binding.buttonContinue.isEnabled = isEnabled
    }

    /**
     * The phone is passed as the action argument, and navigateIfReachable is called rather than
     * navigate.
     */
    private fun navigateToConfirm(phone: String) {
        findNavController().navigateIfReachable(
            OtpLoginFragmentDirections
                .actionOtpLoginFragmentToOtpLoginConfirmFragment(phone)
        )
    }

    /**
     * This state stays until the next focus change or edit calls setDividerColor.
     */
    private fun showError() {
        binding.run {
            divider.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.error))
            textErrorMessage.isVisible = true
        }
    }
}
