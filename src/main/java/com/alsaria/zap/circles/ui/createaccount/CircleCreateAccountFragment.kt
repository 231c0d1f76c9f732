/*
 * Shows a form for creating an account for a circle member passed in as an argument, with the
 * member's formatted phone number and full name prefilled. Name edits go to the view model. The
 * view model's canSubmit flow turns the create button on and off. Its memberAdded flow sends the
 * new member back to the requesting screen and closes this one. onViewCreated attaches the
 * listeners first, then prefills the fields, then starts observing the flows.
 */
package com.alsaria.zap.circles.ui.createaccount

import android.os.Bundle
import extensions.hideKeyboardFromFragment
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentCircleCreateAccountBinding
import com.alsaria.zap.domain.entity.circles.CirclesMemberAdded
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import com.alsaria.zap.utils.ui.InputModeLifecycleHelper
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.DebouncedClickListener
import ui.focusWithDelay

class CircleCreateAccountFragment : BaseScreenFragment(R.layout.form_screen) {

    private val binding by viewBinding(FragmentCircleCreateAccountBinding::bind)

    override val viewModel: CreateAccountViewModel by viewModels()

    /**
     * newInstance assigns this before the fragment is shown, and bindFormFields reads it, so it
     * must be set before the view is created.
     */
    private var circlesMemberAdded: CirclesMemberAdded by argument()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer follows the view's lifecycle, and the window is null if the fragment has no
        // activity.
        viewLifecycleOwner.lifecycle.addObserver(InputModeLifecycleHelper(activity?.window))

        setupViews()
        bindFormFields()
        observeFlows()
    }

    private fun observeFlows() {
        // flowWithLifecycle collects only while the view lifecycle is active enough, and the
        // collection ends when the view is destroyed.
        viewModel.canSubmit
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { binding.buttonCreateAccount.isEnabled = it }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.memberAdded
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Hand the added member back to the screen that requested it, then close this one
                setFragmentResult(
                    "CIRCLES_INVITE_NON_SETEL_MEMBER_REQUEST",
                    bundleOf(
                        "CIRCLES_ADDED_MEMBER" to it
                    )
                )
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun bindFormFields() {
        // Ordering matters: setupViews already attached the fullName listener, so the prefill
        // below also pushes the initial name into the view model's name, not only into the field.
        binding.passwordField.setText(circlesMemberAdded.formatPhoneNumber())
        binding.editFullName.run {
            setText(circlesMemberAdded.fullName)
            // Puts the cursor after the prefilled name; a null text leaves the selection
            // unchanged.
            text?.let { setSelection(it.length) }
        }
    }

    private fun setupViews() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // The click goes through a DebouncedClickListener built with 800, so the keyboard is
        // hidden before createAccount runs.
        binding.buttonCreateAccount.setOnClickListener(object : DebouncedClickListener(800) {
            override fun onDebouncedClick(view: View) {
                hideKeyboardFromFragment()
                viewModel.createAccount()
            }
        })

        // Every change, including the programmatic prefill, is forwarded, and a null text is
        // passed as null.
        binding.editFullName.doOnTextChanged { text, _, _, _ ->
            viewModel.setFullName(text?.toString())
        }

        binding.editFullName.focusWithDelay(350L)
    }

    companion object {

        /**
         * This is the entry point for callers; it returns a fragment with the member already
         * assigned.
         */
        fun newInstance(circlesMemberAdded: CirclesMemberAdded) = CircleCreateAccountFragment().apply {
            this.circlesMemberAdded = circlesMemberAdded
        }
    }
}
