/*
 * Runs one prepared statement, which use closes even on failure, and throws SQLException with a
 * code and an optional message.
 */
package app.sql

import android.database.SQLException

fun DbConnection.execute(sql: String) {
    prepare(sql).use { statement -> statement.execute() }
}

fun throwError(code: Int, message: String?): Nothing {
    throw SQLException(buildString {
        append("Error code: $code")
        message?.let { append(", message: $it") }
    })
}
