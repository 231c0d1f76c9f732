/*
 * Registers itself as both the listener and the UI listener of its own JalleLorCallbackLauncher,
 * records each callback as a CallbackState, and forwards it to weakly held downstream listeners.
 * Every handler is synchronized on the relay, so state and payload are updated together. Canceled,
 * error, failure and success callbacks store their argument as payload, and processing stores a
 * pair of progress and message. Connected, connecting and the UI callbacks leave the previous
 * payload in place. Forwarding happens only while the referenced listener is still reachable;
 * otherwise the callback is just recorded.
 */
package ixrerex.jallelor

import com.jallelor.sdk.JalleLor
import com.jallelor.sdk.JalleLorCallbackLauncher
import com.jallelor.sdk.core.exception.JalleLorException
import gd.PairFactory
import java.lang.ref.WeakReference

/**
 * Relays the JalleLor callbacks to weakly referenced listeners and keeps the
 * last callback state together with its payload.
 */
internal class JalleLorCallbackRelay : JalleLorCallbackLauncher.Listener, JalleLorCallbackLauncher.UIListener {

    val launcher = JalleLorCallbackLauncher()

    /**
     * Holds the latest callback; payload may still belong to an earlier callback when the latest
     * one carries no argument.
     */
    var state = CallbackState.NONE

    var listener: WeakReference<JalleLorCallbackLauncher.Listener>? = null

    var uiListener: WeakReference<JalleLorCallbackLauncher.UIListener>? = null

    var payload: Any? = null

    init {
        launcher.setListener(this)
        launcher.setUiListener(this)
    }

    @Synchronized
    override fun onCanceled(canceler: JalleLor.Canceler) {
        state = CallbackState.ON_CANCELED
        payload = canceler
        listener?.get()?.onCanceled(canceler)
    }

    @Synchronized
    override fun onConnected() {
        state = CallbackState.ON_CONNECTED
        listener?.get()?.onConnected()
    }

    @Synchronized
    override fun onConnecting() {
        state = CallbackState.ON_CONNECTING
        listener?.get()?.onConnecting()
    }

    @Synchronized
    override fun onEnded() {
        state = CallbackState.ON_ENDED
        uiListener?.get()?.onEnded()
    }

    @Synchronized
    override fun onError(exception: JalleLorException) {
        state = CallbackState.ON_ERROR
        payload = exception
        listener?.get()?.onError(exception)
    }

    @Synchronized
    override fun onFailure(result: JalleLor.FailureResult) {
        state = CallbackState.ON_FAILURE
        payload = result
        listener?.get()?.onFailure(result)
    }

    @Synchronized
    override fun onNotStarted() {
        state = CallbackState.ON_NOT_STARTED
        uiListener?.get()?.onNotStarted()
    }

    @Synchronized
    override fun onProcessing(inProgress: Double, inMessage: String?) {
        state = CallbackState.ON_PROCESSING
        payload = PairFactory.create(inProgress, inMessage)

        listener?.get()?.onProcessing(inProgress, inMessage)
    }

    @Synchronized
    override fun onStarted() {
        state = CallbackState.ON_STARTED
        uiListener?.get()?.onStarted()
    }

    @Synchronized
    override fun onSuccess(result: JalleLor.SuccessResult) {
        state = CallbackState.ON_SUCCESS
        payload = result
        listener?.get()?.onSuccess(result)
    }

}
