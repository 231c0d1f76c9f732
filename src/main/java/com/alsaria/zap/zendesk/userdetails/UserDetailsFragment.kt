/*
 * Collects a support requester's email, full name and phone number, pre-filling three inputs from
 * fragment arguments and pushing each edit into UserDetailsViewModel. Continue calls saveDetails,
 * and the result returns on saveEventsFlow: each event sets per-field errors and, when valid,
 * passes the details to the hosting HelpActivity. A second collector on detailsFlow enables
 * Continue only once all fields are filled. Both collectors run only while the view is at least
 * STARTED.
 */
package com.alsaria.zap.zendesk.userdetails

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentSupportTicketUserDetailsBinding
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import com.alsaria.zap.zendesk.HelpActivity
import kotlinx.coroutines.launch

class UserDetailsFragment : BaseScreenFragment(R.layout.fragment_support_ticket_user_details) {

    companion object {
        /**
         * Assigns the three values through the argument delegates on a fresh instance;
         * onViewCreated reads them back to pre-fill the inputs.
         */
        fun newInstance(
            fullName: String,
            email: String,
            phoneNumber: String,
        ) = UserDetailsFragment().also {
            it.fullName = fullName
            it.email = email
            it.phoneNumber = phoneNumber
        }
    }

    private var fullName: String by argument()
    private var phoneNumber: String by argument()
    private var email: String by argument()

    private val binding: FragmentSupportTicketUserDetailsBinding by viewBinding(FragmentSupportTicketUserDetailsBinding::bind)

    override val viewModel: UserDetailsViewModel by viewModels()

    /**
     * Requires the host to be HelpActivity; any other host, or a null activity, makes this cast
     * throw.
     */
    private fun requireHelpActivity() = activity as HelpActivity
    
    /**
     * A null id gives a null error text, so a field with no error has its message cleared rather
     * than kept.
     */
    private fun getStringOrNull(@StringRes resId: Int?): String? =
        if (resId != null) {
            getString(resId)
        } else {
            null
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.headerView.toolbar?.let {
            it.setNavigationOnClickListener(::onBackClicked)
        }
        // name
        binding.secondInput.setText(fullName)

        // The watcher is added after setText, so the pre-filled name does not reach setFullName;
        // only later edits do.
        binding.secondInput.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(editable: Editable) {
                    val fullName = editable.toString()
                    viewModel.setFullName(fullName)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            },
        )

        // phone number
        binding.phoneInput.setText(phoneNumber)

        binding.phoneInput.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(editable: Editable) {
                    val phoneNumber = editable.toString()
                    viewModel.setPhoneNumber(phoneNumber)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            },
        )

        // firstInput holds the email, and its errors are shown on firstInputLayout.
        binding.firstInput.setText(email)

        binding.firstInput.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(editable: Editable) {
                    val email = editable.toString()
                    viewModel.setEmail(email)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            },
        )

        // titleText acts as the Continue control; detailsFlow toggles whether it is enabled.
        binding.titleText.setOnClickListener(::onContinueClicked)

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.saveEventsFlow.collect { userDetails ->
                    with(binding) {
                        // isErrorEnabled is set from the validity flag, while the message comes
                        // from the optional resource id.
                        firstInputLayout.isErrorEnabled = !userDetails.isEmailValid
                        firstInputLayout.error = getStringOrNull(userDetails.emailError)

                        // The name field is judged by isFullNameValidOnly, not by the overall
                        // isValid.
                        secondInputLayout.isErrorEnabled = !userDetails.isFullNameValidOnly
                        secondInputLayout.error = getStringOrNull(userDetails.fullNameError)

                        // The phone input's errors appear on thirdInputLayout, not on a layout
                        // named after the phone.
                        thirdInputLayout.isErrorEnabled = !userDetails.isPhoneNumberValid
                        thirdInputLayout.error = getStringOrNull(userDetails.phoneNumberError)

                        // Only a fully valid event moves on; otherwise the screen stays, showing
                        // the errors set above.
                        if (userDetails.isValid) {
                            requireHelpActivity().onUserDetailsValid(
                                userDetails
                            )
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.detailsFlow.collect { userDetails ->
                    with(binding) {
                        // Continue is enabled only when hasAllFields is true, so saveDetails can
                        // only be triggered once every field has a value.
                        titleText.isEnabled = userDetails.hasAllFields
                    }
                }
            }
        }
    }

    private fun onBackClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // Goes through the dispatcher so any registered back callbacks run, as with the system
        // back action.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Continue only asks the view model; the outcome arrives through saveEventsFlow.
     */
    private fun onContinueClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.saveDetails()
    }
}
