/*
 * Runs NfcReader.read against a fake chip and collects every State the returned flow emits. Helper
 * implements JMRTDHelper: it reads files from a map keyed by file id and builds a PassportService
 * over Card, which answers every command with the success status. The tests check the
 * authentication states, the progress per data group, partial results when the connection drops,
 * and the fallback from PACE to BAC when EF_COM cannot be read after PACE.
 */
package com.ixsafen.android.sdk.capture.internal.nfc

import android.app.Application
import android.nfc.Tag
import com.ixsafen.android.sdk.capture.internal.nfc.NfcReader.State
import com.ixsafen.android.sdk.capture.nfc.MRTDAccessControl
import com.ixsafen.android.sdk.capture.nfc.MRTDDataGroup
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import net.sf.scuba.smartcards.CardService
import net.sf.scuba.smartcards.CommandAPDU
import net.sf.scuba.smartcards.ResponseAPDU
import org.jmrtd.BACKey
import org.jmrtd.PassportService
import org.jmrtd.lds.CardAccessFile
import org.jmrtd.lds.icao.DG14File
import org.jmrtd.lds.icao.DG15File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NfcReaderTest {

    /**
     * Card.isConnectionLost recognises only this exception, which lets the reader tell a dropped
     * link from other I/O errors.
     */
    private class LostConnection : IOException()

    /** A chip that accepts every command; the helper below answers the file reads. */
    private class Card : CardService() {
        override fun open() {}
        override fun isOpen() = true
        /**
         * 0x90 0x00 is the ISO 7816 status word for success, so every command is accepted.
         */
        override fun transmit(command: CommandAPDU) = ResponseAPDU(byteArrayOf(0x90.toByte(), 0))
        override fun getATR() = ByteArray(0)
        override fun close() {}
        /**
         * Any other exception counts as an ordinary failure, not a lost connection.
         */
        override fun isConnectionLost(e: Exception) = e is LostConnection
    }

    /** Answers reads from [files]; a file mapped to an exception throws it. */
    private class Helper(private val files: Map<Short, Any>) : JMRTDHelper {
        override fun createDG14File(bytes: ByteArray): DG14File = throw IOException()
        override fun createDG15File(bytes: ByteArray): DG15File = throw IOException()
        override fun createPassportService(tag: Tag) = PassportService(Card(), 256, 224, false, false)
        override fun readCardAccessFile(passportService: PassportService) = CardAccessFile(emptyList())
        /**
         * An id missing from the map throws IOException("no file"). The tests use this both for an
         * unreadable data group and for a missing EF_COM.
         */
        override fun readBytes(passportService: PassportService, fid: Short): ByteArray =
            when (val file = files[fid] ?: throw IOException("no file")) {
                is Exception -> throw file
                else -> file as ByteArray
            }
    }

    /**
     * Takes the constructor with the most parameters, makes it accessible, and fills each
     * parameter by type with an empty array, zero, false or null.
     */
    private val tag: Tag = Tag::class.java.declaredConstructors.maxBy { it.parameterCount }.run {
        isAccessible = true
        newInstance(*parameterTypes.map { type ->
            when (type) {
                ByteArray::class.java -> ByteArray(0)
                IntArray::class.java -> IntArray(0)
                Int::class.javaPrimitiveType -> 0
                Long::class.javaPrimitiveType -> 0L
                Boolean::class.javaPrimitiveType -> false
                else -> if (type.isArray) java.lang.reflect.Array.newInstance(type.componentType, 0) else null
            }
        }.toTypedArray()) as Tag
    }

    /**
     * Every read uses the same BAC key, requests PACE, and asks for neither an active
     * authentication challenge nor chip authentication. The whole flow is collected into a list.
     */
    private fun read(files: Map<Short, Any>, groups: List<MRTDDataGroup>) = runBlocking {
        NfcReader(Helper(files)).read(
            tag, BACKey("L898902C3", "740812", "120415"), groups, MRTDAccessControl.PACE,
            aaChallenge = null, chipAuthentication = false, extractedValues = null
        ).toList()
    }

    @Test
    fun readsTheGroupsAfterPaceSkippingUnreadableOnes() {
        // DG3 is requested but has no file, so reading it fails.
        val states = read(
            mapOf(PassportService.EF_COM to byteArrayOf(1), PassportService.EF_DG1 to byteArrayOf(2), PassportService.EF_DG2 to byteArrayOf(3)),
            listOf(MRTDDataGroup.DG1, MRTDDataGroup.DG3, MRTDDataGroup.DG2)
        )
        // The first state announces authentication with the requested PACE.
        assertEquals(MRTDAccessControl.PACE, (states.first() as State.AuthenticationStarted).accessControl)
        // The Reading states carry progress 1/3 and then 2/3 for the three requested groups.
        assertEquals(listOf(1f / 3, 2f / 3), states.filterIsInstance<State.Reading>().map { it.progress })
        val success = states.last() as State.Success
        // The unreadable DG3 is left out of Success without failing the whole read.
        assertEquals(setOf(MRTDDataGroup.DG1, MRTDDataGroup.DG2), success.dataGroupValues.keys)
    }

    @Test
    fun paceThatReadsEfComReportsItsEnd() {
        // With no groups requested, a readable EF_COM after PACE yields exactly one
        // AuthenticationFinished for PACE.
        val states = read(mapOf(PassportService.EF_COM to byteArrayOf(1)), emptyList())
        assertEquals(MRTDAccessControl.PACE, states.filterIsInstance<State.AuthenticationFinished>().single().accessControl)
    }

    @Test
    fun aLostConnectionKeepsWhatWasReadOrEndsAsConnectionLost() {
        val com = PassportService.EF_COM to byteArrayOf(1)
        // DG1 is read before DG2 drops the connection, so the flow still ends in Success and keeps
        // DG1.
        val partial = read(mapOf(com, PassportService.EF_DG1 to byteArrayOf(2), PassportService.EF_DG2 to LostConnection()),
            listOf(MRTDDataGroup.DG1, MRTDDataGroup.DG2)).last() as State.Success
        assertEquals(setOf(MRTDDataGroup.DG1), partial.dataGroupValues.keys)
        // When the connection drops on the first group, nothing has been read and the last state
        // is ConnectionLost.
        assertEquals(State.ConnectionLost, read(mapOf(com, PassportService.EF_DG1 to LostConnection()), listOf(MRTDDataGroup.DG1)).last())
    }

    @Test
    fun withoutEfComAfterPaceItFallsBackToBacAndFailsWithIt() {
        // Without EF_COM the reader falls back to BAC. The single AuthenticationFailed names BAC,
        // and the flow ends with Failed.
        val states = read(emptyMap(), listOf(MRTDDataGroup.DG1))
        val failed = states.filterIsInstance<State.AuthenticationFailed>().single()
        assertEquals(MRTDAccessControl.BAC, failed.accessControl)
        assertTrue(states.last() is State.Failed)
    }
}
