/*
 * Result screen for when more than one account matches the identity. Every exit, including a tap
 * on the title, leaves the whole activation flow through backToHome in the base class.
 */
package com.alsaria.zap.loyalty.activation.ui

import android.os.Bundle
import android.view.View
import com.alsaria.zap.R
import com.alsaria.zap.utils.viewBinding
import databinding.FragmentMultipleAccountsFoundBinding

class MultipleAccountsFoundFragment : BaseActivationFragment(R.layout.fragment_multiple_accounts_found) {

    private val binding by viewBinding(FragmentMultipleAccountsFoundBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping the title leaves the flow the same way as back and the toolbar icon.
        binding.titleView.setOnClickListener { backToHome() }
    }

    companion object {
        fun newInstance(): MultipleAccountsFoundFragment = MultipleAccountsFoundFragment()
    }
}
