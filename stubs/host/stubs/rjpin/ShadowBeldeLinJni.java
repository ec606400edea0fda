/*
 * Robolectric shadow for the JNI class whose name is RjpinServer.JNI. Each native shadow here
 * forwards to RjpinServer.get() through callInt or callLong, whichever matches the native's return
 * type. The arguments are, in order, the shadowed instance that Robolectric injects into real, the
 * native's name as a string literal, and the native's parameters in declared order. The server
 * receives the string literal, not the Java method name, so the literal and the method name have
 * to be changed together. __staticInitializer__ is the one shadow that forwards nothing, and its
 * body is empty.
 */
package stubs.rjpin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;

/**
 * Stands in for the native library "rjpin" behind com.beldelin.iqixin.jni.BeldeLinJni: every
 * native the app calls is handed, by its name and with its arguments, to the in-memory server
 * RjpinServer, which answers synchronously and later through the BeldeLinJni callback the call
 * names. The natives nothing calls are left out. The static block that loads the library is
 * replaced; the library set no fields there. The class is named by its name, so this shadow
 * compiles whatever state BeldeLinJni itself is in.
 */
@Implements(className = RjpinServer.JNI)
public class ShadowBeldeLinJni {
    @RealObject
    private Object real;

    @Implementation
    protected static void __staticInitializer__() {
    }

    /** Each test starts with an empty server. */
    @Resetter
    public static void reset() {
        RjpinServer.reset();
    }

    @Implementation
    protected int RJUserLogin(long slockfd, int lockid, String openKeyMySelf, int openKeyMySelfLen,
            String openKeyPublished, int openKeyPublishedLen, int method, String account,
            int accountLen, String password, int passwordLen) {
        return RjpinServer.get().callInt(real, "RJUserLogin", slockfd, lockid, openKeyMySelf,
                openKeyMySelfLen, openKeyPublished, openKeyPublishedLen, method, account,
                accountLen, password, passwordLen);
    }

    @Implementation
    protected int RJUserLocalLogin(long slockfd, long lockid, String openKeyMySelf,
            int openKeyMySelfLen, String openKeyPublished, int openKeyPublishedLen, String Account,
            int AccountLen) {
        return RjpinServer.get().callInt(real, "RJUserLocalLogin", slockfd, lockid, openKeyMySelf,
                openKeyMySelfLen, openKeyPublished, openKeyPublishedLen, Account, AccountLen);
    }

    @Implementation
    protected int RegCount(long slockfd, int lockid, String openKeyMySelf, int openKeyMySelfLen,
            String openKeyPublished, int openKeyPublishedLen, String regName, int regNameLen,
            String recommendNumber, int recommendNumberLen) {
        return RjpinServer.get().callInt(real, "RegCount", slockfd, lockid, openKeyMySelf,
                openKeyMySelfLen, openKeyPublished, openKeyPublishedLen, regName, regNameLen,
                recommendNumber, recommendNumberLen);
    }

    @Implementation
    protected int GetMsCode(long slockfd, String openKeyMySelf, int openKeyMySelfLen,
            String openKeyPublished, int openKeyPublishedLen) {
        return RjpinServer.get().callInt(real, "GetMsCode", slockfd, openKeyMySelf,
                openKeyMySelfLen, openKeyPublished, openKeyPublishedLen);
    }

    @Implementation
    protected int RetrivePass(long slockfd, int lockid, String openKeyMySelf, int openKeyMySelfLen,
            String openKeyPublished, int openKeyPublishedLen) {
        return RjpinServer.get().callInt(real, "RetrivePass", slockfd, lockid, openKeyMySelf,
                openKeyMySelfLen, openKeyPublished, openKeyPublishedLen);
    }

    @Implementation
    protected int ChangePassword(long slockfd, long lockid, String openKeyMySelf,
            int openKeyMySelfLen, String openKeyPublished, int openKeyPublishedLen,
            String openKeyTemp, int openKeyTempLen) {
        return RjpinServer.get().callInt(real, "ChangePassword", slockfd, lockid, openKeyMySelf,
                openKeyMySelfLen, openKeyPublished, openKeyPublishedLen, openKeyTemp,
                openKeyTempLen);
    }

    @Implementation
    protected int Logout(long slockfd, long lockid, String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "Logout", slockfd, lockid, openKeyMySelf,
                openKeyMySelfLen);
    }

    @Implementation
    protected int MailCode(long slockfd, String openKeyMySelf, int openKeyMySelfLen,
            String openKeyPublished, int openKeyPublishedLen) {
        return RjpinServer.get().callInt(real, "MailCode", slockfd, openKeyMySelf, openKeyMySelfLen,
                openKeyPublished, openKeyPublishedLen);
    }

    @Implementation
    protected int dynamic(long slockfd, int lockid, int pageNum, int fetchNum, int forward,
            String openKeyMySelf, int openKeyMySelfLen, String openKeyPublished,
            int openKeyPublishedLen) {
        return RjpinServer.get().callInt(real, "dynamic", slockfd, lockid, pageNum, fetchNum,
                forward, openKeyMySelf, openKeyMySelfLen, openKeyPublished, openKeyPublishedLen);
    }

    @Implementation
    protected int deldynamic(long slockfd, long lockid) {
        return RjpinServer.get().callInt(real, "deldynamic", slockfd, lockid);
    }

    @Implementation
    protected int anonymous_dynamic_list(long slockfd, int lockid, int pageNum, int fetchNum,
            String deviceName, int deviceToken) {
        return RjpinServer.get().callInt(real, "anonymous_dynamic_list", slockfd, lockid, pageNum,
                fetchNum, deviceName, deviceToken);
    }

    @Implementation
    protected int SendMessage(long slockfd, String openKeyMySelf, int openKeyMySelfLen,
            String openKeyPublished, int openKeyPublishedLen) {
        return RjpinServer.get().callInt(real, "SendMessage", slockfd, openKeyMySelf,
                openKeyMySelfLen, openKeyPublished, openKeyPublishedLen);
    }

    @Implementation
    protected int SetNetWorkType(long slockfd, int type, String openKeyMySelf,
            int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "SetNetWorkType", slockfd, type, openKeyMySelf,
                openKeyMySelfLen);
    }

    @Implementation
    protected int reSend(long slockfd, long lockid, long msgSendID, String openKeyMySelf,
            int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "reSend", slockfd, lockid, msgSendID, openKeyMySelf,
                openKeyMySelfLen);
    }

    @Implementation
    protected int service_handle(String para1, String para2, String para3, String para4) {
        return RjpinServer.get().callInt(real, "service_handle", para1, para2, para3, para4);
    }

    @Implementation
    protected int Clean_cache(long slockfd) {
        return RjpinServer.get().callInt(real, "Clean_cache", slockfd);
    }

    @Implementation
    protected int UserCountRegCheck(long slockfd, int checktimes, String openKeyMySelf,
            int openKeyMySelfLen, String openKeyPublished, int openKeyPublishedLen) {
        return RjpinServer.get().callInt(real, "UserCountRegCheck", slockfd, checktimes,
                openKeyMySelf, openKeyMySelfLen, openKeyPublished, openKeyPublishedLen);
    }

    @Implementation
    protected int ClearUnRead(long slockfd, long lockid) {
        return RjpinServer.get().callInt(real, "ClearUnRead", slockfd, lockid);
    }

    @Implementation
    protected long RJModuleInit(long slockfd, String scorpid, int logmode) {
        return RjpinServer.get().callLong(real, "RJModuleInit", slockfd, scorpid, logmode);
    }

    @Implementation
    protected int getVcode(long slockfd, String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "getVcode", slockfd, openKeyMySelf,
                openKeyMySelfLen);
    }

    @Implementation
    protected long UdpMsgCreat(long lockid) {
        return RjpinServer.get().callLong(real, "UdpMsgCreat", lockid);
    }

    @Implementation
    protected int UdpMsgSend(long slockfd, byte[] MsgBuff, int dataLen) {
        return RjpinServer.get().callInt(real, "UdpMsgSend", slockfd, MsgBuff, dataLen);
    }

    @Implementation
    protected int MessageList(long slockid, int pageNum, int fetchNum, String openKeyMySelf,
            int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "MessageList", slockid, pageNum, fetchNum,
                openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int MessageUnRead(long slockid) {
        return RjpinServer.get().callInt(real, "MessageUnRead", slockid);
    }

    @Implementation
    protected int MessageListDelete(long slockid, long pMsg) {
        return RjpinServer.get().callInt(real, "MessageListDelete", slockid, pMsg);
    }

    @Implementation
    protected int ChatList(long slockfd, long lockid, int slChatListNum, int flag,
            String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "ChatList", slockfd, lockid, slChatListNum, flag,
                openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJGetJobIntent(long slockfd, int corpId, String openKeyMySelf,
            int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJGetJobIntent", slockfd, corpId, openKeyMySelf,
                openKeyMySelfLen);
    }

    @Implementation
    protected int RJPutJobIntent(long slockfd, int corpId, String form, int fromLen,
            String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJPutJobIntent", slockfd, corpId, form, fromLen,
                openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int ntvRewardCandidateAdd(long lockid, int corpid, String buffer, int bufferlen,
            String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "ntvRewardCandidateAdd", lockid, corpid, buffer,
                bufferlen, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJGetSearchJobList(long slockfd, int iCorpId, int iCityId, int iJobTypeId,
            String scSearch, int iSearchLen, String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJGetSearchJobList", slockfd, iCorpId, iCityId,
                iJobTypeId, scSearch, iSearchLen, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int ntvGetRewardList(long lockid, int pageNum, int arg3, int corpID, int arg5,
            String searchString, int searchLen, String scOpenKeyPublished,
            int OpenKeyPublishedLen) {
        return RjpinServer.get().callInt(real, "ntvGetRewardList", lockid, pageNum, arg3, corpID,
                arg5, searchString, searchLen, scOpenKeyPublished, OpenKeyPublishedLen);
    }

    @Implementation
    protected int ntvRewardRecmdOther(long lockid, int corpId, String account, int accountLen,
            String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "ntvRewardRecmdOther", lockid, corpId, account,
                accountLen, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int ntvRewardGetMyInfo(long lockid, int arg3, long idUser, String openKeyMySelf,
            int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "ntvRewardGetMyInfo", lockid, arg3, idUser,
                openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int ntvRewardOnBoardPut(long lockid, int arg3, String openKeyPublished, int lurlLen,
            String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "ntvRewardOnBoardPut", lockid, arg3,
                openKeyPublished, lurlLen, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int ntvRewardRecmdMe(long lockid, int exg3, String openKeyPublished, int lurlLen,
            String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "ntvRewardRecmdMe", lockid, exg3, openKeyPublished,
                lurlLen, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int ntvGetMyRewardList(long lockid, int u, int pageNum, int iFrom, int backId,
            String openKeyPublished, int openKeyPublishedLen) {
        return RjpinServer.get().callInt(real, "ntvGetMyRewardList", lockid, u, pageNum, iFrom,
                backId, openKeyPublished, openKeyPublishedLen);
    }

    @Implementation
    protected int ntvRewardCandidateGetList(long lockid, int start, int u, int p, int n,
            String search, int l, String openKeyPublished, int OpenKeyPublishedLen) {
        return RjpinServer.get().callInt(real, "ntvRewardCandidateGetList", lockid, start, u, p, n,
                search, l, openKeyPublished, OpenKeyPublishedLen);
    }

    @Implementation
    protected int ntvRewardCandidateDelete(long lockid, int iCorpID, long idEntry,
            String openKeyPublished, int OpenKeyPublishedLen) {
        return RjpinServer.get().callInt(real, "ntvRewardCandidateDelete", lockid, iCorpID, idEntry,
                openKeyPublished, OpenKeyPublishedLen);
    }

    @Implementation
    protected int RJGetRecommendJobList(long slockfd, int iCorpId, int iPageNumber,
            int iFetchNumber, int iForward, String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJGetRecommendJobList", slockfd, iCorpId,
                iPageNumber, iFetchNumber, iForward, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected long ntvGetUserRewardTotalNum(long lockid) {
        return RjpinServer.get().callLong(real, "ntvGetUserRewardTotalNum", lockid);
    }

    @Implementation
    protected long ntvGetUserRewardUnReadNum(long lockid) {
        return RjpinServer.get().callLong(real, "ntvGetUserRewardUnReadNum", lockid);
    }

    @Implementation
    protected int ntvSetUserRewardReadFlag(long lockid, long lFlag) {
        return RjpinServer.get().callInt(real, "ntvSetUserRewardReadFlag", lockid, lFlag);
    }

    @Implementation
    protected int ntvGetRewardEventList(long lockid, long lastNewsID, int iFrom, int backID,
            int iFetchNum, String openKeyMyself, int keyLen) {
        return RjpinServer.get().callInt(real, "ntvGetRewardEventList", lockid, lastNewsID, iFrom,
                backID, iFetchNum, openKeyMyself, keyLen);
    }

    @Implementation
    protected int RJPutEmailNotice(long slockfd, int iCorpId, String scSubject, int iSubjectLen,
            String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJPutEmailNotice", slockfd, iCorpId, scSubject,
                iSubjectLen, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJTransferInfoItem(long slockfd, int slCorpId, long itemId, long u,
            String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJTransferInfoItem", slockfd, slCorpId, itemId, u,
                openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJPutWorkHistory(long slockfd, int corpId, String buffer, int bufferLen,
            String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJPutWorkHistory", slockfd, corpId, buffer,
                bufferLen, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJDelWorkHistory(long slockfd, int corpId, int itemId, String openKeyMySelf,
            int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJDelWorkHistory", slockfd, corpId, itemId,
                openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJPutEducation(long slockfd, int corpId, String buffer, int bufferLen,
            String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJPutEducation", slockfd, corpId, buffer, bufferLen,
                openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJDelEducation(long slockfd, int corpId, int itemId, String openKeyMySelf,
            int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJDelEducation", slockfd, corpId, itemId,
                openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJGetDocCompleteDegree(long slockfd, int corpId, String openKeyMySelf,
            int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJGetDocCompleteDegree", slockfd, corpId,
                openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJGetDocPreview(long slockfd, int corpId, String openKeyMySelf,
            int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJGetDocPreview", slockfd, corpId, openKeyMySelf,
                openKeyMySelfLen);
    }

    @Implementation
    protected int RJGetUserCard(long slockfd, int corpId, String openKeyMySelf,
            int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJGetUserCard", slockfd, corpId, openKeyMySelf,
                openKeyMySelfLen);
    }

    @Implementation
    protected int RJPutUserCard(long slockfd, int corpId, String buffer, int bufferLen,
            String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJPutUserCard", slockfd, corpId, buffer, bufferLen,
                openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJGetFilePath(long slockfd, String fid, int fidLen, byte[] data, int dataLen,
            String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJGetFilePath", slockfd, fid, fidLen, data, dataLen,
                openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJUserSearchCorp(long slockfd, int corpId, int pageNumber, int fetchNumber,
            String search, int searchLen, String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJUserSearchCorp", slockfd, corpId, pageNumber,
                fetchNumber, search, searchLen, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJGetCorpJobInfo(long slockfd, int corpId, long jobId, int ext,
            String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJGetCorpJobInfo", slockfd, corpId, jobId, ext,
                openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJDelUserCmt(long slockfd, int corpId, long cmtId, String openKeyMySelf,
            int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJDelUserCmt", slockfd, corpId, cmtId,
                openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJGetCorpInfoList(long slockfd, long corpId, long userId, int pageNumber,
            int fetchNumber, int forward, int ext, String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJGetCorpInfoList", slockfd, corpId, userId,
                pageNumber, fetchNumber, forward, ext, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJGetCorpHome(long slockfd, int corpId, long targetCorpId, String openKeyMySelf,
            int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJGetCorpHome", slockfd, corpId, targetCorpId,
                openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJGetUserBackgroundList(long slockfd, int userId, int forward,
            String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJGetUserBackgroundList", slockfd, userId, forward,
                openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJGetUserMediaList(long slockfd, int corpId, int userId, int pageNumber,
            int fetchNumber, int forward, String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJGetUserMediaList", slockfd, corpId, userId,
                pageNumber, fetchNumber, forward, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJSetUserPortrait(long slockfd, int corpId, String buffer, int bufferLen,
            String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJSetUserPortrait", slockfd, corpId, buffer,
                bufferLen, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJSetUserJobState(long slockfd, int corpId, int jobState, String openKeyMySelf,
            int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJSetUserJobState", slockfd, corpId, jobState,
                openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJSetUserBackground(long slockfd, int corpId, int backgroundId, String imagePath,
            String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJSetUserBackground", slockfd, corpId, backgroundId,
                imagePath, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJGetUserShieldList(long slockfd, int corpId, int pageNumber, int fetchNumber,
            int forward, String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJGetUserShieldList", slockfd, corpId, pageNumber,
                fetchNumber, forward, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJPutUserCmt(long slockfd, int corpId, String buffer, int bufferLen,
            String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJPutUserCmt", slockfd, corpId, buffer, bufferLen,
                openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJPutUserExpose(long slockfd, int corpId, String buffer, int bufferLen,
            String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJPutUserExpose", slockfd, corpId, buffer,
                bufferLen, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJPutUserMedia(long slockfd, int corpId, String buffer, int bufferLen,
            String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJPutUserMedia", slockfd, corpId, buffer, bufferLen,
                openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJDelUserMedia(long slockfd, int corpId, String buffer, int bufferLen,
            String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJDelUserMedia", slockfd, corpId, buffer, bufferLen,
                openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJPutUserAttention(long slockfd, int corpId, long targetId, String buffer,
            int bufferLen, String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJPutUserAttention", slockfd, corpId, targetId,
                buffer, bufferLen, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJGetVisitTrackList(long slockfd, int corpId, int pageNumber, int fetchNumber,
            int forward, String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJGetVisitTrackList", slockfd, corpId, pageNumber,
                fetchNumber, forward, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJRepublishUserMedia(long slockfd, int corpId, String buffer, int bufferLen,
            String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJRepublishUserMedia", slockfd, corpId, buffer,
                bufferLen, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJDelUserAttention(long slockfd, int corpId, long targetId, String openKeyMySelf,
            int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJDelUserAttention", slockfd, corpId, targetId,
                openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJGetUserAttentionList(long slockfd, int corpId, int userId, int pageNumber,
            int fetchNumber, int forward, String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJGetUserAttentionList", slockfd, corpId, userId,
                pageNumber, fetchNumber, forward, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJUpdateUserMedia(long slockfd, int corpId, String buffer, int bufferLen,
            String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJUpdateUserMedia", slockfd, corpId, buffer,
                bufferLen, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJGetUserMediaUploadingList(long slockfd, int corpId, int pageNumber,
            int fetchNumber, String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJGetUserMediaUploadingList", slockfd, corpId,
                pageNumber, fetchNumber, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJGetUserCashFlowList(long slockfd, int corpId, int pageNumber, int fetchNumber,
            int forward, String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJGetUserCashFlowList", slockfd, corpId, pageNumber,
                fetchNumber, forward, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJCanApplyJobPositoin(long slockfd) {
        return RjpinServer.get().callInt(real, "RJCanApplyJobPositoin", slockfd);
    }

    @Implementation
    protected int RJUserApplyJob(long slockfd, int corpId, String buffer, int bufferLen,
            String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJUserApplyJob", slockfd, corpId, buffer, bufferLen,
                openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJGetApplyJobList(long slockfd, int corpId, int pageNumber, int fetchNumber,
            String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJGetApplyJobList", slockfd, corpId, pageNumber,
                fetchNumber, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJGetWorkHistoryList(long slockfd, int corpId, int pageNumber, int fetchNumber,
            String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJGetWorkHistoryList", slockfd, corpId, pageNumber,
                fetchNumber, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJGetEducationList(long slockfd, int corpId, int pageNumber, int fetchNumber,
            String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJGetEducationList", slockfd, corpId, pageNumber,
                fetchNumber, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJPutJobAssess(long slockfd, int corpId, String buffer, int bufferLen,
            String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJPutJobAssess", slockfd, corpId, buffer, bufferLen,
                openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJGetProjectList(long slockfd, int corpId, int pageNumber, int fetchNumber,
            String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJGetProjectList", slockfd, corpId, pageNumber,
                fetchNumber, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJGetAssessQuestionList(long slockfd, int corpId, long jobId, int ext,
            String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJGetAssessQuestionList", slockfd, corpId, jobId,
                ext, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJPutMoveResume(long slockfd, int corpId, int type, String buffer, int bufferLen,
            String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJPutMoveResume", slockfd, corpId, type, buffer,
                bufferLen, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJPutProject(long slockfd, int corpId, String buffer, int bufferLen,
            String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJPutProject", slockfd, corpId, buffer, bufferLen,
                openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJGetResumeHome(long slockfd, int corpId, String openKeyMySelf,
            int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJGetResumeHome", slockfd, corpId, openKeyMySelf,
                openKeyMySelfLen);
    }

    @Implementation
    protected int RJPutMediaResume(long slockfd, int corpId, String buffer, int bufferLen,
            String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJPutMediaResume", slockfd, corpId, buffer,
                bufferLen, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJDelMediaResume(long slockfd, int corpId, int itemId, String buffer,
            int bufferLen, String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJDelMediaResume", slockfd, corpId, itemId, buffer,
                bufferLen, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJGetMoveResumePara(long slockfd, int corpId, int type, String openKeyMySelf,
            int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJGetMoveResumePara", slockfd, corpId, type,
                openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJGetUCCmtList(long slockfd, int corpId, long targetCorpId, long userId,
            int pageNumber, int fetchNumber, String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJGetUCCmtList", slockfd, corpId, targetCorpId,
                userId, pageNumber, fetchNumber, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJPutUserReport(long slockfd, int corpId, String buffer, int bufferLen,
            String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJPutUserReport", slockfd, corpId, buffer,
                bufferLen, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJGetCorpMediaList(long slockfd, int corpId, long targetCorpId, int pageNumber,
            int fetchNumber, int forward, String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJGetCorpMediaList", slockfd, corpId, targetCorpId,
                pageNumber, fetchNumber, forward, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJGetCorpJobList(long slockfd, int corpId, long targetCorpId, int pageNumber,
            int fetchNumber, String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJGetCorpJobList", slockfd, corpId, targetCorpId,
                pageNumber, fetchNumber, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJGetUserHome(long slockfd, int corpId, String openKeyMySelf,
            int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJGetUserHome", slockfd, corpId, openKeyMySelf,
                openKeyMySelfLen);
    }

    @Implementation
    protected int RJGetUserFansList(long slockfd, int corpId, int userId, int pageNumber,
            int fetchNumber, int forward, String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJGetUserFansList", slockfd, corpId, userId,
                pageNumber, fetchNumber, forward, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJPutUserPraise(long slockfd, int corpId, long itemId, long userId,
            String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJPutUserPraise", slockfd, corpId, itemId, userId,
                openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJDelUserPraise(long slockfd, int corpId, long itemId, long userId,
            String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJDelUserPraise", slockfd, corpId, itemId, userId,
                openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJUpdateWebViewPosition(long slockfd, long itemId, int position, int ext) {
        return RjpinServer.get().callInt(real, "RJUpdateWebViewPosition", slockfd, itemId, position,
                ext);
    }

    @Implementation
    protected int RJPutUserWithdraw(long slockfd, int corpId, String buffer, int bufferLen,
            String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJPutUserWithdraw", slockfd, corpId, buffer,
                bufferLen, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJDelShieldCorp(long slockfd, int corpId, int targetCorpId, String openKeyMySelf,
            int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJDelShieldCorp", slockfd, corpId, targetCorpId,
                openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJPutShieldCorp(long slockfd, int corpId, String buffer, int bufferLen,
            String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJPutShieldCorp", slockfd, corpId, buffer,
                bufferLen, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJGetLastCorpList(long slockfd, int corpId, int pageNumber, int fetchNumber,
            int forward, String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJGetLastCorpList", slockfd, corpId, pageNumber,
                fetchNumber, forward, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJSetPicTextCache(long slockfd, String buffer, int bufferLen) {
        return RjpinServer.get().callInt(real, "RJSetPicTextCache", slockfd, buffer, bufferLen);
    }

    @Implementation
    protected int RJGetRecmdCorpList(long slockfd, int corpId, int pageNumber, int fetchNumber,
            int forward, String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJGetRecmdCorpList", slockfd, corpId, pageNumber,
                fetchNumber, forward, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJGetMapCorpList(long slockfd, int corpId, String buffer, int bufferLen,
            String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJGetMapCorpList", slockfd, corpId, buffer,
                bufferLen, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJGetSearchMapJobList(long slockfd, int corpId, String buffer, int bufferLen,
            String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJGetSearchMapJobList", slockfd, corpId, buffer,
                bufferLen, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJCleanSearchJobRecord(long slockfd) {
        return RjpinServer.get().callInt(real, "RJCleanSearchJobRecord", slockfd);
    }

    @Implementation
    protected int RJGetSearchJobHotWordList(long slockfd, int corpId, int userId, int pageNumber,
            int fetchNumber, String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJGetSearchJobHotWordList", slockfd, corpId, userId,
                pageNumber, fetchNumber, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJGetSearchJobRecord(long slockfd, int corpId, int userId, int pageNumber,
            int fetchNumber, String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJGetSearchJobRecord", slockfd, corpId, userId,
                pageNumber, fetchNumber, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJGetCollectInfoList(long slockfd, int corpId, int pageNumber, int fetchNumber,
            String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJGetCollectInfoList", slockfd, corpId, pageNumber,
                fetchNumber, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJPutColletInfoItem(long slockfd, int corpId, long itemId, long userId,
            String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJPutColletInfoItem", slockfd, corpId, itemId,
                userId, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJDelColletInfoItem(long slockfd, int corpId, long itemId, String openKeyMySelf,
            int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJDelColletInfoItem", slockfd, corpId, itemId,
                openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJDelInfoItem(long slockfd, int corpId, long itemId, String openKeyMySelf,
            int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJDelInfoItem", slockfd, corpId, itemId,
                openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJPutInfoCmt(long slockfd, int corpId, String buffer, int bufferLen,
            String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJPutInfoCmt", slockfd, corpId, buffer, bufferLen,
                openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJGetInfoCmtList(long slockfd, int corpId, long itemId, long userId,
            int pageNumber, int fetchNumber, String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJGetInfoCmtList", slockfd, corpId, itemId, userId,
                pageNumber, fetchNumber, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJDelInfoCmt(long slockfd, int corpId, long itemId, long cmtId,
            String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJDelInfoCmt", slockfd, corpId, itemId, cmtId,
                openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJGetMyCmtList(long slockfd, int corpId, int userId, int pageNumber,
            int fetchNumber, int forward, String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJGetMyCmtList", slockfd, corpId, userId,
                pageNumber, fetchNumber, forward, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJGetUserInfoList(long slockfd, String buffer, int bufferLen, long userId,
            int corpId, int pageNumber, int fetchNumber, int forward, String openKeyMySelf,
            int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJGetUserInfoList", slockfd, buffer, bufferLen,
                userId, corpId, pageNumber, fetchNumber, forward, openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJGetUserInfoItem(long slockfd, int slCorpId, long itemId, String openKeyMySelf,
            int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJGetUserInfoItem", slockfd, slCorpId, itemId,
                openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJPutInfoItem(long slockfd, int corpId, String buffer, int bufferLen,
            String openKeyMySelf, int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJPutInfoItem", slockfd, corpId, buffer, bufferLen,
                openKeyMySelf, openKeyMySelfLen);
    }

    @Implementation
    protected int RJDelProject(long slockfd, int corpId, int itemId, String openKeyMySelf,
            int openKeyMySelfLen) {
        return RjpinServer.get().callInt(real, "RJDelProject", slockfd, corpId, itemId,
                openKeyMySelf, openKeyMySelfLen);
    }
}
