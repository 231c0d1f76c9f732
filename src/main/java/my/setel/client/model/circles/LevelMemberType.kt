/*
 * Three member levels, each holding a capitalised display string in value.
 */
package my.setel.client.model.circles

enum class LevelMemberType(val value: String) {
    JUNIOR("Junior"),
    EXPLORER("Explorer"),
    HERO("Hero")
}
