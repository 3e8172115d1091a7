package app.medical;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import u0.h_2;
import u0.i_2;
import u0.k0_2;
import u0.n0_2;

import w0.a_2;
import w0.b_2;

import x0.k_2;

import r8.MedicalRecord;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MedicalDaoImpl implements MedicalDao {
  private final k0_2 database;

  private final i_2<MedicalRecord> insertionAdapter;

  private final h_2<MedicalRecord> deletionAdapter;

  private final h_2<MedicalRecord> updateAdapter;

  public MedicalDaoImpl(final k0_2 database) {
    this.database = database;
    this.insertionAdapter = new i_2<MedicalRecord>(database) {
      @Override
      public String e() {
        // With OR REPLACE, inserting a record whose id already exists replaces that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `Medical` (`id`,`time_medical`,`str_images`,`baby_old`,`str_symp`,`str_test`,`str_infer`,`hospital_name`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void i(final k_2 statement, final MedicalRecord entity) {
        // Bind indices follow the column list in the SQL: 1 is id, 2 is time_medical, through 8
        // for hospital_name. Changing either side requires changing the other.
        if (entity.id == null) {
          statement.e0(1);
        } else {
          statement.M(1, entity.id);
        }
        // A null Date yields a null Long here, not 0.
        final Long _tmp = DateConverter.toTimestamp(entity.time);
        if (_tmp == null) {
          statement.e0(2);
        } else {
          statement.M(2, _tmp);
        }
        if (entity.images == null) {
          statement.e0(3);
        } else {
          statement.r(3, entity.images);
        }
        if (entity.babyOld == null) {
          statement.e0(4);
        } else {
          statement.r(4, entity.babyOld);
        }
        if (entity.symptoms == null) {
          statement.e0(5);
        } else {
          statement.r(5, entity.symptoms);
        }
        if (entity.test == null) {
          statement.e0(6);
        } else {
          statement.r(6, entity.test);
        }
        if (entity.inference == null) {
          statement.e0(7);
        } else {
          statement.r(7, entity.inference);
        }
        if (entity.hospitalName == null) {
          statement.e0(8);
        } else {
          statement.r(8, entity.hospitalName);
        }
      }
    };
    this.deletionAdapter = new h_2<MedicalRecord>(database) {
      @Override
      public String e() {
        // Rows are matched by id alone; the record's other fields are ignored.
        return "DELETE FROM `Medical` WHERE `id` = ?";
      }

      @Override
      public void i(final k_2 statement, final MedicalRecord entity) {
        if (entity.id == null) {
          statement.e0(1);
        } else {
          statement.M(1, entity.id);
        }
      }
    };
    this.updateAdapter = new h_2<MedicalRecord>(database) {
      @Override
      public String e() {
        // The record's id fills both SET `id` and WHERE `id`, so the row keeps its key. OR ABORT
        // makes a constraint violation abort the statement.
        return "UPDATE OR ABORT `Medical` SET `id` = ?,`time_medical` = ?,`str_images` = ?,`baby_old` = ?,`str_symp` = ?,`str_test` = ?,`str_infer` = ?,`hospital_name` = ? WHERE `id` = ?";
      }

      @Override
      public void i(final k_2 statement, final MedicalRecord entity) {
        if (entity.id == null) {
          statement.e0(1);
        } else {
          statement.M(1, entity.id);
        }
        final Long _tmp = DateConverter.toTimestamp(entity.time);
        if (_tmp == null) {
          statement.e0(2);
        } else {
          statement.M(2, _tmp);
        }
        if (entity.images == null) {
          statement.e0(3);
        } else {
          statement.r(3, entity.images);
        }
        if (entity.babyOld == null) {
          statement.e0(4);
        } else {
          statement.r(4, entity.babyOld);
        }
        if (entity.symptoms == null) {
          statement.e0(5);
        } else {
          statement.r(5, entity.symptoms);
        }
        if (entity.test == null) {
          statement.e0(6);
        } else {
          statement.r(6, entity.test);
        }
        if (entity.inference == null) {
          statement.e0(7);
        } else {
          statement.r(7, entity.inference);
        }
        if (entity.hospitalName == null) {
          statement.e0(8);
        } else {
          statement.r(8, entity.hospitalName);
        }
        // Index 9 is the WHERE placeholder and must carry the same id as index 1.
        if (entity.id == null) {
          statement.e0(9);
        } else {
          statement.M(9, entity.id);
        }
      }
    };
  }

  // The list is empty because dates are converted by calling DateConverter directly in the binding
  // and reading code.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  @Override
  public void insert(final MedicalRecord rec) {
    database.d();
    database.e();
    try {
      insertionAdapter.j(rec);
      database.z();
    } finally {
      database.i();
    }
  }

  @Override
  public void delete(final MedicalRecord rec) {
    database.d();
    database.e();
    try {
      deletionAdapter.j(rec);
      database.z();
    } finally {
      database.i();
    }
  }

  @Override
  public void update(final MedicalRecord rec) {
    database.d();
    database.e();
    try {
      updateAdapter.j(rec);
      database.z();
    } finally {
      database.i();
    }
  }

  @Override
  public void upsert(final MedicalRecord rec) {
    // save does both the existence check and the write inside this one try block. The finally
    // block runs even if save throws.
    database.e();
    try {
      MedicalRecordSaver.save(this, rec);
      database.z();
    } finally {
      database.i();
    }
  }

  @Override
  public List<MedicalRecord> getAll() {
    // Records come back newest first. SQLite sorts NULL lowest, so rows without a time come last.
    final String _sql = "SELECT * FROM Medical ORDER BY time_medical DESC";
    final n0_2 _statement = n0_2.e(_sql, 0);
    database.d();
    final Cursor _cursor = b_2.b(database, _statement, false, null);
    try {
      // Column positions are looked up by name, so the column order returned by SELECT * does not
      // matter.
      final int _cursorIndexOfId = a_2.e(_cursor, "id");
      final int _cursorIndexOfTime = a_2.e(_cursor, "time_medical");
      final int _cursorIndexOfImages = a_2.e(_cursor, "str_images");
      final int _cursorIndexOfBabyOld = a_2.e(_cursor, "baby_old");
      final int _cursorIndexOfSymptoms = a_2.e(_cursor, "str_symp");
      final int _cursorIndexOfTest = a_2.e(_cursor, "str_test");
      final int _cursorIndexOfInference = a_2.e(_cursor, "str_infer");
      final int _cursorIndexOfHospitalName = a_2.e(_cursor, "hospital_name");
      final List<MedicalRecord> _result = new ArrayList<MedicalRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MedicalRecord _item;
        _item = new MedicalRecord();
        // A NULL id stays null here instead of being read as a number.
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
      // The cursor is closed in finally, so an exception while reading rows does not leave it
      // open.
      _cursor.close();
      _statement.s();
    }
  }

  @Override
  public MedicalRecord getById(final int recId) {
    final String _sql = "SELECT * FROM Medical WHERE id=?";
    final n0_2 _statement = n0_2.e(_sql, 1);
    int _argIndex = 1;
    // Argument indices start at 1, matching the single placeholder in the SQL.
    _statement.M(_argIndex, recId);
    database.d();
    final Cursor _cursor = b_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = a_2.e(_cursor, "id");
      final int _cursorIndexOfTime = a_2.e(_cursor, "time_medical");
      final int _cursorIndexOfImages = a_2.e(_cursor, "str_images");
      final int _cursorIndexOfBabyOld = a_2.e(_cursor, "baby_old");
      final int _cursorIndexOfSymptoms = a_2.e(_cursor, "str_symp");
      final int _cursorIndexOfTest = a_2.e(_cursor, "str_test");
      final int _cursorIndexOfInference = a_2.e(_cursor, "str_infer");
      final int _cursorIndexOfHospitalName = a_2.e(_cursor, "hospital_name");
      final MedicalRecord _result;
      // Only the first row is read. When no row matches, the method returns null.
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
      _statement.s();
    }
  }
}
