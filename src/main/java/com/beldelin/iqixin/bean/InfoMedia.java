/*
 * Describes one media file as a serializable bean. It holds the content id it belongs to, a file
 * id, a numeric MIME id, size, index, title and name, picture type and three picture file ids, and
 * width and height. It also holds duration, audio and video codec and bit-rate values, and frame
 * rate. Every method is a plain getter or setter on one field; nothing converts units, checks
 * ranges or relates the overall rate to the audio and video rates.
 */
package com.beldelin.iqixin.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; changing fields or
 * methods breaks reading earlier serialized objects.
 */
public class InfoMedia implements Serializable{
    private long cid; //信息ID
    private String fid;//文件FID
    private long mimeID; //文件mimeID
    private long fileSize; //文件规模
    private long cindex; //索引
    private String fileTitle;//文件标题
    private String fileName;//文件属性
    private int picType; //图片属性
    private long cTime; //文件信息添加时间
    private long mTime;//文件信息修改事件
    private String srcURL;//原文地址
    private String iconPicFID;
    private String mpPicFID;
    private String pcPicFID;
    private int width;
    private int height;
    private long duration; //播放时长
    /**
     * Codec values are plain long codes; this class gives them no meaning.
     */
    private long aCodec; //音频编码信息
    private long vCodec; //视频编码信息
    private long codeRate; //波特率
    private long aCodeRate;//音频波特率
    private long vCodeRate;//视频波特率
    /**
     * fastjson's JSONField pins this field's JSON key to VFPS, so parsing and writing use that
     * exact key rather than a name derived from the field.
     */
    @JSONField(name="VFPS")
    private long vfps;
    public long getACodeRate() {
        return aCodeRate;
    }
    public long getACodec() {
        return aCodec;
    }
    /**
     * Accessor names such as getCID, getFID, getMPPicFID and getPCPicFID keep leading capitals, so
     * introspection reports the properties as CID, FID, MPPicFID and PCPicFID.
     */
    public long getCID() {
        return cid;
    }
    public long getCTime() {
        return cTime;
    }
    public long getCindex() {
        return cindex;
    }
    public long getCodeRate() {
        return codeRate;
    }
    public long getDuration() {
        return duration;
    }
    public String getFID() {
        return fid;
    }
    public String getFileName() {
        return fileName;
    }
    public long getFileSize() {
        return fileSize;
    }
    public String getFileTitle() {
        return fileTitle;
    }
    public int getHeight() {
        return height;
    }
    public String getIconPicFID() {
        return iconPicFID;
    }
    public String getMPPicFID() {
        return mpPicFID;
    }
    public long getMTime() {
        return mTime;
    }
    public long getMimeID() {
        return mimeID;
    }
    public String getPCPicFID() {
        return pcPicFID;
    }
    public int getPicType() {
        return picType;
    }
    public String getSrcURL() {
        return srcURL;
    }
    public long getVCodeRate() {
        return vCodeRate;
    }
    public long getVCodec() {
        return vCodec;
    }
    public long getVFPS() {
        return vfps;
    }
    public int getWidth() {
        return width;
    }
    /**
     * The parameter is named codeRate, but only aCodeRate is written; the separate codeRate field
     * is left unchanged.
     */
    public void setACodeRate(long codeRate) {
        aCodeRate = codeRate;
    }
    public void setACodec(long codec) {
        aCodec = codec;
    }
    public void setCID(long cid) {
        this.cid = cid;
    }
    public void setCTime(long time) {
        cTime = time;
    }
    public void setCindex(long cindex) {
        this.cindex = cindex;
    }
    public void setCodeRate(long codeRate) {
        this.codeRate = codeRate;
    }
    public void setDuration(long duration) {
        this.duration = duration;
    }
    public void setFID(String fid) {
        this.fid = fid;
    }
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
    public void setFileTitle(String fileTitle) {
        this.fileTitle = fileTitle;
    }
    public void setHeight(int height) {
        this.height = height;
    }
    public void setIconPicFID(String iconPicFID) {
        this.iconPicFID = iconPicFID;
    }
    public void setMPPicFID(String mpPicFID) {
        this.mpPicFID = mpPicFID;
    }
    public void setMTime(long time) {
        mTime = time;
    }
    public void setMimeID(long mimeID) {
        this.mimeID = mimeID;
    }
    public void setPCPicFID(String pcPicFID) {
        this.pcPicFID = pcPicFID;
    }
    public void setPicType(int picType) {
        this.picType = picType;
    }
    public void setSrcURL(String srcURL) {
        this.srcURL = srcURL;
    }
    /**
     * The parameter codeRate shadows the codeRate field, so the bare name means the argument and
     * only vCodeRate is assigned.
     */
    public void setVCodeRate(long codeRate) {
        vCodeRate = codeRate;
    }
    public void setVCodec(long codec) {
        vCodec = codec;
    }
    public void setVFPS(long fps) {
        this.vfps = fps;
    }
    public void setWidth(int width) {
        this.width = width;
    }
}
