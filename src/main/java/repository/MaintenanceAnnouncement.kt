/*
 * Holds an optional maintenance banner: a default text, a colour and per-locale texts.
 */
package repository

data class MaintenanceAnnouncement(
    val text: String? = null,
    val backgroundColourHex: String? = null,
    val localeTexts: HashMap<String, String>? = null
)
