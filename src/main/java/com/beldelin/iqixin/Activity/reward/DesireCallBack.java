/*
 * Receives the desired-job popup's two outcomes: the typed job text, or a request to create a
 * resume.
 */
package com.beldelin.iqixin.Activity.reward;

public interface DesireCallBack {
    void onDesireJob(String desireJob);
    void onCreateResume();
}
