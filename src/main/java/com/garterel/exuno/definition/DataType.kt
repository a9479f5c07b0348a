/*
 * Closed set of definition data types, each mapped onto one ExUnoDataType constant; Enum and
 * DelimitedString carry extra data, and the rest are singletons.
 */
package com.garterel.exuno.definition

import com.garterel.exuno.common.ExUnoDataType

sealed class DataType {
    /**
     * Because the class is sealed, this when needs no else branch, and a new subtype will not
     * compile until it is mapped here.
     */
    fun toExUnoDataType(): ExUnoDataType = when (this) {
        is String -> ExUnoDataType.STRING
        is Integer -> ExUnoDataType.INTEGER
        is Float -> ExUnoDataType.FLOAT
        is Boolean -> ExUnoDataType.BOOLEAN
        is Counter -> ExUnoDataType.COUNTER
        is Enum -> ExUnoDataType.ENUM
        is DelimitedString -> ExUnoDataType.DELIMITED_STRING
    }

    object String : DataType()

    object Integer : DataType()

    object Float : DataType()

    object Boolean : DataType()

    object Counter : DataType()

    class Enum(val definition: ExUnoEnumDefinition) : DataType()

    /**
     * The qualified kotlin.String is needed because the nested String object shadows it here.
     */
    class DelimitedString(val delimiter: kotlin.String) : DataType()
}
