package com.ixsafen.android.sdk.capture.internal.nfc

import android.nfc.Tag
import net.sf.scuba.smartcards.CardServiceException
import org.jmrtd.PassportService
import org.jmrtd.lds.CardAccessFile
import org.jmrtd.lds.icao.DG14File
import org.jmrtd.lds.icao.DG15File
import java.io.IOException

/**
 * The chip operations that [NfcReader] runs through the JMRTD library: opening the passport
 * service on a tag, reading files and parsing the security files.
 */
internal interface JMRTDHelper {

    @Throws(IOException::class)
    fun createDG14File(bytes: ByteArray): DG14File

    @Throws(IOException::class)
    fun createDG15File(bytes: ByteArray): DG15File

    fun createPassportService(tag: Tag): PassportService

    @Throws(IOException::class, CardServiceException::class)
    fun readBytes(passportService: PassportService, fid: Short): ByteArray

    @Throws(IOException::class, CardServiceException::class)
    fun readCardAccessFile(passportService: PassportService): CardAccessFile
}
