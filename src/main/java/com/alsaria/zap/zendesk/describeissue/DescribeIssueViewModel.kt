/*
 * Holds the state of a support-request screen: the issue description, three attachment slots and
 * the user details kept in saved state. The slot list always has three entries, with attachments
 * first and placeholders filling the rest. addAttachment, removeAttachment and replaceAttachment
 * each publish a new list through items. submit identifies the user to Zendesk anonymously,
 * uploads any attachment that has no upload token, then creates one ticket from the description,
 * tokens and user details. It emits on completionEvents only when the ticket is created, while
 * canSubmit turns every description into whether submission is allowed.
 */
package com.alsaria.zap.zendesk.describeissue

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.utils.savedStateValue
import com.alsaria.zap.utils.toArrayList
import com.alsaria.zap.zendesk.userdetails.UserDetails
import app.remote.api.ZendeskSupportApi
import java.io.File
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import zendesk.core.AnonymousIdentity
import zendesk.core.Identity
import zendesk.core.Zendesk
import zendesk.support.CreateRequest

class DescribeIssueViewModel @Inject constructor(
    private val zendeskRepo: ZendeskSupportApi,
    handle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Read by submit and by the canSubmit check; its value is read from and written to the saved
     * state handle through savedStateValue.
     */
    private var userDetails by handle.savedStateValue<UserDetails>()

    /**
     * Starts empty, so canSubmit first yields false; as a StateFlow it drops a value equal to the
     * current one.
     */
    private val descriptionFlow = MutableStateFlow("")
    /**
     * Built around this view model so that userDetails.isValid is read each time a description
     * arrives; a change to userDetails alone emits nothing.
     */
    val canSubmit: Flow<Boolean> = DescriptionValidFlow(descriptionFlow, this)

    private val mutableCompletionEvents = MutableSharedFlow<Unit>()
    val completionEvents: SharedFlow<Unit> = mutableCompletionEvents.asSharedFlow()

    /**
     * The three slots shown when there are no attachments, and only the first can be clicked.
     * removeAttachment re-adds these same instances and addAttachment searches for the first one,
     * so it marks where the attachments end.
     */
    private val defaultItems: List<DescribeIssueItem> = listOf(
        DescribeIssueItem.Placeholder(isClickable = true),
        DescribeIssueItem.Placeholder(isClickable = false),
        DescribeIssueItem.Placeholder(isClickable = false)
    )

    private val mutableItems = MutableStateFlow<List<DescribeIssueItem>>(defaultItems)
    val items: StateFlow<List<DescribeIssueItem>> = mutableItems.asStateFlow()

    /**
     * Inserts the attachment just before the first default placeholder, which keeps attachments
     * ahead of placeholders in the order they were added, then trims to three. Example: [P1, P2,
     * P3] becomes [A, P1, P2, P3] and then [A, P1, P2]; a second call gives [A, B, P1].
     */
    fun addAttachment(fileUri: Uri, filePath: String): DescribeIssueItem.Attachment {
        val attachment = DescribeIssueItem.Attachment(fileUri, filePath, Date())
        val newItems = mutableItems.value.toMutableList().apply {
            val index = indexOf(defaultItems.first())
            add(index, attachment)
        }

        mutableItems.value = newItems.take(3)
        return attachment
    }

    /**
     * Rebuilds the list instead of editing it: it keeps every other attachment in order, appends
     * all three default placeholders and trims to three, which also moves the clickable
     * placeholder to the first free slot. Example: removing B from [A, B, C] gives [A, C, P1, P2,
     * P3], then [A, C, P1].
     */
    fun removeAttachment(attachment: DescribeIssueItem.Attachment) {
        val currentAttachmentsToRemove = mutableItems.value.filterIsInstance<DescribeIssueItem.Attachment>()
            .filter { it != attachment }
        val newItems = currentAttachmentsToRemove.toMutableList<DescribeIssueItem>().apply {
            addAll(defaultItems)
        }

        mutableItems.value = newItems.take(3)
    }

    fun setIssueDescription(issueDescription: String) {
        descriptionFlow.value = issueDescription
    }

    fun submit() {
        // All the work runs in one coroutine, so uploads and the ticket request happen one after
        // another while loading stays on.
        viewModelScope.launch {
            setLoading(isLoading = true)

            // Sets the identity on the shared Zendesk instance from the saved name and email
            // before any upload or ticket call.
            AnonymousIdentity.Builder()
                .withNameIdentifier(userDetails.fullName)
                .withEmailIdentifier(userDetails.email)
                .build()
                .also { identity: Identity -> Zendesk.INSTANCE.setIdentity(identity) }

            // Only attachments without a token are uploaded, so a retry after a failed submit
            // skips the ones that were already uploaded.
            items.value.filterIsInstance<DescribeIssueItem.Attachment>()
                .filter { it.uploadToken.isEmpty() }
                .forEach { attachment ->
                    val index = items.value.indexOf(attachment)
                    // The filename follows the slot position, so the attachment in slot 0 is sent
                    // as Screenshot_1; every file is declared as PNG.
                    val result = zendeskRepo.uploadAttachment(
                        filename = "Screenshot_${index + 1}",
                        file = File(attachment.filePath),
                        mimeType = "image/png"
                    )
                    if (result is Either.Value) {
                        val uploadToken = result.value

                        val uploadTokenAttachment = attachment.copy(uploadToken = uploadToken)
                        // Writes the token back into the list, which lets the adapter show the
                        // uploaded marker and leaves the slot index used for later filenames
                        // unchanged.
                        replaceAttachment(uploadTokenAttachment)
                    }

                    // The first failed upload ends the whole submit: the error is reported,
                    // loading is cleared and no ticket is created.
                    if (result is Either.Failure) {
                        handleError(error = result.error)
                        setLoading(isLoading = false)
                        return@launch
                    }
                }

            // After the loop every attachment has a token, because any failure has already
            // returned.
            val uploadTokens = items.value.filterIsInstance<DescribeIssueItem.Attachment>()
                .map { attachment -> attachment.uploadToken }

            // Subject and tags are fixed; only the description, attachments and metadata change
            // from one request to the next.
            val requestSubject = "Registration / Login Ticket"
            val requestDescription = descriptionFlow.value
            val requestTags = listOf("android", "mobile", "1.196.1")
            val requestAttachments = uploadTokens.toArrayList()
            val requestMetadata = mapOf(
                "Full Name" to userDetails.fullName,
                "Email" to userDetails.email,
                "Phone Number" to userDetails.phoneNumber
            )
            val request = CreateRequest().apply {
                subject = requestSubject
                description = requestDescription
                tags = requestTags
                attachments = requestAttachments
                metadata = requestMetadata
            }

            val result = zendeskRepo.createTicket(request)
            // Completion is emitted only after createTicket succeeds; a failure is reported
            // through handleError instead.
            if (result is Either.Failure) {
                handleError(error = result.error)
            } else {
                mutableCompletionEvents.emit(Unit)
            }
            setLoading(isLoading = false)
        }
    }

    // replace attachment with new item based on keyString
    fun replaceAttachment(attachment: DescribeIssueItem.Attachment) {
        val items = mutableItems.value
        // Finds the slot holding the attachment with the same keyString and puts the new one
        // there, so length and order stay the same; first throws if no attachment matches.
        val currentItemIndex = items.indexOf(items.filterIsInstance<DescribeIssueItem.Attachment>().first { it.keyString == attachment.keyString })
        mutableItems.value = items.toMutableList().apply {
            set(currentItemIndex, attachment)
        }.toList()
    }

    /**
     * Turns each description emitted by descriptionFlow into a Boolean through
     * DescriptionValidCollector; the flow is cold, so every collector starts its own collection of
     * descriptionFlow.
     */
    class DescriptionValidFlow(
        private val descriptionFlow: Flow<String>,
        private val viewModel: DescribeIssueViewModel
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            descriptionFlow.collect(DescriptionValidCollector(collector, viewModel))
        }

        class DescriptionValidCollector(
            private val collector: FlowCollector<Boolean>,
            private val viewModel: DescribeIssueViewModel
        ) : FlowCollector<String> {
            /**
             * True only for a non-empty description together with valid saved user details; a
             * string of spaces counts as non-empty.
             */
            override suspend fun emit(value: String) {
                collector.emit(
                    (value.isNotEmpty() && viewModel.userDetails.isValid)
                )
            }
        }
    }
}
