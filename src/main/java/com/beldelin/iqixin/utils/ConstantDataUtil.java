/*
 * Maps numeric constant codes to display strings from two sources. The first is Android
 * string-array resources, where a code is the category's start index plus the item's position. The
 * second is code tables in a SQLite file, constants.db, which copyDb copies from the assets into
 * DATABASE_DIR. Database codes are hierarchical: each lower level appends two decimal digits, so a
 * level or a set of children is fetched as a numeric range on CURRENT_COL_CONST_ID. Each query
 * opens and closes the file at DATABASE_PATH without a create flag, so copyDb must have run first.
 * Fixed label lookups and a cached text width complete the helpers.
 */
package com.beldelin.iqixin.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;

import com.beldelin.iqixin.Activity.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ConstantDataUtil {

    public static final String DATABASE_NAME = "constants.db";
    public static final boolean USE_NEW_CONST_ID = true;
    public static final String COL_OLD_CONST_ID = "ocstid";
    public static final String COL_CONST_ID = "cstid";

    /**
     * Column used in every query's selection. The constructor sets it to COL_CONST_ID when it is
     * still null, so it is set as soon as self is created during class initialization.
     */
    public static String CURRENT_COL_CONST_ID;

    public static final String DATABASE_DIR = "/data/data/com.beldelin.iqixin.Activity/databases/";
    public static final String DATABASE_PATH = DATABASE_DIR + DATABASE_NAME;

    public static final String TABLE_LOCATION = "constant_location";
    public static final String TABLE_INDSUTRY = "constant_industry";

    public static final String COL_CONST_NAME = "cstname";
    public static final String COL_CONST_PYNAME = "pyname";

    /**
     * Eagerly created singleton. Creating it runs the constructor, which is what fills
     * CURRENT_COL_CONST_ID.
     */
    private static ConstantDataUtil self = new ConstantDataUtil();
    /**
     * Cached pixel width of SAMPLE_TEXT; 0 means it has not been measured yet.
     */
    private static int maxCityfieldWidth = 0;

    public static final String SAMPLE_TEXT = "北京市-海淀区";

    private ConstantDataUtil() {
        if (CURRENT_COL_CONST_ID == null) {
            CURRENT_COL_CONST_ID = COL_CONST_ID;
        }
    }

    /**
     * Replaces the local constants database with the copy bundled in the assets.
     */
    public static void copyDb(Context context) {
        // mkdir creates only the last directory and its result is ignored, so the parent path must
        // already exist.
        File dbFileDir = new File(DATABASE_DIR);

        if (!dbFileDir.exists()) {
            dbFileDir.mkdir();
        }

        File dbFile = new File(dbFileDir, DATABASE_NAME);

        // The old file is removed so the copy replaces it entirely rather than appending to it.
        if (dbFile.exists()) {
            dbFile.delete();
        }

        InputStream is = null;
        FileOutputStream fos = null;

        // Failures are only printed, so a caller is never told if the copy failed and the file may
        // be left empty or partly written.
        try {
            dbFile.createNewFile();
            is = context.getAssets().open(DATABASE_NAME);
            fos = new FileOutputStream(dbFile);
            byte[] buffer = new byte[1024];
            int count;
            // read returns -1 at end of stream, and only count bytes are written because the last
            // chunk is usually shorter than 1024.
            while ((count = is.read(buffer)) != -1) {
                fos.write(buffer, 0, count);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }  finally {
            // Each stream is closed in its own try, so a failure closing the input still lets the
            // output be closed.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private String[] parseStringArray(Context context, int resId) {
        return context.getResources().getStringArray(resId);
    }

    public static ConstantDataUtil getInstance() {
        return self;
    }


    // Each level below the top appends two digits (00-99) to the category's end code.
    private int getEndNum(ConstantDataUtil.DBConstCategory inst, ConstantDataUtil.Level level) {
        // The ratio is the number of two-digit groups appended. For example, LOCATION at L3 has
        // ratio 2, so 299 becomes 29999 and then 2999999.
        int numTail = level.getRatio();
        int endNum = inst.getEndNum();
        for (int i=0; i<numTail; i++) {
            endNum = endNum * 100 + 99;
        }
        return endNum;
    }

    /**
     * Each level multiplies the top start by 100. For LOCATION, L1 gives 200, L2 gives 20000 and
     * L3 gives 2000000, so together with getEndNum, L2 spans 20000..29999.
     */
    private int getStartNum(ConstantDataUtil.DBConstCategory inst, ConstantDataUtil.Level level) {
        int startNum = -1;
        switch (level) {
            case L1: {
                startNum = inst.getStartNum();
                break;
            }
            case L2: {
                startNum = inst.getStartNum() * 100;
                break;
            }
            case L3: {
                startNum = inst.getStartNum() * 10000;
                break;
            }
        }
        return startNum;
    }

    /**
     * Codes 0 to 3 each map to a fixed label; any other value yields an empty string.
     */
    public static String getMarriageStatus(int status) {
        String res = "";
        if (status == 0) {
            res = "保密";
        } else if (status == 1) {
            res = "未婚";
        } else if (status == 2) {
            res = "已婚";
        } else if (status == 3) {
            res = "离异";
        }
        return res;
    }

    /**
     * Codes 0 to 2 map to fixed labels; other values yield an empty string.
     */
    public static String getUserGender(int gender) {
        String res = "";
        if (gender == 0) {
            res = "秘密";
        } else if (gender == 1) {
            res = "女";
        } else if (gender == 2) {
            res = "男";
        }
        return res;
    }

    /**
     * Codes 0 to 4 map to fixed labels; other values yield an empty string.
     */
    public static String getJobStatus(int nJobStatus) {
        String jobStatus = "";
        if (nJobStatus == 0) {
            jobStatus = "离职，找工作中";
        } else if (nJobStatus == 1) {
            jobStatus = "离职，但暂时不找工作";
        } else if (nJobStatus == 2) {
            jobStatus = "在职，暂时不考虑离职";
        } else if (nJobStatus == 3) {
            jobStatus = "在职，看看是否有合适机会";
        } else if (nJobStatus == 4) {
            jobStatus = "在职，但即将离职";
        }
        return jobStatus;
    }

    /**
     * The text is measured once at the small common font size and cached, so the Context is only
     * used on the first call that finds the cache at 0.
     */
    public static int getMaxCityFiledWidth(Context context) {
        if (maxCityfieldWidth > 0) {
            return maxCityfieldWidth;
        }
        Paint paint = new Paint();
        paint.setTextSize(context.getResources().getDimension(R.dimen.common_fontsize_sp_Small));
        maxCityfieldWidth = (int) paint.measureText(SAMPLE_TEXT);
        return maxCityfieldWidth;
    }

    /**
     * Returns every row of the category's table whose code lies in the whole range of the level,
     * keyed by code in ascending order through the TreeMap. It returns null, not an empty map,
     * when no row matches. For example, BIZCLASS at L2 queries 1000..9999.
     */
    public Map<Integer, String> getMap(ConstantDataUtil.DBConstCategory inst, ConstantDataUtil.Level level) {
        Map<Integer, String> resMap = null;
        SQLiteDatabase db = SQLiteDatabase.openDatabase(DATABASE_PATH, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        int start = getStartNum(inst, level);
        int end = getEndNum(inst, level);

        Cursor cursor = db.query(inst.getTableName(), new String[0]
                , String.format(" %s>=? and %s<=?", CURRENT_COL_CONST_ID, CURRENT_COL_CONST_ID)
                , new String[]{String.valueOf(start), String.valueOf(end)}, null, null, null);

        if (cursor.getCount() > 0) {
            resMap = new TreeMap<Integer, String>();
            int colNameIndex = cursor.getColumnIndex(COL_CONST_NAME);
            int colIdIndex = cursor.getColumnIndex(CURRENT_COL_CONST_ID);
            while (cursor.moveToNext()) {
                // A repeated code keeps only the name read last.
                resMap.put(cursor.getInt(colIdIndex), cursor.getString(colNameIndex));
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        db.close();

        return resMap;
    }

    /**
     * The result is startIndex plus the first position of str in the resource array, or -1 when
     * str is absent. For example, EDUCATION starts at 1, so its third item (index 2) gives 3.
     */
    public int getNumByConstStr(Context context, ConstantDataUtil.NormalConstCategory inst, String str) {
        int resNum = -1;
        int index = Arrays.asList(parseStringArray(context, inst.getResId())).indexOf(str);
        if (index != -1) {
            resNum = inst.getStartIndex() + index;
        }
        return resNum;
    }

    /**
     * This is the inverse of getNumByConstStr. A num below startIndex yields null, and a num past
     * the array's end yields an empty string. For example, EDUCATION with num 0 gives null, and
     * num 1 gives the first item.
     */
    public String getStrByConstNum(Context context, ConstantDataUtil.NormalConstCategory inst, int num) {
        String resStr = null;
        if (num - inst.getStartIndex() < 0) {
            return resStr;
        } else {
            String[] strings = parseStringArray(context, inst.getResId());
            if (strings.length <= num - inst.getStartIndex()) {
                resStr = "";
            } else {
                resStr = strings[num - inst.getStartIndex()];
            }
        }
        return resStr;
    }

    /**
     * Exact-code lookup that returns null when no row has the code. moveToNext places the cursor
     * on the first row, and only that row's name is returned.
     */
    public String getConsVal(ConstantDataUtil.DBConstCategory inst, int num) {
        String resStr = null;
        SQLiteDatabase db = SQLiteDatabase.openDatabase(DATABASE_PATH, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        Cursor cursor = db.query(inst.getTableName(), null, String.format("%s=?", CURRENT_COL_CONST_ID), new String[]{String.valueOf(num)}, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            int colNum = cursor.getColumnIndex(COL_CONST_NAME);
            cursor.moveToNext();
            resStr = cursor.getString(colNum);
            cursor.close();
            db.close();
        } else {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        return resStr;
    }

    /**
     * Arrays.asList returns a fixed-size list backed by the array, so adding to or removing from
     * it throws.
     */
    public List<String> getConstArray(Context context, ConstantDataUtil.NormalConstCategory inst) {
        return Arrays.asList(parseStringArray(context, inst.getResId()));
    }

    /**
     * Returns the direct children of a code, found in the range index*100 to index*100+99. For
     * example, 206 gives 20600..20699. Names map to codes in the order the cursor yields them, a
     * repeated name keeps its last code, and the result is null for a negative index or when no
     * rows match.
     */
    private Map<String, Integer> getConstMapByCodeNum(ConstantDataUtil.DBConstCategory inst, int index) {
        Map<String, Integer> resMap = null;
        if (index < 0) {
            return resMap;
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(DATABASE_PATH, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        int endNew = index * 100;

        Cursor cursor = db.query(inst.getTableName(), null, String.format(" %s>=? and %s<=?", CURRENT_COL_CONST_ID, CURRENT_COL_CONST_ID), new String[]{String.valueOf(endNew), String.valueOf(endNew + 99)}, null, null, null);
        if (cursor.getCount() > 0) {
            resMap = new LinkedHashMap<String, Integer>();
            int colNameNum = cursor.getColumnIndex(COL_CONST_NAME);
            int colIdNum = cursor.getColumnIndex(CURRENT_COL_CONST_ID);
            while (cursor.moveToNext()) {
                resMap.put(cursor.getString(colNameNum), cursor.getInt(colIdNum));
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return resMap;
    }

    public boolean hasNextIndustryLevel(int index) {
        return !(getConstMapByCodeNum(ConstantDataUtil.DBConstCategory.BIZCLASS, 100 * index) == null);
    }

    public boolean hasNextLocationLevel(int index) {
        return !(getConstMapByCodeNum(ConstantDataUtil.DBConstCategory.LOCATION, 100 * index) == null);
    }
    /**
     * Top-level industries are the codes 10..99.
     */
    public Map<Integer, String> getTopLevelIndustry() {
        Map<Integer, String> resMap = getMap(ConstantDataUtil.DBConstCategory.BIZCLASS, ConstantDataUtil.Level.L1);
        return resMap;
    }

    public Map<Integer, String> getTopLevelLocation() {
        Map<Integer, String> resMap = getMap(ConstantDataUtil.DBConstCategory.LOCATION, ConstantDataUtil.Level.L1);
        return resMap;
    }

    /**
     * The code is passed through unchanged, so the result holds its direct children.
     */
    public Map<String, Integer> getIndustryConstMapByNum(int code) {
        return  getConstMapByCodeNum(ConstantDataUtil.DBConstCategory.BIZCLASS, code);
    }

    public Map<String, Integer> getLocationConstMapByNum(int code) {
        return  getConstMapByCodeNum(ConstantDataUtil.DBConstCategory.LOCATION, code);
    }

    /**
     * String-array categories, where startIndex is the code of each array's first item: 1 or 0.
     */
    public enum NormalConstCategory {
        EDUCATION(1, R.array.education_text),
        JOB_TYPE(1, R.array.job_type_text),
        CORP_TYPE(1, R.array.corp_type_text),
        CORP_PERSON_NUM(1, R.array.corp_person_num_text),
        JOBTIME(0, R.array.search_job_date),
        SEXUAL(0, R.array.sexual_text),
        MARRIAGE(0, R.array.marriage_text),
        CURRENT_STATUS(0, R.array.current_status),
        WORK_YEAR(0, R.array.work_year),
        SALARY_RANGE(0, R.array.salary_range),
        EDUCATION1(0, R.array.search_education_text),
        JOB_EXPRIENCE(0, R.array.search_work_year);

        private int startIndex;
        private int resId;

        NormalConstCategory(int start, int resId) {
            this.startIndex = start;
            this.resId = resId;
        }

        public int getResId() {
            return resId;
        }

        public int getStartIndex() {
            return startIndex;
        }
    }

    /**
     * A code table of constants.db and the range of its top-level codes. Each level below appends
     * two digits: industries 11, 1101; locations 206 (province), 20603 (city), 2060301 (district).
     */
    public enum DBConstCategory {
        /**
         * Table name and inclusive top-level code range: 10..99 for industries and 200..299 for
         * locations.
         */
        BIZCLASS(TABLE_INDSUTRY, 10, 99),
        LOCATION(TABLE_LOCATION, 200, 299);

        private String tableName;
        private int startNum;
        private int endNum;

        DBConstCategory(String tableName, int startNum, int endNum) {
            this.tableName = tableName;
            this.startNum = startNum;
            this.endNum = endNum;
        }

        public String getTableName() {
            return tableName;
        }

        public int getStartNum() {
            return startNum;
        }

        public int getEndNum() {
            return endNum;
        }
    }

    /**
     * The ratio counts the two-digit groups below the top level, which getEndNum uses as its loop
     * count.
     */
    public enum Level {
        L1(0), L2(1), L3(2);
        private int ratio;
        private Level(int ratio) {
            this.ratio = ratio;
        }

        public int getRatio() {
            return ratio;
        }
    }
}
