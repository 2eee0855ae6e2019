package app.database.spec

import androidx.room.migration.AutoMigrationSpec

/** The post-migrate step of the conversation database's 11 → 12 migration: nothing beyond the migration's own SQL (it recreates the views itself). */
internal class DefaultViewCreator : AutoMigrationSpec
