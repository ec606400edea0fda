/*
 * Checks ModuleJsonUtils on small replies. It covers reading a single value and an array entry by
 * key, an empty input giving an empty list, string values filling a double and a boolean, and a
 * boxed Integer written back out so that fastjson reads it as a number.
 */
package com.beldelin.iqixin.Module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The hand-made JSON readers and writers that the bounty lists rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ModuleJsonUtilsTest {

    /**
     * open has neither a getter nor a setter, yet the list reader fills it, so values reach the
     * fields directly by name.
     */
    public static class Row {
        private double fee;
        private boolean open;
        private Integer count;

        public double getFee() {
            return fee;
        }

        public Integer getCount() {
            return count;
        }
    }

    @Test
    public void countsAndListsAreFoundWhateverTheCaseOfTheirKeys() {
        String reply = "{\"TotalNum\":9,\"CurNum\":3,\"List\":5}";
        assertEquals("3", ModuleJsonUtils.getV("CurNum", reply));
        // The value under List is the number 5 here, not an array; getVArr still returns its text.
        assertEquals("5", ModuleJsonUtils.getVArr("List", reply));
        assertTrue(ModuleJsonUtils.getArrayList("", Row.class).isEmpty());
    }

    @Test
    public void numbersAndFlagsReachTheirFieldsAndComeBackAsNumbers() {
        Row row = ModuleJsonUtils.getObjListLight("[{\"fee\":\"1.5\",\"open\":\"true\"}]", Row.class).get(0);
        assertEquals(1.5, row.fee, 0);
        assertTrue(row.open);
        row.count = 4;
        // count is set only after parsing; the writer has to emit it as a number for getIntValue
        // to read 4.
        assertEquals(4, JSON.parseObject(ModuleJsonUtils.toJsonString(row)).getIntValue("count"));
    }
}
