/*
 * Reads and writes an article JSON object for Moshi, mapping twenty snake_case keys onto
 * ArticleDto fields. Typed delegate adapters are obtained once from the Moshi instance at
 * construction and shared by every field of that type, so one adapter serves several keys.
 * fromJson walks the object key by key, matches names against a fixed options table, and builds
 * the DTO only after endObject; toJson writes every field back in that same key order. Only id and
 * locale are required; every other field may be absent or null.
 */
package zendesk.eltero.android.internal.rest.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

internal class ArticleDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ArticleDto>() {
    /**
     * Key table matched by selectName. Each name's position is the index used by the when branches
     * in fromJson, so reordering or inserting a key here means renumbering those branches; for
     * example, created_at at index 2 feeds createdAt.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "author_id",
            "comments_disabled",
            "created_at",
            "html_url",
            "label_names",
            "section_id",
            "source_locale",
            "updated_at",
            "vote_count",
            "vote_sum",
            "body",
            "draft",
            "id",
            "locale",
            "name",
            "outdated",
            "position",
            "promoted",
            "title",
            "url",
        )

    /**
     * Nullable boxed Long adapter shared by author_id and section_id.
     */
    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "authorId")

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "commentsDisabled")

    /**
     * Relies on a LocalDateTime adapter known to the Moshi instance, such as
     * LocalDateTimeJsonAdapter, which maps ISO text; it serves both created_at and updated_at.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "createdAt")

    /**
     * One nullable String adapter serves html_url, source_locale, body, name, title and url.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "htmlUrl")

    private val labelNamesAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "labelNames",
        )

    /**
     * Nullable boxed Int adapter shared by vote_count, vote_sum and position.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "voteCount")

    /**
     * Typed non-null for the required id field, though fromJson still guards its result against
     * null.
     */
    private val idAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "id")

    private val localeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "locale")

    @Suppress("ReturnCount")
    override fun fromJson(reader: JsonReader): ArticleDto {
        reader.beginObject()
        // Every local starts null so that absent required keys can be detected after the loop.
        var authorId: Long? = null
        var commentsDisabled: Boolean? = null
        var createdAt: LocalDateTime? = null
        var htmlUrl: String? = null
        var labelNames: List<String>? = null
        var sectionId: Long? = null
        var sourceLocale: String? = null
        var updatedAt: LocalDateTime? = null
        var voteCount: Int? = null
        var voteSum: Int? = null
        var body: String? = null
        var draft: Boolean? = null
        var id: Long? = null
        var locale: String? = null
        var name: String? = null
        var outdated: Boolean? = null
        var position: Int? = null
        var promoted: Boolean? = null
        var title: String? = null
        var url: String? = null
        while (reader.hasNext()) {
            // selectName returns the matching index or -1; if a key appears twice, the later value
            // replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> authorId = longAdapter.fromJson(reader)
                1 -> commentsDisabled = booleanAdapter.fromJson(reader)
                2 -> createdAt = localDateTimeAdapter.fromJson(reader)
                3 -> htmlUrl = stringAdapter.fromJson(reader)
                4 -> labelNames = labelNamesAdapter.fromJson(reader)
                5 -> sectionId = longAdapter.fromJson(reader)
                6 -> sourceLocale = stringAdapter.fromJson(reader)
                7 -> updatedAt = localDateTimeAdapter.fromJson(reader)
                8 -> voteCount = integerAdapter.fromJson(reader)
                9 -> voteSum = integerAdapter.fromJson(reader)
                10 -> body = stringAdapter.fromJson(reader)
                11 -> draft = booleanAdapter.fromJson(reader)
                12 -> {
                    // An explicit JSON null for id fails here at once, while an absent id is
                    // caught only after the loop.
                    id =
                        idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                }

                13 -> {
                    locale =
                        localeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "locale",
                            "locale",
                            reader,
                        )
                }

                14 -> name = stringAdapter.fromJson(reader)
                15 -> outdated = booleanAdapter.fromJson(reader)
                16 -> position = integerAdapter.fromJson(reader)
                17 -> promoted = booleanAdapter.fromJson(reader)
                18 -> title = stringAdapter.fromJson(reader)
                19 -> url = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their whole value, nested objects
                    // included, so extra keys do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Optional fields pass through as read, and missing ones as null; a missing id or locale
        // throws missingProperty here.
        return ArticleDto(
            authorId = authorId,
            commentsDisabled = commentsDisabled,
            createdAt = createdAt,
            htmlUrl = htmlUrl,
            labelNames = labelNames,
            sectionId = sectionId,
            sourceLocale = sourceLocale,
            updatedAt = updatedAt,
            voteCount = voteCount,
            voteSum = voteSum,
            body = body,
            draft = draft,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            locale = locale ?: throw Util.missingProperty("locale", "locale", reader),
            name = name,
            outdated = outdated,
            position = position,
            promoted = promoted,
            title = title,
            url = url,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ArticleDto?,
    ) {
        // A null DTO is rejected; callers must wrap the adapter with nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in options order, and each nullable field is handed to its adapter
        // even when null, so whether a null key appears is left to that adapter and the writer.
        writer.beginObject()
        writer.name("author_id")
        longAdapter.toJson(writer, value.authorId)
        writer.name("comments_disabled")
        booleanAdapter.toJson(writer, value.commentsDisabled)
        writer.name("created_at")
        localDateTimeAdapter.toJson(writer, value.createdAt)
        writer.name("html_url")
        stringAdapter.toJson(writer, value.htmlUrl)
        writer.name("label_names")
        labelNamesAdapter.toJson(writer, value.labelNames)
        writer.name("section_id")
        longAdapter.toJson(writer, value.sectionId)
        writer.name("source_locale")
        stringAdapter.toJson(writer, value.sourceLocale)
        writer.name("updated_at")
        localDateTimeAdapter.toJson(writer, value.updatedAt)
        writer.name("vote_count")
        integerAdapter.toJson(writer, value.voteCount)
        writer.name("vote_sum")
        integerAdapter.toJson(writer, value.voteSum)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.name("draft")
        booleanAdapter.toJson(writer, value.draft)
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("locale")
        localeAdapter.toJson(writer, value.locale)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("outdated")
        booleanAdapter.toJson(writer, value.outdated)
        writer.name("position")
        integerAdapter.toJson(writer, value.position)
        writer.name("promoted")
        booleanAdapter.toJson(writer, value.promoted)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 32 fits the text exactly: 21 characters of GeneratedJsonAdapter( plus 10 for
        // ArticleDto plus the closing parenthesis.
        return buildString(32) {
            append("GeneratedJsonAdapter(").append("ArticleDto").append(')')
        }
    }
}
