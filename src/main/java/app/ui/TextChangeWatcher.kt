package app.ui

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.channels.ProducerScope

internal class TextChangeWatcher(
    private val callback: (() -> Unit)?,
    private val producer: ProducerScope<CharSequence?>
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        callback?.invoke()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // trySend never suspends; a full or closed channel drops the text.
        producer.trySend(s)
    }

    override fun afterTextChanged(s: Editable?) = Unit
}
