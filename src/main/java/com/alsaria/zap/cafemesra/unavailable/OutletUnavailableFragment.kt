/*
 * Hosts the Compose OutletUnavailableScreen inside a fragment. Its click sends a back press
 * through the activity's dispatcher, so the screen closes as a system back would.
 */
package com.alsaria.zap.cafemesra.unavailable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.alsaria.zap.ui.fragment.BaseFragment

class OutletUnavailableFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it lives
            // only as long as this fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                OutletUnavailableScreen(
                    onClick = { requireActivity().onBackPressedDispatcher.onBackPressed() }
                )
            }
        }
    }
}
