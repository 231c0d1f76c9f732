package app.settings

/**
 * Visibility is private and defaults to true.
 */
data class SettingsMiniApp(
    val data: MenuItem2,
    private val isVisible: Boolean = true,
)
