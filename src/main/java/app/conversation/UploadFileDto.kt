/*
 * Bundles an upload with the author and metadata DTOs sent with it, and all three are required.
 */
package app.conversation

import zendesk.conversationkit.android.internal.rest.model.AuthorDto
import zendesk.conversationkit.android.internal.rest.model.MetadataDto

data class UploadFileDto(
    val author: AuthorDto,
    val metadata: MetadataDto,
    val upload: Upload,
)
