/*
 * Shows the error screen for a failed selfie capture and lets the user leave, ask for live chat
 * help, or retry the scan. The system back press and the header navigation icon both open the same
 * exit dialog. The header's text button opens live chat. The retry button sends the stored reason
 * to the view model and the navigation listener, then closes this screen. The retry reason is put
 * in place by newInstance and read back only when the user taps retry.
 */
package my.setel.kyc.ui.dialog.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ixrerex.sdk.retry.IxrerexRetryReason
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.databinding.FragmentKycSelfieErrorBinding
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import my.setel.kyc.ui.base.KycBaseFragment
import app.viewmodel.errors.ErrorViewModel
import com.alsaria.zap.utils.setOnDebouncedClickListener

class KycSelfieErrorFragment : KycBaseFragment() {

    private val binding by viewBinding(FragmentKycSelfieErrorBinding::bind)

    override val viewModel: ErrorViewModel by viewModels()

    /**
     * Filled in by newInstance before the fragment is shown. It is read when retry is tapped, so a
     * fragment built any other way has no reason to give.
     */
    private var retryReason: IxrerexRetryReason by argument()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentKycSelfieErrorBinding.inflate(inflater, container, false).root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Back press and the header navigation icon use the same "selfie" exit dialog, so both
        // ways out behave the same.
        onBackPressed {
            showExitDialog("selfie")
        }

        setupViews()
    }

    private fun setupViews() {
        with(binding) {
            header.setNavigationOnClickListener {
                showExitDialog("selfie")
            }
            header.setTextButtonClickListener {
                // The live chat is tagged as an incorrect capture, and no second argument is
                // given.
                navigationListener.openLiveChat(ZendeskChatTag.APP_EKYC_INCORRECT_CAPTURE_DETAIL, null)
            }
            // Retry first reports the reason to the view model, then hands the same reason to the
            // navigation listener, and only then pops the parent fragment manager's back stack.
            button.setOnDebouncedClickListener {
                sharedViewModel.trackIxrerexRetry(retryReason)
                navigationListener.retryScan(retryReason)
                parentFragmentManager.popBackStack()
            }
        }
    }

    companion object {

        /**
         * Use this factory so the retry reason is stored before the fragment is added.
         */
        fun newInstance(retryReason: IxrerexRetryReason): KycSelfieErrorFragment {
            return KycSelfieErrorFragment().apply {
                this.retryReason = retryReason
            }
        }
    }
}
