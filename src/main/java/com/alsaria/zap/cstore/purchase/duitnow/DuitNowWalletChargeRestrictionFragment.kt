/*
 * Shows a restriction screen whose title depends on the isTransferRestriction argument, with a
 * header that has a navigation arrow and a button that opens a help page in a custom tab.
 * onViewCreated registers a back callback first, then setupViews sets the title and the click
 * handlers. Both the system back key and the header arrow end in the activity's back dispatcher.
 * Apart from that argument the screen keeps no state, and its view model is the base type.
 */
package com.alsaria.zap.cstore.purchase.duitnow

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import com.alsaria.zap.R
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.addOnBackPressedCallback
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.viewBinding
import databinding.FragmentDuitnowWalletChargeRestrictionBinding
import base.BaseViewModel

class DuitNowWalletChargeRestrictionFragment : BaseScreenFragment(R.layout.fragment_duitnow_wallet_charge_restriction) {

    private val binding by viewBinding(FragmentDuitnowWalletChargeRestrictionBinding::bind)

    override val viewModel: BaseViewModel by viewModels()

    /**
     * true selects the transfer restriction title in setupViews; false selects the general wallet
     * restriction title.
     */
    private var isTransferRestriction: Boolean by argument()

    private fun onBackPressed(callback: OnBackPressedCallback) {
        // Drop this callback so the dispatcher falls through to the default back handling.
        callback.remove()
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onNavigationClicked(view: View) {
        // Going through the dispatcher instead of popping directly routes the arrow the same way
        // as a system back press.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onHelpClicked(view: View) {
        val activity = requireActivity()
        CustomTabsHelper.openUrl(
            activity,
            DUITNOW_WALLET_HELP_URL,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inside the lambda, this is the callback, because onBackPressed takes an
        // OnBackPressedCallback, so the callback can remove itself there.
        addOnBackPressedCallback { onBackPressed(this) }
        setupViews()
    }

    private fun setupViews() = with(binding) {
        headerView.setNavigationOnClickListener(::onNavigationClicked)
        titleText.text = if (isTransferRestriction) {
            getString(R.string.duitnow_wallet_transfer_restriction)
        } else {
            getString(R.string.wallet_help_restriction_title)
        }
        actionButton.setOnDebouncedClickListener(onClick = ::onHelpClicked)
    }

    companion object {
        private const val DUITNOW_WALLET_HELP_URL = "https://help.example/search?query=account%20restriction"
    }
}
