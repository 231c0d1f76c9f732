/*
 * Settings screen for choosing the app language, drawn with Compose inside a fragment. A tap in
 * LanguageScreen goes through onSelectionChanged to the view model. Each value from the view
 * model's language flow is applied to the activity, logged to analytics, and followed by an
 * activity recreate. The languageChanged flag survives that recreate through the saved-state
 * bundle, so the rebuilt fragment skips the view event and removes itself from the back stack.
 */
package com.alsaria.zap.settings.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.language.LanguageScreen
import app.language.LanguageViewModel
import app.settings.SettingsChecker
import app.settings.SettingsOption
import app.settings.VisibleItem
import theme.AppTheme
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.locale.AppLanguage
import com.alsaria.zap.utils.locale.appLanguage
import com.alsaria.zap.utils.locale.setAppLanguage
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LanguageFragment : BaseScreenFragment() {

    private var languageChanged = false

    override val viewModel: LanguageViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On a fresh open there is no bundle, so the flag starts false.
        languageChanged = savedInstanceState?.getBoolean(IS_LANG_CHANGED, false) ?: false

        // The view event is logged only on a real open, not on the rebuild after a language
        // change.
        if (!languageChanged) {
            analyticManager.trackEvent(eventName = EventName.SETTINGS_LANGUAGE_VIEW)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (languageChanged) {
            // the activity was recreated after a language change, so leave this screen
            findNavController().popBackStack()
        }
        // flowWithLifecycle collects only while the view is at least STARTED, and launchIn on the
        // view's scope ends collection when the view is destroyed.
        viewModel.language.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { appLanguage ->
            changeLanguage(appLanguage)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The initial selection comes from the context's current language, not from the view
        // model.
        val currentLanguage = requireContext().appLanguage

        return ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle, not the window, so
            // it does not outlive the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    LanguageScreen(
                        language = currentLanguage.toSelection(),
                        onBack = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                        onSelect = ::onSelectionChanged
                    )
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(IS_LANG_CHANGED, languageChanged)
        super.onSaveInstanceState(outState)
    }

    private fun changeLanguage(appLanguage: AppLanguage) {
        // This is set before recreate() so the onSaveInstanceState call made during recreation
        // stores true.
        languageChanged = true
        val activity = requireActivity()
        activity.setAppLanguage(appLanguage)
        analyticManager.trackEvent(
            EventName.SETTINGS_LANGUAGE_SET,
            properties = mapOf(EventParam.LANGUAGE to appLanguage.apiTag)
        )
        analyticManager.trackPeopleEvent(EventParam.PEOPLE_SET_LANGUAGE, appLanguage.apiTag)
        activity.recreate()
    }

    fun onSelectionChanged(menu: VisibleItem) {
        (menu as? SettingsChecker)?.let {
            viewModel.setLanguage(it.data.toAppLanguage())
        }
    }

    /**
     * Any option that is not a language throws IllegalStateException through error().
     */
    private fun SettingsOption.toAppLanguage() = when (this) {
        SettingsOption.LanguageEN -> AppLanguage.English
        SettingsOption.LanguageMS -> AppLanguage.Malay
        SettingsOption.LanguageZH -> AppLanguage.SimplifiedChinese
        SettingsOption.LanguageTW -> AppLanguage.TraditionalChinese
        SettingsOption.LanguageTA -> AppLanguage.Tamil
        else -> error("Unexpected: $this")
    }

    /**
     * This when has no else branch, so a new AppLanguage value will not compile until it is mapped
     * here.
     */
    private fun AppLanguage.toSelection() = when (this) {
        AppLanguage.English -> SettingsOption.LanguageEN
        AppLanguage.Malay -> SettingsOption.LanguageMS
        AppLanguage.SimplifiedChinese -> SettingsOption.LanguageZH
        AppLanguage.TraditionalChinese -> SettingsOption.LanguageTW
        AppLanguage.Tamil -> SettingsOption.LanguageTA
    }

    companion object {
        private const val IS_LANG_CHANGED = "is_lang_changed"

        fun newInstance(): LanguageFragment = LanguageFragment()
    }
}
