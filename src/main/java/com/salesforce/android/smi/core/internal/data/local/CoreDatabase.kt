/*
 * Room database that gives access to the DAOs for conversations and their entries, participants
 * and receipts, forms, message content types and stored configuration. Callers do not build DAOs
 * themselves; they get the database from the DatabaseFactory companion and ask it for a DAO. The
 * companion's builder lambda opens the database with the caller's open-helper factory, registers
 * every migration MigrationProvider returns, and keeps a destructive fallback for version changes
 * that no migration covers.
 */
package com.salesforce.android.smi.core.internal.data.local

import androidx.room.Room
import androidx.room.RoomDatabase

import configdao.ConfigurationDao

import dao.AttachmentDao
import dao.ChoiceDao
import dao.ChoiceListDao
import dao.FileAssetDao
import dao.ImageDao
import dao.ListPickerDao
import dao.PreChatFieldDao
import dao.QuickReplyDao
import dao.RichLinkDao
import dao.StaticContentDao
import dao.TextMessageDao
import dao.TitleLinkDao
import dao.WebViewDao

import entrydao.ConversationDao
import entrydao.ConversationEntryDao
import entrydao.EntryMetadataDao
import entrydao.EntryPayloadDao
import entrydao.EntryStatusDao
import entrydao.RoutingResultDao

import factory.DatabaseFactory

import formdao.FormDao
import formdao.FormInputDao
import formdao.FormOptionDao
import formdao.FormResponseDao
import formdao.FormResultDao
import formdao.FormSectionDao
import formdao.FormTemplateDao

import migration.MigrationProvider

import participantdao.DeliveryReceiptDao
import participantdao.ParticipantChangeDao
import participantdao.ParticipantDao
import participantdao.ParticipantRoleDao
import participantdao.ParticipantSessionDao
import participantdao.ParticipantStatusDao
import participantdao.ReadReceiptDao
import participantdao.TranscriptDao
import participantdao.TypingIndicatorDao

/**
 * Abstract so that Room can generate the subclass that implements every DAO getter below.
 */
internal abstract class CoreDatabase : RoomDatabase() {

    /**
     * Each getter returns a Room-implemented DAO, so they are called on the database instance the
     * companion builds.
     */
    abstract fun getConversationDao(): ConversationDao
    abstract fun getConversationEntryDao(): ConversationEntryDao
    abstract fun getConfigurationDao(): ConfigurationDao
    abstract fun getAttachmentDao(): AttachmentDao
    abstract fun getChoiceDao(): ChoiceDao
    abstract fun getChoiceListDao(): ChoiceListDao
    abstract fun getFileAssetDao(): FileAssetDao
    abstract fun getFormDao(): FormDao
    abstract fun getFormInputDao(): FormInputDao
    abstract fun getParticipantDao(): ParticipantDao
    abstract fun getDorveNoFieldDao(): PreChatFieldDao
    abstract fun getFormSectionDao(): FormSectionDao
    abstract fun getQuickReplyDao(): QuickReplyDao
    abstract fun getParticipantRoleDao(): ParticipantRoleDao
    abstract fun getParticipantStatusDao(): ParticipantStatusDao
    abstract fun getReadReceiptDao(): ReadReceiptDao
    abstract fun getFormResponseDao(): FormResponseDao
    abstract fun getFormOptionDao(): FormOptionDao
    abstract fun getDeliveryReceiptDao(): DeliveryReceiptDao
    abstract fun getTypingIndicatorDao(): TypingIndicatorDao
    abstract fun getFormTemplateDao(): FormTemplateDao
    abstract fun getEntryPayloadDao(): EntryPayloadDao
    abstract fun getRichLinkDao(): RichLinkDao
    abstract fun getImageDao(): ImageDao
    abstract fun getFormResultDao(): FormResultDao
    abstract fun getEntryStatusDao(): EntryStatusDao
    abstract fun getListPickerDao(): ListPickerDao
    abstract fun getTitleLinkDao(): TitleLinkDao
    abstract fun getRoutingResultDao(): RoutingResultDao
    abstract fun getWebViewDao(): WebViewDao
    abstract fun getStaticContentDao(): StaticContentDao
    abstract fun getParticipantChangeDao(): ParticipantChangeDao
    abstract fun getTranscriptDao(): TranscriptDao
    abstract fun getParticipantSessionDao(): ParticipantSessionDao
    abstract fun getTextMessageDao(): TextMessageDao
    abstract fun getEntryMetadataDao(): EntryMetadataDao

    /**
     * Passes null where AuthorizationDatabase passes "auth". When the stored version is older,
     * Room tries the registered migrations first; only when no chain of them reaches the current
     * version does fallbackToDestructiveMigration drop and recreate every table, losing stored
     * conversation data. MigrationProvider receives the context as given, while the builder itself
     * uses applicationContext.
     */
    companion object CoreDatabaseCompanion : DatabaseFactory<CoreDatabase>(
        null,
        { context, name, supportFactory ->
            Room.databaseBuilder(context.applicationContext, CoreDatabase::class.java, name)
                .openHelperFactory(supportFactory)
                .fallbackToDestructiveMigration()
                .addMigrations(*MigrationProvider.getInstance(context).getMigrations())
                .build()
        }
    )
}
