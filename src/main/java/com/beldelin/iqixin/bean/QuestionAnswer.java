/*
 * Stores one answer as three ints (an assessment id, a choice number and a score), each 0 until
 * its setter is called.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

public class QuestionAnswer implements Serializable{

	private int AssessID;
	private int ChoiceNo;
	private int Score;
	public int getAssessID() {
		return AssessID;
	}
	public int getChoiceNo() {
		return ChoiceNo;
	}
	public int getScore() {
		return Score;
	}
	public void setAssessID(int assessID) {
		AssessID = assessID;
	}
	public void setChoiceNo(int choiceNo) {
		ChoiceNo = choiceNo;
	}
	public void setScore(int score) {
		Score = score;
	}
	
	
	
}
