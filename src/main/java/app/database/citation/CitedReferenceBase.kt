package app.database.citation

import app.citation.db.DatabaseCitedReference

/** The cited references of the conversation store: what CitedReferenceDao carries out on the database. */
internal abstract class CitedReferenceBase {
    abstract suspend fun insertAndReturnId(entity: DatabaseCitedReference): Long

    abstract suspend fun insertAndReturnIdsList(entities: List<DatabaseCitedReference>): List<Long>

    abstract suspend fun update(entity: DatabaseCitedReference): Int
}
