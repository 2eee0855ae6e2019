package app.database.crossref

import app.chat.database.BaseEntityDao

/** The conversation / choice-list links of the conversation store: what ChoiceListCrossRefDaoImpl carries out on the database. */
abstract class ChoiceListCrossRefDao : BaseEntityDao<DatabaseChoiceListCrossRef>()
