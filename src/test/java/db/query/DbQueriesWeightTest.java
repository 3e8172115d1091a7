/*
 * Checks the chart limits that DbQueries derives from stored DailyData rows: defaults of 60, 30
 * and 5 with no rows, then values computed from three saved rows. Also checks that a row's date is
 * keyed by its digits alone.
 */
package db.query;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vn.net.zalnenor.base.dbmanager.model.DailyData;

@RunWith(RobolectricTestRunner.class)
public class DbQueriesWeightTest {

    @Test
    public void chartLimitsComeFromTheStoredWeightsOrDefaults() {
        assertEquals(60, DbQueries.mumyWeightPeak(), 0);
        assertEquals(30, DbQueries.mumyWeightMin(), 0);
        assertEquals(5, DbQueries.babyWeightPeak(), 0);

        // The third argument is the mother's weight: the 2024/01/03 row reads back 160. With
        // mother weights 120, 0 and 160, the peak is 160 × 1.25 = 200 and the minimum 120 × 0.75 =
        // 90. The fourth values 2, 3 and 0 give a baby peak of 3 × 1.25 = 3.75.
        new DailyData("2024/01/01", 2, 120, 2).save();
        new DailyData("2024/01/02", 3, 0, 3).save();
        new DailyData("2024/01/03", 4, 160, 0).save();

        assertEquals(200, DbQueries.mumyWeightPeak(), 1e-9);
        // a mother weight of 0 means no entry and is not the minimum
        assertEquals(90, DbQueries.mumyWeightMin(), 1e-9);
        assertEquals(3.75, DbQueries.babyWeightPeak(), 1e-9);
        assertEquals(3, DbQueries.listDailyData().size());
        // A row saved as "2024/01/03" is found with the key "20240103".
        assertEquals(160, DbQueries.findDailyDataByDate("20240103").mummyWeight, 0);
    }

    @Test
    public void aDateWithSpacesIsKeyedWithoutThem() {
        // Both spaces and slashes are dropped, so this row is found under "20240104".
        new DailyData(" 2024 / 01 / 04", 5, 150, 1).save();
        assertEquals(150, DbQueries.findDailyDataByDate("20240104").mummyWeight, 0);
    }
}
