/*
 * Hosts the inbox screen and, on first creation, picks which inbox child fragment fills its frame
 * layout. The choice comes from the InboxFeatureGate view model: InboxV2Fragment when
 * isFeatureDisabled returns true, otherwise InboxListFragment.
 */
package com.alsaria.zap.inbox

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.alsaria.zap.R
import databinding.FragmentInboxTabBinding
import com.alsaria.zap.inbox.v2.InboxV2Fragment
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.viewBinding

class InboxTabFragment : BaseScreenFragment(R.layout.fragment_inbox_tab) {

    private val binding by viewBinding(FragmentInboxTabBinding::bind)

    override val viewModel by viewModels<InboxFeatureGate>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Skipping when children exist or state is being restored avoids stacking a second child
        // on the one the fragment manager recreates.
        if (childFragmentManager.fragments.size == 0 && savedInstanceState == null) {
            val childFragmentTransaction = childFragmentManager.beginTransaction()
            
            // The view model decides whether the V2 inbox or the list inbox is shown
            val inboxFragment = if (viewModel.isFeatureDisabled()) {
                InboxV2Fragment.newInstance()
            } else {
                InboxListFragment.newInstance()
            }
            
            childFragmentTransaction.replace(binding.frameLayout.id, inboxFragment)
            childFragmentTransaction.commit()
        }
    }
}
