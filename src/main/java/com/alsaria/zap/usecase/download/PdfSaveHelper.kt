/*
 * Copies a local file to a location the user picks, then lets the user open the copy in a viewer.
 * launchCreateDocument records the DocumentFile as pending and starts the picker. The result
 * callback opens a descriptor on the chosen URI, copies the pending file into it, records that URI
 * and shows a snackbar whose action reopens it. The pending document and saved URI survive
 * recreation through the fragment's SavedStateRegistry: saveState writes them and onCreate
 * restores them. Construct this while the fragment is being created, because the constructor
 * registers both a lifecycle observer and an activity result launcher.
 */
package com.alsaria.zap.usecase.download

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.material.snackbar.Snackbar
import android.view.View
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry
import app.codec.StringDecoder
import com.alsaria.zap.R
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.ui.SnackbarType
import java.io.File
import app.ui.showSnackbar

class PdfSaveHelper(
    fragment: Fragment,
) : DefaultLifecycleObserver,
    SavedStateRegistry.SavedStateProvider {

    private val savedStateRegistry: SavedStateRegistry = fragment.savedStateRegistry

    init {
        fragment.lifecycle.addObserver(this)
    }

    /**
     * Registration happens at construction because the Activity Result API requires it before the
     * fragment is started. A cancelled picker, missing result URI, detached fragment, descriptor
     * that fails to open or absent pending document each ends silently, with no snackbar.
     */
    private val saveLauncher: ActivityResultLauncher<Intent> =
        fragment.registerForActivityResult(
            StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.data?.let { saveUri ->
                    val context = fragment.context ?: return@let
                    runCatching {
                        context.contentResolver
                            .openFileDescriptor(saveUri, StringDecoder.decode(396478948550808945L))
                    }.getOrNull()
                        ?.use { pfd ->
                            pendingDocument?.let { doc ->
                                if (copyToDescriptor(doc.sourceFile, pfd)) {
                                    // pdfUri only changes after a copy succeeds; a failed copy
                                    // leaves any earlier value in place.
                                    pdfUri = saveUri
                                    showSuccessSnackbar(fragment)
                                }
                            }
                        }
                }
            }
        }

    private var pdfUri: Uri? = null
    private var pendingDocument: DocumentFile? = null

    fun launchCreateDocument(
        fragment: Fragment,
        documentFile: DocumentFile,
    ) {
        // Stored before launching because the result arrives in a separate callback, possibly
        // after the fragment was recreated, and saveState carries it across.
        pendingDocument = documentFile
        val intent =
            Intent(StringDecoder.decode(396479940688254321L)).apply {
                addCategory(StringDecoder.decode(396479777479497073L))
                type = StringDecoder.decode(396479635745576305L)
                putExtra(StringDecoder.decode(396479567026099569L), documentFile.filename)
                // On API 26 and above, a starting location is passed as well.
                if (Build.VERSION.SDK_INT >= 26) {
                    val initialUri = StringDecoder.decode(396479451061982577L).toUri()
                    putExtra(
                        StringDecoder.decode(396479128939435377L),
                        initialUri,
                    )
                }
            }
        // Launching an intent that no installed activity can handle would throw. Instead, the user
        // sees a generic failure message, but only when the fragment is a BaseFragment.
        // pendingDocument stays set.
        if (intent.resolveActivity(fragment.requireActivity().packageManager) == null) {
            (fragment as? BaseFragment)?.showErrorResource(R.string.alert_failed)
            return
        }
        saveLauncher.launch(intent)
    }

    /**
     * Saving goes through the system's create-document screen, which needs no storage permission,
     * so there is never one to ask for first.
     */
    fun shouldRequestPermission(context: Context): Boolean = false

    /**
     * Tries the first MIME type and falls back to the second only when no viewer handles the
     * first. Returns false when no URI has been saved yet or when neither type finds a viewer.
     */
    fun openSavedPdf(context: Context): Boolean {
        val uri = pdfUri ?: return false
        try {
            context.startActivity(
                buildViewIntent(uri, StringDecoder.decode(396480297170539889L)),
            )
        } catch (_: ActivityNotFoundException) {
            try {
                context.startActivity(
                    buildViewIntent(uri, StringDecoder.decode(396480228451063153L)),
                )
            } catch (_: ActivityNotFoundException) {
                return false
            }
        }
        return true
    }

    /**
     * Runs during the fragment's onCreate, when the registry can hand back state saved before
     * recreation. On a fresh start the bundle is null, so both fields stay null.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        savedStateRegistry.registerSavedStateProvider(StringDecoder.decode(396480872696157553L), this)
        val bundle = savedStateRegistry.consumeRestoredStateForKey(StringDecoder.decode(396480803976680817L))
        pendingDocument =
            bundle?.let {
                val key = StringDecoder.decode(396480735257204081L)
                // A bundle that fails to unparcel gives no pending document rather than a crash.
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelable(key, DocumentFile::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        it.getParcelable<DocumentFile>(key)
                    }
                } catch (_: Exception) {
                    null
                }
            }
        // saveState writes pdfUri?.toString(), so a null URI is stored as null and restored as
        // null.
        pdfUri = bundle?.getString(StringDecoder.decode(396480675127661937L))?.toUri()
    }

    /**
     * Called by the registry when the fragment saves its state; either value may be null.
     */
    override fun saveState(): Bundle =
        bundleOf(
            StringDecoder.decode(396480610703152497L) to pendingDocument,
            StringDecoder.decode(396480550573610353L) to pdfUri?.toString(),
        )

    /**
     * Any exception is reported to CrashReporter and turned into false. The output stream wraps fd
     * and closes it when done, so fd cannot be written again afterward.
     */
    private fun copyToDescriptor(
        source: File,
        fd: ParcelFileDescriptor,
    ): Boolean =
        try {
            source.inputStream().use { fis ->
                ParcelFileDescriptor.AutoCloseOutputStream(fd).use { fos ->
                    fis.copyTo(fos)
                }
            }
            true
        } catch (exception: Exception) {
            CrashReporter.logException(exception)
            false
        }

    /**
     * Tells on a snackbar over [view] whether the PDF named [displayName] was saved.
     */
    fun displaySaveMessage(
        view: View,
        isSuccessful: Boolean,
        displayName: String,
    ) {
        // Unlike showSuccessSnackbar, this plain snackbar offers no action to open the file.
        val message = if (isSuccessful) R.string.timeline_download_proof_of_payment_success else R.string.alert_failed
        Snackbar.make(view, view.resources.getString(message), Snackbar.LENGTH_LONG).show()
    }

    private fun showSuccessSnackbar(fragment: Fragment) {
        // The action reads pdfUri when tapped; the result callback sets it just before calling
        // this method.
        fragment.requireActivity().showSnackbar(
            message = fragment.resources.getString(R.string.timeline_download_proof_of_payment_success),
            type = SnackbarType.SUCCESS,
            actionResId = R.string.timeline_download_proof_of_payment_action,
            action = { view -> openSavedPdf(view.context) },
        )
    }

    /**
     * The read flag lets the viewer open the granted URI, and NO_HISTORY keeps the viewer out of
     * the back stack once the user leaves it.
     */
    private fun buildViewIntent(
        uri: Uri,
        mimeType: String,
    ): Intent =
        Intent(StringDecoder.decode(396480211271193969L))
            .setDataAndType(uri, mimeType)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)

    companion object {
        private val KEY_PREFIX = StringDecoder.decode(396478858356495729L)
        private val KEY_PENDING = StringDecoder.decode(396478789637018993L)
        private val KEY_URI = StringDecoder.decode(396478729507476849L)
    }
}
