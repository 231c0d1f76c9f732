/*
 * Shows a confirmation screen for a linked card number passed in through `newInstance`, displaying
 * only its last four characters in the subtitle. Pressing back and tapping the title both pop the
 * activity's fragment back stack.
 */
package com.alsaria.zap.loyalty.virtualcard.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import base.BaseViewModel
import com.alsaria.zap.R
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.viewBinding
import databinding.FragmentMesraVirtualLinkedBinding
import kotlin.LazyThreadSafetyMode.NONE

class VirtualLinkedFragment : BaseScreenFragment(R.layout.fragment_virtual_linked) {

    private val binding: FragmentMesraVirtualLinkedBinding by viewBinding(FragmentMesraVirtualLinkedBinding::bind)
    override val viewModel: BaseViewModel by viewModels(ownerProducer = { this })

    /**
     * Read once, on first use in `onViewCreated`, with no locking. `getString` with a default
     * returns "" when the argument is absent, so the subtitle then shows an empty suffix rather
     * than crashing.
     */
    private val mesraNumber: String by lazy(NONE) { requireArguments().getString("arg_mesra", "") }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onBackPressed { popBackStack() }
        // Tapping the title does the same thing as the back button.
        binding.titleText.setOnClickListener { popBackStack() }

        // Only the last four digits of the Mesra number are shown.
        binding.subtitleText.text = getString(
            R.string.virtual_card_linked_subtitle,
            mesraNumber.takeLast(4),
        )
    }

    /**
     * Pops the activity's `supportFragmentManager`, not this fragment's parent manager, so the
     * screen must have been added to the activity's back stack.
     */
    protected fun popBackStack() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    companion object {
        /**
         * For example, passing "1234567890" makes the subtitle show "7890". A number shorter than
         * four characters is shown whole.
         */
        fun newInstance(mesraNumber: String) = VirtualLinkedFragment().apply {
            arguments = bundleOf("arg_mesra" to mesraNumber)
        }
    }
}
