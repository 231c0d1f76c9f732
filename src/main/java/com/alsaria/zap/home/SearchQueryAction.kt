/*
 * Routes a search query: null or empty clears the search, otherwise the dashboard is shown before
 * the search view model runs it.
 */
package com.alsaria.zap.home

class SearchQueryAction(
    private val query: String?,
    private val activity: HomeActivity
) : () -> Unit {

    override fun invoke() {
        if (query.isNullOrEmpty()) {
            activity.clearSearch()
        } else {
            activity.showDashboard()
            HomeActivity.searchViewModel(activity).search(query)
        }
    }
}
