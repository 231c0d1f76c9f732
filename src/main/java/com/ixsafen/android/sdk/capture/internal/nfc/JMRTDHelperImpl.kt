/*
 * Wraps Android NFC and JMRTD calls behind JMRTDHelper. It opens a PassportService over the tag's
 * IsoDep link with the configured timeout, and it can log each ISODep APDU exchange. It reads
 * elementary files by id and parses the DG14, DG15 and card access data. A caller creates the
 * service first, then passes it to the read methods.
 */
package com.ixsafen.android.sdk.capture.internal.nfc

import android.nfc.Tag
import android.nfc.tech.IsoDep
import net.sf.scuba.smartcards.CardService
import net.sf.scuba.smartcards.CardServiceException
import net.sf.scuba.util.Hex
import org.jmrtd.PassportService
import org.jmrtd.lds.CardAccessFile
import org.jmrtd.lds.icao.DG14File
import org.jmrtd.lds.icao.DG15File
import java.io.ByteArrayInputStream
import java.io.IOException

internal class JMRTDHelperImpl(
    private val nfcScanTagTimeout: Int,
    private val logger: (s: String) -> Unit,
    private val enableAdpuLogs: Boolean
) : JMRTDHelper {

    @Throws(IOException::class)
    override fun createDG14File(bytes: ByteArray): DG14File = DG14File(ByteArrayInputStream(bytes))

    @Throws(IOException::class)
    override fun createDG15File(bytes: ByteArray): DG15File = DG15File(ByteArrayInputStream(bytes))

    override fun createPassportService(tag: Tag): PassportService {
        val isoDep = IsoDep.get(tag)

        // The timeout applies to every transceive on this IsoDep link, so a slow chip fails
        // instead of hanging.
        isoDep.timeout = nfcScanTagTimeout
        val cardService = CardService.getInstance(isoDep)

        return PassportService(
            cardService,
            PassportService.NORMAL_MAX_TRANCEIVE_LENGTH,
            PassportService.DEFAULT_MAX_BLOCKSIZE,
            false,
            false,
        ).also { service ->
            if (enableAdpuLogs) {
                // Only ISODep events are logged. Each command and its response go out in one
                // logger call, both as hex.
                service.addAPDUListener { e ->
                    if (e.type == "ISODep") {
                        logger("APDU:\nCommand:${Hex.toHexString(e.commandAPDU.bytes)}\nResponse:${Hex.toHexString(e.responseAPDU.bytes)}")
                    }
                }
            }
        }
    }

    /**
     * The file selected by fid is read to its end into memory, in blocks of DEFAULT_MAX_BLOCKSIZE.
     */
    @Throws(IOException::class, CardServiceException::class)
    override fun readBytes(passportService: PassportService, fid: Short): ByteArray = passportService.getInputStream(fid, PassportService.DEFAULT_MAX_BLOCKSIZE).readBytes()

    /**
     * EF.CardAccess is parsed straight from the card stream. Read or parse failures surface as the
     * declared exceptions.
     */
    @Throws(IOException::class, CardServiceException::class)
    override fun readCardAccessFile(passportService: PassportService): CardAccessFile = CardAccessFile(passportService.getInputStream(PassportService.EF_CARD_ACCESS, PassportService.DEFAULT_MAX_BLOCKSIZE))
}
