package vn.net.zalnenor.base.dbmanager.roomdb;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.medical.MedicalDao;
import app.medical.MedicalDaoImpl;

import u0.m0_2;
import u0.o_2;

import x0.h_2;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so the unlocked read in medicalDao sees a fully constructed DAO.
   */
  private volatile MedicalDao _medicalDao;

  @Override
  protected h_2 h(u0.f_2 configuration) {
    final m0_2 _openCallback = new m0_2(configuration, new m0_2.b_2(1) {
      // Creates Medical and the master table. The hash inserted here must equal the first hash
      // string passed to the m0_2 constructor below.
      @Override
      public void a(x0.g_2 _db) {
        _db.q("CREATE TABLE IF NOT EXISTS `Medical` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time_medical` INTEGER, `str_images` TEXT, `baby_old` TEXT, `str_symp` TEXT, `str_test` TEXT, `str_infer` TEXT, `hospital_name` TEXT)");
        _db.q("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.q("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '226c146c73cf79b0f82cd1416ea5a35c')");
      }

      // Drops Medical, then passes the same db to b of every entry in h, if h is set.
      @Override
      public void b(x0.g_2 _db) {
        _db.q("DROP TABLE IF EXISTS `Medical`");
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      @Override
      public void c(x0.g_2 _db) {
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(x0.g_2 _db) {
        AppDatabase_Impl.this.a = _db;
        AppDatabase_Impl.this.u(_db);
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(x0.g_2 _db) {
      }

      @Override
      public void f(x0.g_2 _db) {
        w0.b_2.a(_db);
      }

      // Builds the expected Medical layout and compares it with the table on disk. Any difference
      // returns false with both layouts in the message; a match returns true with a null message.
      @Override
      public m0_2.c_2 g(x0.g_2 _db) {
        // Capacity 8 matches the eight columns. These entries must mirror the CREATE TABLE
        // statement in a, column for column.
        final HashMap<String, w0.e_2.a_2> _columnsMedical = new HashMap<String, w0.e_2.a_2>(8);
        _columnsMedical.put("id", new w0.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsMedical.put("time_medical", new w0.e_2.a_2("time_medical", "INTEGER", false, 0, null, 1));
        _columnsMedical.put("str_images", new w0.e_2.a_2("str_images", "TEXT", false, 0, null, 1));
        _columnsMedical.put("baby_old", new w0.e_2.a_2("baby_old", "TEXT", false, 0, null, 1));
        _columnsMedical.put("str_symp", new w0.e_2.a_2("str_symp", "TEXT", false, 0, null, 1));
        _columnsMedical.put("str_test", new w0.e_2.a_2("str_test", "TEXT", false, 0, null, 1));
        _columnsMedical.put("str_infer", new w0.e_2.a_2("str_infer", "TEXT", false, 0, null, 1));
        _columnsMedical.put("hospital_name", new w0.e_2.a_2("hospital_name", "TEXT", false, 0, null, 1));
        final HashSet<w0.e_2.c_2> _foreignKeysMedical = new HashSet<w0.e_2.c_2>(0);
        final HashSet<w0.e_2.e_3> _indicesMedical = new HashSet<w0.e_2.e_3>(0);
        final w0.e_2 _infoMedical = new w0.e_2("Medical", _columnsMedical, _foreignKeysMedical, _indicesMedical);
        final w0.e_2 _existingMedical = w0.e_2.a(_db, "Medical");
        if (! _infoMedical.equals(_existingMedical)) {
          return new m0_2.c_2(false, "Medical(vn.net.zalnenor.base.dbmanager.roomdb.entity.Medical).\n"
                  + " Expected:\n" + _infoMedical + "\n"
                  + " Found:\n" + _existingMedical);
        }
        return new m0_2.c_2(true, null);
      }
    }, "226c146c73cf79b0f82cd1416ea5a35c", "f5482689433f25bcb56b6305399a025b");
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(configuration.a).c(configuration.b).b(_openCallback).a();
    final h_2 _helper = configuration.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected o_2 g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new o_2(this, _shadowTablesMap, _viewTables, "Medical");
  }

  @Override
  public List<v0.a_2> j(final Map<Class<Object>, Object> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public Set<Class<Object>> o() {
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> p() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // MedicalDao is the only DAO, so it is the only key in the converter map.
    _typeConvertersMap.put(MedicalDao.class, MedicalDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked on this, so each database instance gets exactly one MedicalDaoImpl, created on
   * the first call.
   */
  @Override
  public MedicalDao medicalDao() {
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
