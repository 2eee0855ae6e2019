/*
 * Declares the main encrypted Room database. Its abstract properties expose DAOs for
 * conversations, participants, messages, citations, media, reminders and forms, and Room supplies
 * their implementations. The companion gives DatabaseSingleton a null database name, version 14
 * and a builder function. That builder opens the file through the supplied SQLCipher factory,
 * registers the migrations from MigrationProvider and recreates the database when none of them
 * covers a version change.
 */
package com.salesforce.android.smi.database.room

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.database.crossref.ChoiceListCrossRefDao
import citation.CitationItemDao
import citation.CitationMetaDao
import citation.CitationRefDao
import citation.CitationSourceDao
import content.ActionDao
import content.AttachmentDao
import content.AttributeDao
import content.FileDao
import content.ImageDao
import content.LinkDao
import db.crossref.ConversationEntryParticipantDaoBase
import db.crossref.ConversationParticipantDaoBase
import db.crossref.EntriesParticipantDaoBase
import crossref.EntryLinkDao
import db.crossref.ItemInteractionDaoBase
import db.crossref.OptionItemDaoBase
import crossref.ReactionDao
import app.chat.database.BaseParticipantDao
import app.chat.database.ChoiceDao
import dao.CitationDao
import app.chat.database.ConversationDao
import app.chat.database.ConversationEntryReadDao
import dao.ConversationMetaDao
import app.chat.database.DeploymentDaoBase
import dao.DisplayDao
import dao.MessageDao
import dao.ParticipantDao
import dao.ParticipantStateDao
import app.chat.database.DorveNoDao
import dao.ReadReceiptDao
import dao.ResponseDao
import app.chat.database.StreamingTokenDaoBase
import dao.TypingDao
import form.BaseEntityDao
import form.BaseOptionDao
import app.database.form.BaseSectionDao
import app.database.form.BaseValueDao
import app.database.form.EntityDaoBase
import form.FormFieldDao
import form.FormValueDao
import app.database.form.InputDaoBase
import app.database.form.SectionInputDaoBase
import media.MediaDao
import media.MediaItemDao
import migration.MigrationProvider
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import reminder.ReminderDao
import reminder.ReminderItemDao
import reminder.ReminderRuleDao
import app.database.migration.DatabaseSingleton

abstract class CoreDatabase : RoomDatabase() {
    /**
     * Room provides the body of each abstract DAO property in its implementation of this class,
     * and callers reach the tables only through these properties.
     */
    abstract val choiceListCrossRefDao: ChoiceListCrossRefDao
    abstract val responseDao: ResponseDao
    abstract val citationSourceDao: CitationSourceDao
    abstract val citationItemDao: CitationItemDao
    abstract val citationRefDao: CitationRefDao
    abstract val citationMetaDao: CitationMetaDao
    abstract val typingDao: TypingDao
    abstract val conversationEntryReadDao: ConversationEntryReadDao
    abstract val conversationDao: ConversationDao
    abstract val conversationEntryParticipantDao: ConversationEntryParticipantDaoBase
    abstract val conversationParticipantDao: ConversationParticipantDaoBase
    abstract val inputDao: InputDaoBase
    abstract val deploymentDao: DeploymentDaoBase
    abstract val entriesParticipantDao: EntriesParticipantDaoBase
    abstract val participantStateDao: ParticipantStateDao
    abstract val mediaDao: MediaDao
    abstract val mediaItemDao: MediaItemDao
    abstract val reminderDao: ReminderDao
    abstract val reminderItemDao: ReminderItemDao
    abstract val reminderRuleDao: ReminderRuleDao

    abstract val entityDao: EntityDaoBase
    abstract val itemInteractionDao: ItemInteractionDaoBase
    abstract val attachmentDao: AttachmentDao
    abstract val participantDao: ParticipantDao
    abstract val readReceiptDao: ReadReceiptDao
    abstract val optionItemDao: OptionItemDaoBase
    abstract val fileDao: FileDao
    abstract val baseParticipantDao: BaseParticipantDao
    abstract val dorveNoDao: DorveNoDao
    abstract val imageDao: ImageDao
    abstract val displayDao: DisplayDao
    abstract val citationDao: CitationDao
    abstract val sectionInputDao: SectionInputDaoBase
    abstract val choiceDao: ChoiceDao
    abstract val baseSectionDao: BaseSectionDao
    abstract val streamingTokenDao: StreamingTokenDaoBase
    abstract val baseOptionDao: BaseOptionDao
    abstract val messageDao: MessageDao
    abstract val attributeDao: AttributeDao

    abstract val baseEntityDao: BaseEntityDao
    abstract val baseValueDao: BaseValueDao
    abstract val formValueDao: FormValueDao
    abstract val formFieldDao: FormFieldDao

    abstract val actionDao: ActionDao
    abstract val conversationMetaDao: ConversationMetaDao
    abstract val linkDao: LinkDao
    abstract val reactionDao: ReactionDao
    abstract val entryLinkDao: EntryLinkDao

    /**
     * builderFn forwards to the private buildDatabase, so the companion is the only place a
     * CoreDatabase gets built.
     */
    companion object : DatabaseSingleton<CoreDatabase>(
        databaseName = null,
        builderFn = { context: Context, dbName: String, factory: SupportOpenHelperFactory ->
            buildDatabase(context, dbName, factory)
        },
        version = 14,
    ) {
        private fun buildDatabase(
            context: Context,
            dbName: String,
            factory: SupportOpenHelperFactory
        ): CoreDatabase {
            // Room tries the registered migrations first. Only when no chain of them leads from
            // the stored version to the current one does fallbackToDestructiveMigration drop and
            // recreate the tables, losing the stored conversation data. The application context
            // keeps the database from holding a shorter-lived context.
            return Room.databaseBuilder(
                context.applicationContext, CoreDatabase::class.java, dbName
            )
                .openHelperFactory(factory)
                .fallbackToDestructiveMigration(true)
                .addMigrations(*MigrationProvider.getInstance(context).getMigrations())
                .build()
        }
    }
}
