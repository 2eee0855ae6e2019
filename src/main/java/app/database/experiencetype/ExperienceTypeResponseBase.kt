package app.database.experiencetype

/** The experience-type answers of the conversation store: what ExperienceTypeResponseDao carries out on the database. */
abstract class ExperienceTypeResponseBase {
    abstract suspend fun insert(entity: DatabaseExperienceTypeResponse): Long

    abstract suspend fun update(entity: DatabaseExperienceTypeResponse): Int

    abstract suspend fun insertResponses(entities: List<DatabaseExperienceTypeResponse>): List<Long>
}
