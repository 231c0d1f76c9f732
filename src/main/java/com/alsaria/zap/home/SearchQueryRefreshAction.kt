/*
 * Shows the dashboard first, then reruns the given non-null query on the search view model,
 * without any empty check.
 */
package com.alsaria.zap.home

class SearchQueryRefreshAction(
    private val activity: HomeActivity,
    private val query: String
) : () -> Unit {

    override fun invoke() {
        activity.showDashboard()
        HomeActivity.searchViewModel(activity).search(query)
    }
}
