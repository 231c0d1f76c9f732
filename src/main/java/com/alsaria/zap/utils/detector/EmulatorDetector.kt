/*
 * Gathers 28 yes/no device signals on a background dispatcher. Each signal is true when a build
 * field, file, file's contents, system property or installed package matches a decoded reference
 * value. collectSignals builds the whole list in one pass, calling private helpers that read the
 * constant tables in the companion object. Nothing is cached, so every call repeats all file,
 * property and package lookups. Each signal keeps its position in the list as written.
 */
package com.alsaria.zap.utils.detector

import android.content.Context
import android.os.Build
import app.codec.StringDecoder
import app.dispatch.DispatcherProvider
import com.alsaria.zap.utils.SystemPropertyReader
import devicecheck.DeviceSignalSource
import java.io.File
import java.io.FileInputStream
import java.util.Locale
import kotlinx.coroutines.withContext

class EmulatorDetector(
    private val context: Context,
    private val dispatchers: DispatcherProvider,
) : DeviceSignalSource {
    /**
     * One system-property test: a null seekValue means the property only has to exist, while a
     * non-null one must appear as a substring of its value.
     */
    private data class PropertyCheck(
        val name: String,
        val seekValue: String?,
    )

    /**
     * The switch to the background dispatcher keeps the blocking file reads and package-manager
     * queries below off the caller's thread.
     */
    override suspend fun collectSignals(): List<Boolean> = withContext(dispatchers.backgroundDispatcher) {
        /**
         * Two entries join conditions with &&, so brand and device must both match, and the qemu
         * path check only runs when the property count has already reached its threshold.
         */
        listOf(
            Build.FINGERPRINT.startsWith(StringDecoder.decode(396586223948961137L)),
            Build.FINGERPRINT.startsWith(StringDecoder.decode(396586138049615217L)),
            Build.MODEL.contains(StringDecoder.decode(396586077920073073L)),
            Build.MODEL.lowercase(Locale.getDefault()).contains(StringDecoder.decode(396585863171708273L)),
            Build.MODEL.contains(StringDecoder.decode(396585803042166129L)),
            Build.MODEL.contains(StringDecoder.decode(396585738617656689L)),
            Build.MANUFACTURER.contains(StringDecoder.decode(396585571113932145L)),
            Build.HARDWARE == StringDecoder.decode(396585523869291889L),
            Build.HARDWARE == StringDecoder.decode(396585493804520817L),
            Build.HARDWARE == StringDecoder.decode(396585455149815153L),
            Build.PRODUCT == StringDecoder.decode(396585425085044081L),
            Build.PRODUCT == StringDecoder.decode(396585407905174897L),
            Build.PRODUCT == StringDecoder.decode(396585360660534641L),
            Build.PRODUCT == StringDecoder.decode(396585326300796273L),
            Build.BOARD.lowercase(Locale.getDefault()).contains(StringDecoder.decode(396585124437333361L)),
            Build.BOOTLOADER.lowercase(Locale.getDefault()).contains(StringDecoder.decode(396584918278903153L)),
            Build.HARDWARE.lowercase(Locale.getDefault()).contains(StringDecoder.decode(396584720710407537L)),
            Build.PRODUCT.lowercase(Locale.getDefault()).contains(StringDecoder.decode(396584527436879217L)),
            Build.BRAND.startsWith(StringDecoder.decode(396584484487206257L)) &&
                Build.DEVICE.startsWith(StringDecoder.decode(396584420062696817L)),
            checkAnyFileExists(emulatorFilePaths),
            checkAnyFileExists(radioFilePaths),
            checkAnyFileExists(pipeFilePaths),
            hasEmulatorFileContent(),
            checkAnyFileExists(goldfishFilePaths),
            hasEmulatorProperties() && checkAnyFileExists(qemuFilePaths),
            checkPackageInstalled(StringDecoder.decode(396584385702958449L)),
            checkPackageInstalled(StringDecoder.decode(396584183839495537L)),
            checkPackageInstalled(StringDecoder.decode(396584119414986097L)),
        )
    }

    /**
     * Stops at the first path that exists and returns false for an empty list.
     */
    private fun checkAnyFileExists(targets: List<String>): Boolean = targets.any { File(it).exists() }

    private fun checkPackageInstalled(packageName: String): Boolean {
        val pm = context.packageManager
        // A package without a launch intent counts as absent and is not queried further.
        val launchIntent = pm.getLaunchIntentForPackage(packageName) ?: return false
        // The package counts as installed only if at least one activity resolves for its launch
        // intent.
        val resolveInfoList = pm.queryIntentActivities(launchIntent, 0x00010000)
        return resolveInfoList.isNotEmpty()
    }

    /**
     * Scans the start of each listed file for any marker and returns true on the first hit, so
     * later files are not opened.
     */
    private fun hasEmulatorFileContent(): Boolean {
        val files = arrayOf(
            File(StringDecoder.decode(396589475239204209L)),
            File(StringDecoder.decode(396589397929792881L)),
        )

        for (file in files) {
            // Missing or unreadable files are skipped rather than treated as errors.
            if (!(file.exists() && file.canRead())) continue

            // Only the first 1024 bytes are ever examined, so a marker past that point is not
            // found.
            val buf = ByteArray(1024)
            try {
                val fileInputStream = FileInputStream(file)
                // A single read may fill less than the whole buffer, and the unfilled tail stays
                // as zero bytes.
                fileInputStream.read(buf)
                fileInputStream.close()
            } catch (e: Exception) {
                // The exception is printed and not rethrown, and the buffer as it stands is still
                // searched below.
                e.printStackTrace()
            }

            // Bytes are turned into text with the platform default charset before the substring
            // search.
            val fileContents = String(buf)

            for (marker in emulatorFileMarkers) {
                if (marker in fileContents) {
                    return true
                }
            }
        }

        return false
    }

    private fun hasEmulatorProperties(): Boolean {
        // A check counts when getProp returns non-null and either no seekValue is set or the value
        // contains it, while a null property never counts. With the 15 checks, matching 4 gives
        // false and matching 5 gives true.
        val countIndicatingEmulator = propertyChecks
            .count { (name, seekValue) ->
                SystemPropertyReader.getProp(name)?.let { value ->
                    seekValue == null || seekValue in value
                } ?: false
            }

        // consider >= 5 indicative of a running emulator
        return countIndicatingEmulator >= 5
    }

    /**
     * The label a consumer of DeviceSignalSource can use to tell this source's signals apart.
     */
    override fun getType(): String = StringDecoder.decode(396589599793255793L)

    /**
     * These tables are shared by all instances and decoded once, when the class is first loaded.
     */
    companion object {
        private val emulatorFilePaths = listOf(
            StringDecoder.decode(396589337800250737L),
            StringDecoder.decode(396589260490839409L),
        )

        private val emulatorFileMarkers = listOf(StringDecoder.decode(396589144526722417L))

        private val goldfishFilePaths = listOf(
            StringDecoder.decode(396589105872016753L),
            StringDecoder.decode(396589028562605425L),
        )

        // Consulted only after hasEmulatorProperties has passed.
        private val qemuFilePaths = listOf(
            StringDecoder.decode(396588964138095985L),
            StringDecoder.decode(396588865353848177L),
            StringDecoder.decode(396588826699142513L),
            StringDecoder.decode(396588740799796593L),
            StringDecoder.decode(396588667785352561L),
            StringDecoder.decode(396588603360843121L),
            StringDecoder.decode(396588547526268273L),
            StringDecoder.decode(396588483101758833L),
        )

        private val radioFilePaths = listOf(
            StringDecoder.decode(396588405792347505L),
            StringDecoder.decode(396588358547707249L),
        )

        private val pipeFilePaths = listOf(
            StringDecoder.decode(396588289828230513L),
            StringDecoder.decode(396588246878557553L),
            StringDecoder.decode(396588195338950001L),
        )

        // Fifteen checks, of which hasEmulatorProperties needs at least five to match.
        private val propertyChecks = listOf(
            PropertyCheck(StringDecoder.decode(396588130914440561L), null),
            PropertyCheck(StringDecoder.decode(396588066489931121L), null),
            PropertyCheck(StringDecoder.decode(396587980590585201L), null),
            PropertyCheck(StringDecoder.decode(396587907576141169L), null),
            PropertyCheck(StringDecoder.decode(396587821676795249L), null),
            PropertyCheck(StringDecoder.decode(396587735777449329L), StringDecoder.decode(396587675647907185L)),
            PropertyCheck(StringDecoder.decode(396587641288168817L), StringDecoder.decode(396587589748561265L)),
            PropertyCheck(StringDecoder.decode(396587555388822897L), StringDecoder.decode(396587503849215345L)),
            PropertyCheck(StringDecoder.decode(396587465194509681L), null),
            PropertyCheck(StringDecoder.decode(396587362115294577L), null),
            PropertyCheck(StringDecoder.decode(396587276215948657L), StringDecoder.decode(396587211791439217L)),
            PropertyCheck(StringDecoder.decode(396587203201504625L), StringDecoder.decode(396587125892093297L)),
            PropertyCheck(StringDecoder.decode(396587091532354929L), StringDecoder.decode(396587018517910897L)),
            PropertyCheck(StringDecoder.decode(396587001338041713L), StringDecoder.decode(396586932618564977L)),
            PropertyCheck(StringDecoder.decode(396586915438695793L), null),
        )
    }
}
