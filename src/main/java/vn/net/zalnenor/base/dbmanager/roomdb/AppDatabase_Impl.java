/*
 * Implements the abstract database for a single Medical table. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates, drops, validates and opens the schema, and hands it to the
 * configured SQLite helper factory. On open, the delegate stores the database and starts the
 * invalidation tracker, which watches Medical. Registered callbacks are forwarded on create, open
 * and destructive migration. clearAllTables empties Medical inside a transaction, and medicalDao
 * lazily builds one DAO per database object.
 */
package vn.net.zalnenor.base.dbmanager.roomdb;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.medical.MedicalDao;
import app.medical.MedicalDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that the unlocked read in medicalDao sees only a fully constructed DAO.
   */
  private volatile MedicalDao _medicalDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1. When the file is opened, Room compares the stored
    // identity hash with the strings passed after the delegate.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Creates Medical and the master table. The hash inserted here must equal the first hash
      // string passed to the RoomOpenHelper constructor below.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT keeps ids of deleted rows from being reused. Every column other than id is
        // nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Medical` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time_medical` INTEGER, `str_images` TEXT, `baby_old` TEXT, `str_symp` TEXT, `str_test` TEXT, `str_infer` TEXT, `hospital_name` TEXT)");
        // INSERT OR REPLACE on the fixed key leaves exactly one hash row, even when the tables are
        // created again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '226c146c73cf79b0f82cd1416ea5a35c')");
      }

      // Drops Medical, then passes the same db to onDestructiveMigration of every callback, if any.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only Medical is dropped. The master table stays and is overwritten when createAllTables
        // runs again.
        _db.execSQL("DROP TABLE IF EXISTS `Medical`");
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only when the database file is first created, after createAllTables.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before internalInitInvalidationTracker runs on the open database,
        // so callbacks that run next see a working tracker.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Runs after migration steps finish, before the database is used.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 8 matches the eight columns. These entries must mirror the CREATE TABLE
        // statement in createAllTables, column for column.
        final HashMap<String, TableInfo.Column> _columnsMedical = new HashMap<String, TableInfo.Column>(8);
        // Arguments are name, type, notNull, primary-key position, default value and created-from.
        // id is key position 1, and every other column is 0, meaning not in the key.
        _columnsMedical.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMedical.put("time_medical", new TableInfo.Column("time_medical", "INTEGER", false, 0, null, 1));
        _columnsMedical.put("str_images", new TableInfo.Column("str_images", "TEXT", false, 0, null, 1));
        _columnsMedical.put("baby_old", new TableInfo.Column("baby_old", "TEXT", false, 0, null, 1));
        _columnsMedical.put("str_symp", new TableInfo.Column("str_symp", "TEXT", false, 0, null, 1));
        _columnsMedical.put("str_test", new TableInfo.Column("str_test", "TEXT", false, 0, null, 1));
        _columnsMedical.put("str_infer", new TableInfo.Column("str_infer", "TEXT", false, 0, null, 1));
        _columnsMedical.put("hospital_name", new TableInfo.Column("hospital_name", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMedical = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMedical = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMedical = new TableInfo("Medical", _columnsMedical, _foreignKeysMedical, _indicesMedical);
        // TableInfo.read reads the real table from the file. Any difference in columns, foreign
        // keys or indices returns a failure holding both descriptions, and Room then refuses to
        // open the mismatched database.
        final TableInfo _existingMedical = TableInfo.read(_db, "Medical");
        if (! _infoMedical.equals(_existingMedical)) {
          return new RoomOpenHelper.ValidationResult(false, "Medical(model.MedicalRecord).\n"
                  + " Expected:\n" + _infoMedical + "\n"
                  + " Found:\n" + _existingMedical);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "226c146c73cf79b0f82cd1416ea5a35c", "f5482689433f25bcb56b6305399a025b");
    // The helper gets the configured file name and this callback. The factory from the
    // configuration decides which SQLite implementation backs it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps are empty and only Medical is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Medical");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries are allowed, which AppDatabase enables.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // endTransaction in finally commits only if setTransactionSuccessful was reached. If the
    // DELETE throws, the transaction rolls back and Medical is left unchanged.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Medical`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public MedicalDao medicalDao() {
    // The fast path skips the lock. The re-check inside it means two racing threads build only one
    // MedicalDaoImpl.
    if (_medicalDao != null) {
      return _medicalDao;
    } else {
      synchronized(this) {
        if(_medicalDao == null) {
          _medicalDao = new MedicalDaoImpl(this);
        }
        return _medicalDao;
      }
    }
  }
}
