/*
 * Runs the account registration form: name, email, an identity type with its number and date of
 * birth, and a terms checkbox, each forwarded to RegisterViewModel as the user types or taps. The
 * fragment collects the view model's flows to show or clear field errors, enable the continue
 * button, switch the identity number between digit-only and text entry, and swap the number
 * formatter when the identity option changes. Pressing continue asks the view model to validate; a
 * Valid result flips Compose state that shows a disclosure sheet, and accepting it submits with
 * the phone, phone token and OTP token from the navigation arguments. A successful result carrying
 * an account state moves on to pending verification, while server field errors appear under name
 * and email.
 */
package com.alsaria.zap.auth.register

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentRegisterBinding
import com.alsaria.zap.profile.editic.dialog.SelectIdTypeBottomSheetDialogFragment
import com.alsaria.zap.ui.adapter.IdentityDropdownAdapter
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.CardUtils
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.ui.CardNumberFormatTextWatcher
import com.alsaria.zap.utils.viewBinding
import app.ui.DebouncedClickListener
import ui.focusWithDelay
import extensions.hideKeyboard
import extensions.hideKeyboardFromFragment
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.accounts.UpdateAccountInput
import java.util.Locale

class RegisterFragment : BaseScreenFragment(R.layout.fragment_register) {

    private val binding by viewBinding(FragmentRegisterBinding::bind)

    private val navArgs: RegisterFragmentArgs by navArgs()

    override val viewModel: RegisterViewModel by viewModels()

    /**
     * A getter rather than a stored value, so each use reads the current navigationListener from
     * the base fragment instead of a copy taken at construction.
     */
    private val navigator get() = navigationListener

    /**
     * Holds the formatter currently attached to editIcNumber so bindIdentityType can detach it
     * before attaching a new one; null until the first identity option arrives.
     */
    private var cardNumberWatcher: CardNumberFormatTextWatcher? = null

    /**
     * Compose snapshot state, so writes from the uiEventsFlow collector or the dialog's dismiss
     * callback recompose the content set in onViewCreated.
     */
    private var isInProgress by mutableStateOf(false)

    /**
     * Assigned in onViewCreated and added to the fragment's root view, which the cast there
     * requires to be a ViewGroup.
     */
    private lateinit var composeView: ComposeView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate on the child manager, which is where the identity type sheet is
        // shown; results are only delivered once the fragment is started, so the binding exists
        // when this runs.
        childFragmentManager.setFragmentResultListener("request_key_id_type", this) { _, bundle ->
            val selectedPosition = bundle.getInt("key_position")
            // The number is cleared before the type changes so text typed for the old type is not
            // checked against the new type's rules.
            binding.editIcNumber.text?.clear()
            viewModel.selectIdentityType(selectedPosition)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        composeView = ComposeView(requireContext()).apply {
            // Ties the composition to the view's lifecycle, so the dialog state is torn down with
            // the view rather than with the fragment.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                // The terms dialog is shown only while isInProgress is true; a Valid validation
                // result sets it and the dialog's onDismiss callback clears it.
                if (isInProgress) {
                    ProductDisclosureSheetDialog(
                        onDismiss = { isInProgress = false },
                        onPdsAccepted = {
                            viewModel.submitRegistration(
                                navArgs.registerPayload.phone,
                                navArgs.registerPayload.phoneToken,
                                navArgs.registerPayload.otpToken,
                            )
                        },
                        onSetelTermsClicked = {
                            navigator.openTermsAndConditions()
                        },
                        onPrivacyPolicyClicked = {
                            navigator.openPrivacyPolicy()
                        },
                        onMesraTermsClicked = {
                            navigator.openPdpaNotice()
                        },
                        appLanguage = appLanguage,
                    )
                }
            }
        }
        (view as ViewGroup).addView(composeView)
        // The callback removes itself before re-dispatching, so the second dispatch reaches the
        // next handler instead of calling this block again in a loop.
        onBackPressed {
            requireActivity().hideKeyboard()
            remove()
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        with(binding) {
            // Hints are uppercased with the device locale, so the casing follows the current
            // language.
            tilName.hint = resources.getString(R.string.auth_full_name_hint).uppercase(Locale.getDefault())
            tilEmail.hint = resources.getString(R.string.auth_email_address_hint).uppercase(Locale.getDefault())

            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            editName.focusWithDelay()

            // Each edit sends the whole current text, not the changed range, so the view model
            // always holds the full value of the field; the email, date of birth and identity
            // number watchers below do the same.
            editName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {
                    // Do nothing
                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {
                    // Do nothing
                }

                override fun afterTextChanged(editable: Editable) {
                    val vm = viewModel
                    val text = editable.toString()
                    vm.onNameChanged(text)
                }
            })

            editEmail.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {
                    // Do nothing
                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {
                    // Do nothing
                }

                override fun afterTextChanged(editable: Editable) {
                    val vm = viewModel
                    val text = editable.toString()
                    vm.onEmailChanged(text)
                }
            })

            // Done on the keyboard triggers the continue button only when it is enabled; returning
            // its enabled state consumes the action only in that case and otherwise leaves the
            // keyboard's default handling in place.
            editEmail.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    buttonContinue.takeIf { it.isEnabled }?.performClick()
                    buttonContinue.isEnabled
                } else {
                    false
                }
            }

            buttonContinue.setOnClickListener(
                object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(v: View) {
                        viewModel.validateForm()
                    }
                },
            )

            buttonHelp.setOnClickListener(
                object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(v: View) {
                        navigator.authNavigationListener.navigateToHelp(
                            viewModel.trimmedAccountName,
                            viewModel.trimmedEmail,
                            navArgs.registerPayload.phone,
                        )
                    }
                },
            )

            // The row toggles the box itself and then reports the new state, so the view model
            // always receives the value after the flip.
            layoutCheckbox.setOnClickListener {
                checkbox.isChecked = !checkbox.isChecked
                viewModel.onTermsCheckedChanged(checkbox.isChecked)
            }

            editIcType.setOnClickListener(
                object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(v: View) {
                        hideKeyboardFromFragment()
                        // The current type is turned into a list position so the sheet opens with
                        // that entry selected; a null type maps to position 0.
                        val selectedIndex = viewModel.identityTypeFlow.value.indexOf()
                        SelectIdTypeBottomSheetDialogFragment.newInstance(selectedIndex).show(childFragmentManager, null)
                    }
                }
            )

            // IC
            editIcNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, start: Int, count: Int, after: Int) {
                    // Do nothing
                }

                override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {
                    // Do nothing
                }

                override fun afterTextChanged(editable: Editable) {
                    viewModel.onIdentityNumberChanged(editable.toString())
                }
            })
            // Starting hint from the first id_type entry; the identityTypeFlow collector replaces
            // it once a type is set.
            tilIcNumber.hint = resources.getStringArray(R.array.id_type).first().uppercase()

            // Date of Birth field formatting
            addDobFormatter()

            // Date of Birth
            editDob.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {
                    // Do nothing
                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {
                    // Do nothing
                }

                override fun afterTextChanged(editable: Editable) {
                    val vm = viewModel
                    val text = editable.toString()
                    vm.onDateOfBirthChanged(text)
                }
            })
            // Read once when the view is built; the identity type collector below later sets
            // tilDob visibility again according to the chosen type.
            tilIcType.isVisible = viewModel.identityValidationEnabled
            tilIcNumber.isVisible = viewModel.identityValidationEnabled
            tilDob.isVisible = viewModel.identityValidationEnabled

            // Like every collector here, it runs only while the view lifecycle is at least started
            // and is cancelled with the view, so field updates never reach a destroyed binding.
            viewModel.uiEventsFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { result ->
                    when (result) {
                        RegisterValidation.Valid -> {
                            isInProgress = true
                        }

                        is RegisterValidation.Invalid -> {
                            if (!result.isFullNameValid) {
                                tilName.error = getString(R.string.register_error_full_name)
                                tilName.isErrorEnabled = true
                            }

                            if (!result.isEmailValid) {
                                tilEmail.error =
                                    getString(R.string.error_invalid_email_address)
                                tilEmail.isErrorEnabled = true
                            }
                        }
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            viewModel.registerResultsFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach {
                    if (it.success) {
                        // A success without an account state leaves the screen as it is.
                        it.accountState.let { accountState ->
                            if (accountState != null) {
                                navigator.authNavigationListener.pendingVerification(accountState)
                            }
                        }
                    } else {
                        // Only the first server message per field is shown, for example the first
                        // entry of errors.fullName under the name field.
                        it.error?.let { errors ->
                            errors.fullName?.firstOrNull()?.let { firstError ->
                                tilName.error = firstError
                                tilName.isErrorEnabled = true
                            }

                            errors.email?.firstOrNull()?.let { firstError ->
                                tilEmail.error = firstError
                                tilEmail.isErrorEnabled = true
                            }
                        }
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            viewModel.identityTypeFlow
                .filterNotNull()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { selectedIdentityType ->
                    val selectedIndex = selectedIdentityType.indexOf()
                    // The array is indexed by enum ordinal through indexOf, so the order of
                    // id_type entries must match the first three enum constants.
                    val idHint = resources.getStringArray(R.array.id_type)[selectedIndex]
                    binding.tilIcNumber.hint = idHint.uppercase()
                    binding.editIcType.setText(idHint)

                    when (selectedIdentityType) {
                        // Old IC and passport numbers take free text and need a date of birth;
                        // every other type gets digit-only entry and hides the date field.
                        UpdateAccountInput.IdentityTypeEnum.OLD_IC_NUMBER -> {
                            setInputAllowed(true)
                            binding.tilIcNumber.placeholderText = getString(R.string.nric_placeholder_text)
                            binding.tilDob.isVisible = true
                        }
                        UpdateAccountInput.IdentityTypeEnum.PASSPORT_NUMBER -> {
                            setInputAllowed(true)
                            binding.tilIcNumber.placeholderText = getString(R.string.passport_placeholder_text)
                            binding.tilDob.isVisible = true
                        }
                        else -> {
                            setInputAllowed(false)
                            binding.tilIcNumber.placeholderText = getString(R.string.new_ic_placeholder_text)
                            binding.tilDob.isVisible = false
                        }
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            viewModel.identityOptionsFlow
                .filterNotNull()
                .distinctUntilChanged()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { option -> bindIdentityType(option) }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            viewModel.identityValidFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { isIcNumberValid -> showIcNumberError(!isIcNumberValid) }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            viewModel.identityNumberFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { string ->
                    if (string?.length != 6 && !viewModel.identityValidFlow.value) {
                        viewModel.onFormatGroupChanged(true)
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // filterNotNull keeps the field free of errors until the view model has actually
            // judged the name; the email and date of birth collectors follow the same pattern.
            viewModel.nameValidFlow
                .filterNotNull().flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { isNameValid ->
                    if (isNameValid) {
                        tilName.isErrorEnabled = false
                    } else {
                        tilName.error = getString(R.string.register_error_full_name)
                        tilName.isErrorEnabled = true
                    }
                }.launchIn(viewLifecycleOwner.lifecycleScope)

            viewModel.emailValidFlow
                .filterNotNull().flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { isEmailValid ->
                    if (isEmailValid) {
                        tilEmail.isErrorEnabled = false
                    } else {
                        tilEmail.error = getString(R.string.error_invalid_email_address)
                        tilEmail.isErrorEnabled = true
                    }
                }.launchIn(viewLifecycleOwner.lifecycleScope)

            viewModel.dateOfBirthValidFlow
                .filterNotNull().flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { isDobValid ->
                    if (isDobValid) {
                        tilDob.isErrorEnabled = false
                    } else {
                        tilDob.error = getString(R.string.register_error_date_of_birth)
                        tilDob.isErrorEnabled = true
                    }
                }.launchIn(viewLifecycleOwner.lifecycleScope)

            // The continue button is enabled only by this flow, which also decides whether the
            // keyboard's Done action does anything.
            viewModel.canSubmitFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { isFormValid ->
                    buttonContinue.isEnabled = isFormValid
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    /**
     * Rewrites the date of birth field as day/month/year while typing; every non-digit is stripped
     * first, so pasted or deleted slashes are rebuilt from the digits alone.
     */
    private fun addDobFormatter() {
        with(binding) {
            editDob.addTextChangedListener(object : TextWatcher {
                // Set while this watcher calls setText, so the callback that setText itself
                // triggers returns at once instead of formatting again without end.
                private var isFormatting = false

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // Do nothing
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Do nothing
                }

                override fun afterTextChanged(s: Editable?) {
                    if (isFormatting) return

                    isFormatting = true
                    val input = s.toString().replace("[^\\d]".toRegex(), "")
                    val formatted = StringBuilder()

                    // For input "01011990" the slashes go in before indexes 2 and 4, giving
                    // "01/01/1990"; a single digit "0" stays "0" with no slash.
                    for (i in input.indices) {
                        // Separators after the day and month digits
                        if (i == 2 || i == 4) formatted.append("/")
                        formatted.append(input[i])
                    }

                    editDob.setText(formatted.toString())
                    // setText moves the cursor to the start, so it is put back at the end after
                    // each rewrite.
                    editDob.setSelection(formatted.length)
                    isFormatting = false
                }
            })
        }
    }

    // Passport and old IC numbers accept text; the new IC number is digits only
    private fun setInputAllowed(allowed: Boolean) {
        binding.editIcNumber.inputType = if (allowed) {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        } else {
            InputType.TYPE_CLASS_NUMBER
        }
    }

    private fun showIcNumberError(show: Boolean) {
        if (show) {
            // The message depends on the format group last reported to the view model; the
            // NumbersOnly group gets its own wording.
            val errorRes = when (viewModel.formatGroupFlow.value) {
                CardUtils.FormatGroup.GroupType.NumbersOnly -> R.string.register_error_id_number_numbers_only
                else -> R.string.register_error_id_number
            }
            binding.tilIcNumber.error = getString(errorRes)
        }
        // When hiding, only the error flag is cleared and the previous error text stays on the
        // layout unused.
        binding.tilIcNumber.isErrorEnabled = show
    }

    /**
     * Maps ordinals 0, 1 and 2 to themselves and anything else, including null, to 0; for example
     * an enum constant with ordinal 3 gives 0.
     */
    private fun UpdateAccountInput.IdentityTypeEnum?.indexOf(): Int {
        return when (this?.ordinal) {
            0 -> 0
            1 -> 1
            2 -> 2
            else -> 0
        }
    }

    /**
     * NRIC numbers are grouped with CardUtils.GROUPS_NRIC_FORMAT and joined with "-", while every
     * other option gets no groups and no separator; both report format group changes to the view
     * model with false as the first argument.
     */
    private fun createIcWatcher(idType: IdentityDropdownAdapter.IdentityOption): CardNumberFormatTextWatcher {
        return when (idType.type) {
            IdentityDropdownAdapter.IdTypeEnum.NRIC -> {
                CardNumberFormatTextWatcher(
                    binding.editIcNumber,
                    CardUtils.GROUPS_NRIC_FORMAT,
                    "-",
                    { type -> viewModel.onFormatGroupChanged(false, type) }
                )
            }

            else -> {
                CardNumberFormatTextWatcher(
                    binding.editIcNumber,
                    emptyArray(),
                    null,
                    { type -> viewModel.onFormatGroupChanged(false, type) }
                )
            }
        }
    }

    /**
     * Order matters: the old formatter is detached first so two formatters never rewrite the same
     * text, and the new one is stored before it is attached so the next call can remove it.
     */
    private fun bindIdentityType(option: IdentityDropdownAdapter.IdentityOption) {

        cardNumberWatcher?.let { binding.editIcNumber.removeTextChangedListener(it) }

        val watcher = createIcWatcher(option)
        cardNumberWatcher = watcher

        // The length limit comes from the option, so switching type also changes how many
        // characters the field accepts.
        watcher.setMaxLength(option.maxLength)

        watcher.addWatcher(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // Do nothing
            }

            override fun onTextChanged(
                p0: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Do nothing
            }

            override fun afterTextChanged(editable: Editable?) {
                val typedNumber = editable.toString()
                // Regex.matches requires the whole typed text, separators included, to fit the
                // option's pattern, not just a part of it.
                val isNumberValid = option.regex.matches(typedNumber)
                viewModel.onDateOfBirthValidChanged(isNumberValid)
            }
        })

        binding.editIcNumber.addTextChangedListener(watcher)
    }
}
