/*
 * Shows the about screen as Compose UI inside a fragment. It logs a view event when the fragment
 * is created and sends the screen's back action to the activity's back dispatcher.
 */
package com.alsaria.zap.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import base.BaseViewModel
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.ui.screen.AboutScreen
import theme.AppTheme

class AboutFragment : BaseScreenFragment() {

    override val viewModel by viewModels<BaseViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This sits in onCreate rather than onCreateView, so rebuilding only the view does not log
        // the event again.
        analyticManager.trackEvent(EventName.SETTINGS_ABOUT_SETEL_VIEW)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        // Disposes the composition when the view tree's lifecycle is destroyed, so it lives as
        // long as the fragment's view and not the window attachment.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            AppTheme {
                AboutScreen(onBackClick = { requireActivity().onBackPressedDispatcher.onBackPressed() })
            }
        }
        return view
    }
}
