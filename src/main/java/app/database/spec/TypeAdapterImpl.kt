package app.database.spec

import androidx.room.migration.AutoMigrationSpec

/** The post-migrate step of the conversation database's 6 → 7 migration: nothing beyond the migration's own SQL. */
internal class TypeAdapterImpl : AutoMigrationSpec
