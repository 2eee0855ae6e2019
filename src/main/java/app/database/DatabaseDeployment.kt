/*
 * Names a deployment by developerName together with its organizationId.
 */
package app.database

data class DatabaseDeployment(val developerName: String,
                              val organizationId: String)
