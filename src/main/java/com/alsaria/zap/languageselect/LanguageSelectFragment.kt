/*
 * Shows the language picker as a Compose screen inside a fragment and sends the chosen language
 * back as a fragment result. The result goes to the parent fragment's manager when this fragment
 * is nested, and to its own parent manager otherwise, so a listener must be registered on
 * whichever manager applies. The listener reads it under request key
 * "request_key_language_selected" with the language stored at "key_language".
 */
package com.alsaria.zap.languageselect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import theme.AppTheme
import languageselect.LanguageSelectScreen
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.locale.AppLanguage

class LanguageSelectFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        return ComposeView(context).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so
            // recreating the view builds a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                        LanguageSelectScreen(
                            onLanguageSelected = ::onLanguageSelected
                        )
                    }
                }
            }
        }
    }

    private fun onLanguageSelected(appLanguage: AppLanguage) {
        // Set result on parent or self
        val fragmentManager: FragmentManager = parentFragment?.parentFragmentManager ?: parentFragmentManager
        fragmentManager.setFragmentResult(
            "request_key_language_selected",
            bundleOf("key_language" to appLanguage)
        )
    }

    companion object
}
