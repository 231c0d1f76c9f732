/*
 * Records theme choices made on the appearance screen and exposes the stored theme as a flow.
 * Constructing the model logs a view event. Each select method launches a coroutine in
 * viewModelScope that logs an event and a people property, then writes the choice through
 * AppSharedPreference. The three methods differ only in their event, property value and setter.
 */
package appearance

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.analytics.events.AppearanceEvent
import base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import prefs.AppSharedPreference
import javax.inject.Inject

class AppearanceViewModel @Inject constructor(
    private val appSharedPreference: AppSharedPreference,
    private val analyticManager: AnalyticManager
) : BaseViewModel() {

    init {
        // Runs once per ViewModel instance, so the view event is logged on construction and not on
        // each recomposition of the screen.
        analyticManager.trackEventModel(AppearanceEvent.AppearanceView)
    }

    /**
     * Passes the preference flow loggedInOsVersion through as is, with no mapping, so its Int
     * values reach the screen's comparisons directly.
     */
    val theme: Flow<Int> = appSharedPreference.loggedInOsVersion

    /**
     * Tracks the selection and switches to the dark theme.
     */
    fun selectDarkTheme(): Job =
        viewModelScope.launch {
            // The returned Job lets the caller join or cancel the work, and clearing the ViewModel
            // cancels viewModelScope along with it.
            analyticManager.trackEventModel(AppearanceEvent.AppearanceSetThemeDark)
            // All three methods write to the same people key, with "dark", "light" or
            // "system_default", so the latest choice replaces the earlier one.
            analyticManager.trackPeopleEvent(
                EventParam.PEOPLE_ACCOUNT_SETTINGS_APPEARANCE_THEME,
                "dark"
            )
            appSharedPreference.setDarkTheme()
        }

    /**
     * Tracks the selection and switches to the light theme.
     */
    fun selectLightTheme(): Job =
        viewModelScope.launch {
            analyticManager.trackEventModel(AppearanceEvent.AppearanceSetThemeLight)
            analyticManager.trackPeopleEvent(
                EventParam.PEOPLE_ACCOUNT_SETTINGS_APPEARANCE_THEME,
                "light"
            )
            appSharedPreference.setLightTheme()
        }

    /**
     * Tracks the selection and switches to the system default theme.
     */
    fun selectSystemDefaultTheme(): Job =
        viewModelScope.launch {
            analyticManager.trackEventModel(AppearanceEvent.AppearanceSetThemeSystemDefault)
            analyticManager.trackPeopleEvent(
                EventParam.PEOPLE_ACCOUNT_SETTINGS_APPEARANCE_THEME,
                "system_default"
            )
            appSharedPreference.setSystemDefaultTheme()
        }
}
