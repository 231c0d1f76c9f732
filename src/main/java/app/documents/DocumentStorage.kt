/*
 * Saves incoming document streams as files under a base directory and announces each saved file to
 * collectors of documents. saveDocument writes on the IO dispatcher, then emits a DocumentFile.
 * buildReceiptFileName builds timestamped receipt names.
 */
package app.documents

import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.usecase.download.DocumentFile
import com.alsaria.zap.utils.formatDate
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext

class DocumentStorage(private val baseDir: File) {

    /**
     * The flow has no replay or buffer, so emit waits for current collectors, and later
     * subscribers never see earlier files.
     */
    private val documentsFlow = MutableSharedFlow<DocumentFile>()
    val documents: SharedFlow<DocumentFile> = documentsFlow.asSharedFlow()

    suspend fun saveDocument(inputStream: InputStream, filename: String) {
        try {
            // The whole stream is read into memory first; an existing file with the same name is
            // truncated and overwritten.
            val file = withContext(Dispatchers.IO) {
                if (!baseDir.exists()) {
                    baseDir.mkdirs()
                }
                // The write runs on this IO context too.
                File(baseDir, filename).also { file ->
                    FileOutputStream(file).use { output ->
                        output.write(inputStream.readBytes())
                    }
                }
            }
            val documentFile = DocumentFile(filename, file.absolutePath)
            documentsFlow.emit(documentFile)
        } catch (e: CancellationException) {
            // Rethrown so the caller's coroutine still stops instead of being swallowed below.
            throw e
        } catch (e: Exception) {
            // Failures are only reported, and nothing is emitted.
            CrashReporter.logException(e)
        }
    }

    /**
     * A null date means the current time; two names built within the same second are identical.
     */
    fun buildReceiptFileName(date: Date?): String {
        val receiptDate = date ?: Calendar.getInstance().time
        val formattedDate = receiptDate.formatDate(DATE_FORMAT)
        return "acme_receipt_$formattedDate.pdf"
    }

    companion object {
        private const val DATE_FORMAT = "yyyyMMdd_HHmmss"
    }
}
