package app.chat.database

import app.streaming.StreamingTokenRecord

/** The streaming tokens of the conversation store: what StreamingTokenDao carries out on the database. */
abstract class StreamingTokenDaoBase : BaseEntityDao<StreamingTokenRecord>()
