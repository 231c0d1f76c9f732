package my.setel.client.model.parking

/**
 * The "metadata" object of a parking locations page; nothing reads its fields.
 */
class MetaData
