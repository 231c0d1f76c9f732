package circles

import u5.c_2

/**
 * One invited member; annotated keys fix the serialized field names.
 */
data class CirclesMemberInput(

    @c_2("fullName")
    val fullName: String,

    @c_2("phone")
    val phone: String

)
