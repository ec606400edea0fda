package com.beldelin.iqixin.Module;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.beldelin.iqixin.utils.ConstantDataUtil;
import com.beldelin.iqixin.utils.ConstantDataUtil.DBConstCategory;
import com.beldelin.iqixin.utils.ConstantDataUtil.NormalConstCategory;

/**
 * How ModuleJsonUtils turns a code field of a reply into its text: the string-array constants
 * through ConstantDataUtil, industries and locations from the tables of constants.db.
 */
public enum ConstCategoryForJson {
	EDU(NormalConstCategory.EDUCATION, null),
	MARRIAGE(NormalConstCategory.MARRIAGE, null),
	GENDER(NormalConstCategory.SEXUAL, null),
	JOBTYPE(NormalConstCategory.JOB_TYPE, null),
	CURRENT_STATUS(NormalConstCategory.CURRENT_STATUS, null),
	INDUSTRY(null, DBConstCategory.BIZCLASS),
	LOCATION(null, DBConstCategory.LOCATION);

	private final NormalConstCategory arrayCategory;
	private final DBConstCategory tableCategory;

	ConstCategoryForJson(NormalConstCategory arrayCategory, DBConstCategory tableCategory) {
		this.arrayCategory = arrayCategory;
		this.tableCategory = tableCategory;
	}

	/**
	 * The text of the code; null when the code is unknown.
	 */
	public String convertToStr(Context context, long code) {
		if (tableCategory != null) {
			return ConstantDataUtil.getInstance().getConsVal(tableCategory, (int) code);
		}
		return ConstantDataUtil.getInstance().getStrByConstNum(context, arrayCategory, (int) code);
	}

	/**
	 * As convertToStr(Context, long), reading the tables through the database the caller has open.
	 */
	public String convertToStr(Context context, long code, SQLiteDatabase db) {
		if (tableCategory == null) {
			return convertToStr(context, code);
		}
		Cursor cursor = db.query(tableCategory.getTableName(), new String[] { ConstantDataUtil.COL_CONST_NAME },
				ConstantDataUtil.CURRENT_COL_CONST_ID + "=?", new String[] { String.valueOf(code) }, null, null, null);
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}
}
