/*
 * Holds one assessment question as a serializable bean: its ID, type, text, up to six option
 * strings, the option count, the correct option, the score and a list of answers. All of these are
 * set and read through plain accessors with no checks. Nothing ties optionNum to how many optionN
 * fields are filled, and nothing keeps correctChoice or choiceNo within that count.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class JobQuestion implements Serializable{
	private int assessID;//测试题目的ID
	private long mtime;
	private int itemType;//题目类型
	private String question;
	private int optionNum;//选项个数
	private int correctChoice;//正确答案的选项
	private int score;//测试分数
	private String option1;
	private String option2;
	private String option3;
	private String option4;
	private String option5;
	private String option6;
	/**
	 * Stored separately from correctChoice, and no method here compares the two.
	 */
	private int choiceNo;
	/**
	 * Held by reference. setArrayAnswer keeps the caller's list rather than a copy, and
	 * getArrayAnswer returns that same list, so changes on either side show on the other. It is
	 * null until set.
	 */
	private ArrayList<String> arrayAnswer;
	public ArrayList<String> getArrayAnswer() {
		return arrayAnswer;
	}
	public int getAssessID() {
		return assessID;
	}
	public int getChoiceNo() {
		return choiceNo;
	}
	public int getCorrectChoice() {
		return correctChoice;
	}
	public int getItemType() {
		return itemType;
	}
	public long getMtime() {
		return mtime;
	}
	public String getOption1() {
		return option1;
	}
	public String getOption2() {
		return option2;
	}
	public String getOption3() {
		return option3;
	}
	public String getOption4() {
		return option4;
	}
	public String getOption5() {
		return option5;
	}
	public String getOption6() {
		return option6;
	}
	public int getOptionNum() {
		return optionNum;
	}
	public String getQuestion() {
		return question;
	}
	public int getScore() {
		return score;
	}
	public void setArrayAnswer(ArrayList<String> arrayAnswer) {
		this.arrayAnswer = arrayAnswer;
	}
	public void setAssessID(int assessID) {
		this.assessID = assessID;
	}
	public void setChoiceNo(int choiceNo) {
		this.choiceNo = choiceNo;
	}
	public void setCorrectChoice(int correctChoice) {
		this.correctChoice = correctChoice;
	}
	public void setItemType(int itemType) {
		this.itemType = itemType;
	}
	public void setMtime(long mtime) {
		this.mtime = mtime;
	}
	public void setOption1(String option1) {
		this.option1 = option1;
	}
	public void setOption2(String option2) {
		this.option2 = option2;
	}
	public void setOption3(String option3) {
		this.option3 = option3;
	}
	public void setOption4(String option4) {
		this.option4 = option4;
	}
	public void setOption5(String option5) {
		this.option5 = option5;
	}
	public void setOption6(String option6) {
		this.option6 = option6;
	}
	public void setOptionNum(int optionNum) {
		this.optionNum = optionNum;
	}
	public void setQuestion(String question) {
		this.question = question;
	}
	public void setScore(int score) {
		this.score = score;
	}


}
