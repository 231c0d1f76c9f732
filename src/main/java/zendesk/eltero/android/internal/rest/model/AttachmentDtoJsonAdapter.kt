/*
 * Reads and writes an article attachment JSON object for Moshi, mapping twelve snake_case keys
 * onto AttachmentDto. Delegate adapters are resolved once at construction and shared across fields
 * of the same type. fromJson matches each key to an index in the options table, collects values in
 * locals and builds the DTO after endObject, while toJson writes all fields back in table order.
 * article_id and id are required; the rest may be missing or null.
 */
package zendesk.eltero.android.internal.rest.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

internal class AttachmentDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AttachmentDto>() {
    /**
     * Index order here drives the when branches in fromJson; for example, id is index 8 and url is
     * index 11, so the table and the branches must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "article_id",
            "content_type",
            "content_url",
            "created_at",
            "display_file_name",
            "file_name",
            "relative_path",
            "updated_at",
            "id",
            "inline",
            "size",
            "url",
        )

    /**
     * Non-null Long adapter serving both required keys, article_id and id; fromJson still checks
     * its results for null.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "articleId")

    /**
     * Shared nullable adapter for content_type, content_url, display_file_name, file_name,
     * relative_path and url.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "contentType")

    private val localDateTimeAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "createdAt")

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "inline")

    /**
     * Separate boxed nullable Long adapter, since size is optional, unlike the two ids.
     */
    private val sizeAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "size")

    @Suppress("ReturnCount")
    override fun fromJson(reader: JsonReader): AttachmentDto {
        reader.beginObject()
        // Locals start null so absent keys can be detected; their declaration order need not
        // follow the options table.
        var articleId: Long? = null
        var id: Long? = null
        var contentType: String? = null
        var contentUrl: String? = null
        var createdAt: LocalDateTime? = null
        var displayFileName: String? = null
        var fileName: String? = null
        var relativePath: String? = null
        var updatedAt: LocalDateTime? = null
        var inline: Boolean? = null
        var size: Long? = null
        var url: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for article_id fails immediately; an absent article_id
                    // fails later with missingProperty.
                    articleId =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "articleId",
                            "article_id",
                            reader,
                        )
                }

                1 -> contentType = stringAdapter.fromJson(reader)
                2 -> contentUrl = stringAdapter.fromJson(reader)
                3 -> createdAt = localDateTimeAdapter.fromJson(reader)
                4 -> displayFileName = stringAdapter.fromJson(reader)
                5 -> fileName = stringAdapter.fromJson(reader)
                6 -> relativePath = stringAdapter.fromJson(reader)
                7 -> updatedAt = localDateTimeAdapter.fromJson(reader)
                8 -> {
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                9 -> inline = booleanAdapter.fromJson(reader)
                10 -> size = sizeAdapter.fromJson(reader)
                11 -> url = stringAdapter.fromJson(reader)
                -1 -> {
                    // Keys outside the table are skipped along with their values, so extra fields
                    // in the object do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only articleId and id are checked here; the other fields stay null when their keys never
        // appeared.
        return AttachmentDto(
            articleId = articleId ?: throw Util.missingProperty("articleId", "article_id", reader),
            contentType = contentType,
            contentUrl = contentUrl,
            createdAt = createdAt,
            displayFileName = displayFileName,
            fileName = fileName,
            relativePath = relativePath,
            updatedAt = updatedAt,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            inline = inline,
            size = size,
            url = url,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AttachmentDto?,
    ) {
        // A null DTO throws; writing null requires wrapping the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("article_id")
        longAdapter.toJson(writer, value.articleId)
        writer.name("content_type")
        stringAdapter.toJson(writer, value.contentType)
        writer.name("content_url")
        stringAdapter.toJson(writer, value.contentUrl)
        writer.name("created_at")
        localDateTimeAdapter.toJson(writer, value.createdAt)
        writer.name("display_file_name")
        stringAdapter.toJson(writer, value.displayFileName)
        writer.name("file_name")
        stringAdapter.toJson(writer, value.fileName)
        writer.name("relative_path")
        stringAdapter.toJson(writer, value.relativePath)
        writer.name("updated_at")
        localDateTimeAdapter.toJson(writer, value.updatedAt)
        writer.name("id")
        // Both ids go through the same non-null Long adapter that is used for reading them.
        longAdapter.toJson(writer, value.id)
        writer.name("inline")
        booleanAdapter.toJson(writer, value.inline)
        writer.name("size")
        sizeAdapter.toJson(writer, value.size)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 35 is the 21-character prefix, 13 for AttachmentDto and the closing
        // parenthesis.
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("AttachmentDto").append(')')
        }
    }
}
