package zendesk.eltero.android.internal.rest.model

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * A help-center article as the REST API returns it; [ArticleDtoJsonAdapter] reads and writes it.
 */
@JsonClass(generateAdapter = true)
internal data class ArticleDto(
    val authorId: Long?,
    val commentsDisabled: Boolean?,
    val createdAt: LocalDateTime?,
    val htmlUrl: String?,
    val labelNames: List<String>?,
    val sectionId: Long?,
    val sourceLocale: String?,
    val updatedAt: LocalDateTime?,
    val voteCount: Int?,
    val voteSum: Int?,
    val body: String?,
    val draft: Boolean?,
    val id: Long,
    val locale: String,
    val name: String?,
    val outdated: Boolean?,
    val position: Int?,
    val promoted: Boolean?,
    val title: String?,
    val url: String?,
)
