/*
 * Builds a static lock-account landing screen. It sets up a header with back navigation and a
 * support button that opens a custom tab, an action button that navigates back, and a list of
 * description rows followed by one information row. onViewCreated registers the back callback and
 * then calls setupViews, which fills the adapter once.
 */
package com.alsaria.zap.settings.security.lockaccount.landing

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentLockAccountLandingPageBinding
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.viewBinding
import base.BaseViewModel

class LockAccountLandingPageFragment : BaseScreenFragment(R.layout.fragment_lock_account_landing_page) {

    override val viewModel by viewModels<BaseViewModel>()
    private val binding by viewBinding(FragmentLockAccountLandingPageBinding::bind)

    /**
     * Created with the fragment rather than the view, so the same adapter is reattached to the new
     * list whenever the view is recreated.
     */
    private val adapter = LockAccountAdapter()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        onBackPressed {
            // Drop this callback so the dispatcher falls through to the next handler
            remove()
            // Dispatching again after remove() keeps this same callback from catching the press a
            // second time.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        setupViews()
    }

    private fun setupViews() {
        with(binding.headerView) {
            setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            setTextButtonText(getString(R.string.support_portal_support_button_text))
            setTextButtonEnabled(true)
            setTextButtonClickListener {
                CustomTabsHelper.openUrl(
                    requireActivity(),
                    "https://support.example/"
                )
            }
        }

        binding.actionButton.setOnDebouncedClickListener {
            navigationListener.navigator.navigateBack()
        }

        binding.itemsList.adapter = adapter

        // Each array entry becomes a row that is not an information row, so a three-entry array
        // gives three such rows.
        val descriptionItems = resources.getStringArray(R.array.lock_account_descriptions)
            .map { LockAccountItem(it, false) }

        // The information row goes last, so a three-entry array gives four rows and only the
        // fourth is flagged.
        val items = descriptionItems + LockAccountItem(
            getString(R.string.it_will_seem_as_if_you_are_deleting_your_account),
            true
        )
        adapter.submitList(items.toList())
    }

    companion object {

        fun newInstance() = LockAccountLandingPageFragment()
    }
}
