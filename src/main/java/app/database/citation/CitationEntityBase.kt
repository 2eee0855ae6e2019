package app.database.citation

/**
 * What the citation DAOs with a generated id (CitationDao, CitedInlineMetadataDao) carry out on
 * the database for their entity [T].
 */
internal abstract class CitationEntityBase<T> {
    abstract suspend fun insertAndReturnId(entity: T): Long

    abstract suspend fun insertAndReturnIdsList(entities: List<T>): List<Long>

    abstract suspend fun update(entity: T): Int
}
