/*
 * Composes the bottom bar by delegating to the fragment's composeBottomBar with the stored
 * fragment.
 */
package com.alsaria.zap.ewallet.duitnow

internal class SecondSectionContent(
    private val fragment: DuitNowPayToAccountFragment,
) {
    @androidx.compose.runtime.Composable
    fun renderSecondSection() {
        DuitNowPayToAccountFragment.composeBottomBar(fragment)
    }
}
