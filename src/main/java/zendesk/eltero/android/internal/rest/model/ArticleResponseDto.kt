package zendesk.eltero.android.internal.rest.model

import com.squareup.moshi.JsonClass

/** The body of an article request. */
@JsonClass(generateAdapter = true)
internal data class ArticleResponseDto(
    val article: ArticleDto,
)
