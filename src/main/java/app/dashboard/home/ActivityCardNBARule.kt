/*
 * Holds the inputs that decide whether next-best-action cards show on the home activity card. The
 * rule is active only when the setting, the preference and a non-empty list all hold.
 */
package app.dashboard.home

import com.alsaria.zap.dashboard.activityCard.ActivityCard.NextBestActionCard

data class ActivityCardNBARule(
    val isSettingEnabled: Boolean = false,
    val title: HashMap<String, String>? = null,
    val nextBestActionList: List<NextBestActionCard> = emptyList(),
    val isPreferenceEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val isNewDisplayEnabled: Boolean = false,
    val isAcmeAINBAEnabled: Boolean = false
) {
    fun isRuleActive(): Boolean {
        return isSettingEnabled && nextBestActionList.isNotEmpty() && isPreferenceEnabled
    }
    fun getVisibleActionCount(): Int {
        return if(isRuleActive() && !isLoading)
            // SetelAICat entries are left out of the count, and the result is 0 while loading even
            // when the rule is active. For example, three cards that include one SetelAICat give
            // 2.
            nextBestActionList.filter { it !is NextBestActionCard.SetelAICat }.size
        else
            0
    }

}
