/*
 * Models logout causes as singleton subtypes, each pairing an analytics event name with a fixed
 * reason string. Being sealed, the set can be matched exhaustively in a when expression.
 */
package app.logout

import com.alsaria.zap.analytics.EventName

/**
 * Six subtypes report LOGOUT: Default, ChangeMobileNumber, Menu, DeleteAccount, LockAccount and
 * Exception; the other six report FORCE_LOGOUT.
 */
sealed class LogoutEvent(
    val eventName: EventName,
    val reason: String
) {

    data object Default : LogoutEvent(
        eventName = EventName.LOGOUT,
        reason = "default"
    )

    data object ChangeMobileNumber : LogoutEvent(
        eventName = EventName.LOGOUT,
        reason = "change_mobile_number"
    )

    data object Menu : LogoutEvent(
        eventName = EventName.LOGOUT,
        reason = "menu"
    )

    data object DeleteAccount : LogoutEvent(
        eventName = EventName.LOGOUT,
        reason = "account_deletion"
    )

    data object LockAccount : LogoutEvent(
        eventName = EventName.LOGOUT,
        reason = "lock_account"
    )

    /**
     * From here through WalletNotCreated, every cause reports FORCE_LOGOUT instead of LOGOUT.
     */
    data object AccessTokenEmpty : LogoutEvent(
        eventName = EventName.FORCE_LOGOUT,
        reason = "access_token empty"
    )

    data object RefreshTokenExpired : LogoutEvent(
        eventName = EventName.FORCE_LOGOUT,
        reason = "refresh_token expired"
    )

    data object OsVersionUnsupported : LogoutEvent(
        eventName = EventName.FORCE_LOGOUT,
        reason = "os_version unsupported"
    )

    data object OsVersionChanged : LogoutEvent(
        eventName = EventName.FORCE_LOGOUT,
        reason = "os_version changed"
    )

    data object UpdateSession401 : LogoutEvent(
        eventName = EventName.FORCE_LOGOUT,
        reason = "update_session 401"
    )

    data object WalletNotCreated : LogoutEvent(
        eventName = EventName.FORCE_LOGOUT,
        reason = "wallet not created"
    )

    /**
     * Inside LogoutEvent this nested name takes precedence over kotlin.Exception, so code there
     * must qualify the throwable type; elsewhere it is written LogoutEvent.Exception.
     */
    data object Exception : LogoutEvent(
        eventName = EventName.LOGOUT,
        reason = "exception"
    )
}
