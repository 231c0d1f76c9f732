/*
 * Collects a loyalty card number from the user and hands it to MesraLinkViewModel for linking. The
 * view model reports failures through showErrorMessage and success through eventFlow, which closes
 * this screen via the back dispatcher. The confirm button stays disabled until the typed text has
 * the required length, and the keyboard's Done action reuses that button.
 */
package com.alsaria.zap.loyalty.linkcard

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.databinding.FragmentMesraLinkBinding
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.GroupingTextWatcher
import ui.clearFocusAndHideKeyboard
import ui.focusAndShowKeyboardWithDelay

class MesraLinkFragment : BaseScreenFragment(R.layout.fragment_mesra_link) {

    companion object {
        fun newInstance() = MesraLinkFragment()
    }

    private val binding by viewBinding(FragmentMesraLinkBinding::bind)

    override val viewModel: MesraLinkViewModel by viewModels()

    /**
     * Refocuses the field and reopens the keyboard so the user can correct the number; the error
     * stays until the next edit turns it off in afterTextChanged.
     */
    override fun showErrorMessage(errorMessage: String?) {
        focusAndShowKeyboardWithDelay(binding.editMesraNumber)
        binding.inputLayout.error = errorMessage
    }

    override fun onStop() {
        super.onStop()
        binding.editMesraNumber.clearFocusAndHideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each emission marks a successful link and closes the screen; flowWithLifecycle pauses
        // collection while the view is below STARTED.
        viewModel.eventFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            .launchIn(lifecycleScope)

        with(binding) {
            editMesraNumber.addTextChangedListener(
                object : GroupingTextWatcher(arrayOf(7, 5, 5)) {
                    override fun afterTextChanged(s: Editable) {
                        super.afterTextChanged(s)
                        inputLayout.isErrorEnabled = false
                        // Runs after super, so it sees the text as the grouping watcher leaves it;
                        // any other length disables the button.
                        secondButton.isEnabled = s.length == 17
                    }
                }
            )

            // Done is consumed even when the button is disabled, so an incomplete number is not
            // submitted from the keyboard.
            editMesraNumber.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (secondButton.isEnabled) {
                        secondButton.performClick()
                    }
                    true
                } else {
                    false
                }
            }

            focusAndShowKeyboardWithDelay(editMesraNumber)

            // Cancel logs the event, hides any progress indicator and leaves without calling the
            // view model.
            firstButton.setOnClickListener {
                analyticManager.trackEvent(EventName.ONBOARDING_MESRA_ADD_CANCELLED)
                setProgressVisible(false)
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            secondButton.setOnClickListener {
                // The trimmed text is the card id; loading, errors and closing are then driven by
                // the view model.
                editMesraNumber.clearFocusAndHideKeyboard()
                viewModel.addMesraCard(editMesraNumber.text.toString().trim())
            }
        }
    }
}
