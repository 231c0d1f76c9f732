/*
 * Unwraps the article_attachments list of a response envelope, delegating each element to the
 * AttachmentDto adapter through a parameterized List adapter, and writes the list back under the
 * same key.
 */
package zendesk.eltero.android.internal.rest.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class AttachmentResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AttachmentResponseDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("article_attachments")

    /**
     * Built for List<AttachmentDto>, so Moshi resolves the element adapter that reads each
     * attachment object.
     */
    private val attachmentListAdapter: JsonAdapter<List<AttachmentDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AttachmentDto::class.java),
            emptySet(),
            "articleAttachments",
        )

    override fun fromJson(reader: JsonReader): AttachmentResponseDto {
        reader.beginObject()
        var articleAttachments: List<AttachmentDto>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check follows, so an absent key leaves articleAttachments null rather
                // than failing.
                0 -> articleAttachments = attachmentListAdapter.fromJson(reader)
                -1 -> {
                    // Other keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AttachmentResponseDto(
            articleAttachments = articleAttachments,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AttachmentResponseDto?,
    ) {
        if (value == null) {
            // A null envelope throws unless the adapter is wrapped with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("article_attachments")
        attachmentListAdapter.toJson(writer, value.articleAttachments)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 43 is the 21-character prefix, 21 for AttachmentResponseDto and the closing
        // parenthesis.
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("AttachmentResponseDto").append(')')
        }
    }
}
