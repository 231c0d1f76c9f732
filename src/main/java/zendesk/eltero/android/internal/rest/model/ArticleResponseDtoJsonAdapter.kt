/*
 * Unwraps the single article object of a response envelope through a delegate ArticleDto adapter,
 * and writes it back under the same key.
 */
package zendesk.eltero.android.internal.rest.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ArticleResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ArticleResponseDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("article")

    private val articleDtoAdapter: JsonAdapter<ArticleDto> =
        moshi.adapter(ArticleDto::class.java, emptySet(), "article")

    override fun fromJson(reader: JsonReader): ArticleResponseDto {
        reader.beginObject()
        var article: ArticleDto? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The article is required: an explicit null fails here, and an absent key
                    // fails with missingProperty after the loop.
                    article = articleDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("article", "article", reader)
                }

                -1 -> {
                    // Any other top-level key is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ArticleResponseDto(
            article = article ?: throw Util.missingProperty("article", "article", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ArticleResponseDto?,
    ) {
        if (value == null) {
            // Null envelopes are rejected unless the adapter is wrapped with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("article")
        articleDtoAdapter.toJson(writer, value.article)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 40 is the 21-character prefix, 18 for ArticleResponseDto and one closing
        // parenthesis.
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("ArticleResponseDto").append(')')
        }
    }
}
