/*
 * Hosts the guest inbox tab by placing GuestInboxListV2Fragment into the layout's frame as a child
 * fragment.
 */
package com.alsaria.zap.guestmode.inbox

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import com.alsaria.zap.R
import com.alsaria.zap.guestmode.home.GuestHomeViewModel
import com.alsaria.zap.guestmode.inbox.v2.GuestInboxListV2Fragment
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.viewBinding
import databinding.FragmentInboxTabBinding

class GuestInboxTabFragment : BaseFragment(R.layout.coordinator_frame) {

    private val binding by viewBinding(FragmentInboxTabBinding::bind)

    private val viewModel: GuestHomeViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adding only when there are no children and no saved state stops a second list from being
        // stacked on one the fragment manager restored after recreation.
        if (childFragmentManager.fragments.isEmpty() && savedInstanceState == null) {
            childFragmentManager.commit {
                // The guest inbox has one list, GuestInboxListV2Fragment, whichever form the flag
                // asks for.
                replace(binding.frameLayout.id, GuestInboxListV2Fragment.newInstance())
            }
        }
    }
}
