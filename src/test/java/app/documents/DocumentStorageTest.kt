/*
 * Tests the document storage over a fresh temporary folder: the receipt name it builds from a
 * date, and that saving a stream creates the missing folder, writes the bytes and emits the saved
 * file on its documents flow.
 */
package app.documents

import com.alsaria.zap.usecase.download.DocumentFile
import java.io.File
import java.nio.file.Files
import java.util.Calendar
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DocumentStorageTest {
    /**
     * The documents subfolder is not created here, so the save has to create it.
     */
    private val baseDir = File(Files.createTempDirectory("receipts").toFile(), "documents")
    private val storage = DocumentStorage(baseDir)

    @Test
    fun receiptNameCarriesTheDateToTheSecond() {
        // Seconds are set to zero, which gives 154500 in the name.
        val date = Calendar.getInstance().apply { set(2024, Calendar.JANUARY, 31, 15, 45, 0) }.time

        assertEquals("acme_receipt_20240131_154500.pdf", storage.buildReceiptFileName(date))
    }

    @Test
    fun savedReceiptIsWrittenIntoAMissingFolderAndAnnounced() = runBlocking {
        // UNDISPATCHED starts collecting before the save runs, so the emitted file is not missed;
        // first() then ends the collection.
        val announced = async(start = CoroutineStart.UNDISPATCHED) { storage.documents.first() }

        storage.saveDocument("%PDF".byteInputStream(), "acme_receipt_1.pdf")

        val file = File(baseDir, "acme_receipt_1.pdf")
        assertTrue(file.exists())
        assertArrayEquals("%PDF".toByteArray(), file.readBytes())
        assertEquals(DocumentFile("acme_receipt_1.pdf", file.absolutePath), announced.await())
    }
}
