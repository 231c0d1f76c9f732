/*
 * Exposes an edit text that forwards selected keyboard events to a single listener while leaving
 * the normal handling in place. The five listed editor actions, and the release of the back key
 * seen before the keyboard handles it, are wrapped in ImeEvent values and passed to the listener
 * set by setOnImeEvent. If no listener has been set, the events are dropped and only the
 * superclass handling runs.
 */
package com.alsaria.zap.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText

open class ImeEventEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : AppCompatEditText(context, attrs) {

    /**
     * Action carries the editor action code, and Key carries the key code. The only Key value sent
     * here is the back key.
     */
    sealed class ImeEvent {
        data class Action(val actionCode: Int) : ImeEvent()
        data class Key(val keyCode: Int) : ImeEvent()
    }

    interface ImeEventListener {
        fun onImeEvent(imeEvent: ImeEvent)
    }

    private var listener: ImeEventListener? = null

    /**
     * The listener runs before the superclass handling for GO, DONE, NEXT, SEARCH and SEND. Any
     * other action code goes only to the superclass.
     */
    override fun onEditorAction(actionCode: Int) {
        when (actionCode) {
            EditorInfo.IME_ACTION_GO,
            EditorInfo.IME_ACTION_DONE,
            EditorInfo.IME_ACTION_NEXT,
            EditorInfo.IME_ACTION_SEARCH,
            EditorInfo.IME_ACTION_SEND -> {
                listener?.onImeEvent(ImeEvent.Action(actionCode))
            }
        }
        super.onEditorAction(actionCode)
    }

    // Reports the release of the back key before the keyboard consumes it.
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_UP && event.keyCode == KeyEvent.KEYCODE_BACK) {
            listener?.onImeEvent(ImeEvent.Key(event.keyCode))
        }
        // The superclass result is returned unchanged, so reporting the back key never consumes
        // it.
        return super.onKeyPreIme(keyCode, event)
    }

    /**
     * Wraps the lambda in an ImeEventListener. A later call replaces the earlier listener, so only
     * one receiver exists at a time.
     */
    fun setOnImeEvent(action: (ImeEvent) -> Unit) {
        listener = object : ImeEventListener {
            override fun onImeEvent(imeEvent: ImeEvent) {
                action(imeEvent)
            }
        }
    }
}
