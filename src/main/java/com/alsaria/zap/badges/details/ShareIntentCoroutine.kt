/*
 * Builds an ACTION_SEND intent carrying the URI as stream and the text, typed by the file's media
 * type, and launches it through a system chooser.
 */
package com.alsaria.zap.badges.details

import android.content.Intent
import android.net.Uri
import app.sharing.StoryShareFile

internal suspend fun shareIntentCoroutine(uri: Uri?, text: String, file: StoryShareFile, fragment: BadgeDetailsFragment) {
    val intent = Intent()
    intent.action = Intent.ACTION_SEND
    intent.putExtra(Intent.EXTRA_STREAM, uri)
    intent.putExtra(Intent.EXTRA_TEXT, text)
    intent.type = file.mediaType
    // Grants the chosen app read access to the streamed URI so it can open the content.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    fragment.startActivity(Intent.createChooser(intent, null))
}
