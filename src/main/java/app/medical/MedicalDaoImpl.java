/*
 * Room-style implementation of MedicalDao over the Medical table. Three statement adapters map a
 * MedicalRecord's eight fields to SQL parameters: an insert-or-replace, an update keyed on id, and
 * a delete keyed on id. The two queries map cursor columns back into new MedicalRecord objects,
 * with DateConverter turning time between Date and epoch milliseconds. Each write runs in its own
 * transaction. upsert wraps MedicalRecordSaver in an outer transaction, so its existence check and
 * the write it chooses commit or roll back together.
 */
package app.medical;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import model.MedicalRecord;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MedicalDaoImpl implements MedicalDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<MedicalRecord> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<MedicalRecord> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<MedicalRecord> updateAdapter;

  public MedicalDaoImpl(final RoomDatabase database) {
    this.database = database;
    // Compiles the INSERT statement once and reuses it for each insert call. The bind order must
    // match the column list in createQuery.
    this.insertionAdapter = new EntityInsertionAdapter<MedicalRecord>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row whose id already exists is deleted and replaced instead of
        // causing a conflict error.
        return "INSERT OR REPLACE INTO `Medical` (`id`,`time_medical`,`str_images`,`baby_old`,`str_symp`,`str_test`,`str_infer`,`hospital_name`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final MedicalRecord entity) {
        // Each nullable field binds SQL NULL rather than throwing. For example, a record with id 5
        // and a null time binds 5 to slot 1 and NULL to slot 2.
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.id);
        }
        // time is stored as milliseconds, so ordering by time_medical is a numeric comparison.
        final Long _tmp = DateConverter.toTimestamp(entity.time);
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        if (entity.images == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.images);
        }
        if (entity.babyOld == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.babyOld);
        }
        if (entity.symptoms == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.symptoms);
        }
        if (entity.test == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.test);
        }
        if (entity.inference == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.inference);
        }
        if (entity.hospitalName == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.hospitalName);
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<MedicalRecord>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Medical` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final MedicalRecord entity) {
        // A null id binds NULL, and WHERE id = NULL is never true in SQL, so the delete removes
        // nothing.
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.id);
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<MedicalRecord>(database) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as changing id to one already taken, abort
        // the statement with an error.
        return "UPDATE OR ABORT `Medical` SET `id` = ?,`time_medical` = ?,`str_images` = ?,`baby_old` = ?,`str_symp` = ?,`str_test` = ?,`str_infer` = ?,`hospital_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final MedicalRecord entity) {
        // Slots 1 through 8 set the new column values and slot 9 feeds the WHERE clause. With a
        // null id, slot 9 is NULL, nothing matches, and the update changes zero rows.
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.id);
        }
        final Long _tmp = DateConverter.toTimestamp(entity.time);
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        if (entity.images == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.images);
        }
        if (entity.babyOld == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.babyOld);
        }
        if (entity.symptoms == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.symptoms);
        }
        if (entity.test == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.test);
        }
        if (entity.inference == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.inference);
        }
        if (entity.hospitalName == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.hospitalName);
        }
        // Both slot 1 and slot 9 come from the same field, so a row always keeps the id it is
        // matched by.
        if (entity.id == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.id);
        }
      }
    };
  }

  // Returns an empty list; the Date conversion is done by direct DateConverter calls inside this
  // class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  @Override
  public void insert(final MedicalRecord rec) {
    // Throws when called on the main thread.
    database.assertNotMainThread();
    // setTransactionSuccessful must run before endTransaction, or the write is rolled back. An
    // exception from the adapter skips it, so endTransaction in finally rolls back.
    database.beginTransaction();
    try {
      insertionAdapter.insert(rec);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(final MedicalRecord rec) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      // handle binds the record's id and runs the delete. A missing row is not an error.
      deletionAdapter.handle(rec);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(final MedicalRecord rec) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      // The update changes zero rows if no row has this id; it does not insert one.
      updateAdapter.handle(rec);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void upsert(final MedicalRecord rec) {
    // The outer transaction nests the getById read with the inner insert or update transactions.
    // The inner work commits only when this outer transaction is marked successful.
    database.beginTransaction();
    try {
      MedicalRecordSaver.save(this, rec);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<MedicalRecord> getAll() {
    // Newest first. SQLite sorts NULL below every value, so rows with no time come last in
    // descending order.
    final String _sql = "SELECT * FROM Medical ORDER BY time_medical DESC";
    // The query object comes from a shared pool and must be returned with release, which the
    // finally block does along with closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column indexes are looked up once by name and throw if a column is missing, so a schema
      // rename fails here rather than silently reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time_medical");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "str_images");
      final int _cursorIndexOfBabyOld = CursorUtil.getColumnIndexOrThrow(_cursor, "baby_old");
      final int _cursorIndexOfSymptoms = CursorUtil.getColumnIndexOrThrow(_cursor, "str_symp");
      final int _cursorIndexOfTest = CursorUtil.getColumnIndexOrThrow(_cursor, "str_test");
      final int _cursorIndexOfInference = CursorUtil.getColumnIndexOrThrow(_cursor, "str_infer");
      final int _cursorIndexOfHospitalName = CursorUtil.getColumnIndexOrThrow(_cursor, "hospital_name");
      // getCount presizes the list. An empty table returns an empty list, never null.
      final List<MedicalRecord> _result = new ArrayList<MedicalRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MedicalRecord _item;
        _item = new MedicalRecord();
        // isNull is checked before each read because getInt and getString on a NULL column would
        // not give back null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTime);
        }
        _item.time = DateConverter.toDate(_tmp);
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _item.images = null;
        } else {
          _item.images = _cursor.getString(_cursorIndexOfImages);
        }
        if (_cursor.isNull(_cursorIndexOfBabyOld)) {
          _item.babyOld = null;
        } else {
          _item.babyOld = _cursor.getString(_cursorIndexOfBabyOld);
        }
        if (_cursor.isNull(_cursorIndexOfSymptoms)) {
          _item.symptoms = null;
        } else {
          _item.symptoms = _cursor.getString(_cursorIndexOfSymptoms);
        }
        if (_cursor.isNull(_cursorIndexOfTest)) {
          _item.test = null;
        } else {
          _item.test = _cursor.getString(_cursorIndexOfTest);
        }
        if (_cursor.isNull(_cursorIndexOfInference)) {
          _item.inference = null;
        } else {
          _item.inference = _cursor.getString(_cursorIndexOfInference);
        }
        if (_cursor.isNull(_cursorIndexOfHospitalName)) {
          _item.hospitalName = null;
        } else {
          _item.hospitalName = _cursor.getString(_cursorIndexOfHospitalName);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MedicalRecord getById(final int recId) {
    final String _sql = "SELECT * FROM Medical WHERE id=?";
    // The second argument to acquire is the number of bind slots, which is one for the single id
    // parameter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, recId);
    database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time_medical");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "str_images");
      final int _cursorIndexOfBabyOld = CursorUtil.getColumnIndexOrThrow(_cursor, "baby_old");
      final int _cursorIndexOfSymptoms = CursorUtil.getColumnIndexOrThrow(_cursor, "str_symp");
      final int _cursorIndexOfTest = CursorUtil.getColumnIndexOrThrow(_cursor, "str_test");
      final int _cursorIndexOfInference = CursorUtil.getColumnIndexOrThrow(_cursor, "str_infer");
      final int _cursorIndexOfHospitalName = CursorUtil.getColumnIndexOrThrow(_cursor, "hospital_name");
      final MedicalRecord _result;
      // Only the first row is read. With no matching row the method returns null rather than
      // throwing.
      if (_cursor.moveToFirst()) {
        _result = new MedicalRecord();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getInt(_cursorIndexOfId);
        }
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTime);
        }
        // A NULL time column becomes a null Date through DateConverter.toDate.
        _result.time = DateConverter.toDate(_tmp);
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _result.images = null;
        } else {
          _result.images = _cursor.getString(_cursorIndexOfImages);
        }
        if (_cursor.isNull(_cursorIndexOfBabyOld)) {
          _result.babyOld = null;
        } else {
          _result.babyOld = _cursor.getString(_cursorIndexOfBabyOld);
        }
        if (_cursor.isNull(_cursorIndexOfSymptoms)) {
          _result.symptoms = null;
        } else {
          _result.symptoms = _cursor.getString(_cursorIndexOfSymptoms);
        }
        if (_cursor.isNull(_cursorIndexOfTest)) {
          _result.test = null;
        } else {
          _result.test = _cursor.getString(_cursorIndexOfTest);
        }
        if (_cursor.isNull(_cursorIndexOfInference)) {
          _result.inference = null;
        } else {
          _result.inference = _cursor.getString(_cursorIndexOfInference);
        }
        if (_cursor.isNull(_cursorIndexOfHospitalName)) {
          _result.hospitalName = null;
        } else {
          _result.hospitalName = _cursor.getString(_cursorIndexOfHospitalName);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
