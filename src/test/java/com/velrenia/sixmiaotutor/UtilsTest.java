/*
 * Checks Utils and DateUtils under the Robolectric runner, with no login or server: star rounding
 * and clamping, distance text and the date strip around today.
 */
package com.velrenia.sixmiaotutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velrenia.sixmiaotutor.entity.YuYueDateEntity;
import com.velrenia.sixmiaotutor.util.DateUtils;
import com.velrenia.sixmiaotutor.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void starsRoundToHalvesWithinZeroToFive() {
        // Values round to the nearest half: 4.3 is 8.6 halves and becomes 9, i.e. 4.5; 4.2 is 8.4
        // halves and becomes 8, i.e. 4. Out-of-range values clamp to 0 to 5, and an empty value
        // gives 0.
        assertEquals(4.5f, Utils.getStar("4.3"), 0);
        assertEquals(4f, Utils.getStar("4.2"), 0);
        assertEquals(5f, Utils.getStar("7"), 0);
        assertEquals(0f, Utils.getStar("-1"), 0);
        assertEquals(0f, Utils.getStar(""), 0);
    }

    @Test
    public void metersBelowAThousandElseKilometres() {
        // Below 1000 the decimals are dropped and m is kept, so 523.2 shows 523m; 12300 m shows
        // 12.3km.
        assertEquals("523m", Utils.getMeter("523.2"));
        assertEquals("12.3km", Utils.getMeter("12300"));
    }

    @Test
    public void dateStripMarksTodayInTheMiddle() {
        List<YuYueDateEntity> days = Utils.getDatesbeforafter15();
        // The 31 entries are 15 days before, today and 15 days after, so today sits at index 15.
        assertEquals(31, days.size());
        assertTrue(days.get(15).isToday());
        assertEquals("今天", days.get(15).getDay());
        assertEquals(DateUtils.today2(), days.get(15).getDate());
        assertFalse(days.get(14).isToday());
    }
}
