/*
 * Picks a deep-link handler from the third list entry, running the route handler when it exists; a
 * two-entry list yields null and runs the default handler.
 */
package com.alsaria.zap.home

internal class DeepLinkRouteCoroutine(
    private val list: List<String>,
    private val activity: HomeActivity
) : suspend () -> Unit {

    override suspend fun invoke() {
        val route = list.getOrNull(2)
        if (route == null) {
            HomeActivity.handleDefaultDeepLink(activity)
        } else {
            HomeActivity.handleDeepLink(activity, route)
        }
    }
}
