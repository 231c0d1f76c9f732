/*
 * Display content of a deal: image URLs, summary text and button label.
 */
package app.deals

data class DealContent(
    val imageUrls: List<String>,
    val summary: String,
    val buttonText: String,
)
