package app.database.form

import app.database.form2.DatabaseInput.DatabaseSelectInput

/** The select inputs of the conversation store's forms: what SelectInputDao_Impl carries out on the database. */
abstract class SelectInputDao {
    abstract suspend fun insert(value: DatabaseSelectInput): Long

    abstract suspend fun update(value: DatabaseSelectInput): Int

    abstract suspend fun insertAll(value: List<DatabaseSelectInput>): List<Long>
}
