/*
 * Keeps one process-wide list of open activities, oldest first and newest last, and finishes them
 * one at a time, by class or all together. Adding, removing and lookups lock the shared instance.
 * The bulk finish methods copy their targets under the lock and call finish() outside it, so
 * finishing never changes the list while it is being walked.
 */
package com.beldelin.iqixin.lifecycle;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用里打开着的界面，按打开的先后排列，最后加入的在栈顶
 */
public class ActivityStack {

	/**
	 * Created when the class loads, so getInstance needs no locking.
	 */
	private static final ActivityStack INSTANCE = new ActivityStack();

	/**
	 * Index 0 is the oldest entry and the last index is the top. Every read and write of this list
	 * happens under this object's lock.
	 */
	private final List<Activity> activities = new ArrayList<Activity>();

	private ActivityStack() {
	}

	public static ActivityStack getInstance() {
		return INSTANCE;
	}

	/**
	 * 放到栈顶；已在栈里的先移出再放到栈顶
	 */
	public synchronized void addActivity(Activity activity) {
		if (activity == null) {
			return;
		}
		// Removing first keeps each activity in the list at most once; for example, [A, B] plus A
		// again becomes [B, A].
		activities.remove(activity);
		activities.add(activity);
	}

	/**
	 * 只移出，不结束
	 */
	public synchronized void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	/**
	 * 移出并结束
	 */
	public void finishActivity(Activity activity) {
		if (activity == null) {
			return;
		}
		// The entry is dropped even when the activity is already finishing, so a later
		// finishAllActivities does not see it again.
		removeActivity(activity);
		if (!activity.isFinishing()) {
			activity.finish();
		}
	}

	/**
	 * 结束这个类的全部界面，从栈顶往下
	 */
	public void finishActivityByClass(Class<?> cls) {
		List<Activity> matched = new ArrayList<Activity>();
		synchronized (this) {
			// Walking down from the top collects matches top first, so they are finished in that
			// order.
			for (int i = activities.size() - 1; i >= 0; i--) {
				if (activities.get(i).getClass().equals(cls)) {
					matched.add(activities.get(i));
				}
			}
		}
		for (Activity activity : matched) {
			finishActivity(activity);
		}
	}

	/**
	 * 结束全部界面，从栈顶往下
	 */
	public void finishAllActivities() {
		List<Activity> all;
		synchronized (this) {
			all = new ArrayList<Activity>(activities);
			// The list is cleared while still locked, so an activity added after this point is not
			// finished by this call.
			activities.clear();
		}
		for (int i = all.size() - 1; i >= 0; i--) {
			Activity activity = all.get(i);
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}

	/**
	 * 栈顶的界面，栈空时为 null
	 */
	public synchronized Context getCurrentContext() {
		return activities.isEmpty() ? null : activities.get(activities.size() - 1);
	}

	public synchronized int getActivityCount() {
		return activities.size();
	}

	/**
	 * 这个类离栈顶最近的界面，没有时为 null
	 */
	public synchronized Activity getActivity(Class<?> cls) {
		for (int i = activities.size() - 1; i >= 0; i--) {
			if (activities.get(i).getClass().equals(cls)) {
				return activities.get(i);
			}
		}
		return null;
	}
}
