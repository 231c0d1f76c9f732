/*
 * Backs the appearance settings screen: it exposes the stored theme mode as a flow and offers
 * three actions, each logging two analytics events and then writing one theme choice to
 * preferences. Writes run in viewModelScope coroutines, so they are cancelled with the view model,
 * and themeMode collectors pick up a change through the preference flow.
 */
package com.alsaria.zap.settings.appearance

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.analytics.EventParam
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import prefs.AppSharedPreference
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.AppearanceEvent

class AppearanceViewModel : BaseViewModel {
    private val appSharedPreference: AppSharedPreference
    private val analyticManager: AnalyticManager
    val themeMode: Flow<Int>

    @Inject
    constructor(
        appSharedPreference: AppSharedPreference,
        analyticManager: AnalyticManager,
    ) : super() {
        this.appSharedPreference = appSharedPreference
        this.analyticManager = analyticManager
        // The view event is tracked once per view model instance, at construction.
        analyticManager.trackEventModel(AppearanceEvent.AppearanceView)
        this.themeMode = appSharedPreference.observeThemeMode()
    }

    /**
     * Analytics calls precede the preference write, so they are sent even if the write fails; the
     * returned Job lets callers await or cancel.
     */
    fun applyDarkTheme(): Job =
        viewModelScope.launch {
            analyticManager.trackEventModel(AppearanceEvent.AppearanceSetThemeDark)
            analyticManager.trackPeopleEvent(EventParam.PEOPLE_ACCOUNT_SETTINGS_APPEARANCE_THEME, "dark")
            appSharedPreference.setDarkTheme()
        }

    fun applyLightTheme(): Job =
        viewModelScope.launch {
            analyticManager.trackEventModel(AppearanceEvent.AppearanceSetThemeLight)
            analyticManager.trackPeopleEvent(EventParam.PEOPLE_ACCOUNT_SETTINGS_APPEARANCE_THEME, "light")
            appSharedPreference.setLightTheme()
        }

    fun applySystemTheme(): Job =
        viewModelScope.launch {
            analyticManager.trackEventModel(AppearanceEvent.AppearanceSetThemeSystemDefault)
            analyticManager.trackPeopleEvent(EventParam.PEOPLE_ACCOUNT_SETTINGS_APPEARANCE_THEME, "system_default")
            appSharedPreference.setSystemDefaultTheme()
        }
}
