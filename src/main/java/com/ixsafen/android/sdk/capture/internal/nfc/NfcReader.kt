/*
 * Reads an MRTD chip over NFC through JMRTD and reports each stage as a cold Flow of State values.
 * read opens a PassportService for the tag and authenticates, using PACE when preferred and
 * falling back to BAC. It then reads each requested data group or takes a pre-extracted value, and
 * optionally runs Active Authentication with the DG15 key and Chip Authentication from DG14.
 * Verification outcomes are emitted as states rather than aborting the read. Exceptions that
 * escape authentication or reading end in Failed, unless the service reports a lost connection.
 */
package com.ixsafen.android.sdk.capture.internal.nfc

import android.nfc.Tag
import com.ixsafen.android.sdk.capture.nfc.MRTDAccessControl
import com.ixsafen.android.sdk.capture.nfc.MRTDDataGroup
import com.ixsafen.android.sdk.capture.nfc.VerificationType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import org.jmrtd.BACKey
import org.jmrtd.PACEKeySpec
import org.jmrtd.PassportService
import org.jmrtd.lds.ChipAuthenticationInfo
import org.jmrtd.lds.ChipAuthenticationPublicKeyInfo
import org.jmrtd.lds.PACEInfo
import org.jmrtd.lds.icao.DG14File
import org.jmrtd.lds.icao.DG15File

internal class NfcReader(
    private val jmrtdHelper: JMRTDHelper,
    private val logger: (String) -> Unit = {}
) {
    // Reading and Success carry copies of the collected map, so later additions never change a
    // state already emitted.
    sealed class State {
        class Reading(
            val progress: Float,
            val dataGroupValues: Map<MRTDDataGroup, ByteArray>
        ) : State()

        object ConnectionLost : State()

        class Failed(
            val error: Throwable
        ) : State()

        class Success(
            val aaResponse: ByteArray?,
            val dataGroupValues: Map<MRTDDataGroup, ByteArray>
        ) : State()

        class VerificationStarted(
            val type: VerificationType
        ) : State()

        class VerificationFinished(
            val type: VerificationType,
            val result: ByteArray?,
            val throwable: Throwable?
        ) : State()

        class AuthenticationStarted(
            val accessControl: MRTDAccessControl
        ) : State()

        class AuthenticationFinished(
            val accessControl: MRTDAccessControl
        ) : State()

        class AuthenticationFailed(
            val accessControl: MRTDAccessControl,
            val throwable: Throwable
        ) : State()
    }

    // Emits nothing and returns null when no challenge is given. Otherwise it emits
    // VerificationStarted and then ends with a VerificationFinished that carries either the error
    // or the chip's response. It uses only DG15 bytes already collected, so DG15 must be among the
    // requested groups or the extracted values.
    private suspend fun FlowCollector<State>.attemptActiveAuth(
        passportService: PassportService,
        aaChallenge: ByteArray?,
        dataGroupValues: MutableMap<MRTDDataGroup, ByteArray>
    ): ByteArray? {
        if (aaChallenge == null) return null

        emit(State.VerificationStarted(VerificationType.ActiveAuthentication))

        val dg15Bytes = dataGroupValues[MRTDDataGroup.DG15] ?: run {
            emitActiveAuthFinished(UnsupportedOperationException("DG15 is not present"))
            return null
        }

        val dg15: DG15File = try {
            jmrtdHelper.createDG15File(dg15Bytes)
        } catch (e: Exception) {
            emitActiveAuthFinished(e)
            return null
        }

        return try {
            // No digest or signature algorithm names are passed; only the DG15 public key and the
            // challenge are supplied.
            val aaResult = passportService.doAA(dg15.publicKey, null, null, aaChallenge)
            val response = aaResult.response
            emitActiveAuthFinished(result = response)
            response
        } catch (e: Exception) {
            emitActiveAuthFinished(e)
            null
        }
    }

    private suspend fun FlowCollector<State>.emitActiveAuthFinished(
        throwable: Throwable? = null,
        result: ByteArray? = null
    ) {
        emit(State.VerificationFinished(VerificationType.ActiveAuthentication, result, throwable))
    }

    // Reports its outcome only through VerificationFinished, always with a null result; nothing is
    // returned to read.
    private suspend fun FlowCollector<State>.attemptChipAuth(
        passportService: PassportService,
        dataGroupValues: MutableMap<MRTDDataGroup, ByteArray>
    ) {
        emit(State.VerificationStarted(VerificationType.ChipAuthentication))

        val dg14Bytes = dataGroupValues[MRTDDataGroup.DG14] ?: run {
            emitChipAuthFinished(UnsupportedOperationException("DG14 is not present"))
            return
        }

        val dg14: DG14File = try {
            jmrtdHelper.createDG14File(dg14Bytes)
        } catch (e: Exception) {
            emitChipAuthFinished(e)
            return
        }
        val securityInfos = dg14.securityInfos

        // Takes the first ChipAuthenticationInfo and, below, the first public key info, without
        // matching them by key id.
        val chipAuthenticationInfo = securityInfos
            .filterIsInstance<ChipAuthenticationInfo>()
            .firstOrNull() ?: run {
            emitChipAuthFinished(UnsupportedOperationException("ChipAuthenticationInfo is not present"))
            return
        }

        val chipAuthenticationPublicKeyInfo = securityInfos
            .filterIsInstance<ChipAuthenticationPublicKeyInfo>()
            .firstOrNull() ?: run {
            emitChipAuthFinished(UnsupportedOperationException("ChipAuthenticationPublicKeyInfo is not present"))
            return
        }

        // A null EAC-CA result is treated as a failure, so Finished carries an error both when the
        // call throws and when it yields nothing.
        runCatching {
            passportService.doEACCA(
                chipAuthenticationPublicKeyInfo.keyId,
                chipAuthenticationInfo.objectIdentifier,
                chipAuthenticationPublicKeyInfo.objectIdentifier,
                chipAuthenticationPublicKeyInfo.subjectPublicKey
            ) ?: throw Exception("EAC-CA Result is null")
        }
            .also { emitChipAuthFinished(it.exceptionOrNull()) }
    }

    private suspend fun FlowCollector<State>.emitChipAuthFinished(error: Throwable? = null) {
        emit(State.VerificationFinished(VerificationType.ChipAuthentication, null, error))
    }

    // A PACE failure is only emitted, never thrown, and control falls through to BAC. A BAC
    // failure is emitted and then rethrown, which ends read.
    private suspend fun FlowCollector<State>.authenticate(
        passportService: PassportService,
        bacKey: BACKey,
        preferredAccessControl: MRTDAccessControl
    ) {
        var paceResult = false
        if (preferredAccessControl == MRTDAccessControl.PACE) {
            try {
                logger("Attempting PACE")
                emit(State.AuthenticationStarted(MRTDAccessControl.PACE))
                doPace(passportService, bacKey)
                paceResult = true
            } catch (e: Exception) {
                emit(State.AuthenticationFailed(MRTDAccessControl.PACE, e))
            }
        }

        logger("Selecting Applet (paceSuccessful = $paceResult)")
        // Tells the service whether a PACE session was established before the applet is selected.
        passportService.sendSelectApplet(paceResult)

        var canReadEFCOM = false

        if (paceResult) {
            logger("Attempting to read EF.COM")
            // Reading EF.COM checks that the PACE session actually works. If PACE returned but
            // this read fails, BAC is tried, and the PACE attempt gets no Finished or Failed
            // state.
            val readEFCOMResult = runCatching {
                jmrtdHelper.readBytes(passportService, PassportService.EF_COM)
            }
            logger("EF.COM result: $readEFCOMResult")
            canReadEFCOM = readEFCOMResult.isSuccess
        }

        if (paceResult && canReadEFCOM) {
            emit(State.AuthenticationFinished(MRTDAccessControl.PACE))
            return
        }

        logger("Attempting BAC")
        emit(State.AuthenticationStarted(MRTDAccessControl.BAC))
        try {
            passportService.doBAC(bacKey)
            emit(State.AuthenticationFinished(MRTDAccessControl.BAC))
        } catch (e: Exception) {
            emit(State.AuthenticationFailed(MRTDAccessControl.BAC, e))
            // Rethrown so read's catch turns it into Failed or, on a lost connection,
            // ConnectionLost or partial Success.
            throw e
        }
    }

    // Returns without running PACE when the card access file lists no PACEInfo. authenticate still
    // counts that return as success, so the EF.COM probe decides whether BAC follows.
    private fun doPace(passportService: PassportService, bacKey: BACKey) {

        logger("Building PACE key")
        val paceKey = PACEKeySpec.createMRZKey(bacKey)

        logger("Reading Card Access file")
        val secInfo = jmrtdHelper.readCardAccessFile(passportService)
        logger("Card access file received: $secInfo")

        val paceInfos = secInfo.securityInfos.filterIsInstance<PACEInfo>()
        // Prefers an integrated-mapping PACEInfo and otherwise takes the first one listed.
        val paceInfo = paceInfos.firstOrNull {
            PACEInfo.toMappingType(it.objectIdentifier) == PACEInfo.MappingType.IM
        } ?: paceInfos.firstOrNull() ?: return

        val oid = paceInfo.objectIdentifier
        val paramSpec = paceInfo.parameterId
        // Despite its name, this value is the algorithm parameter spec derived from the parameter
        // id, and it is passed alongside that id.
        val mappingType = PACEInfo.toParameterSpec(paramSpec)

        logger(
            "Attempting PACE with:\n" +
                    "paceInfo=$paceInfo"
        )

        passportService.doPACE(paceKey, oid, mappingType, paramSpec)
    }

    /**
     * Returns File Identifier (aka Data Identifier)
     */
    private fun getFid(fid: MRTDDataGroup): Short = when (fid) {
        // This when is an expression with no else branch, so a new MRTDDataGroup entry will not
        // compile until it is mapped here.
        MRTDDataGroup.COM -> PassportService.EF_COM
        MRTDDataGroup.DG1 -> PassportService.EF_DG1
        MRTDDataGroup.DG2 -> PassportService.EF_DG2
        MRTDDataGroup.DG3 -> PassportService.EF_DG3
        MRTDDataGroup.DG4 -> PassportService.EF_DG4
        MRTDDataGroup.DG5 -> PassportService.EF_DG5
        MRTDDataGroup.DG6 -> PassportService.EF_DG6
        MRTDDataGroup.DG7 -> PassportService.EF_DG7
        MRTDDataGroup.DG8 -> PassportService.EF_DG8
        MRTDDataGroup.DG9 -> PassportService.EF_DG9
        MRTDDataGroup.DG10 -> PassportService.EF_DG10
        MRTDDataGroup.DG11 -> PassportService.EF_DG11
        MRTDDataGroup.DG12 -> PassportService.EF_DG12
        MRTDDataGroup.DG13 -> PassportService.EF_DG13
        MRTDDataGroup.DG14 -> PassportService.EF_DG14
        MRTDDataGroup.DG15 -> PassportService.EF_DG15
        MRTDDataGroup.DG16 -> PassportService.EF_DG16
        MRTDDataGroup.SOD -> PassportService.EF_SOD
    }

    // Returns null for any read error other than a lost connection, so a missing or protected
    // group is skipped silently and read simply omits it.
    private fun readDataGroup(
        passportService: PassportService,
        dataGroup: MRTDDataGroup
    ): ByteArray? {
        logger("Attempting to read $dataGroup")

        return try {
            jmrtdHelper.readBytes(passportService, getFid(dataGroup))
        } catch (e: Exception) {
            if (passportService.isConnectionLost(e)) {
                // Re-throw to properly handle the connection loss in the outer catch
                throw e
            } else {
                return null
            }
        }
    }

    // Values in extractedValues take precedence over reading the chip for the same group. The
    // returned flow does no chip work until it is collected.
    fun read(
        tag: Tag,
        bacKey: BACKey,
        dataGroups: List<MRTDDataGroup>,
        preferredAccessControl: MRTDAccessControl,
        aaChallenge: ByteArray?,
        chipAuthentication: Boolean,
        extractedValues: Map<MRTDDataGroup, ByteArray>?
    ): Flow<State> = flow {
        // Created outside the try, so an exception here reaches the collector directly instead of
        // becoming Failed.
        val passportService = jmrtdHelper.createPassportService(tag)
        val dataGroupValues: MutableMap<MRTDDataGroup, ByteArray> = mutableMapOf()
        var progress = 0f

        try {
            authenticate(passportService, bacKey, preferredAccessControl)
            for (dataGroup in dataGroups) {
                // An extracted value is used as-is and the chip is not touched for that group.
                val value = extractedValues?.get(dataGroup) ?: readDataGroup(passportService, dataGroup)
                if (value != null) {
                    dataGroupValues[dataGroup] = value
                    // Each group found adds 1/size. With 4 requested groups and one unreadable,
                    // progress goes 0.25, 0.5, 0.75 and stops below 1. An empty list skips the
                    // loop, so there is no division by zero.
                    progress += (1f / dataGroups.size)

                    emit(
                        State.Reading(
                            progress,
                            dataGroupValues.toMap()
                        )
                    )
                }
            }

            // Both verifications run after all reads, because they depend on DG15 and DG14 being
            // in the collected map.
            val aaResponse = attemptActiveAuth(passportService, aaChallenge, dataGroupValues)
            if (chipAuthentication) attemptChipAuth(passportService, dataGroupValues)

            emit(
                State.Success(
                    aaResponse = aaResponse,
                    dataGroupValues = dataGroupValues.toMap()
                )
            )
        } catch (e: Exception) {
            // A lost connection with at least one group collected is reported as Success with no
            // AA response, discarding nothing already read.
            if (passportService.isConnectionLost(e)) {
                emit(
                    if (dataGroupValues.isEmpty()) {
                        State.ConnectionLost
                    } else {
                        State.Success(
                            aaResponse = null,
                            dataGroupValues = dataGroupValues.toMap()
                        )
                    }
                )
            } else {
                emit(State.Failed(e))
            }
        }
    }
}
