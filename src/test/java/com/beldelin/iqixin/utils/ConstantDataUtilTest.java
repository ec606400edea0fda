/*
 * Copies constants.db into the database directory before each test, then reads it through the
 * ConstantDataUtil singleton. It covers top-level location and industry maps from code to name,
 * child maps from name to code, and single names by category and code. It also covers the
 * next-level checks and ModuleJsonUtils replacing location and industry codes in a reply with
 * their names.
 */
package com.beldelin.iqixin.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.beldelin.iqixin.Module.ModuleJsonUtils;
import com.beldelin.iqixin.utils.ConstantDataUtil.DBConstCategory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Map;

/** Province, city, district and industry codes are looked up in the bundled constants.db. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConstantDataUtilTest {

    @Before
    public void installCodeTables() {
        new File(ConstantDataUtil.DATABASE_DIR).mkdirs();
        ConstantDataUtil.copyDb(RuntimeEnvironment.getApplication());
    }

    @Test
    public void provincesCitiesAndDistrictsByCodeAndName() {
        ConstantDataUtil util = ConstantDataUtil.getInstance();
        // Keys are codes and values are names, the reverse of the child maps below.
        Map<Integer, String> provinces = util.getTopLevelLocation();
        assertEquals("北京", provinces.get(202));
        assertEquals("广东", provinces.get(206));
        // Only the top level: no city or district codes among the provinces.
        assertFalse(provinces.containsKey(20603));

        // A child map goes the other way, from name to code; city codes are the province code with
        // two more digits, so 206 gives 20603 and 20614.
        Map<String, Integer> cities = util.getLocationConstMapByNum(206);
        assertEquals(Integer.valueOf(20603), cities.get("广州"));
        assertEquals(Integer.valueOf(20614), cities.get("深圳"));
        // Districts follow the same rule one level down: 20614 followed by 02.
        assertEquals(Integer.valueOf(2061402), util.getLocationConstMapByNum(20614).get("南山区"));
        assertEquals("海淀区", util.getConsVal(DBConstCategory.LOCATION, 2020004));
        // A code that is not in the table yields null, not an empty string.
        assertNull(util.getConsVal(DBConstCategory.LOCATION, 20699));
    }

    @Test
    public void industriesAndTheirSubIndustries() {
        ConstantDataUtil util = ConstantDataUtil.getInstance();
        assertEquals("金融", util.getTopLevelIndustry().get(12));
        // Industry codes also nest by two digits, so 12 gives 1202.
        assertEquals(Integer.valueOf(1202), util.getIndustryConstMapByNum(12).get("保险"));
        assertEquals("计算机软件", util.getConsVal(DBConstCategory.BIZCLASS, 1102));
        assertFalse(util.hasNextIndustryLevel(12));
        // For a municipality the level below its xx00 city holds the districts.
        assertTrue(util.hasNextLocationLevel(202));
    }

    @Test
    public void replyCodesBecomeTheirNames() {
        // Each numeric code under JobLocCity and Industry becomes a quoted name; fields outside
        // the table, such as CurNum, keep their numbers.
        String text = ModuleJsonUtils.crtAndStripUseRegex(RuntimeEnvironment.getApplication(),
                "{\"CurNum\":1,\"JobRewdList\":[{\"JobLocCity\":20614,\"Industry\":1101}]}");
        assertEquals("{\"CurNum\":1,\"JobRewdList\":[{\"JobLocCity\":\"深圳\",\"Industry\":\"互联网/电子商务\"}]}", text);
    }
}
