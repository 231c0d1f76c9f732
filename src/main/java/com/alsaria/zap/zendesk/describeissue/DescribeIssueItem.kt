/*
 * Models issue description entries as either a file attachment with an optional upload token or a
 * placeholder keyed by a random UUID.
 */
package com.alsaria.zap.zendesk.describeissue

import android.net.Uri
import java.util.Date
import java.util.UUID

sealed class DescribeIssueItem {

    data class Attachment(val fileURI: Uri, val filePath: String, val createdDate: Date, val uploadToken: String = "") :
        DescribeIssueItem() {

        /**
         * Two attachments with the same URI and creation date give the same key.
         */
        val keyString: String
            get() = "$fileURI$createdDate"

        fun hasUploadToken(): Boolean = uploadToken.isNotEmpty()
    }

    data class Placeholder(val uuid: String = UUID.randomUUID().toString(), val isClickable: Boolean = false) :
        DescribeIssueItem()
}
