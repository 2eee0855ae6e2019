package app.db

import app.sql.DbConnection

/**
 * Describes a database view by its name and an optional label.
 */
class DatabaseView(
    val name: String,
    val label: String?,
) {
    /**
     * Schema lookup lives in ViewLoader; the constructor itself does no checks.
     */
    companion object {
        /**
         * Creates a [DatabaseView] instance for [viewName].
         *
         * @param connection The database connection used to inspect schema metadata.
         * @param viewName The name of the view to inspect.
         */
        fun create(connection: DbConnection, viewName: String): DatabaseView = ViewLoader.load(connection, viewName)
    }

    /**
     * Views that are equal here must also get equal hashView values, so change both helpers
     * together.
     */
    override fun equals(other: Any?): Boolean = ViewHelper.equalsView(this, other)

    override fun hashCode(): Int = ViewHelper.hashView(this)

    override fun toString(): String = ViewHelper.describe(this)
}
