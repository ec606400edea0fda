/*
 * Holds one chat message as a serializable record covering text, pictures, audio, video and
 * notices: sender and receiver IDs, times, display data, the JSON message body, and file data for
 * attached media. Two picture variants, prefixed mp and pc, each keep their own file ID, size,
 * dimensions, local path and times beside the general multimedia fields, which mirror those of
 * Audio. Some fields hold view state rather than message data: the styled body span, the playing
 * and downloading flags, progress and a map point. Constants give the content-type and send-state
 * codes.
 */
package com.beldelin.iqixin.bean;

import android.text.SpannableString;

import java.io.Serializable;

/**
 * 聊天实体类
 * */
public class ChatRecords implements Serializable{
	/**
	 * Fixed serialization version; changing it stops earlier serialized records from being read
	 * back.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Content-type codes 0 to 5 are contiguous, while the two notice codes sit apart at 10 and 11,
	 * so a range check over 0 to 5 does not cover notices.
	 */
	public static final int MESSAGE_CONTENT_TEXT = 0;//物件消息类型是指，0:非多媒体消息；1:图片；2：音频；3：影片；4：资讯类物件；5:其他物件
	public static final int MESSAGE_CONTENT_IMG = 1;
	public static final int MESSAGE_CONTENT_AUDIO = 2;
	public static final int MESSAGE_CONTENT_VIDEO = 3;
	public static final int MESSAGE_CONTENT_INFO = 4;
	public static final int MESSAGE_CONTENT_OTHER = 5;
	public static final int MESSAGE_CONTENT_inductionNotice = 11;//动态通知
	public static final int MESSAGE_CONTENT_interNotice = 10;//交互通知
	
	/**
	 * Send-state codes 0, 1 and 2; like the content codes they are plain ints, so nothing here
	 * limits which values get stored.
	 */
	public static final int CHAT_STATE_SENDING = 0;//发送中
	public static final int CHAT_STATE_SEND_SUCCESS = 1;//发送成功
	public static final int CHAT_STATE_SEND_FAIL = 2;//发送失败
	
	/**
	 * appChatId, chatId, objId, sender and receiver IDs are long, while localChatId is an int.
	 */
	private long appChatId;
	private long chatId;
	private long chatTime;
	private int  infoType;
	private int  localChatId;
	private long objId;
	private long recvId;
	private long sendId;
	private long sendTime;
	private int  msgType;
	private String nickName;
	private String portraitFid;
	private String title;
	private int wordCount;
	/**
	 * abstract is a Java keyword, so the field is named summary while its accessors keep the name
	 * Abstract.
	 */
	private String summary;
	/**
	 * Holds the message-body type as an int; its values are not defined in this class.
	 */
	private int picType;// 消息体类型
	/**
	 * Raw JSON text, serialized with the record, unlike msgbodySpan below.
	 */
	private String msgBody;// 消息内容  json
	/**
	 * SpannableString is not Serializable, so this is transient and is not kept when a record is serialized.
	 */
	private transient SpannableString msgbodySpan;
	/**
	 * A separate cache path, distinct from localFile and videoPic.
	 */
	private String localPathVideo; //缓存
	/**
	 * View state that starts false and changes only through setPlaying; it is not transient, so a
	 * restored copy keeps the last value.
	 */
	private boolean playing = false;//标识是否正在播放音频消息
	private int progress; //进度
	/**
	 * The mp fields below and the pc fields after them share one shape: file ID, width, height,
	 * size, local path, creation time and a second time.
	 */
	private String mpPicFid;//第一个mp（压缩）的Fid
	private int mpWidth;
	private int mpHeight;
	private long mpPicSize; // 第一个MP图片的大小
	private String mpLocalFile;// 第一个MP的本地全路径文件名
	private long mpCTime;// 创建时间
	private long mpMTime;// 最后更新时间
	
	private String pcPicFid;//第一个pc（压缩）的Fid
	private int pcWidth;
	private int pcHeight;
	private long pcPicSize; // 第一个PC图片的大小
	private String pcLocalFile;// 第一个PC的本地全路径文件名
	private long pcCTime;// 创建时间
	private long pcMTime;// 最后更新时间
	/**
	 * Rotation angle as an int; the unit is not fixed here.
	 */
	private int rotateAngle;
	//多媒体物件
	private String fid;// "文件ID",
    /**
     * The general multimedia fields from here to delOnSucc match those in Audio, plus width,
     * height, view and share URLs and thumbnail paths.
     */
    private long fileSize;// 文件大小",
    private int width; // 图像的宽 
    /**
     * The general image size, kept apart from the mp and pc dimensions.
     */
    private int height; // 图像的高
    private String localFile;// "文件本地全路径名",是音频、视频或图片的本地文件路径
    private String mime;
    private int  mediaType;// 多媒体类型
    private String viewUrl;// 第一个可视链接URL,
    private String iconFid;// 第一个缩略图文件ID,
    private String localViewPicPath; //当音频或者视频时，内容为缩略图本地路径
    private String shareUrl;// 分享URL
    private long cTime;// 创建时间 ",
    private long mTime;// 最后更新时间 ",
    private long duration;// 媒体播放时间
    /**
     * Kept apart from localViewPicPath, which holds the thumbnail path for audio as well as video;
     * callers choose which one to fill.
     */
    private String videoPic; //本地视频缩略图路径
    private int codeRate;// 编码率",
    private int codec;// 编码",
    private int delOnSucc;// 删除借点",
    
    private int postX; // 归属于哪个地图点的
    private int postY;
    /**
     * View flag like playing, default false, and also serialized.
     */
    private boolean down = false; //正在下载音频
    private int  	syncflag;	//主/从端标识
    
    
	/**
	 * Each accessor below reads or writes exactly one field, with no checks or conversion.
	 */
	public long getCTime() {
		return cTime;
	}
	public int getCodeRate() {
		return codeRate;
	}
	public int getCodec() {
		return codec;
	}
	public int getDelOnSucc() {
		return delOnSucc;
	}
	public long getDuration() {
		return duration;
	}
	/**
	 * Accessor names capitalise FID, MIME, URL and ID, so bean-style property names differ from
	 * the field names.
	 */
	public String getFID() {
		return fid;
	}
	public long getFileSize() {
		return fileSize;
	}
	public int getHeight() {
		return height;
	}
	public String getIconFID() {
		return iconFid;
	}
	public String getLocalFile() {
		return localFile;
	}
	public String getMIME() {
		return mime;
	}
	public long getMTime() {
		return mTime;
	}
	public int getMediaType() {
		return mediaType;
	}
	public String getShareURL() {
		return shareUrl;
	}
	public String getViewURL() {
		return viewUrl;
	}
	public int getWidth() {
		return width;
	}
	public void setCTime(long cTime) {
		this.cTime = cTime;
	}
	public void setCodeRate(int codeRate) {
		this.codeRate = codeRate;
	}
	public void setCodec(int codec) {
		this.codec = codec;
	}
	public void setDelOnSucc(int delOnSucc) {
		this.delOnSucc = delOnSucc;
	}
	public void setDuration(long duration) {
		this.duration = duration;
	}
	public void setFID(String fid) {
		this.fid = fid;
	}
	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	public void setIconFID(String iconFid) {
		this.iconFid = iconFid;
	}
	public void setLocalFile(String localFile) {
		this.localFile = localFile;
	}
	public void setMIME(String mime) {
		this.mime = mime;
	}
	public void setMTime(long mTime) {
		this.mTime = mTime;
	}
	public void setMediaType(int mediaType) {
		this.mediaType = mediaType;
	}
	public void setShareURL(String shareUrl) {
		this.shareUrl = shareUrl;
	}
	public void setViewURL(String viewUrl) {
		this.viewUrl = viewUrl;
	}
	public void setWidth(int width) {
		this.width = width;
	}
	public String getLocalPathVideo() {
		return localPathVideo;
	}
	public void setLocalPathVideo(String localPathVideo) {
		this.localPathVideo = localPathVideo;
	}
	public long getAppChatID() {
		return appChatId;
	}
	public long getChatID() {
		return chatId;
	}
	public long getChatTime() {
		return chatTime;
	}
	public int getInfoType() {
		return infoType;
	}
	public int getLocalChatID() {
		return localChatId;
	}
	public long getObjID() {
		return objId;
	}
	public long getRecvId() {
		return recvId;
	}
	public long getSendId() {
		return sendId;
	}
	public long getSendTime() {
		return sendTime;
	}
	public void setAppChatID(long appChatId) {
		this.appChatId = appChatId;
	}
	public void setChatID(long chatId) {
		this.chatId = chatId;
	}
	public void setChatTime(long chatTime) {
		this.chatTime = chatTime;
	}
	public void setInfoType(int infoType) {
		this.infoType = infoType;
	}
	public void setLocalChatID(int localChatId) {
		this.localChatId = localChatId;
	}
	public void setObjID(long objId) {
		this.objId = objId;
	}
	public void setRecvId(long recvId) {
		this.recvId = recvId;
	}
	public void setSendId(long sendId) {
		this.sendId = sendId;
	}
	public void setSendTime(long sendTime) {
		this.sendTime = sendTime;
	}
	public String getAbstract() {
		return summary;
	}
	public String getMsgBody() {
		return msgBody;
	}
	public String getNickName() {
		return nickName;
	}
	public int getPicType() {
		return picType;
	}
	public String getPortraitFID() {
		return portraitFid;
	}
	public String getTitle() {
		return title;
	}
	public int getWordCount() {
		return wordCount;
	}
	public void setAbstract(String asbstract) {
		this.summary = asbstract;
	}
	public void setMsgBody(String msgBody) {
		this.msgBody = msgBody;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setPicType(int picType) {
		this.picType = picType;
	}
	public void setPortraitFID(String portraitFid) {
		this.portraitFid = portraitFid;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setWordCount(int wordCount) {
		this.wordCount = wordCount;
	}
	public String getVideoPic() {
		return videoPic;
	}
	public void setVideoPic(String videoPic) {
		this.videoPic = videoPic;
	}
	public int getMsgType() {
		return msgType;
	}
	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}
	public String getLocalViewPicPath() {
		return localViewPicPath;
	}
	public void setLocalViewPicPath(String localViewPicPath) {
		this.localViewPicPath = localViewPicPath;
	}
	/**
	 * Because the field is transient, this returns null on any record restored from serialization
	 * until setMsgbodySpan is called again.
	 */
	public SpannableString getMsgbodySpan() {
		return msgbodySpan;
	}
	public void setMsgbodySpan(SpannableString msgbodySpan) {
		this.msgbodySpan = msgbodySpan;
	}
	public boolean isPlaying() {
		return playing;
	}
	public void setPlaying(boolean playing) {
		this.playing = playing;
	}
	public int getProgress() {
		return progress;
	}
	public void setProgress(int progress) {
		this.progress = progress;
	}
	public int getPostX() {
		return postX;
	}
	public void setPostX(int postX) {
		this.postX = postX;
	}
	public int getPostY() {
		return postY;
	}
	public void setPostY(int postY) {
		this.postY = postY;
	}
	public boolean isDown() {
		return down;
	}
	public void setDown(boolean down) {
		this.down = down;
	}
	/**
	 * The MP accessors read and write the mp fields one by one; nothing links them to the general
	 * width, height or fid fields.
	 */
	public String getMPPicFID() {
		return mpPicFid;
	}
	public void setMPPicFID(String mpPicFid) {
		this.mpPicFid = mpPicFid;
	}
	public int getMPWidth() {
		return mpWidth;
	}
	public void setMPWidth(int mpWidth) {
		this.mpWidth = mpWidth;
	}
	public int getMPHeight() {
		return mpHeight;
	}
	public void setMPHeight(int mpHeight) {
		this.mpHeight = mpHeight;
	}
	public long getMPPicSize() {
		return mpPicSize;
	}
	public void setMPPicSize(long mpPicSize) {
		this.mpPicSize = mpPicSize;
	}
	public String getMPLocalFile() {
		return mpLocalFile;
	}
	public void setMPLocalFile(String mpLocalFile) {
		this.mpLocalFile = mpLocalFile;
	}
	public long getMPCTime() {
		return mpCTime;
	}
	public void setMPCTime(long mpCTime) {
		this.mpCTime = mpCTime;
	}
	public long getMPMTime() {
		return mpMTime;
	}
	public void setMPMTime(long mpMTime) {
		this.mpMTime = mpMTime;
	}
	/**
	 * The PC accessors mirror the MP ones field for field.
	 */
	public String getPCPicFID() {
		return pcPicFid;
	}
	public void setPCPicFID(String pcPicFid) {
		this.pcPicFid = pcPicFid;
	}
	public int getPCWidth() {
		return pcWidth;
	}
	public void setPCWidth(int pcWidth) {
		this.pcWidth = pcWidth;
	}
	public int getPCHeight() {
		return pcHeight;
	}
	public void setPCHeight(int pcHeight) {
		this.pcHeight = pcHeight;
	}
	public long getPCPicSize() {
		return pcPicSize;
	}
	public void setPCPicSize(long pcPicSize) {
		this.pcPicSize = pcPicSize;
	}
	public String getPCLocalFile() {
		return pcLocalFile;
	}
	public void setPCLocalFile(String pcLocalFile) {
		this.pcLocalFile = pcLocalFile;
	}
	public long getPCCTime() {
		return pcCTime;
	}
	public void setPCCTime(long pcCTime) {
		this.pcCTime = pcCTime;
	}
	public long getPCMTime() {
		return pcMTime;
	}
	public void setPCMTime(long pcMTime) {
		this.pcMTime = pcMTime;
	}
	public int getRotateAngle() {
		return rotateAngle;
	}
	public void setRotateAngle(int rotateAngle) {
		this.rotateAngle = rotateAngle;
	}
	public int getSyncflag() {
		return syncflag;
	}
	public void setSyncflag(int syncflag) {
		this.syncflag = syncflag;
	}
}
