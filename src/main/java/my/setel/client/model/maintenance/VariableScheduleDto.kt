package my.setel.client.model.maintenance

import u5.c_2

/**
 * Holds only the list of variable key names.
 */
data class VariableScheduleDto(

    @c_2("variableKeys")
    val variableKeys: List<String>

)
