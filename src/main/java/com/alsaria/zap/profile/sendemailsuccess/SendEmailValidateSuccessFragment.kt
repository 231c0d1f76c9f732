/*
 * Shows the confirmation screen after a verification email is sent, putting the given address into
 * the body text. The resend button asks SendEmailViewModel to send the email again. The help link
 * opens live chat with a verify-email tag. System back, the toolbar's navigation icon and the
 * verified button all just navigate back.
 */
package com.alsaria.zap.profile.sendemailsuccess

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.databinding.FragmentSendEmailValidateSuccessBinding
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.viewBinding

/**
 * Confirms that a verification email was sent to [email].
 */
class SendEmailValidateSuccessFragment :
    BaseScreenFragment(R.layout.fragment_send_email_validate_success) {

    override val viewModel by viewModels<SendEmailViewModel>()

    /**
     * Set by newInstance through the argument delegate, and read in onViewCreated, so the fragment
     * must be built with newInstance for the body text to get an address.
     */
    private var email by argument<String>()

    private val binding by viewBinding(FragmentSendEmailValidateSuccessBinding::bind)

    companion object {
        fun newInstance(email: String): SendEmailValidateSuccessFragment {
            return SendEmailValidateSuccessFragment().apply {
                this.email = email
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onBackPressed {
            navigationListener.homeNavigationListener.navigateBack()
        }

        binding.bodyText.text = getString(R.string.send_verification_email_success, email)
        binding.textHelp.setOnDebouncedClickListener {
            navigationListener.startLiveChat(ZendeskChatTag.APP_SETTINGS_EDIT_PROFILE_VERIFY_EMAIL)
        }

        // A successful resend leaves this screen as it is, since the view model only reports
        // failures.
        binding.buttonPositive.setOnDebouncedClickListener {
            viewModel.resendVerificationEmail()
        }

        binding.toolbar.setNavigationOnClickListener {
            navigationListener.homeNavigationListener.navigateBack()
        }

        binding.buttonVerified.setOnDebouncedClickListener {
            navigationListener.homeNavigationListener.navigateBack()
        }
    }

}
