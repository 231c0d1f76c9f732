/*
 * Shows the outcome of unlinking a mobile number, with the number in the title. Back, the close
 * button and the action button all lead to the link-mobile-number screen through
 * navigateToLinkMobileNumber. The close button uses a named debounced listener with an 800 ms
 * interval, and the action button uses the debounced-click extension.
 */
package com.alsaria.zap.settings.duitnow.id

import android.os.Bundle
import com.alsaria.zap.utils.navigateIfReachable
import android.view.View
import androidx.navigation.fragment.findNavController
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentDuitnowIdUnlinkSuccessBinding
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.stringArgument
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.formatPhoneNumber
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.viewBinding
import app.ui.DebouncedClickListener

class UnlinkSuccessFragment : BaseFragment(R.layout.fragment_duitnow_id_unlink_success) {

    private val binding by viewBinding(FragmentDuitnowIdUnlinkSuccessBinding::bind)

    /**
     * Nullable, so the title uses orEmpty before formatting.
     */
    private var mobileNumber: String? by stringArgument()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The handler calls remove() before navigating.
        onBackPressed {
            remove()
            navigateToLinkMobileNumber()
        }

        // After formatPhoneNumber, every whitespace character is stripped, so any spaces the
        // formatter inserts do not appear in the title.
        binding.titleText.text = getString(
            R.string.text_duit_now_mobile_number_unlink_success,
            mobileNumber.orEmpty().formatPhoneNumber().filterNot { it.isWhitespace() }
        )
        // Clicks that arrive within 800 ms of the previous one are ignored by the debounced
        // listener.
        binding.buttonClose.setOnClickListener(CloseButtonClickListener(800L, this))

        binding.actionButton.setOnDebouncedClickListener {
            navigateToLinkMobileNumber()
        }
    }

    /**
     * The single exit path shared by back, close and the action button.
     */
    private fun navigateToLinkMobileNumber() = findNavController().navigateIfReachable(
        UnlinkSuccessFragmentDirections.actionUnlinkSuccessFragmentToLinkMobileNumberFragment()
    )

    /**
     * Holds a reference to the fragment so it can call its private navigation method.
     */
    private class CloseButtonClickListener(
        interval: Long,
        private val fragment: UnlinkSuccessFragment
    ) : DebouncedClickListener(
        interval = interval,
    ) {
        override fun onDebouncedClick(view: View) {
            fragment.navigateToLinkMobileNumber()
        }
    }
}
