/*
 * Holds a verification-code picture's description as three strings, the file size included, set
 * and read through plain accessors.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

/**
 * 验证码实体类
 * */
public class AnthCode implements Serializable{
	private static final long serialVersionUID = 1L;
	private String contentType;
	private String fileSize;
	private String vCodePicFile;
	public String getContentType() {
		return contentType;
	}
	public String getFileSize() {
		return fileSize;
	}
	public String getVCodePicFile() {
		return vCodePicFile;
	}
	public void setContentType(String contentType) {
		this.contentType = contentType;
	}
	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}
	/**
	 * The parameter drops the leading v, so the assignment reaches the field without needing this.
	 */
	public void setVCodePicFile(String codePicFile) {
		vCodePicFile = codePicFile;
	}
}
