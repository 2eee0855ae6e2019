package app.chat.database

import app.database.DatabaseDeployment

/** The deployments of the conversation store: what DeploymentDao carries out on the database. */
abstract class DeploymentDaoBase : BaseEntityDao<DatabaseDeployment>() {
    abstract suspend fun findAll(): List<DatabaseDeployment>
}
