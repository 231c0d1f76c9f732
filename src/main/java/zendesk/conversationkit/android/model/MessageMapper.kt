package zendesk.conversationkit.android.model

import conversation.toMessageItem
import `j$`.time.LocalDateTime
import zendesk.conversationkit.android.internal.rest.model.MessageDto
import zendesk.conversationkit.android.internal.rest.model.MessageListResponseDto
import zendesk.conversationkit.android.internal.rest.model.SendMessageDto
import zendesk.core.android.internal.toLocalDateTime

// Copies the settings of the matching form's fields into the fields of a form response.
internal fun Message.fillFormResponseFields(conversation: Conversation): Message {
    return when (messageContent) {
        is MessageContent.FormResponse -> {
            val form = (conversation.messages
                .find { it.id == (messageContent as MessageContent.FormResponse).formId }
                ?.messageContent
                    as? MessageContent.Form) ?: return this
            copy(
                messageContent = (messageContent as MessageContent.FormResponse).copy(
                    fields = (messageContent as MessageContent.FormResponse).fields.map { field ->
                        when (field) {
                            is Field.Text -> {
                                val matchingField = form.fields
                                    .find { it.id == field.id }
                                    as? Field.Text
                                    ?: return@map field
                                field.copy(
                                    required = matchingField.required,
                                    label = matchingField.label,
                                    customFieldId = matchingField.customFieldId
                                )
                            }
                            is Field.Email -> {
                                val matchingField = form.fields
                                    .find { it.id == field.id }
                                    as? Field.Email
                                    ?: return@map field
                                field.copy(
                                    customFieldId = matchingField.customFieldId
                                )
                            }
                            is Field.Select -> {
                                val matchingField = form.fields
                                    .find { it.id == field.id }
                                    as? Field.Select
                                    ?: return@map field
                                field.copy(
                                    required = matchingField.required,
                                    label = matchingField.label,
                                    customFieldId = matchingField.customFieldId
                                )
                            }
                        }
                    }
                )
            )
        }
        else -> this
    }
}

internal fun Message.isSameMessage(message: Message): Boolean {
    return avatarRequestId == message.avatarRequestId || id == message.id
}

internal fun MessageDto.toMessage(
    created: LocalDateTime? = null,
    localId: String = avatarRequestContext?.safeRequestId ?: _id
): Message {
    return Message(
        id = _id,
        author = Author(
            id = authorId,
            type = AuthorType.findByValue(authorType),
            subtypes = authorSubtype?.mapNotNull { AuthorSubtype.findByValue(it) } ?: emptyList(),
            userId = userId ?: "",
            role = role
        ),
        status = MessageStatus.Sent(),
        createdAt = created,
        receivedAt = received.toLocalDateTime(),
        received = received,
        messageContent = toMessageContent(),
        metadata = metadata,
        imported = avatarRequestContext?.id ?: "",
        avatarRequestId = localId,
        activity = activity
    )
}

internal fun MessageDto.toMessageContent(): MessageContent {
    return when (MessageType.findByValue(type)) {
        MessageType.TEXT -> MessageContent.Text(
            text ?: "",
            actions?.mapNotNull { it.toMessageAction() }
                ?: emptyList()
        )
        MessageType.FILE -> MessageContent.File(
            text ?: "",
            altText ?: "",
            mediaUrl ?: "",
            mediaType ?: "",
            mediaSize ?: 0
        )
        MessageType.IMAGE -> MessageContent.Image(
            text ?: "",
            mediaUrl ?: "",
            null,
            mediaType ?: "",
            mediaSize ?: 0,
            actions?.mapNotNull { it.toMessageAction() } ?: emptyList()
        )
        MessageType.CAROUSEL -> MessageContent.Carousel(carousel?.map { it.toMessageItem() } ?: emptyList())
        MessageType.FORM -> MessageContent.Form(
            _id,
            fields?.mapNotNull { it.toField() } ?: emptyList(),
            completed ?: false
        )
        MessageType.FORM_RESPONSE -> MessageContent.FormResponse(
            formId ?: "",
            fields?.mapNotNull { it.toField() } ?: emptyList()
        )
        else -> if (!fallbackText.isNullOrBlank()) MessageContent.Text(fallbackText) else MessageContent.Unsupported()
    }
}

internal fun MessageListResponseDto.toMessageList(): MessageList =
    MessageList(messages.map { it.toMessage() }, hasPrevious, hasNext)

// Only text messages and form responses can be sent.
@Throws(IllegalArgumentException::class)
internal fun Message.toSendMessageDto(): SendMessageDto = when (val content = messageContent) {
    is MessageContent.Text -> SendMessageDto.Text(
        author.type.value,
        metadata,
        activity,
        content.text
    )
    is MessageContent.FormResponse -> SendMessageDto.FormResponse(
        author.type.value,
        metadata,
        activity,
        content.fields.map { it.toSendFieldResponseDto() },
        content.formId
    )
    else -> throw IllegalArgumentException("Message with the ${messageContent.type} content " +
        "type cannot be sent by this SDK")
}
