/*
 * Shows a bottom sheet that reports how many top-ups are still pending and lets the user continue
 * to top-up or cancel. Two view model flows are collected only while the view lifecycle is at
 * least started. The pending list sets the title and description, and it closes the sheet once the
 * list is empty. Any payment error also closes the sheet. Both buttons close the sheet, and
 * continue also opens top-up through the host's navigation listener with the source given to
 * newInstance.
 */
package com.alsaria.zap.payments.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.databinding.DialogFragmentPendingTopupBinding
import com.alsaria.zap.payments.topup.TopupSource
import com.alsaria.zap.ui.fragment.BaseBottomSheetFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.navigation.NavigationListener
import app.ui.DebouncedClickListener

class PendingTopupDialogFragment : BaseBottomSheetFragment() {

    /**
     * The host activity must implement NavigationListener, because this is assigned only in
     * onAttach and is read when continue is clicked.
     */
    private lateinit var navigationListener: NavigationListener
    private var onDismissCallback: (() -> Unit)? = null

    private val binding: DialogFragmentPendingTopupBinding by viewBinding(DialogFragmentPendingTopupBinding::bind)

    private val viewModel: PaymentDialogViewModel by viewModels()

    /**
     * Assigned by newInstance right after construction, before the fragment is shown.
     */
    private var source: TopupSource by argument()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is NavigationListener) {
            navigationListener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return DialogFragmentPendingTopupBinding.inflate(inflater, container, false).root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The optional callback runs before the base class handles the dismissal.
        onDismissCallback?.invoke()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Closes the sheet once no pending top-ups remain
        viewModel.pendingTransactions
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { transactions ->
                when {
                    // The state-loss variant avoids an exception when the list empties after the
                    // fragment's state has been saved.
                    transactions.isEmpty() -> dismissAllowingStateLoss()
                    // The count picks singular or plural strings: for example, 1 uses
                    // pending_topup_title with "1", while 3 uses pending_topups_title with "3".
                    transactions.size == 1 -> {
                        binding.thirdText.text = getString(
                            R.string.pending_topup_title,
                            transactions.size.toString(),
                        )
                        binding.fourthText.text = getString(
                            R.string.pending_topup_description,
                        )
                    }
                    else -> {
                        binding.thirdText.text = getString(
                            R.string.pending_topups_title,
                            transactions.size.toString(),
                        )
                        binding.fourthText.text = getString(
                            R.string.pending_topups_description,
                        )
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Any error emission closes the sheet, and the error value itself is ignored.
        viewModel.paymentErrors
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { dismissAllowingStateLoss() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.buttonContinue.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                // The sheet is dismissed first, so it is already closing when the top-up screen is
                // requested.
                dismissAllowingStateLoss()
                navigationListener.homeNavigationListener.showTopup(source)
            }
        })
        binding.buttonCancel.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                dismissAllowingStateLoss()
            }
        })
    }

    companion object {
        /**
         * Builds the fragment with its no-argument constructor and passes the source through the
         * property, with TopupSource.DEFAULT used when none is given.
         */
        fun newInstance(
            source: TopupSource = TopupSource.DEFAULT,
        ): PendingTopupDialogFragment {
            return PendingTopupDialogFragment().apply {
                this.source = source
            }
        }
    }
}
