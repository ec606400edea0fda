/*
 * Sends reward, candidate, recommendation and job-search requests, and turns their JSON replies
 * into bean lists that go to one RewardModuleCallBack. Each request method packs its arguments
 * into a QuestDataWrapper along with a request constant and the name of one of this class's (int,
 * String, int) reply methods, then returns whatever talkWithUnder returns. Each paged list keeps
 * its own ListInfo: a first-page request replaces it, a load-more request reads its start index
 * and page size and returns -1 when canLoadMore is false, and the reply handler stores the reply's
 * CurNum into it. Replies are parsed in one of two ways, either lowercased and trimmed into
 * org.json objects or stripped by regex and cut apart as strings, then mapped to beans with
 * ModuleJsonUtils or fastjson. setCallBack must be called before replies arrive, because the reply
 * handlers call the listener without a null check.
 */
package com.beldelin.iqixin.Module;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.Activity.reward.bean.MyRewardInfo;
import com.beldelin.iqixin.Activity.reward.bean.MyRewardListItem;
import com.beldelin.iqixin.Activity.reward.bean.RJJobInfo;
import com.beldelin.iqixin.Activity.reward.bean.RJRewardJobInfo;
import com.beldelin.iqixin.Activity.reward.bean.RewardDetailInfo;
import com.beldelin.iqixin.Activity.reward.bean.RewardListItem;
import com.beldelin.iqixin.bean.CommendSelfProcessStauts;
import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.bean.RecommendPerson;
import com.beldelin.iqixin.utils.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RewardModule extends BaseModule{
	
	/**
	 * Listener for all parsed results. setCallBack sets it and destory clears it to null, so it
	 * must be set before any request whose reply handler calls it.
	 */
	private RewardModuleCallBack callBack;	
	
	/**
	 * Request identifiers handed to QuestDataWrapper. Several are shared. ntvGetRecommendJobList,
	 * ntvGetRewardList and ntvGetMyRewardList each serve a first-page request and a load-more
	 * request, both sending 0 as the second argument, plus a variant sending 1.
	 * ntvRewardOnBoardPut serves both on-board requests, which differ only in the reply method
	 * name.
	 */
	private static final String ntvRewardCandidateAdd = "ntvCrtRewardCandidateAdd";
	private static final String ntvRewardCandidateDelete = "ntvCrtRewardCandidateDelete";
	private static final String ntvRewardCandidateGetList = "ntvCrtRewardCandidateGetList";
	private static final String ntvGetMyRewardList = "ntvConvertGetMyRewardList";
	private static final String ntvCrtRewardGetMyInfo = "ntvCrtRewardGetMyInfo";
	private static final String ntvCrtRJPutEmailNotice = "ntvCrtRJPutEmailNotice";
	private static final String ntvRewardRecmdMe = "ntvCrtRewardRecmdMe";
	private static final String ntvRewardRecmdOther = "ntvCrtRewardRecmdOther";
	private static final String ntvRewardOnBoardPut = "ntvCrtRewardOnBoardPut";    //接受他人推荐的职位，我要上岗
	private static final String ntvGetRecommendJobList = "ntvGetRecommendJobList";   //为你推荐的职位列表
	private static final String ntvGetJobList = "ntvGetJobList";           //职位普通搜索列表
	private static final String ntvCrtGetRewardEventList = "ntvCrtGetRewardEventList";  //获取积分赛事列表
	
	private static final String ntvGetJobIntent = "ntvGetJobIntent";
	private static final String ntvPutJobIntent = "ntvPutJobIntent";
	
	private static final String ntvGetRewardList = "ntvConvertGetRewardList";//闲逛赏金列表
	private static final String ntvGetUserRewardTotalNum = "ntvConvertGetUserRewardTotalNum";//用户悬赏总数目
	
	private static final String ntvGetUserRewardUnReadNum = "ntvConvertGetUserRewardUnReadNum";//用户悬赏未读数目
	private static final String ntvSetUserRewardReadFlag = "ntvConvertSetUserRewardReadFlag";//用户悬赏设置已读
	
	private static final String ntvDeleteUserInvalidReward = "ntvCrtDeleteUserInvalidReward";//删除无效悬赏
	
	

	/**
	 * Paging state, one ListInfo per list. Each stays null until its first-page request creates
	 * it. Load-more requests and reply handlers then read that same instance, so a load-more call
	 * or a reply that comes before the first request has nothing to read.
	 */
	private ListInfo mRecommendList;    // 职位列表
	private ListInfo mCandicateList;  // 候选人列表
	private ListInfo mUserRewardList;//用户赏金任务列表
	private ListInfo mRewardList;    //赏金列表
	private ListInfo mUserRewardListLocal;//用户赏金任务列表
	private ListInfo mRewardListLocal;    //赏金列表 本地数据
	private ListInfo mRewardEventList;

	public RewardModule(Context pContext) {
		super(pContext);
	}
	
	/**
	 * 添加候选人
	 * @param pContent 候选人信息
	 * @return
	 */
	public int addCandidate(String pContent){
		// Arguments follow the layout used across this class: a leading -1, then each string
		// followed by its length as getStringUtfLength computes it. The content and its length
		// therefore always travel together, and the reply goes to execRecommendPersonAdd.
		QuestDataWrapper dataWrapper = new QuestDataWrapper(this, ntvRewardCandidateAdd, "execRecommendPersonAdd");
		List<Object> param = new ArrayList<Object>();
		param.add(-1);
		param.add(pContent);
		param.add(getStringUtfLength(pContent));
		dataWrapper.setMethodParameter(param);
		return talkWithUnder(dataWrapper);
	}
	
	/**
	 * 删除候选人
	 * @param uid
	 * @return
	 */
	public int deleteCandidate(long uid){
		// Only the uid follows the leading -1. No string is sent, so no length is added; the reply
		// arrives at execRecommendPersonDelete.
		QuestDataWrapper dataWrapper = new QuestDataWrapper(this, ntvRewardCandidateDelete , "execRecommendPersonDelete");
		List<Object> param = new ArrayList<Object>();
		param.add(-1);
		param.add(uid);
		dataWrapper.setMethodParameter(param);
		return talkWithUnder(dataWrapper);

	}
	
	/**
	 * 为你推荐职位列表 调用这个接口加载
	 * @return
	 */
	public int getRecommendJobListFormNet(){
		// Replacing mRecommendList starts paging over with a fresh ListInfo, so the start index
		// sent below belongs to the first page. A later getRecommendJobListMore continues from
		// this instance.
		mRecommendList = new ListInfo();
		QuestDataWrapper dataWrapper = new QuestDataWrapper(this, ntvGetRecommendJobList , "execRecommendJobListFromNet");
		List<Object> param = new ArrayList<Object>();
		param.add(-1);
		param.add(0);
		// In the three recommend-job requests the start index comes before the page size. That is
		// the reverse of the other list requests here, so keep this order when editing.
		param.add(mRecommendList.getmStartIndex());
		param.add(mRecommendList.getmGetNum());
		dataWrapper.setMethodParameter(param);
		return talkWithUnder(dataWrapper);
	}
	
	
	/**
	 * 为你推荐职位列表 调用这个接口加载
	 * @return
	 */
	public int getRecommendJobList(){
		mRecommendList = new ListInfo();
		// Same request as getRecommendJobListFormNet, except the second argument is 1 and the
		// reply goes to execRecommendJobList. That handler reports through recommendJobCallBack
		// instead of recommendJobCBFromNet, while still writing into the shared mRecommendList.
		QuestDataWrapper dataWrapper = new QuestDataWrapper(this, ntvGetRecommendJobList , "execRecommendJobList");
		List<Object> param = new ArrayList<Object>();
		param.add(-1);
		param.add(1);
		param.add(mRecommendList.getmStartIndex());
		param.add(mRecommendList.getmGetNum());
		dataWrapper.setMethodParameter(param);
		return talkWithUnder(dataWrapper);
	}

	/**
	 * 为你推荐职位列表 加载更多（网络）
	 * @return -1 when no page is left, nothing is sent then
	 */
	public int getRecommendJobListMore(){
		// One of the two first-page requests must have run first; the next page continues its
		// ListInfo.
		if(!mRecommendList.canLoadMore())
			return -1;
		// Reuses mRecommendList without resetting it, so the start index comes from the ListInfo
		// as earlier replies left it. The reply goes to execRecommendJobListMore.
		QuestDataWrapper dataWrapper = new QuestDataWrapper(this, ntvGetRecommendJobList , "execRecommendJobListMore");
		List<Object> param = new ArrayList<Object>();
		param.add(-1);
		param.add(0);
		param.add(mRecommendList.getmStartIndex());
		param.add(mRecommendList.getmGetNum());
		dataWrapper.setMethodParameter(param);
		return talkWithUnder(dataWrapper);
	}

	

	/**
	 * 候选人列表
	 * @return
	 */
	public int getRewardCandidateList(){
		// The candidate list is the only list here built with ListInfo(20). Page size is sent
		// before the start index.
		mCandicateList = new ListInfo(20);
		QuestDataWrapper dataWrapper = new QuestDataWrapper(this, ntvRewardCandidateGetList , "execGetRecommedPersonList");
		List<Object> param = new ArrayList<Object>();
		param.add(-1);
		param.add(0);
		param.add(mCandicateList.getmGetNum());
 		param.add(mCandicateList.getmStartIndex());
 		// An empty string and its length fill the last two slots, matching the string-plus-length
 		// layout of the other requests.
 		String  act = "";
		param.add(act);
		param.add(getStringUtfLength(act));
		dataWrapper.setMethodParameter(param);
		return talkWithUnder(dataWrapper);
	}
	
	
	/**
	 * 赏金bar右侧按钮，游戏积分列表接口
	 * @param nHospitalid
	 * @return
	 */
	public int getRewardEventList(int nHospitalid){
		// Unlike the other requests, the caller's nHospitalid comes first and -1 second, and
		// appdIndex on the wrapper is set to 2. The reply is handled by execGetRewardEventList,
		// which does not update mRewardEventList.
		mRewardEventList = new ListInfo();
		QuestDataWrapper dataWrapper = new QuestDataWrapper(this, ntvCrtGetRewardEventList , "execGetRewardEventList");
		List<Object> param = new ArrayList<Object>();
		param.add(nHospitalid);
		param.add(-1);
		param.add(mRewardEventList.getmGetNum());
 		param.add(mRewardEventList.getmStartIndex());
		dataWrapper.appdIndex =2;
		dataWrapper.setMethodParameter(param);
		return talkWithUnder(dataWrapper);
	}
	
	/**
	 * 接受他人推荐的人
	 * @param pOtherReComObj 他人推荐人的姓名和邮箱
	 * @return
	 */
	public int recommendOthers(String pOtherReComObj){
		// The string is sent as given. The reply handler execRecommendOthers only forwards the
		// result code.
		QuestDataWrapper dataWrapper = new QuestDataWrapper(this, ntvRewardRecmdOther , "execRecommendOthers");
		List<Object> param = new ArrayList<Object>();
		param.add(-1);
		param.add(pOtherReComObj);
		param.add(getStringUtfLength(pOtherReComObj));
		dataWrapper.setMethodParameter(param);
		return talkWithUnder(dataWrapper);
	}
	
	/**
	 * 接受他人推荐的职位，我要上岗
	 * @param pObj_C_ApplyJob json格式信息
	 * @return
	 */
	public int recommedPersonGetJob(String pObj_C_ApplyJob){
		// Shares ntvRewardOnBoardPut and the same arguments with recommedMeGetJob. Only the reply
		// method differs, so the listener tells the two flows apart by which callback method
		// fires.
		QuestDataWrapper dataWrapper = new QuestDataWrapper(this, ntvRewardOnBoardPut , "execRecommedPersonGetJobCb");
		List<Object> param = new ArrayList<Object>();
		param.add(-1);
		param.add(pObj_C_ApplyJob);
		param.add(getStringUtfLength(pObj_C_ApplyJob));
		dataWrapper.setMethodParameter(param);
		return talkWithUnder(dataWrapper);
	}
	
	/**
	 * 推荐我，我要上岗
	 * @param pObj_C_ApplyJob json格式信息
	 * @return
	 */
	public int recommedMeGetJob(String pObj_C_ApplyJob){
		QuestDataWrapper dataWrapper = new QuestDataWrapper(this, ntvRewardOnBoardPut , "execRecommedMeGetJobCb");
		List<Object> param = new ArrayList<Object>();
		param.add(-1);
		param.add(pObj_C_ApplyJob);
		param.add(getStringUtfLength(pObj_C_ApplyJob));
		dataWrapper.setMethodParameter(param);
		return talkWithUnder(dataWrapper);
	}
	/**
	 * 推荐自己
	 * @param pObj_C_ApplyJob json格式信息
	 * @return
	 */
	public int recommendSelf(String pObj_C_ApplyJob){
		// The reply handler execRecommedSelfCb reads the recmdid value from the response and hands
		// it to the listener with the result code.
		QuestDataWrapper dataWrapper = new QuestDataWrapper(this, ntvRewardRecmdMe , "execRecommedSelfCb");
		List<Object> param = new ArrayList<Object>();
		param.add(-1);
		param.add(pObj_C_ApplyJob);
		param.add(getStringUtfLength(pObj_C_ApplyJob));
		dataWrapper.setMethodParameter(param);
		return talkWithUnder(dataWrapper);
	}
	
	/**
	 * 邮箱告诉朋友
	 * @param pEmailObj 我的名字邮箱
	 * @return
	 */
	public int tellFriendEmail(String pEmailObj){
		// Only the result code comes back to the listener, through emailCallBack.
		QuestDataWrapper dataWrapper = new QuestDataWrapper(this, ntvCrtRJPutEmailNotice , "execEmailCallBack");
		List<Object> param = new ArrayList<Object>();
		param.add(-1);
		param.add(pEmailObj);
		param.add(getStringUtfLength(pEmailObj));
		dataWrapper.setMethodParameter(param);
		return talkWithUnder(dataWrapper);
	}
	
	
	
	
	
	@Override
	protected void destory(){
		// Runs the base teardown first, then drops the listener so the module no longer holds a
		// reference to it.
		super.destory();
		callBack =null;
	}

	
	/*************************************************************************
	 *获取某赏金信息详情
	 * @return
	 *************************************************************************/
	public int getRewardInfo(long uid){
		// Requests one reward's detail by uid. The reply goes to execRewardGetMyInfo2, which
		// delivers a RewardDetailInfo and a JobPosition through recommendDetailInformation2.
		QuestDataWrapper dataWrapper = new QuestDataWrapper(this, ntvCrtRewardGetMyInfo , "execRewardGetMyInfo2");
		List<Object> param = new ArrayList<Object>();
		param.add(-1);
		param.add(uid);
		dataWrapper.setMethodParameter(param);
		return talkWithUnder(dataWrapper);
	}
	

	/**
	 * Builds three beans from one reply. JobPosition is read from the text as received.
	 * MyRewardListItem and MyRewardInfo are both read from one copy whose whole text, values
	 * included, was lowercased and then passed through CrtCodeAndTrimJsonStr. A negative pAction
	 * reports three nulls. A JSONException is only printed, so the listener gets no call at all in
	 * that case.
	 */
	public void execRewardGetMyInfo(int pAction, String pJsonStr, int pStamp){
		Logger.debug("devuser","execRewardGetMyInfo 接受到数据  返回码为: "+pAction);
		Logger.debug("devuser","execRewardGetMyInfo 接受到数据  json为: "+pJsonStr);
		if(pAction < 0){
			callBack.recommendDetailInformation(pAction, null,null,null);
		}else{
			try {
				JobPosition mJobInfoObj = ModuleJsonUtils.getInstance(new JSONObject(pJsonStr), JobPosition.class);
				JSONObject objdata = new JSONObject(pJsonStr.toLowerCase());
				String tmpStr = ModuleJsonUtils.CrtCodeAndTrimJsonStr(mContext, objdata);
				JSONObject objdata1 = new JSONObject(tmpStr);
				MyRewardListItem mListItemObj = ModuleJsonUtils.getInstance(objdata1, MyRewardListItem.class);
				MyRewardInfo mDetailObj = ModuleJsonUtils.getInstance(objdata1, MyRewardInfo.class);
				
				Logger.debug("devuser","execRewardGetMyInfo MyRewardListItem: "+ModuleJsonUtils.toJsonString(mListItemObj)+" ObjPerson:"+ModuleJsonUtils.toJsonString(mDetailObj));
				callBack.recommendDetailInformation(pAction, mListItemObj,mDetailObj,mJobInfoObj);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	//新的API接口
	public void execRewardGetMyInfo2(int pAction, String pJsonStr, int pStamp){
		// Differs from execRewardGetMyInfo in two ways: it parses JobPosition with fastjson, and
		// it produces a single RewardDetailInfo from the lowercased, trimmed copy. As there, a
		// JSONException ends the method without notifying the listener.
		Logger.debug("devuser","execRewardGetMyInfo2 接受到数据  返回码为: "+pAction);
		Logger.debug("devuser","execRewardGetMyInfo2 接受到数据  json为: "+pJsonStr);
		if(pAction < 0){
			callBack.recommendDetailInformation2(pAction, null,null);
		}else{
			try {
				JobPosition mJobInfoObj = JSON.parseObject(pJsonStr,JobPosition.class);
				JSONObject objdata = new JSONObject(pJsonStr.toLowerCase());
				String tmpStr = ModuleJsonUtils.CrtCodeAndTrimJsonStr(mContext, objdata);
				JSONObject objdata1 = new JSONObject(tmpStr);
				RewardDetailInfo mDetailObj = ModuleJsonUtils.getInstance(objdata1, RewardDetailInfo.class);
				
				Logger.debug("devuser","execRewardGetMyInfo RewardDetail: "+ModuleJsonUtils.toJsonString(mDetailObj));
				callBack.recommendDetailInformation2(pAction, mDetailObj,mJobInfoObj);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/*************************************************************************
	 *获取发出赏金任务列表
	 * @return
	 *************************************************************************/
	public int getUsersRewardListNewStart(){
		// Replaces mUserRewardList so the list restarts. Page size precedes the start index here,
		// and execMyRewardListCBDate stores the reply's CurNum into this instance.
		mUserRewardList = new ListInfo();
		QuestDataWrapper dataWrapper = new QuestDataWrapper(this, ntvGetMyRewardList,"execMyRewardListCBDate");
		List<Object> param = new ArrayList<Object>();
		param.add(-1);
		param.add(0);
		param.add(mUserRewardList.getmGetNum());
 		param.add(mUserRewardList.getmStartIndex());
 		dataWrapper.setMethodParameter(param);
		return talkWithUnder(dataWrapper);
	}
	
	/**
	 * 用户加载更多赏金任务
	 * @return
	 */
	public int getUsersRewardListMore(){
		// getUsersRewardListNewStart must have run first, since mUserRewardList is created there.
		// Returns -1 without sending anything when canLoadMore is false, and otherwise the reply
		// goes to execMyRewardListLoadMoreCB.
		if(!mUserRewardList.canLoadMore())
			return -1;
		QuestDataWrapper dataWrapper = new QuestDataWrapper(this, ntvGetMyRewardList,"execMyRewardListLoadMoreCB");
		List<Object> param = new ArrayList<Object>();
		param.add(-1);
		param.add(0);
		param.add(mUserRewardList.getmGetNum());
 		param.add(mUserRewardList.getmStartIndex());
 		dataWrapper.setMethodParameter(param);
		return talkWithUnder(dataWrapper);
	}
	
	

	
	/*************************************************************************
	 *闲逛赏金列表(全部，最新，关注)
	 * @return
	 *************************************************************************/
	public int getRewardListNewStart(String strText){
    	mRewardList = new ListInfo();
    	// The keyword is kept on the new ListInfo and read back from it. That way
    	// getRewardListMore sends the same search text for later pages of this search.
    	mRewardList.setmExtraKeyword(strText);
		// Replies go to execRewardListCBData3, which uses fastjson and produces RJRewardJobInfo
		// beans.
		QuestDataWrapper dataWrapper = new QuestDataWrapper(this, ntvGetRewardList,"execRewardListCBData3");
		List<Object> param = new ArrayList<Object>();
		param.add(-1);
		param.add(0);
		param.add(mRewardList.getmGetNum());
 		param.add(mRewardList.getmStartIndex());
 		param.add(mRewardList.getmExtraKeyword());
 		param.add(getStringUtfLength(mRewardList.getmExtraKeyword()));
 		dataWrapper.setMethodParameter(param);
		return talkWithUnder(dataWrapper);
	}
	

	/*************************************************************************
	 *闲逛赏金列表(全部，最新，关注)
	 * @return
	 *************************************************************************/
	public int getRewardListLocal(){
    	// No keyword is set on this ListInfo before it is read below. The second argument is 1
    	// instead of the 0 sent by getRewardListNewStart, and the reply updates mRewardListLocal,
    	// not mRewardList.
    	mRewardListLocal = new ListInfo();
		QuestDataWrapper dataWrapper = new QuestDataWrapper(this, ntvGetRewardList,"execRewardListLocal2");
		List<Object> param = new ArrayList<Object>();
		param.add(-1);
		param.add(1);
		param.add(mRewardListLocal.getmGetNum());
 		param.add(mRewardListLocal.getmStartIndex());
 		param.add(mRewardListLocal.getmExtraKeyword());
 		param.add(getStringUtfLength(mRewardListLocal.getmExtraKeyword()));
 		dataWrapper.setMethodParameter(param);
		return talkWithUnder(dataWrapper);
	}
	
	/*************************************************************************
	 *闲逛赏金列表(全部，最新，关注)
	 * @return
	 *************************************************************************/
	public int getRewardListMore(){
		// Continues the search started by getRewardListNewStart, which must have run first. The
		// reply goes to execRewardListLoadMore2.
		if(!mRewardList.canLoadMore())
			return -1;
		QuestDataWrapper dataWrapper = new QuestDataWrapper(this, ntvGetRewardList,"execRewardListLoadMore2");
		List<Object> param = new ArrayList<Object>();
		param.add(-1);
		param.add(0);
		param.add(mRewardList.getmGetNum());
 		param.add(mRewardList.getmStartIndex());
 		param.add(mRewardList.getmExtraKeyword());
 		param.add(getStringUtfLength(mRewardList.getmExtraKeyword()));
 		dataWrapper.setMethodParameter(param);
		return talkWithUnder(dataWrapper);
	}
	
	/*************************************************************************
	 *用户悬赏数目
	 * @return
	 *************************************************************************/
	public int getUserRewardTotalNum(){
		// No parameter list and no reply method name are given, so none of this class's handlers
		// is named for the answer; the caller sees only talkWithUnder's return value.
		QuestDataWrapper dataWrapper = new QuestDataWrapper(this, ntvGetUserRewardTotalNum,null);
 		return talkWithUnder(dataWrapper);
	}
	
	/*************************************************************************
	 *用户悬赏未读数目
	 * @return
	 *************************************************************************/
	public int getUserRewardUnReadNum(){
		// Same shape as getUserRewardTotalNum: no arguments and no reply method name.
		QuestDataWrapper dataWrapper = new QuestDataWrapper(this, ntvGetUserRewardUnReadNum,null);
 		return talkWithUnder(dataWrapper);
	}
	
	/**
	 * 设置用户悬赏已读标志
	 * @param nFlag
	 * @return
	 */
	public int setUserRewardRead(int nFlag ){
		// nFlag is the only argument, without the leading -1 the other requests send. As with the
		// counters, no reply method is named.
		QuestDataWrapper dataWrapper = new QuestDataWrapper(this, ntvSetUserRewardReadFlag,null);
		List<Object> param = new ArrayList<Object>();
		param.add(nFlag);
		dataWrapper.setMethodParameter(param);
 		return talkWithUnder(dataWrapper);
	}
	
	/*************************************************************************
	 *删除无效悬赏
	 * @return
	 *************************************************************************/
	public int deleteUserInvalidReward(){
		// Sent without arguments or a reply method. The caller learns only talkWithUnder's return
		// value.
		QuestDataWrapper dataWrapper = new QuestDataWrapper(this, ntvDeleteUserInvalidReward,null);
 		return talkWithUnder(dataWrapper);
	}
	
	/*************************************************************************
	 *获取发出赏金任务列表
	 * @return
	 *************************************************************************/
	public int getUserRewardListLocal(){
		// The flag-1 counterpart of getUsersRewardListNewStart. It sends the same request with 1
		// as the second argument, keeps its own ListInfo, and replies to execUserRewardListLocal.
		mUserRewardListLocal = new ListInfo();
		QuestDataWrapper dataWrapper = new QuestDataWrapper(this, ntvGetMyRewardList,"execUserRewardListLocal");
		List<Object> param = new ArrayList<Object>();
		param.add(-1);
		param.add(1);
		param.add(mUserRewardListLocal.getmGetNum());
 		param.add(mUserRewardListLocal.getmStartIndex());
 		dataWrapper.setMethodParameter(param);
		return talkWithUnder(dataWrapper);
	}
	
	/**
	 * 邮箱告诉朋友回调
	 * @param nResult 返回码
	 * @param jaData json数据
	 */
	public void execEmailCallBack(int nResult,String jaData,int nAction){
		Logger.debug("devuser","execEmailCallBack 接受到数据  返回码为: "+nResult);
		Logger.debug("devuser","execEmailCallBack 接受到数据  json为: "+jaData);
		// The JSON payload is only logged. The listener receives just the result code, whether
		// negative or not.
		callBack.emailCallBack(nResult);
	}
	
	/**
	 * 接受他人推荐的职位，我要上岗回调
	 * @param nResult 返回码
	 * @param jaData json数据
	 */
	public void execRecommedPersonGetJobCb(int nResult,String jaData,int nAction){
		Logger.debug("devuser","execRecommedPersonGetJobCb 接受到数据  返回码为: "+nResult);
		Logger.debug("devuser","execRecommedPersonGetJobCb 接受到数据  json为: "+jaData);
		// Forwards only the result code, like the other write-style replies; the payload is not
		// parsed.
		callBack.recommedPersonGetJob(nResult);
	}
	
	/**
	 * 推荐我，我要上岗回调
	 * @param nResult 返回码
	 * @param jaData json数据
	 */
	public void execRecommedMeGetJobCb(int nResult,String jaData,int nAction){
		Logger.debug("devuser","execRecommedMeGetJobCb 接受到数据  返回码为: "+nResult);
		Logger.debug("devuser","execRecommedMeGetJobCb 接受到数据  json为: "+jaData);
		callBack.recommedMeGetJob(nResult);
	}
	
	/**
	 * 接受推荐自己的回调
	 * @param nResult 返回码
	 * @param content json数据
	 */
	public void execRecommedSelfCb(int nResult,String content,int nAction){
    	Logger.debug("devuser","execRecommedSelfCb 接受到数据  返回码为: "+nResult);
		Logger.debug("devuser","execRecommedSelfCb 接受到数据  json为: "+content);
		// On failure the listener is still called, with 0 in place of an id.
		if(nResult < 0){
			callBack.recommedSelf(nResult,0);  //0 是任意值
		}else{
	    	JSONObject jsonData;
	    	try {
	    		// The reply is lowercased and trimmed before the lookup, which is why the key is
	    		// looked up in lowercase form.
	    		jsonData = new JSONObject(content.toLowerCase());
	    		String tmpStr = ModuleJsonUtils.CrtCodeAndTrimJsonStr(mContext, jsonData);
	    		JSONObject objdata = new JSONObject(tmpStr);
	    		// Calling get, then toString, then parseInt accepts the value stored either as a
	    		// number or as numeric text, so 42 and "42" both give 42. A missing key raises
	    		// JSONException and skips the callback. Non-numeric text raises
	    		// NumberFormatException, which is not a JSONException and so is not caught here.
	    		int  recmdId = Integer.parseInt(objdata.get("recmdid".toLowerCase()).toString());  //如果值为非数字，则抛异常
		    	callBack.recommedSelf(nResult,recmdId);
	    	} catch (JSONException e) {
	    		e.printStackTrace();
	    	}
		}
	}
	
	/**
	 * 接受推荐他人回调
	 * @param nResult 返回码
	 * @param jaData json数据
	 */
	public void execRecommendOthers(int nResult,String jaData,int nAction){
		Logger.debug("devuser","execRecommendOthers 接受到数据  返回码为: "+nResult);
		Logger.debug("devuser","execRecommendOthers 接受到数据  json为: "+jaData);
		callBack.recommendOthers(nResult);
	}
	/**
	 * 添加候选人回调
	 * @param nResult 返回码
	 * @param jaData json数据
	 */
	public void execRecommendPersonAdd(int nResult,String jaData,int nAction){
		Logger.debug("devuser","execRecommendPersonAdd 接受到数据  返回码为: "+nResult);
		Logger.debug("devuser","execRecommendPersonAdd 接受到数据  json为: "+jaData);
		callBack.candidateAdd(nResult);
	}
	
	/**
	 * 删除候选人回调
	 * @param nResult 返回码
	 * @param jaData json数据
	 */
	public void execRecommendPersonDelete(int nResult,String jaData ,int nAction){
		Logger.debug("devuser","execRecommendPersonDelete 接受到数据  返回码为: "+nResult);
		Logger.debug("devuser","execRecommendPersonDelete 接受到数据  json为: "+jaData);
		callBack.candidateDel(nResult);
	}
	
	/**
	 * 获取候选人列表回调
	 * @param nResult 返回码
	 * @param jaData 返回参数
	 */
	public void execGetRecommedPersonList(int nResult,String jaData,int nAction){
		Logger.debug("devuser","execGetRecommedPersonList 接受到数据  返回码为: "+nResult);
		Logger.debug("devuser","execGetRecommedPersonList 接受到数据  json为: "+jaData);
		if(nResult < 0){
			callBack.getRewardPersonList(null,nResult);
		}else{
			try {
				// Lowercasing the whole reply means every key is looked up in lowercase; for
				// example, TotalNum in the reply becomes totalnum.
				JSONObject jsonData = new JSONObject(jaData.toLowerCase());
				String tmpStr = ModuleJsonUtils.CrtCodeAndTrimJsonStr(mContext, jsonData);
				JSONObject objdata = new JSONObject(tmpStr);
				// 取值只为校验，缺少或非数字时抛异常
				int  curNum =  objdata.getInt("TotalNum".toLowerCase());
					int startNum =  objdata.getInt("StartIndex".toLowerCase());
					int curnum =  objdata.getInt("CurNum".toLowerCase());
					// has() is checked first because getJSONArray throws on a missing key, which
					// would skip the callback entirely. An absent recmdobjlist is reported as a
					// null list together with the success code.
					if(objdata.has("recmdobjlist".toLowerCase())){
						JSONArray targetmyrewardarr = objdata.getJSONArray("recmdobjlist".toLowerCase());
						List<RecommendPerson> mRewardMyRewardLs = ModuleJsonUtils.getArrayList(targetmyrewardarr.toString(),RecommendPerson.class);
						callBack.getRewardPersonList(mRewardMyRewardLs,nResult);
					}else{
						callBack.getRewardPersonList(null,nResult);
					}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 赏金bar右侧按钮 积分赛事列表回调
	 * @param nResult 返回码
	 * @param jaData json数据
	 */
	public void execGetRewardEventList(int nResult,String jaData,int nAction){
		Logger.debug("devuser","execGetRewardEventList 接受到数据  返回码为: "+nResult);
		Logger.debug("devuser","execGetRewardEventList 接受到数据  json为: "+jaData);
		if(nResult < 0){
			callBack.rewardEventList(nResult, null);
		}else{
			try {
				// The reply is lowercased and trimmed before the rewdeventlist lookup. The array
				// is passed on as text to getArrayList and mapped to CommendSelfProcessStauts
				// beans. A JSONException leaves the listener uncalled.
				JSONObject jsonData = new JSONObject(jaData.toLowerCase());
				String tmpStr = ModuleJsonUtils.CrtCodeAndTrimJsonStr(mContext, jsonData);
				JSONObject objdata = new JSONObject(tmpStr);
				if(objdata.has("rewdeventlist")){
					List<CommendSelfProcessStauts> mRewardMyRewardLs = ModuleJsonUtils.getArrayList(objdata.get("rewdeventlist").toString(), CommendSelfProcessStauts.class);
					callBack.rewardEventList(nResult, mRewardMyRewardLs);
				}else{
				    callBack.rewardEventList(nResult, null);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	
	
	
	/**
	 * 获取发出赏金任务列表
	 * @param nResult 返回码
	 * @param jaData User发出的赏金
	 */
	public void execMyRewardListCBDate(int nResult,String jaData,int nAction){
		Logger.debug("devuser","execMyRewardListCBDate 接受到数据  返回码为: "+nResult);
		Logger.debug("devuser","execMyRewardListCBDate  接受到数据  json为: "+jaData);
		
    	if(nResult < 0){
    		callBack.userRewardListCallBack(null, nResult);
		}else{
				// Steps shared by the list handlers below: strip the reply with
				// crtAndStripUseRegex, read CurNum as text and parse it, store it in the list's
				// ListInfo, and extract and map the named array only when the stored count is
				// above zero. There is no try block, so a CurNum that parseInt cannot read throws
				// out of the handler.
				String tmpStr = ModuleJsonUtils.crtAndStripUseRegex(mContext, jaData);
				int curNum = Integer.parseInt(ModuleJsonUtils.getV("CurNum", tmpStr));
				mUserRewardList.updateCurrentNum(curNum);
				if(mUserRewardList.getCurrentNum() > 0){	
					String strJobRewdMyList = ModuleJsonUtils.getJsonarrStr("JobRewdMyList", tmpStr);
					List<MyRewardListItem> mUserReward = ModuleJsonUtils.getObjListLight(strJobRewdMyList, MyRewardListItem.class);
					callBack.userRewardListCallBack(mUserReward, nResult);
				}else{
					// A count of 0 gives a null list with the success code, so the listener must
					// treat null as an empty page and not as an error.
					callBack.userRewardListCallBack(null, nResult);
				}
			}
	
	}
	
	/**
	 * 闲逛赏金任务列表
	 * @param nResult
	 * @param jaData
	 */
	public void execRewardListCBData(int nResult, String jaData,int nAction){
		// Only logs the action stamp, the payload and ModuleHub.reportInfomation. It neither
		// parses the reply nor calls the listener.
		Logger.debug("devuser",nAction+ " 回调数据 : "+jaData);
		Logger.debug("devuser",nAction+ " : "+ModuleHub.reportInfomation());
	}

	/**
	 * 闲逛赏金任务列表
	 * @param nResult
	 * @param jaData
	 */
	public void execRewardListCBData2(int nResult, String jaData,int nAction){
		Logger.debug("devuser","execRewardListCBData2 接受到数据  返回码为: "+nResult);
		Logger.debug("devuser","execRewardListCBData2 接受到数据  json为: "+jaData);
    	if(nResult < 0){
    		callBack.rewardListCallBack(null, nResult);
		}else{
			// Same steps as execRewardListCBData3, but it maps JobRewdList to RewardListItem with
			// getObjListLight and reports through rewardListCallBack.
			String tmpStr = ModuleJsonUtils.crtAndStripUseRegex(mContext, jaData);
			int curNum = Integer.parseInt(ModuleJsonUtils.getV("CurNum", tmpStr));
			mRewardList.updateCurrentNum(curNum);
			if(mRewardList.getCurrentNum() > 0){	
				String strJobRewdMyList = ModuleJsonUtils.getJsonarrStr("JobRewdList", tmpStr);
				List<RewardListItem> mUserReward = ModuleJsonUtils.getObjListLight(strJobRewdMyList, RewardListItem.class);
				callBack.rewardListCallBack(mUserReward, nResult);
			}else{
				callBack.rewardListCallBack(null, nResult);
			}
		}
	}
	
	/**
	 * 闲逛赏金任务列表
	 * @param nResult
	 * @param jaData
	 */
	public void execRewardListCBData3(int nResult, String jaData,int nAction){
		Logger.debug("devuser","execRewardListCBData3 接受到数据  返回码为: "+nResult);
		Logger.debug("devuser","execRewardListCBData3 接受到数据  json为: "+jaData);
    	if(nResult < 0){
    		callBack.rewardListCallBack2(null, nResult);
		}else{
			// Reply to getRewardListNewStart. It updates mRewardList, then uses fastjson
			// parseArray to map JobRewdList into RJRewardJobInfo beans for rewardListCallBack2.
			String tmpStr = ModuleJsonUtils.crtAndStripUseRegex(mContext, jaData);
			int curNum = Integer.parseInt(ModuleJsonUtils.getV("CurNum", tmpStr));
			mRewardList.updateCurrentNum(curNum);
			if(mRewardList.getCurrentNum() > 0){	
				String strJobRewdMyList = ModuleJsonUtils.getJsonarrStr("JobRewdList", tmpStr);
				List<RJRewardJobInfo> mUserReward = JSON.parseArray(strJobRewdMyList,RJRewardJobInfo.class);
				callBack.rewardListCallBack2(mUserReward, nResult);
			}else{
				callBack.rewardListCallBack2(null, nResult);
			}
		}
	}

	/**
	 * 闲逛赏金任务列表
	 * @param nResult
	 * @param jaData
	 */
	public void execRewardListLoadMore(int nResult, String jaData,int nAction){
		Logger.debug("devuser","execRewardListLoadMore 接受到数据  返回码为: "+nResult);
		Logger.debug("devuser","execRewardListLoadMore 接受到数据  json为: "+jaData);
    	if(nResult < 0){
    		callBack.rewardListLoadMoreCB(null, nResult);
		}else{	
			String tmpStr = ModuleJsonUtils.crtAndStripUseRegex(mContext, jaData);
			int curNum = Integer.parseInt(ModuleJsonUtils.getV("CurNum", tmpStr));
			mRewardList.updateCurrentNum(curNum);
			if(mRewardList.getCurrentNum() > 0){	
				String strJobRewdMyList = ModuleJsonUtils.getJsonarrStr("JobRewdList", tmpStr);
				List<RewardListItem> mUserReward = ModuleJsonUtils.getObjListLight(strJobRewdMyList, RewardListItem.class);
				callBack.rewardListLoadMoreCB(mUserReward, nResult);
			}else{
				// An empty page is reported with -1 instead of nResult, so the listener sees the
				// end of the list the same way as a failed request.
				callBack.rewardListLoadMoreCB(null, -1);
			}
		}
	}
	
	/**
	 * 闲逛赏金任务列表
	 * @param nResult
	 * @param jaData
	 */
	public void execRewardListLoadMore2(int nResult, String jaData,int nAction){
		Logger.debug("devuser","execRewardListLoadMore2 接受到数据  返回码为: "+nResult);
		Logger.debug("devuser","execRewardListLoadMore2 接受到数据  json为: "+jaData);
    	if(nResult < 0){
    		callBack.rewardListLoadMoreCB2(null, nResult);
		}else{	
			// Reply to getRewardListMore. It updates the same mRewardList as the first page, and
			// getRewardListMore's next canLoadMore check reads that value.
			String tmpStr = ModuleJsonUtils.crtAndStripUseRegex(mContext, jaData);
			int curNum = Integer.parseInt(ModuleJsonUtils.getV("CurNum", tmpStr));
			mRewardList.updateCurrentNum(curNum);
			if(mRewardList.getCurrentNum() > 0){	
				String strJobRewdMyList = ModuleJsonUtils.getJsonarrStr("JobRewdList", tmpStr);
				List<RJRewardJobInfo> mUserReward = JSON.parseArray(strJobRewdMyList,RJRewardJobInfo.class);
				callBack.rewardListLoadMoreCB2(mUserReward, nResult);
			}else{
				// Same -1 substitution as execRewardListLoadMore when CurNum leaves no items.
				callBack.rewardListLoadMoreCB2(null, -1);
			}
			}
	}
	
	
	
	/**
	 * 闲逛赏金任务列表
	 * @param nResult
	 * @param jaData
	 */
	public void execRewardListLocal(int nResult, String jaData,int nAction){
		Logger.debug("devuser","execRewardListLocal 接受到数据  返回码为: "+nResult);
		Logger.debug("devuser","execRewardListLocal 接受到数据  json为: "+jaData);
    	if(nResult < 0){
    		callBack.rewardListLocalCallBack(null, nResult);
		}else{
			// Writes into mRewardListLocal, which getRewardListLocal creates. Unlike the load-more
			// handlers, an empty page keeps nResult.
			String tmpStr = ModuleJsonUtils.crtAndStripUseRegex(mContext, jaData);
			int curNum = Integer.parseInt(ModuleJsonUtils.getV("CurNum", tmpStr));
			mRewardListLocal.updateCurrentNum(curNum);
			if(mRewardListLocal.getCurrentNum() > 0){	
				String strJobRewdMyList = ModuleJsonUtils.getJsonarrStr("JobRewdList", tmpStr);
				List<RewardListItem> mUserReward = ModuleJsonUtils.getObjListLight(strJobRewdMyList, RewardListItem.class);
				callBack.rewardListLocalCallBack(mUserReward, nResult);
			}else{
				callBack.rewardListLocalCallBack(null, nResult);
			}
		}
	}
	
	/**
	 * 闲逛赏金任务列表
	 * @param nResult
	 * @param jaData
	 */
	public void execRewardListLocal2(int nResult, String jaData,int nAction){
		Logger.debug("devuser","execRewardListLocal2 接受到数据  返回码为: "+nResult);
		Logger.debug("devuser","execRewardListLocal2 接受到数据  json为: "+jaData);
    	if(nResult < 0){
    		callBack.rewardListLocalCallBack2(null, nResult);
		}else{
			// Reply to getRewardListLocal. fastjson maps JobRewdList to RJRewardJobInfo for
			// rewardListLocalCallBack2.
			String tmpStr = ModuleJsonUtils.crtAndStripUseRegex(mContext, jaData);
			int curNum = Integer.parseInt(ModuleJsonUtils.getV("CurNum", tmpStr));
			mRewardListLocal.updateCurrentNum(curNum);
			if(mRewardListLocal.getCurrentNum() > 0){	
				String strJobRewdMyList = ModuleJsonUtils.getJsonarrStr("JobRewdList", tmpStr);
				List<RJRewardJobInfo> mUserReward = JSON.parseArray(strJobRewdMyList,RJRewardJobInfo.class);
				callBack.rewardListLocalCallBack2(mUserReward, nResult);
			}else{
				callBack.rewardListLocalCallBack2(null, nResult);
			}
		}
	}

	
	/**
	 * 获取发出赏金任务列表
	 * @param nResult 返回码
	 * @param jaData User发出的赏金
	 */
	public void execUserRewardListLocal(int nResult,String jaData,int nAction){
		Logger.debug("devuser","execUserRewardListLocal 接受到数据  返回码为: "+nResult);
		Logger.debug("devuser","execUserRewardListLocal  接受到数据  json为: "+jaData);
		if(nResult < 0){
    		callBack.userRewardListLocalCallBack(null, nResult);
		}else{
			// Reply to getUserRewardListLocal. Like the other user-list handlers it reads the
			// JobRewdMyList array, but it stores CurNum in mUserRewardListLocal.
			String tmpStr = ModuleJsonUtils.crtAndStripUseRegex(mContext, jaData);
			int curNum = Integer.parseInt(ModuleJsonUtils.getV("CurNum", tmpStr));
			mUserRewardListLocal.updateCurrentNum(curNum);
			if(mUserRewardListLocal.getCurrentNum() > 0){	
				String strJobRewdMyList = ModuleJsonUtils.getJsonarrStr("JobRewdMyList", tmpStr);
				List<MyRewardListItem> mUserReward = ModuleJsonUtils.getObjListLight(strJobRewdMyList, MyRewardListItem.class);
				callBack.userRewardListLocalCallBack(mUserReward, nResult);
			}else{
			    callBack.userRewardListLocalCallBack(null, nResult);
			}
		}
	
	}
	
	
	/**
	 * 获取发出赏金任务列表
	 * @param nResult 返回码
	 * @param jaData User发出的赏金
	 */
	public void execMyRewardListLoadMoreCB(int nResult,String jaData,int nAction){
		Logger.debug("devuser","execMyRewardListLoadMoreCB 接受到数据  返回码为: "+nResult);
		Logger.debug("devuser","execMyRewardListLoadMoreCB  接受到数据  json为: "+jaData);
		if(nResult < 0){
			callBack.userRewardListLoadMoreCB(null, nResult);
		}else{
			// Reply to getUsersRewardListMore. Updating mUserRewardList lets the next canLoadMore
			// check see this page's count, and an empty page keeps nResult.
			String tmpStr = ModuleJsonUtils.crtAndStripUseRegex(mContext, jaData);
			int curNum = Integer.parseInt(ModuleJsonUtils.getV("CurNum", tmpStr));
			mUserRewardList.updateCurrentNum(curNum);
			if(mUserRewardList.getCurrentNum() > 0){	
				String strJobRewdMyList = ModuleJsonUtils.getJsonarrStr("JobRewdMyList", tmpStr);
				List<MyRewardListItem> mUserReward = ModuleJsonUtils.getObjListLight(strJobRewdMyList, MyRewardListItem.class);
				callBack.userRewardListLoadMoreCB(mUserReward, nResult);
			}else{
				callBack.userRewardListLoadMoreCB(null, nResult);
			}
		}
	}
	
	/**
	 * 为你推荐职位列表回调
	 * @param nAction 返回码
	 * @param jaData 职位列表
	 */
	public void execRecommendJobListFromNet(int nAction, String jaData, int nStamp){
		Logger.debug("devuser","execRecommendJobList 接受到数据  返回码为: "+nAction);
		Logger.debug("devuser","execRecommendJobList 接受到数据  json为: "+jaData);
    	if(nAction < 0){
    		callBack.recommendJobCBFromNet(nAction, null);
		}else{
			// The three recommend-job handlers differ only in which listener method they call. All
			// three write the count into the shared mRecommendList and read the jobrecmdlist
			// array.
			String tmpStr = ModuleJsonUtils.crtAndStripUseRegex(mContext, jaData);
			int curNum = Integer.parseInt(ModuleJsonUtils.getV("CurNum", tmpStr));
			mRecommendList.updateCurrentNum(curNum);
			if(mRecommendList.getCurrentNum() > 0){	
				String strJobInfo =   ModuleJsonUtils.getJsonarrStr("jobrecmdlist", tmpStr); 
				List<RJJobInfo> mJobObj = ModuleJsonUtils.getObjListLight(strJobInfo,RJJobInfo.class);
				callBack.recommendJobCBFromNet(nAction, mJobObj);
			}else{
				callBack.recommendJobCBFromNet(nAction, null);
			}
		}
	}
    
	
	/**
	 * 为你推荐职位列表回调
	 * @param nAction 返回码
	 * @param jaData 职位列表
	 */
	public void execRecommendJobList(int nAction, String jaData, int nStamp){
		Logger.debug("devuser","execRecommendJobList 接受到数据  返回码为: "+nAction);
		Logger.debug("devuser","execRecommendJobList 接受到数据  json为: "+jaData);
    	if(nAction < 0){
    		callBack.recommendJobCallBack(nAction, null);
		}else{
			// Reply to getRecommendJobList, reported through recommendJobCallBack.
			String tmpStr = ModuleJsonUtils.crtAndStripUseRegex(mContext, jaData);
			int curNum = Integer.parseInt(ModuleJsonUtils.getV("CurNum", tmpStr));
			mRecommendList.updateCurrentNum(curNum);
			if(mRecommendList.getCurrentNum() > 0){	
				String strJobInfo =   ModuleJsonUtils.getJsonarrStr("jobrecmdlist", tmpStr); 
				List<RJJobInfo> mJobObj = ModuleJsonUtils.getObjListLight(strJobInfo,RJJobInfo.class);
				callBack.recommendJobCallBack(nAction, mJobObj);
			}else{
				callBack.recommendJobCallBack(nAction, null);
			}
		}
	}
	
	/**
	 * 为你推荐职位列表更多
	 * @param nAction 返回码
	 * @param jaData 职位列表
	 */
	public void execRecommendJobListMore(int nAction, String jaData, int nStamp){
		Logger.debug("devuser","execRecommendJobListMore 接受到数据  返回码为: "+nAction);
		Logger.debug("devuser","execRecommendJobListMore 接受到数据  json为: "+jaData);
    	if(nAction < 0){
    		callBack.recommendJobMoreCB(nAction, null);
		}else{
			// Reply to getRecommendJobListMore. Its count update is what the next
			// getRecommendJobListMore checks through canLoadMore.
			String tmpStr = ModuleJsonUtils.crtAndStripUseRegex(mContext, jaData);
			int curNum = Integer.parseInt(ModuleJsonUtils.getV("CurNum", tmpStr));
			mRecommendList.updateCurrentNum(curNum);
			if(mRecommendList.getCurrentNum() > 0){	
				String strJobInfo =   ModuleJsonUtils.getJsonarrStr("jobrecmdlist", tmpStr); 
				List<RJJobInfo> mJobObj = ModuleJsonUtils.getObjListLight(strJobInfo,RJJobInfo.class);
				callBack.recommendJobMoreCB(nAction, mJobObj);
			}else{
				callBack.recommendJobMoreCB(nAction, null);
			}
		}
	}
	
	/**
	 * 查询当前的职位意向
	 * @return
	 */
	public int getJobIntent(){
		// Sends only the leading -1, and the reply reaches getJobIntentCallBack.
		QuestDataWrapper dataWrapper = new QuestDataWrapper(this, ntvGetJobIntent,"getJobIntentCallBack");
		List<Object> params = new ArrayList<Object>();
		params.add(-1);
		dataWrapper.setMethodParameter(params);
 		return talkWithUnder(dataWrapper);
	}
	
	public void getJobIntentCallBack(int pResult,String pJsonStr,int pStamp){
		Logger.debug("devuser","getJobIntentCallBack 接受到数据  返回码为: "+pResult);
		Logger.debug("devuser","getJobIntentCallBack 接受到数据  json为: "+pJsonStr);
    	// The intent JSON is passed to the listener as received, without parsing. A failure passes
    	// null instead.
    	if(pResult < 0){
    		callBack.getJobIntentCB(pResult, null);
    	}else{
    		callBack.getJobIntentCB(pResult, pJsonStr);
    	}
	}
	
	
	
	/**
	 * 更新当前的职位意向
	 * @param pJsonStr 职位意向json
	 * @return
	 */
	public int updateJobIntent(String pJsonStr){
		// Sends the intent JSON followed by its length, in the usual string-plus-length layout.
		QuestDataWrapper dataWrapper = new QuestDataWrapper(this, ntvPutJobIntent,"executeUpdateJobIntentCallBack");
		List<Object> params = new ArrayList<Object>();
		params.add(-1);
		params.add(pJsonStr);
		params.add(getStringUtfLength(pJsonStr));
		dataWrapper.setMethodParameter(params);
		return talkWithUnder(dataWrapper);
	}
	
	
	public void executeUpdateJobIntentCallBack(int pResult,String pJsonStr,int pStamp){
		// Logs the result and payload only and calls no listener method, so callers are not told
		// whether the update succeeded.
		Logger.debug("devuser","executeUpdateJobIntentCallBack 接受到数据  返回码为: "+pResult);
		Logger.debug("devuser","executeUpdateJobIntentCallBack 接受到数据  json为: "+pJsonStr);
	}

	
	/**
	 * 查询职位列表
	 * @param keyword 搜索关键字
	 * @return
	 */
	public int getJobList(String keyword){
		// Job search keeps no ListInfo. The two numeric arguments are fixed at 0 and 20 on every
		// call, and there is no load-more request for this list.
		QuestDataWrapper dataWrapper = new QuestDataWrapper(this, ntvGetJobList,"execGetJobListCallBack");
		List<Object> params = new ArrayList<Object>();
		params.add(-1);
		params.add(0);
		params.add(20);
		// The keyword is inserted as a quoted, escaped JSON string, so a keyword of java gives
		// {keyword:"java"}.
		String jsonStr = "{keyword:"+JSON.toJSONString(keyword)+"}";
		params.add(jsonStr);
		params.add(getStringUtfLength(jsonStr));
		dataWrapper.setMethodParameter(params);
 		return talkWithUnder(dataWrapper);
	}
	
	public void execGetJobListCallBack(int pResult,String pJsonStr,int pStamp){
		Logger.debug("devuser","execGetJobListCallBack 接受到数据  返回码为: "+pResult);
		Logger.debug("devuser","execGetJobListCallBack 接受到数据  json为: "+pJsonStr);
    	if(pResult >= 0){
    		// A successful reply is stripped with crtAndStripUseRegex and its jobsearchlist array
    		// is mapped to RJJobInfo. Unlike the other list handlers, no CurNum check comes before
    		// the mapping.
    		String jobsearchlist = ModuleJsonUtils.getJsonarrStr("jobsearchlist", ModuleJsonUtils.crtAndStripUseRegex(mContext, pJsonStr));
    		List<RJJobInfo> mJobLs = ModuleJsonUtils.getObjListLight(jobsearchlist, RJJobInfo.class);
    		
    		// 去掉带赏金标志的职位
    		Iterator<RJJobInfo>   it = mJobLs.iterator(); 
    		// Removal goes through the iterator because removing from the list inside a for-each
    		// loop throws ConcurrentModificationException. For example, rewardflag values 0, 1, 0
    		// leave the first and third jobs.
    		while(it.hasNext())
    		{
    		     RJJobInfo  tmpObj  =  it.next();
    		     if(tmpObj.getRewardflag() == 1 ){
    		    	 it.remove();
    		     }
    		}
    		
    		callBack.getJobListCB(pResult, mJobLs);
    	}else{
    		callBack.getJobListCB(pResult, null);
    	}
	}

	public void setCallBack(RewardModuleCallBack callBack) {
		// Replaces any earlier listener. Results from every request go only to the listener set
		// most recently.
		this.callBack = callBack;
	}
}
