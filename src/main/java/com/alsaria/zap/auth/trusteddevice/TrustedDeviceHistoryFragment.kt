/*
 * Shows the trusted-device history screen. When the view is created, it collects the view model's
 * history flow, keeps only the device-linking entries, and passes them to a list adapter. It also
 * toggles an empty-state image and text to match that filtered list. Collection is tied to the
 * view lifecycle, so updates stop once the view is destroyed.
 */
package com.alsaria.zap.auth.trusteddevice

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentTrustedDeviceHistoryBinding
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.accounts.TrustDeviceTypeEnum

class TrustedDeviceHistoryFragment : BaseScreenFragment(R.layout.fragment_trusted_device_history) {

    companion object {

        fun newInstance() = TrustedDeviceHistoryFragment()
    }

    override val viewModel: TrustedDeviceHistoryViewModel by viewModels()
    private val binding by viewBinding(FragmentTrustedDeviceHistoryBinding::bind)

    /**
     * Created once per fragment instance as a non-pending list and reattached to each new
     * RecyclerView in onViewCreated.
     */
    private val adapter = TrustedPendingDeviceListAdapter(isPendingList = false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.recyclerView.adapter = adapter
        // flowWithLifecycle pauses upstream collection while the view lifecycle is below STARTED,
        // and lifecycleScope cancels it when the view is destroyed.
        viewModel.getHistory()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // A null data list stays null after the safe call, and null items are dropped
                // because their type is null rather than DEVICE_LINKING.
                val linking = it.data?.filter { item -> item?.type == TrustDeviceTypeEnum.DEVICE_LINKING }
                // Empty-state visibility uses the filtered list, so a history holding only
                // non-linking entries shows the placeholder.
                binding.imageNoDevice.isVisible = linking.isNullOrEmpty()
                binding.textNoDevice.isVisible = linking.isNullOrEmpty()
                // The adapter receives the same filtered list, which may be null, that drove the
                // placeholder visibility.
                adapter.submitList(
                    linking,
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
