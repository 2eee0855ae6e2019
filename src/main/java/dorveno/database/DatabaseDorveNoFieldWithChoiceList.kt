/*
 * Pairs one DatabaseDorveNoField with the list of DatabaseChoiceListValue entries kept alongside
 * it.
 */
package dorveno.database

import app.terms.DatabaseDorveNoField

internal data class DatabaseDorveNoFieldWithChoiceList(
    val databaseDorveNoField: DatabaseDorveNoField,
    val choiceListValues: List<DatabaseChoiceListValue>,
)
