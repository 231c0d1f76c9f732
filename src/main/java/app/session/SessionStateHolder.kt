/*
 * Keeps the latest SessionState, starting at InitialState, and replays it to each new subscriber.
 */
package app.session

import flow.SessionState
import io.reactivex.rxjava3.subjects.BehaviorSubject

class SessionStateHolder {
    val state: BehaviorSubject<SessionState> =
        BehaviorSubject.createDefault(SessionState.InitialState)
}
