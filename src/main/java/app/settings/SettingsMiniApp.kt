/*
 * Pairs a MenuItem with a private visibility flag that defaults to true.
 */
package app.settings

data class SettingsMiniApp(
    val data: MenuItem,
    private val isVisible: Boolean = true,
)
