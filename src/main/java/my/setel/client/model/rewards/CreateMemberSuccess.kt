package my.setel.client.model.rewards

/**
 * Result of the member create call, which nothing in the app makes.
 */
class CreateMemberSuccess
