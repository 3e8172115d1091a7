/*
 * Tests MedicalDao against a real Room database file under Robolectric. freshDatabase runs before
 * and after each test. It closes and clears AppDatabase's singleton through reflection and deletes
 * the file, so each test starts with a new, empty database and none leaves one open.
 */
package app.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import model.MedicalRecord;
import vn.net.zalnenor.base.dbmanager.roomdb.AppDatabase;

@RunWith(RobolectricTestRunner.class)
public class MedicalDaoTest {

    @Before
    @After
    public void freshDatabase() throws Exception {
        // The field is looked up by the name "instance", so renaming it in AppDatabase makes this
        // throw NoSuchFieldException.
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        if (instance.get(null) != null) {
            ((AppDatabase) instance.get(null)).close();
        }
        instance.set(null, null);
        RuntimeEnvironment.getApplication().deleteDatabase("Pregnancy_Medical.sqlite");
    }

    private static MedicalRecord visit(long time, String place) {
        MedicalRecord record = new MedicalRecord();
        record.time = new Date(time);
        record.hospitalName = place;
        record.images = "a.jpg;b.jpg";
        return record;
    }

    @Test
    public void upsertInsertsNewVisitsUpdatesKnownOnesAndTheListIsNewestFirst() {
        MedicalDao dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).medicalDao();
        dao.upsert(visit(1000, "A"));
        // The visits are inserted out of time order, so the checks below show that getAll sorts by
        // time, newest first, not by insertion order.
        dao.upsert(visit(3000, "C"));
        dao.upsert(visit(2000, "B"));

        List<MedicalRecord> all = dao.getAll();
        assertEquals(3, all.size());
        assertEquals("C", all.get(0).hospitalName);
        assertEquals("B", all.get(1).hospitalName);
        assertEquals("A", all.get(2).hospitalName);
        assertEquals("a.jpg;b.jpg", all.get(0).images);

        MedicalRecord b = all.get(1);
        b.hospitalName = "B2";
        // b came from getAll and so carries its stored id. upsert therefore updates that row,
        // leaving three rows and the time unchanged.
        dao.upsert(b);
        assertEquals(3, dao.getAll().size());
        assertEquals("B2", dao.getById(b.id).hospitalName);
        assertEquals(2000, dao.getById(b.id).time.getTime());

        dao.delete(b);
        assertNull(dao.getById(b.id));
        assertEquals(2, dao.getAll().size());
    }
}
