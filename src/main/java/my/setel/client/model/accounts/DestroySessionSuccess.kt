package my.setel.client.model.accounts

/**
 * The answer to a session sign-out; the app reads nothing from it beyond its success.
 */
class DestroySessionSuccess
