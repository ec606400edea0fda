/*
 * Shared string keys, one for a job intent and one for a popup number.
 */
package com.beldelin.iqixin.Activity.reward;

public class RewardKeys {
    public static String jobIntentKey = "job_intent";

    public static String popupNumberKey = "popup_number";
}
