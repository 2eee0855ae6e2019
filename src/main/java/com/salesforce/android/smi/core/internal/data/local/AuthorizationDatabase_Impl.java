/*
 * Defines the SQLite schema for one table with jwt, refreshToken, lastEventId and isAuthenticated
 * columns, and checks on open that the stored schema still matches it. createOpenHelper wraps a
 * delegate in an OpenHelper and builds a SqlOpenHelper through the config's factory. The delegate
 * creates or drops the table, validates the schema, and forwards create, open and
 * destructive-migration events to the registered callbacks. onOpen stores the database and starts
 * the invalidation tracker, which watches only that table. F builds the DAO lazily, once per
 * database instance.
 */
package com.salesforce.android.smi.core.internal.data.local;

import androidx.room.InvalidationTracker;

import authtoken.AuthorizationTokenDao;
import authtoken.AuthorizationTokenDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import persistence.BaseDatabase;
import persistence.DatabaseConfig;
import persistence.OpenHelper;

import schema.DbUtils;
import schema.TableSchema;

import sqlite.SqlDatabase;
import sqlite.SqlOpenHelper;

@SuppressWarnings("unchecked")
public final class AuthorizationDatabase_Impl extends AuthorizationDatabase {
  private volatile AuthorizationTokenDao q;

  @Override
  protected SqlOpenHelper createOpenHelper(final DatabaseConfig _roomConfig) {
    final OpenHelper _openCallback = new OpenHelper(_roomConfig, new OpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SqlDatabase db) {
        // isAuthenticated is the primary key, so the table holds at most one row per flag value;
        // the defaults '0' and false must match the expected columns in onValidateSchema or
        // validation fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseAuthorizationToken` (`jwt` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `lastEventId` TEXT NOT NULL DEFAULT '0', `isAuthenticated` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`isAuthenticated`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash written here is the same string passed as the first hash to the
        // OpenHelper below, so the two are kept identical.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '011ff6707b1816ff75f2855ad308d145')");
      }

      @Override
      public void dropAllTables(final SqlDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `DatabaseAuthorizationToken`");
        // Callbacks are read from the instance when the drop happens; null means none are
        // registered and the loop is skipped.
        final List<? extends BaseDatabase.Callback> _callbacks = AuthorizationDatabase_Impl.this.callbacks;
        if (_callbacks != null) {
          for (BaseDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SqlDatabase db) {
        final List<? extends BaseDatabase.Callback> _callbacks = AuthorizationDatabase_Impl.this.callbacks;
        if (_callbacks != null) {
          for (BaseDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SqlDatabase db) {
        // The database is stored before the tracker is initialised and the callbacks run, so all
        // of them can use the open instance.
        AuthorizationDatabase_Impl.this.database = db;
        initInvalidationTracker(db);
        final List<? extends BaseDatabase.Callback> _callbacks = AuthorizationDatabase_Impl.this.callbacks;
        if (_callbacks != null) {
          for (BaseDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(final SqlDatabase db) {
      }

      @Override
      public void onPreMigrate(final SqlDatabase db) {
        // Full-text sync triggers are removed before any migration runs.
        DbUtils.dropFtsSyncTriggers(db);
      }

      @Override
      public OpenHelper.ValidationResult onValidateSchema(final SqlDatabase db) {
        // Expected columns mirror the CREATE statement: each is not-null, lastEventId defaults to
        // '0', and only isAuthenticated has 1 in the fourth position, matching its PRIMARY KEY.
        final HashMap<String, TableSchema.Column> _columnsDatabaseAuthorizationToken = new HashMap<String, TableSchema.Column>(4);
        _columnsDatabaseAuthorizationToken.put("jwt", new TableSchema.Column("jwt", "TEXT", true, 0, null, 1));
        _columnsDatabaseAuthorizationToken.put("refreshToken", new TableSchema.Column("refreshToken", "TEXT", true, 0, null, 1));
        _columnsDatabaseAuthorizationToken.put("lastEventId", new TableSchema.Column("lastEventId", "TEXT", true, 0, "'0'", 1));
        _columnsDatabaseAuthorizationToken.put("isAuthenticated", new TableSchema.Column("isAuthenticated", "INTEGER", true, 1, "false", 1));
        final HashSet _foreignKeysDatabaseAuthorizationToken = new HashSet<>(0);
        final HashSet _indicesDatabaseAuthorizationToken = new HashSet<>(0);
        final TableSchema _infoDatabaseAuthorizationToken = new TableSchema("DatabaseAuthorizationToken", _columnsDatabaseAuthorizationToken, _foreignKeysDatabaseAuthorizationToken, _indicesDatabaseAuthorizationToken);
        // Reads the live table definition; any difference makes validation fail, with a message
        // showing both the expected and the found schema.
        final TableSchema _existingDatabaseAuthorizationToken = TableSchema.read(db, "DatabaseAuthorizationToken");
        if (!_infoDatabaseAuthorizationToken.equals(_existingDatabaseAuthorizationToken)) {
          return new OpenHelper.ValidationResult(false, "DatabaseAuthorizationToken(com.salesforce.android.smi.core.internal.data.local.dto.DatabaseAuthorizationToken).\n"
                  + " Expected:\n" + _infoDatabaseAuthorizationToken + "\n"
                  + " Found:\n" + _existingDatabaseAuthorizationToken);
        }
        return new OpenHelper.ValidationResult(true, null);
      }
    }, "011ff6707b1816ff75f2855ad308d145", "ebf4a29c7fa16934910b96b8c4b27ad2");
    // The helper opens the database under the configured name, and the config's factory decides
    // which helper implementation is built.
    final SqlOpenHelper.Configuration _sqliteConfig = SqlOpenHelper.Configuration.builder(_roomConfig.context).name(_roomConfig.name).callback(_openCallback).build();
    final SqlOpenHelper _helper = _roomConfig.openHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Shadow-table and view maps are empty because the schema has neither, so only
    // DatabaseAuthorizationToken is tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DatabaseAuthorizationToken");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The required converters are keyed by the DAO interface and come from the implementation
    // class.
    _typeConvertersMap.put(AuthorizationTokenDao.class, AuthorizationTokenDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so an empty set is returned.
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List getAutoMigrations(
      final Map autoMigrationSpecs) {
    // No auto-migrations exist, so an empty list is returned.
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public AuthorizationTokenDao F() {
    // Fast path with no lock; the volatile field makes a DAO assigned by another thread visible
    // here fully built.
    if (q != null) {
      return q;
    } else {
      synchronized(this) {
        // Checked again under the lock: if two threads both saw null, only the first creates the
        // DAO and the second returns that same instance.
        if(q == null) {
          q = new AuthorizationTokenDaoImpl(this);
        }
        return q;
      }
    }
  }
}
