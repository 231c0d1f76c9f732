/*
 * Shows an error screen inside the transaction limit flow and offers three ways out. System back
 * and the on-screen back button both post an empty "duitnow_transaction_limit_reload" result to
 * the parent fragment manager and then pop only this screen. The toolbar's close action unwinds
 * the activity back stack instead. The toolbar text button opens a help page in a custom tab.
 */
package com.alsaria.zap.settings.duitnow.error

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.alsaria.zap.R
import app.ui.binding.FragmentDuitnowTransactionLimitErrorBinding
import com.alsaria.zap.settings.duitnow.transactionlimit.DuitNowTransactionLimitFragment
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.viewBinding
import base.BaseViewModel

class DuitNowTransactionLimitErrorFragment : BaseScreenFragment(R.layout.fragment_duitnow_transaction_limit_error) {

    override val viewModel: BaseViewModel by viewModels()

    private val binding by viewBinding(FragmentDuitnowTransactionLimitErrorBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onBackPressed {
            // The bundle is empty, so the result key alone tells any listener registered for it to
            // reload.
            parentFragmentManager.setFragmentResult(
                "duitnow_transaction_limit_reload",
                bundleOf()
            )
            parentFragmentManager.popBackStack()
        }

        setupViews()
    }

    private fun setupViews() {
        binding.apply {
            toolbar.apply {
                // Closes the whole transaction limit flow, including the limit screen itself
                setNavigationOnClickListener {
                    // This only matches if the limit screen was pushed with its canonical class
                    // name as the back stack entry name; otherwise nothing is popped.
                    requireActivity().supportFragmentManager.popBackStack(
                        DuitNowTransactionLimitFragment::class.java.canonicalName,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                }
                setTextButtonClickListener {
                    CustomTabsHelper.openUrl(
                        requireActivity(),
                        "https://help.example/topics/24447227733517/duitnow_qr"
                    )
                }
            }

            backButton.setOnDebouncedClickListener {
                // Going through the activity's dispatcher, instead of popping directly, lets the
                // same back handling as the system gesture run.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    companion object {

        fun newInstance(): DuitNowTransactionLimitErrorFragment {
            return DuitNowTransactionLimitErrorFragment()
        }
    }
}
