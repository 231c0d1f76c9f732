/*
 * A screen where the user enters a card number plus an identity type and number, and submits them
 * to SwitchCardViewModel to switch a card. onViewCreated wires the inputs and then starts four
 * collectors that run while the view is at least STARTED. Identity events prefill the dropdown
 * adapter, and the selected identity type picks the keyboard type. Results replace this screen
 * with a success or fail screen, and card-number error events toggle the card field's error. The
 * submit view is enabled only when the card text reaches 17 characters and the adapter reports
 * valid identity input.
 */
package com.alsaria.zap.loyalty.switchcard

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentMesraSwitchBinding
import com.alsaria.zap.loyalty.switchcard.ui.SwitchFailFragment
import com.alsaria.zap.loyalty.switchcard.ui.SwitchSuccessFragment
import com.alsaria.zap.ui.adapter.IdentityDropdownAdapter
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.CardUtils
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.viewBinding
import com.alsaria.zap.utils.ui.CardNumberFormatTextWatcher
import extensions.hideKeyboardFromFragment
import extensions.replaceFragment
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import my.setel.client.model.accounts.UpdateAccountInput

class MesraSwitchFragment : BaseScreenFragment(R.layout.fragment_mesra_switch) {

    private val binding by viewBinding(FragmentMesraSwitchBinding::bind)

    override val viewModel by viewModels<SwitchCardViewModel>()

    /**
     * Assigned in setupIdentityDropdown; updateSubmitButton and the identity-event collector both
     * read it, so it must be set before either runs.
     */
    private lateinit var identityAdapter: IdentityDropdownAdapter

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The handler receives its own callback so it can remove itself before re-dispatching the
        // back press.
        onBackPressed { onBackPressed(this) }

        setupToolbar("")

        // titleView acts as the submit button; its enabled state is driven by updateSubmitButton.
        binding.titleView.setOnClickListener(::onSubmitClicked)

        val watcher = CardNumberFormatTextWatcher(
            binding.editMesraNumber,
            CardUtils.MESRA_GROUP_FORMAT,
        ).apply {
            // This limit equals the length threshold checked in updateSubmitButton.
            setMaxLength(17)
            addWatcher(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        p0: CharSequence?,
                        p1: Int,
                        p2: Int,
                        p3: Int,
                    ) = Unit

                    override fun onTextChanged(
                        p0: CharSequence?,
                        p1: Int,
                        p2: Int,
                        p3: Int,
                    ) = Unit

                    // Recomputes the button after every edit, including edits made by the
                    // formatting watcher itself.
                    override fun afterTextChanged(p0: Editable?) {
                        updateSubmitButton()
                    }
                },
            )
        }
        binding.editMesraNumber.addTextChangedListener(watcher)

        binding.textIdNumber.setOnEditorActionListener(::onEditorAction)

        setupIdentityDropdown()

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each event is destructured into a type and a number; toResIndex turns the type
                // into the adapter's option index so the dropdown and field show the prefilled
                // identity.
                viewModel.identityEventsFlow.collect { (identityType, identityNumber) ->
                    identityAdapter.selectIdentity(
                        index = identityType.toResIndex(),
                        number = identityNumber,
                    )
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A state flow emits only changed values, so inputType is not reset on repeated
                // equal values, which would otherwise disturb the field while the user types.
                viewModel.selectedIdTypeFlow.collect {
                    binding.textIdNumber.inputType = when (it) {
                        UpdateAccountInput.IdentityTypeEnum.OLD_IC_NUMBER,
                        UpdateAccountInput.IdentityTypeEnum.PASSPORT_NUMBER,
                        -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

                        else -> InputType.TYPE_CLASS_NUMBER
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Either result replaces this fragment in the activity, so the user leaves this
                // screen on success and on failure.
                viewModel.resultFlow.collect {
                    when (it) {
                        is SwitchCardState.Success -> openSuccessFragment(it)
                        SwitchCardState.Fail -> openFailFragment()
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.cardNumberErrorFlow.collect {
                    // The message is set only when an error is reported; a false value just
                    // disables the error, which hides the previous text.
                    if (it) {
                        binding.secondInputLayout.error = getString(R.string.mesra_invalid_card_number)
                    }
                    binding.secondInputLayout.isErrorEnabled = it
                }
            }
        }

        viewModel.refreshAccount()
    }

    private fun openFailFragment() {
        requireActivity().replaceFragment(
            SwitchFailFragment.newInstance(),
        )
    }

    private fun openSuccessFragment(success: SwitchCardState.Success) {
        val newFragment = SwitchSuccessFragment.newInstance(
            balance = success.formatPointBalance(),
            showActivationReminder = success.showActivationReminder,
        )
        requireActivity().replaceFragment(newFragment)
    }

    private fun setupIdentityDropdown() {
        val options = resources.getStringArray(R.array.id_types_array)
        identityAdapter = IdentityDropdownAdapter(
            allowInput = true,
            dropdownView = binding.textIdNumber,
            dropdownInputLayout = binding.tilIdNumber,
            options = options,
            onToggleDropdown = ::onDropdownToggled,
            onIdentitySelected = ::onIdentityTypeSelected,
            onGroupTypeChanged = ::onGroupTypeChanged,
        )
    }

    /**
     * The adapter's validity can change when the dropdown opens or closes, so the button is
     * re-evaluated.
     */
    private fun onDropdownToggled(isShow: Boolean) {
        updateSubmitButton()
    }

    private fun onIdentityTypeSelected(index: Int) {
        viewModel.selectIdType(index)
    }

    private fun onGroupTypeChanged(type: CardUtils.FormatGroup.GroupType) {
        setIdNumberError()
    }

    /**
     * While progress is showing, back presses are swallowed. Otherwise the callback is removed
     * first, so the re-dispatched press reaches the next handler instead of returning here.
     */
    private fun onBackPressed(callback: OnBackPressedCallback) {
        if (!isProgressShowing) {
            hideKeyboardFromFragment()
            callback.remove()
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun onSubmitClicked(v: View) {
        hideKeyboardFromFragment()
        // The raw field text is sent, including any grouping the card watcher inserted.
        viewModel.submitCard(binding.editMesraNumber.text.toString(), binding.textIdNumber.text.toString())
    }

    private fun onEditorAction(
        v: TextView,
        id: Int,
        event: KeyEvent?,
    ) = when (id) {
        EditorInfo.IME_ACTION_GO -> {
            // Clicks only when the button is enabled, so the Go key cannot submit input the button
            // would reject. Returning true consumes the action; other actions return false and
            // keep default handling.
            binding.titleView.takeIf { it.isEnabled }?.performClick()
            hideKeyboardFromFragment()
            true
        }

        else -> false
    }

    /**
     * The default true shows the message; passing false still sets the text but disables the error
     * display.
     */
    private fun setIdNumberError(isShow: Boolean = true) {
        binding.tilIdNumber.error = getString(R.string.manage_profile_id_number_error)
        binding.tilIdNumber.isErrorEnabled = isShow
    }

    private fun updateSubmitButton() {
        // Both conditions must hold. For example, 16 characters keeps the button disabled even if
        // the identity input is valid.
        binding.titleView.isEnabled =
            binding.editMesraNumber.text.toString().length >= 17 &&
            with(identityAdapter) { isInputValid() }
    }

    companion object {

        fun newInstance() = MesraSwitchFragment()
    }
}
