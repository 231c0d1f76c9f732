/*
 * Builds the path of a DataStore file inside the app's files directory, under a datastore folder.
 */
package app.datastore

import android.content.Context
import java.io.File

@Suppress("NOTHING_TO_INLINE")
inline fun Context.dataStoreFile(fileName: String): File =
    File(applicationContext.filesDir, "datastore/$fileName")
