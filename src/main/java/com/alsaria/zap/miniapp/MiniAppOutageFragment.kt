/*
 * Shows an outage screen where back press and header navigation both finish the host activity.
 * While the fragment is at least started, each emitted connection state updates the outage view if
 * connectivityManager reports a connection. Otherwise it pops the activity's fragment back stack.
 */
package com.alsaria.zap.miniapp

import android.os.Bundle
import android.view.View
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentMiniAppOutageBinding
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MiniAppOutageFragment : BaseFragment(R.layout.fragment_mini_app_outage) {
    private val binding by viewBinding(FragmentMiniAppOutageBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Handle back press
        onBackPressed {
            requireActivity().finish()
        }

        // The header's navigation icon acts like back and closes the whole activity, not just this
        // fragment.
        binding.header.setNavigationOnClickListener {
            requireActivity().finish()
        }

        // Observe WiFi/network state
        connectivityManager.connectionState
            .flowWithLifecycle(lifecycle)
            .onEach { state ->
                if (connectivityManager.isConnected()) {
                    // The emitted state is shown only after isConnected() is checked separately,
                    // not judged from the state itself.
                    binding.outageView.setStatus(state)
                } else {
                    // Losing the connection pops the back stack instead of finishing the activity.
                    dismiss()
                }
            }
            .launchIn(lifecycleScope)
    }

    private fun dismiss() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    companion object {
        fun newInstance(): MiniAppOutageFragment {
            return MiniAppOutageFragment()
        }
    }
}
