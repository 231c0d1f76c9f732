package zendesk.eltero.android.internal.rest.model

import com.squareup.moshi.JsonClass

/** The body of an article-attachments request; the list may be absent. */
@JsonClass(generateAdapter = true)
internal data class AttachmentResponseDto(
    val articleAttachments: List<AttachmentDto>?,
)
