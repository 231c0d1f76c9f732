package app.rules

import com.squareup.moshi.Json

/**
 * Moshi-mapped condition operators: equality, inequality, and string contains-any or
 * contains-none, plus an unannotated UNKNOWN.
 */
enum class ConditionOperator {
    @Json(name = "equals")
    EQUALS,

    @Json(name = "notequals")
    NOT_EQUALS,

    @Json(name = "containsAnyString")
    CONTAINS_ANY_STRING,

    @Json(name = "containsNoneString")
    CONTAINS_NONE_STRING,

    UNKNOWN
}
