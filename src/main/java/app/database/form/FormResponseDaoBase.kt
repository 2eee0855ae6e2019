package app.database.form

import app.database.result.FormResponse

/** The form answers of the conversation store: what FormResponseDao_Impl carries out on the database. */
abstract class FormResponseDao {
    abstract suspend fun insert(value: FormResponse): Long

    abstract suspend fun update(value: FormResponse): Int

    abstract suspend fun insertAll(value: List<FormResponse>): List<Long>
}
