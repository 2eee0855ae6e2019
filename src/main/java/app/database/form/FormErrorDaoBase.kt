package app.database.form

import app.database.result.FormErrorEntity

/** The form errors of the conversation store: what FormErrorDaoImpl carries out on the database. */
abstract class FormErrorDao {
    abstract suspend fun insert(entity: FormErrorEntity): Long

    abstract suspend fun insertAll(entities: List<FormErrorEntity>): List<Long>

    abstract suspend fun update(entity: FormErrorEntity): Int
}
