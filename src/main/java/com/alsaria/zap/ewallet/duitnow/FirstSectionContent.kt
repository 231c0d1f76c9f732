/*
 * Composes the top bar by delegating to the fragment's composeTopBar.
 */
package com.alsaria.zap.ewallet.duitnow

internal class FirstSectionContent(
    private val fragment: DuitNowPayToAccountFragment,
) {
    @androidx.compose.runtime.Composable
    fun renderSection() {
        DuitNowPayToAccountFragment.composeTopBar(fragment)
    }
}
