/*
 * Implements the authorization database for Room. The open delegate creates, drops and validates
 * the single DatabaseAuthorizationToken table. The other overrides supply the invalidation
 * tracker, converter requirements, empty auto-migration lists, table clearing and a lazily built
 * DAO. Room checks the schema after it creates or migrates the file, and onOpen then starts
 * invalidation tracking on the connection.
 */
package com.salesforce.android.smi.database.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.chat.database.AuthorizationTokenDao
import app.chat.database.AuthorizationTokenDaoBase
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class AuthorizationDatabase_Impl : AuthorizationDatabase() {
  /**
   * The DAO is built on the first getAuthorizationDao call and reused afterwards. Kotlin's default
   * lazy is synchronized, so concurrent first calls still build only one DAO.
   */
  private val _daoBase: Lazy<AuthorizationTokenDaoBase> = lazy {
    AuthorizationTokenDao(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 1 matches the companion's version. The first hash is the identity that
    // createAllTables stores in room_master_table, and Room compares it on later opens.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "011ff6707b1816ff75f2855ad308d145", "ebbdd03c4b5a55c8eb0b4ef569b55b66") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // The primary key is the isAuthenticated flag, so the table keeps at most one row per flag
        // value. lastEventId defaults to the text '0'.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseAuthorizationToken` (`jwt` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `lastEventId` TEXT NOT NULL DEFAULT '0', `isAuthenticated` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`isAuthenticated`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE overwrites any row with the same id, so running this again still
        // leaves one identity row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '011ff6707b1816ff75f2855ad308d145')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseAuthorizationToken`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected TableInfo and compares it with what read() finds in the file. A false
      // result makes Room reject the database, with a message showing both shapes. The fourth
      // Column argument is the primary-key position (0 means not in the key), so isAuthenticated
      // is key column 1.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsDatabaseAuthorizationToken: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDatabaseAuthorizationToken.put("jwt", Column("jwt", "TEXT", true, 0, null, 1))
        _columnsDatabaseAuthorizationToken.put("refreshToken", Column("refreshToken", "TEXT", true, 0, null, 1))
        // The default is compared as SQL text, quotes included, so it must stay '0' to match the
        // CREATE statement.
        _columnsDatabaseAuthorizationToken.put("lastEventId", Column("lastEventId", "TEXT", true, 0, "'0'", 1))
        _columnsDatabaseAuthorizationToken.put("isAuthenticated", Column("isAuthenticated", "INTEGER", true, 1, "false", 1))
        val _foreignKeysDatabaseAuthorizationToken: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesDatabaseAuthorizationToken: MutableSet<Index> = mutableSetOf()
        val _infoDatabaseAuthorizationToken: TableInfo = TableInfo("DatabaseAuthorizationToken", _columnsDatabaseAuthorizationToken, _foreignKeysDatabaseAuthorizationToken, _indicesDatabaseAuthorizationToken)
        val _existingDatabaseAuthorizationToken: TableInfo = read(connection, "DatabaseAuthorizationToken")
        // For example, an existing table whose lastEventId has no default, or one keyed on another
        // column, fails this comparison.
        if (!_infoDatabaseAuthorizationToken.equals(_existingDatabaseAuthorizationToken)) {
          return ValidationResult(false, """
              |DatabaseAuthorizationToken(com.salesforce.android.smi.database.room.model.DatabaseAuthorizationToken).
              | Expected:
              |""".trimMargin() + _infoDatabaseAuthorizationToken + """
              |
              | Found:
              |""".trimMargin() + _existingDatabaseAuthorizationToken)
        }
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // There are no shadow tables or views, so the tracker watches only the token table.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "DatabaseAuthorizationToken")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = buildMap {
    // The map is keyed by the DAO type, and Room uses it to match the converters
    // AuthorizationTokenDao needs against those given to the builder.
    put(AuthorizationTokenDaoBase::class, AuthorizationTokenDao.getRequiredConverters())
  }

  /**
   * Both auto-migration members return empty collections, so schema changes depend on the
   * builder's destructive fallback.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> = mutableListOf()

  public override fun clearAllTables() {
    // false means there are no foreign keys to handle during the clear, and the named table is the
    // only one emptied.
    super.performClear(false, "DatabaseAuthorizationToken")
  }

  public override fun getAuthorizationDao(): AuthorizationTokenDaoBase = _daoBase.value
}
