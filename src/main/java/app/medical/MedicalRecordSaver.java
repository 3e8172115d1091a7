/*
 * Chooses update or insert for a record, depending on whether its id is already stored.
 */
package app.medical;

import model.MedicalRecord;

public final class MedicalRecordSaver {
    public static void save(MedicalDao dao, MedicalRecord rec) {
        // A null id, or an id with no stored row, leads to insert. For example, id 7 with no row 7
        // inserts a row with id 7.
        if (rec.id!=null && dao.getById(rec.id)!=null) {
            dao.update(rec);
        } else {
            dao.insert(rec);
        }
    }
}
