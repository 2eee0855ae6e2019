package dorveno.database

import app.terms.DatabaseDorveNoField

/**
 * Pairs a stored pre-chat field with the choice list values that belong to it.
 */
data class DatabaseDorveNoFieldWithChoiceList(
    val databaseDorveNoField: DatabaseDorveNoField,
    val choiceListValues: List<DatabaseChoiceListValue>,
)
