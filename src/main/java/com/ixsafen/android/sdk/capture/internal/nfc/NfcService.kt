/*
 * Reads an MRTD chip through Android NFC reader mode and passes the reader's progress to a
 * caller's delegate. read launches a coroutine that turns reader-mode tag callbacks into a flow.
 * Each new tag cancels the previous read through flatMapLatest and starts NfcReader.read on the IO
 * dispatcher, using a BAC key built from the document info. Every emitted state is mapped to a
 * delegate callback on the main thread, and the data group bytes from Reading states are handed to
 * the reader for the next tag. cancelSession cancels every launched read, which closes the tag
 * flow and turns reader mode off.
 */
package com.ixsafen.android.sdk.capture.internal.nfc

import android.app.Activity
import android.nfc.NfcAdapter
import android.nfc.Tag
import androidx.core.os.bundleOf
import com.ixsafen.android.sdk.capture.internal.nfc.NfcReader.State
import com.ixsafen.android.sdk.capture.internal.util.annotation.InternalIxsafenApi
import com.ixsafen.android.sdk.capture.nfc.MRTDAccessControl
import com.ixsafen.android.sdk.capture.nfc.MRTDData
import com.ixsafen.android.sdk.capture.nfc.MRTDDataGroup
import com.ixsafen.android.sdk.capture.nfc.MRTDDocumentInfo
import com.ixsafen.android.sdk.capture.nfc.MRTDReader
import com.ixsafen.android.sdk.capture.nfc.MRTDReaderDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.jmrtd.BACKey

/**
 * An entrypoint to NFC Reader Mode and the internal NFC reader state machine.
 */
@InternalIxsafenApi
class NfcService : MRTDReader {

    /**
     * One reader instance is shared by every read call on this service.
     */
    internal val reader = NfcReader(JMRTDHelperImpl(NFC_SCAN_TAG_TIMEOUT, { }, false))

    /**
     * SupervisorJob keeps one failed read from cancelling the scope. Main.immediate makes collect,
     * and so every delegate callback, run on the main thread, because flowOn only moves the
     * upstream work to IO.
     */
    private val nfcServiceScope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

    val service: NfcService
        get() = this

    override fun read(
        activity: Activity,
        documentInfo: MRTDDocumentInfo,
        preferredAccessControl: MRTDAccessControl?,
        dataGroups: Array<MRTDDataGroup>?,
        activeAuthenticationChallenge: ByteArray?,
        chipAuthentication: Boolean,
        delegate: MRTDReaderDelegate
    ) {
        nfcServiceScope.launch {
            var extractedValues: Map<MRTDDataGroup, ByteArray>? = null
            try {
                // flatMapLatest cancels the read flow of the previous tag as soon as a new tag is
                // discovered, so at most one chip session runs at a time.
                observeNfcTags(activity).flatMapLatest { tag ->
                    val bacKey = BACKey(
                            documentInfo.documentNumber,
                            documentInfo.birthDate,
                            documentInfo.expiryDate,
                    )
                    // A null dataGroups means every group from MRTDDataGroup.all() is requested.
                    val groups = dataGroups?.toList() ?: MRTDDataGroup.all().toList()
                    // PACE is used when no access control is preferred. extractedValues is read
                    // each time the lambda runs, so a later tag receives the latest values
                    // collected so far.
                    reader.read(
                            tag = tag,
                            bacKey = bacKey,
                            dataGroups = groups,
                            preferredAccessControl = preferredAccessControl ?: MRTDAccessControl.PACE,
                            aaChallenge = activeAuthenticationChallenge,
                            chipAuthentication = chipAuthentication,
                            extractedValues = extractedValues,
                    )
                }.flowOn(Dispatchers.IO).collect { state ->
                    handleState(state, delegate)
                    // The bytes read so far are kept so that, after the document is lost and
                    // tapped again, the next reader.read call receives them.
                    if (state is State.Reading) {
                        extractedValues = state.dataGroupValues
                    }
                }
            } catch (e: Exception) {
                // Failures from reader-mode setup, the reader flow or handleState end up here.
                // This includes the requireNotNull checks in createMRTDData.
                delegate.readFailed(e)
            }
        }
    }

    override fun cancelSession(activity: Activity) {
        // cancelChildren stops the running reads but leaves the scope active, so read can be
        // called again later.
        nfcServiceScope.coroutineContext.cancelChildren()
    }

    private fun handleState(state: State, delegate: MRTDReaderDelegate) {
        when (state) {
            is State.ConnectionLost -> delegate.documentLost()
            is State.Failed -> delegate.readFailed(state.error)
            is State.Reading -> {
                // Scales the fraction to a whole percentage and truncates it. For example, 0.456 ×
                // 100 = 45.6 becomes 45.
                val progress = (state.progress * MAX_PROGRESS).toInt()
                delegate.readProgress(progress)
            }
            is State.Success -> delegate.readFinished(
                createMRTDData(state.dataGroupValues, state.aaResponse))
            is State.AuthenticationStarted -> delegate.accessControlStarted(state.accessControl)
            is State.AuthenticationFinished -> delegate.accessControlFinished(state.accessControl)
            is State.AuthenticationFailed -> delegate.accessControlFailed(state.accessControl, state.throwable)
            is State.VerificationStarted -> delegate.verificationStarted(state.type)
            is State.VerificationFinished -> delegate.verificationFinished(state.type, state.result, state.throwable)
        }
    }

    /**
     * DG1 and DG2 must be present. If either is missing, requireNotNull throws
     * IllegalArgumentException, which read reports through readFailed. All other groups may be
     * null.
     */
    private fun createMRTDData(
        values: Map<MRTDDataGroup, ByteArray>,
        aaResponse: ByteArray?
    ): MRTDData = MRTDData(
            dg1 = requireNotNull(values[MRTDDataGroup.DG1]),
            dg2 = requireNotNull(values[MRTDDataGroup.DG2]),
            dg3 = values[MRTDDataGroup.DG3],
            dg4 = values[MRTDDataGroup.DG4],
            dg5 = values[MRTDDataGroup.DG5],
            dg6 = values[MRTDDataGroup.DG6],
            dg7 = values[MRTDDataGroup.DG7],
            dg8 = values[MRTDDataGroup.DG8],
            dg9 = values[MRTDDataGroup.DG9],
            dg10 = values[MRTDDataGroup.DG10],
            dg11 = values[MRTDDataGroup.DG11],
            dg12 = values[MRTDDataGroup.DG12],
            dg13 = values[MRTDDataGroup.DG13],
            dg14 = values[MRTDDataGroup.DG14],
            dg15 = values[MRTDDataGroup.DG15],
            dg16 = values[MRTDDataGroup.DG16],
            com = values[MRTDDataGroup.COM],
            sod = values[MRTDDataGroup.SOD],
            aaResponse = aaResponse,
    )

    private fun observeNfcTags(activity: Activity): Flow<Tag> = callbackFlow {
        val readerMode = NfcAdapter.getDefaultAdapter(activity)
        val readerExtras = bundleOf(
                NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY to READER_PRESENCE_CHECK_DELAY,
        )
        // trySend does not suspend, so the NFC binder thread is never blocked by a slow collector.
        val callback = NfcAdapter.ReaderCallback { trySend(it!!) }

        readerMode.enableReaderMode(activity, callback, READER_FLAGS, readerExtras)
        // Reader mode stays on until the collector is cancelled, either by cancelSession or by a
        // failure, and is then turned off.
        awaitClose {
            readerMode.disableReaderMode(activity)
        }
    }

    private companion object {
        private const val MAX_PROGRESS = 100
        /**
         * These flags are distinct bits, so adding them gives the same value as or. Reader mode
         * polls NFC-A and NFC-B and skips the NDEF check.
         */
        private const val READER_FLAGS = NfcAdapter.FLAG_READER_NFC_A +
                NfcAdapter.FLAG_READER_NFC_B +
                NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK
        private const val NFC_SCAN_TAG_TIMEOUT = 5000
        /**
         * The delay is in milliseconds, following Android's reader-mode presence-check extra.
         */
        private const val READER_PRESENCE_CHECK_DELAY = 1000

        const val ZERO = 0
    }
}
