/*
 * Loads a stored input value with the option rows whose answeredInputId equals its inputValueId.
 */
package app.database.form2

import androidx.room.Embedded
import androidx.room.Relation

class DatabaseInputValueWithOptions(
    @Embedded val base: DatabaseInputValue,
    @Relation(parentColumn = "inputValueId", entityColumn = "answeredInputId")
    val selectedOptions: List<Any>,
)
