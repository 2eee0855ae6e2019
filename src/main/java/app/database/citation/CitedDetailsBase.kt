package app.database.citation

import app.citation.db.DatabaseCitedDetails

/** The cited details of the conversation store: what CitedDetailsDao carries out on the database. */
internal abstract class CitedDetailsBase {
    abstract suspend fun insertAndReturnId(entity: DatabaseCitedDetails): Long

    abstract suspend fun insertAndReturnIdsList(entities: List<DatabaseCitedDetails>): List<Long>

    abstract suspend fun update(entity: DatabaseCitedDetails): Int
}
