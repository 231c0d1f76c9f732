/*
 * Shows a screen for a device whose location is mocked, with a live-chat button and a back arrow.
 * While the view exists, it watches a feature flag together with the user's location flow and
 * empties the activity's back stack once the flag is off or the location stops being mocked.
 */
package com.alsaria.zap.location

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.databinding.FragmentMockLocationBinding
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.viewBinding
import app.featureflags.FeatureFlag
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.DebouncedClickListener

class MockLocationFragment : BaseFragment(R.layout.fragment_mock_location) {
    private val binding: FragmentMockLocationBinding by viewBinding(FragmentMockLocationBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        binding.buttonChat.setOnClickListener(
            object : DebouncedClickListener(800) {
                override fun onDebouncedClick(view: View) {
                    navigationListener.startLiveChat(ZendeskChatTag.APP_FAKE_GPS)
                }
            },
        )

        binding.toolbar.setNavigationOnClickListener { navigateBack() }

        // Leave the screen once the feature is off or the location is no longer mocked
        featureManager.observeBoolean(FeatureFlag.APP_HARDWARE_DEVICE_FAKE_GPS)
            .combine(locationRequester.userLocationFlow) { isEnabled, location -> isEnabled to location.isMockLocation }
            .onEach { (isEnabled, isMockLocation) ->
                if (!isEnabled || !isMockLocation) {
                    // With a null name and POP_BACK_STACK_INCLUSIVE, every entry on the activity's
                    // back stack is popped, not just this fragment. Because combine emits again on
                    // each new value of either flow, this can run more than once.
                    requireActivity().supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun navigateBack() {
        // Going through the dispatcher lets any registered back callbacks run, as they would for a
        // system back press.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
