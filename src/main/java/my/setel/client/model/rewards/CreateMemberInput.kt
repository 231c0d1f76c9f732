package my.setel.client.model.rewards

/**
 * Body of the member create call, which nothing in the app sends.
 */
class CreateMemberInput
