package app.chat.database

/** Where the conversations of the conversation store are read and changed (ConversationDao is the Room one). */
interface ConversationDataSource
