/*
 * Runs a two-step flow for changing the account phone number. The first step collects a new phone
 * number and asks the view model to check it. The second step collects a formatted NRIC for the
 * view model to verify. Text watchers send every edit to the view model, and the flows collected
 * in observeViewModel switch steps, enable buttons and show errors. After verification the screen
 * either shows an unlink sheet, then PIN input, then an OTP request, or goes straight to the OTP
 * request. A successful OTP request hands the "60"-prefixed number and the NRIC to
 * showKycVerification.
 */
package com.alsaria.zap.profile.editphone

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.Constants
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentEditPhoneBinding
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.pininput.PinInputActivity
import com.alsaria.zap.pininput.PinInputArgument
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.CardUtils
import com.alsaria.zap.utils.ui.CardNumberFormatTextWatcher
import com.alsaria.zap.utils.ui.InputModeLifecycleHelper
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.viewBinding
import app.ui.sheets.setDialogResultListener
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.DebouncedClickListener
import ui.focusWithDelay
import extensions.launchWhenResumed

class EditPhoneFragment : BaseScreenFragment(R.layout.fragment_edit_phone) {

    companion object {
        fun newInstance(): EditPhoneFragment {
            return EditPhoneFragment()
        }
    }

    private val binding by viewBinding(FragmentEditPhoneBinding::bind)

    /**
     * The current formatter is kept so setupNricFormatter can detach it before attaching a new
     * one. Without this, each return to step two would stack another watcher on editNric.
     */
    private var nricFormatWatcher: CardNumberFormatTextWatcher? = null
    /**
     * Only the first entry to step two keeps the NRIC text as it is. Every later entry clears the
     * field and refocuses it.
     */
    private var isFirstNricSetup = true

    override val viewModel: EditPhoneViewModel by viewModels()

    /**
     * Registered as a field initializer, so registration happens while the fragment is being
     * constructed, as the Activity Result API requires. A cancelled or failed PIN input leaves the
     * screen on step two with no OTP request.
     */
    private val unlinkLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The request time is recorded before the OTP request is issued.
                viewModel.recordOtpRequestTime()
                viewModel.requestOtp()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycle.addObserver(InputModeLifecycleHelper(activity?.window))

        // Observers are attached before showPhoneStep. Every new view therefore starts on step
        // one, even if step two was showing before the view was destroyed.
        observeViewModel()
        showPhoneStep()

        binding.buttonHelp.setOnClickListener(
            object : DebouncedClickListener(800) {
                override fun onDebouncedClick(view: View) {
                    val helpUrl = "https://help.example/article/34804996323597/i-have-new-number-how-do-i-change-my-number-in-the-app?utm_medium=mini"
                    navigationListener.openMiniApp(
                        MiniAppArgument(
                            url = helpUrl,
                        )
                    )
                }
            }
        )

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.editPhone.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    viewModel.setPhoneInput(p0?.toString())
                }
                override fun afterTextChanged(p0: Editable?) {}
            }
        )

        binding.editNric.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // The view model receives the text as displayed. This can include the "-"
                    // delimiters that the NRIC formatter inserts.
                    viewModel.setNricInput(p0?.toString())
                }
                override fun afterTextChanged(p0: Editable?) {}
            }
        )

        // Next only starts the availability check. The switch to step two waits for
        // CHECK_NUMBER_AVAILABILITY_SUCCESS from profileEventsFlow.
        binding.buttonNext.setOnDebouncedClickListener {
            viewModel.checkNewPhoneAvailability()
        }

        // Back returns to step one without clearing either field. Because isFirstNricSetup is now
        // false, the next entry to step two will clear the NRIC.
        binding.buttonBack.setOnDebouncedClickListener {
            showPhoneStep()
        }

        binding.buttonUpdate.setOnDebouncedClickListener {
            viewModel.verifyOldNumberIdentity()
        }

        // The key matches the one on the sheet's positive button in showUnlinkTrustedDeviceSheet.
        setDialogResultListener("REQUEST_UNLINK_TRUSTED_DEVICE") {
            launchPinInput()
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including after returning from the PIN input activity.
        viewModel.refreshAccount()
    }

    private fun showPhoneStep() {
        binding.toolbar.title = getString(R.string.edit_phone_step_title, 1, 2)
        binding.sectionThree.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_box_dark)
        binding.sectionFour.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_box_gray)

        binding.layoutInputPhone.isVisible = true
        binding.textSecurityDisclaimer.isVisible = true
        binding.buttonNext.isVisible = true

        binding.layoutInputNric.isGone = true
        binding.buttonBack.isGone = true
        binding.buttonUpdate.isGone = true
    }

    private fun showNricStep() {
        // The formatter is reset before the NRIC section is shown and focused, so the cleared
        // field is formatted by exactly one watcher.
        setupNricFormatter()

        binding.toolbar.title = getString(R.string.edit_phone_step_title, 2, 2)
        binding.sectionThree.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_box_purple_light)
        binding.sectionFour.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_box_dark)

        binding.layoutInputPhone.isGone = true
        binding.textSecurityDisclaimer.isGone = true
        binding.buttonNext.isGone = true

        binding.layoutInputNric.isVisible = true
        binding.buttonBack.isVisible = true
        binding.buttonUpdate.isVisible = true

        binding.editNric.requestFocus()
    }

    private fun setupNricFormatter() {
        nricFormatWatcher?.let { binding.editNric.removeTextChangedListener(it) }

        nricFormatWatcher = CardNumberFormatTextWatcher(
            binding.editNric,
            CardUtils.GROUPS_NRIC_FORMAT,
            delimiter = "-"
        ).apply {
            // Input is limited to 12 characters by the formatter.
            setMaxLength(12)
            binding.editNric.addTextChangedListener(this)
        }

        // For example: Next, then Back, then Next again. The first pass keeps the text. The second
        // pass clears it, which also sends an empty value to setNricInput through the watcher
        // added in onViewCreated.
        if (isFirstNricSetup) {
            isFirstNricSetup = false
        } else {
            binding.editNric.text = null
            binding.editNric.focusWithDelay()
        }
    }

    /**
     * Every collection uses flowWithLifecycle, so it pauses below STARTED, and launchIn runs it in
     * the view's lifecycle scope, so it is cancelled when the view is destroyed.
     */
    private fun observeViewModel() {
        // Null events are dropped. Only the four listed states act; every other state is ignored.
        viewModel.profileEventsFlow
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state ->
                when (state) {
                    Constants.UserProfileFlowState.UNABLE_FETCH_PROFILE_DETAILS -> {
                        showErrorAndDismiss()
                    }

                    Constants.UserProfileFlowState.CHECK_NUMBER_AVAILABILITY_SUCCESS -> {
                        showNricStep()
                    }

                    Constants.UserProfileFlowState.VERIFY_OLD_NUMBER_IDENTITY_SUCCESS -> {
                        // When identityVerified is true, the flow must go through the unlink sheet
                        // and PIN input before any OTP request. Otherwise the OTP is requested at
                        // once, without recordOtpRequestTime.
                        if (viewModel.identityVerified) {
                            showUnlinkTrustedDeviceSheet()
                        } else {
                            viewModel.requestOtp()
                        }
                    }

                    Constants.UserProfileFlowState.REQUEST_OTP_SUCCESS -> {
                        requestOtpForNewNumber()
                    }

                    else -> {}
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Only false acts here. A valid value leaves the message alone, and phoneSubmittable
        // blanks it once the input becomes submittable.
        viewModel.phoneValidState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { isValid ->
                if (!isValid) {
                    showPhoneError()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The Next button's enabled state mirrors this flow exactly.
        viewModel.phoneSubmittable
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { submittable ->
                if (submittable) {
                    binding.textPhoneNumberErrorMessage.text = ""
                }
                binding.buttonNext.isEnabled = submittable
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.nricValidState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { isValid ->
                if (!isValid) {
                    showNricError()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.nricSubmittable
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { submittable ->
                if (submittable) {
                    binding.textNricErrorMessage.text = ""
                }
                binding.buttonUpdate.isEnabled = submittable
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A count of 0 reports the error and leaves the screen. A count of 1 or 2 shows the
        // remaining attempts. Any other value, such as 3, shows nothing.
        viewModel.remainingAttemptsState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { count ->
                when (count) {
                    0 -> {
                        viewModel.trackStepTwoError(getString(R.string.edit_phone_label_one))
                        parentFragmentManager.popBackStack()
                    }
                    1, 2 -> showAttemptsRemaining(count)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // set some default color if user correct input and proceed
        binding.editPhone.addTextChangedListener(
            afterTextChanged = {
                val finalPhoneText = it.toString()
                val labelError = binding.textPhoneNumberErrorMessage.text

                if (!labelError.isNullOrEmpty()) {
                    // applyPhoneFieldColor hides the label but leaves its text. Every later edit
                    // therefore repeats this step until phoneSubmittable sets the text to "".
                    applyPhoneFieldColor(R.color.primary)
                }
            }
        )

        // Both branches also hide the phone error message, because applyPhoneFieldColor always
        // hides it. Losing focus therefore hides a visible error.
        binding.editPhone.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                applyPhoneFieldColor(R.color.primary)
            } else {
                applyPhoneFieldColor(R.color.ui_6)
            }
        }

        // set some default color if user correct input and proceed
        binding.editNric.addTextChangedListener(
            afterTextChanged = {
                val finalPhoneText = it.toString()
                val labelError = binding.textNricErrorMessage.text

                if (!labelError.isNullOrEmpty()) {
                    // Same pattern as the phone field: the NRIC error label is hidden but keeps
                    // its text until nricSubmittable blanks it.
                    applyNricFieldColor(R.color.primary)
                }
            }
        )

        binding.editNric.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                applyNricFieldColor(R.color.primary)
            } else {
                applyNricFieldColor(R.color.ui_6)
            }
        }
    }

    /**
     * The background change and hiding of the error label are passed to launchWhenResumed rather
     * than applied directly in the listener.
     */
    @Suppress("SameParameterValue")
    private fun applyPhoneFieldColor(
        color: Int
    ) = launchWhenResumed {
        binding.sectionTwo.setBackgroundColor(ContextCompat.getColor(requireContext(), color))
        binding.textPhoneNumberErrorMessage.isGone = true
    }

    @Suppress("SameParameterValue")
    private fun applyNricFieldColor(
        color: Int
    ) = launchWhenResumed {
        // The NRIC field colours sectionOne, while the phone field colours sectionTwo.
        binding.sectionOne.setBackgroundColor(ContextCompat.getColor(requireContext(), color))
        binding.textNricErrorMessage.isGone = true
    }

    private fun requestOtpForNewNumber() {
        // Registered each time an OTP request succeeds. A new listener for the same key replaces
        // the previous one in the FragmentManager. A missing "bundle_key_error" reads as false, so
        // the screen stays.
        setFragmentResultListener("request_key_otp_update_phone") { _, bundle ->
            val isError = bundle.getBoolean("bundle_key_error")
            if (isError) {
                // Leave the screen if the KYC flow reported an error
                parentFragmentManager.popBackStack()
            }
        }

        // The number is built by prefixing the field text, for example "123456789" becomes
        // "60123456789". A null NRIC state is passed as "".
        navigationListener.homeNavigationListener
            .showKycVerification(
                phoneNumber = "60${binding.editPhone.text}",
                nric = viewModel.nricInputState.value.orEmpty()
            )
    }

    private fun showUnlinkTrustedDeviceSheet() {
        val title = getString(R.string.auth_unlink_new_device_title)
        val hint = getString(R.string.auth_unlink_new_device_description)

        // Only the positive button carries the "REQUEST_UNLINK_TRUSTED_DEVICE" key, so the
        // listener registered in onViewCreated runs when that button is pressed, not the negative
        // one.
        AlertBottomSheetDialogFragment.newHorizontalInstance(title, hint)
            .withDestructive(true)
            .withNegativeButton(getString(R.string.button_cancel))
            .withPositiveButton(getString(R.string.button_confirm), "REQUEST_UNLINK_TRUSTED_DEVICE")
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    private fun launchPinInput() {
        val context = requireContext()
        // The launcher's callback requests the OTP only if this activity returns RESULT_OK.
        val intent = PinInputActivity.newIntent(context, PinInputArgument.UnLinkTrustedDevice(false))
        unlinkLauncher.launch(intent)
    }

    private fun showPhoneError() {
        binding.textPhoneNumberErrorMessage.isVisible = true
        binding.textPhoneNumberErrorMessage.text = getString(R.string.edit_phone_label_two)
    }

    private fun showNricError() {
        binding.textNricErrorMessage.isVisible = true
        binding.textNricErrorMessage.text = getString(R.string.edit_phone_label_three)
    }

    private fun showAttemptsRemaining(attemptsRemaining: Int) {
        // The plural form is chosen by the count, so 1 and 2 can get different wording. The same
        // label text is sent to trackStepTwoError.
        val label = resources.getQuantityString(R.plurals.edit_phone_label_five, attemptsRemaining, attemptsRemaining)
        binding.textNricErrorMessage.isVisible = true
        binding.textNricErrorMessage.text = label
        viewModel.trackStepTwoError(label)
    }

    private fun showErrorAndDismiss() {
        // The error is shown first, then a back press leaves the screen.
        showErrorMessage(getString(R.string.edit_phone_loading_error))
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
