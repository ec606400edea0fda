/*
 * Abstract listener for reward, recommendation and job results, where every method has an empty
 * body so a subclass overrides only the notifications it handles and the rest do nothing. Paged
 * list results arrive as a list plus an int isNext2 flag, and status events arrive as an int stat.
 * The generic variants take List<T> with T fixed by each call, so an override gets no element type
 * check and must cast items itself.
 */
package com.beldelin.iqixin.Module;

import com.beldelin.iqixin.Activity.reward.bean.MyRewardInfo;
import com.beldelin.iqixin.Activity.reward.bean.MyRewardListItem;
import com.beldelin.iqixin.Activity.reward.bean.RJJobInfo;
import com.beldelin.iqixin.Activity.reward.bean.RewardDetailInfo;
import com.beldelin.iqixin.Activity.reward.bean.RewardListItem;
import com.beldelin.iqixin.bean.CommendSelfProcessStauts;
import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.bean.RecommendPerson;

import java.util.List;

public abstract class RewardModuleCallBack {

	public void rewardListCallBack(List<RewardListItem> rlt, int isNext2){

	}
	public void rewardListLoadMoreCB(List<RewardListItem> rlt, int isNext2){

	}
	

	/**
	 * Unlike rewardListCallBack, this takes isNext2 first and the list second, and so do the other
	 * recommendJob and getJob callbacks below.
	 */
	public <T> void recommendJobCallBack(int isNext2,List<T> rlt){

	}

	public void userRewardListCallBack(List<MyRewardListItem> rlt, int isNext2){

	}
	/**
	 * Only this status callback also carries an id, r_id, with the stat code.
	 */
	public void recommedSelf(int stat, int r_id) {
		// 本人推荐成功
	}
	public void alreadyRecommendSelf(int stat) {
		// 本人已推荐
	}

	public void recommendOthers(int stat) {
		// 存在被推荐候选人
	}
	public void recommedPersonGetJob(int stat) {
		//被推荐人入职
	}

	public void recommedMeGetJob(int stat) {
	//本人入职
		
	}

	public void emailCallBack(int stat) {
		//发送邮件
		
	}

	public void candidateAdd(int stat) {

		
	}

	public void candidateDel(int stat) {
		//删除
		
	}

	public void userRewardDetailCallBack() {
		
	}
	public void getRewardPersonList(List<RecommendPerson> list, int isNext2) {
		
	};


	public void rewardEventList(int detailStatus, List<CommendSelfProcessStauts> list) {
		
	};

	public void rewardListLocalCallBack(List<RewardListItem> rlt, int isNext2){

	}
	public void userRewardListLocalCallBack(List<MyRewardListItem> rlt,
			int isNext2) {
		
	};
	
	public void removeExpireRewardListCallBack(){};
	
	/**
	 * Two overloads with different names carry detail data: this one takes the list item plus
	 * MyRewardInfo, and recommendDetailInformation2 takes a single RewardDetailInfo.
	 */
	public void recommendDetailInformation(int stat, MyRewardListItem milbean,MyRewardInfo miBean, JobPosition jpBean){}
	
	public  void  recommendDetailInformation2(int stat, RewardDetailInfo miBean, JobPosition jpBean){};

	public void userRewardListLoadMoreCB(List<MyRewardListItem> rlt,
			int isNext2) {
		
	};
	
	public void getJobListCB(int isNext2,List<RJJobInfo>rlt ){
		
	};
	
	public void getJobIntentCB(int isNext2,String rlt ){
		
	};


	
	public <T> void  recommendJobMoreCB(int isNext2,List<T> rlt){
		
	};

	public <T> void  recommendJobCBFromNet(int isNext2,List<T> rlt){
		
	};

	/**
	 * Generic twins of the typed reward list callbacks, so a listener can take any element type
	 * through these.
	 */
	public <T> void  rewardListCallBack2(List<T> rlt, int isNext2){};
	public <T> void  rewardListLocalCallBack2(List<T> rlt, int isNext2){};
	public <T> void  rewardListLoadMoreCB2(List<T> rlt, int isNext2){};


}
