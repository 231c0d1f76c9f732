package my.setel.client.model.rewards

/**
 * Result of the member read call, which nothing in the app makes.
 */
class ReadMemberSuccess
