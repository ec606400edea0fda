/*
 * Holds an interview notice as a serializable bean. It carries the duty id and title, interview
 * time, welcome text, address, contact name, phone, email, route text and closing text. Each
 * method is a plain getter or setter on one field, with no checks or formatting.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

public class InterviewNotice implements Serializable{
    /**
     * Because the id is fixed, Java serialization accepts data written before fields were added
     * and leaves fields missing from that data at their defaults.
     */
    private static final long serialVersionUID = 1L;
    private int dutyID;
    /**
     * iViewTime is a raw long; no unit, time zone or format is applied here.
     */
    private long iViewTime;
    private String dutyTitle;
    private String welcome;
    private String address;
    private String contact;
    private String phone;
    private String email;
    private String trafficRoute;
    private String suffixText;
    public String getAddress() {
        return address;
    }
    public String getContact() {
        return contact;
    }
    public int getDutyID() {
        return dutyID;
    }
    public String getDutyTitle() {
        return dutyTitle;
    }
    public String getEmail() {
        return email;
    }
    public long getIViewTime() {
        return iViewTime;
    }
    public String getPhone() {
        return phone;
    }
    public String getSuffixText() {
        return suffixText;
    }
    public String getTrafficRoute() {
        return trafficRoute;
    }
    public String getWelcome() {
        return welcome;
    }
    public void setAddress(String address) {
        this.address = address;
    }
    public void setContact(String contact) {
        this.contact = contact;
    }
    public void setDutyID(int dutyID) {
        this.dutyID = dutyID;
    }
    public void setDutyTitle(String dutyTitle) {
        this.dutyTitle = dutyTitle;
    }
    public void setEmail(String email) {
        this.email = email;
    }
    public void setIViewTime(long vt) {
        this.iViewTime = vt;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public void setSuffixText(String suffixText) {
        this.suffixText = suffixText;
    }
    public void setTrafficRoute(String trafficRoute) {
        this.trafficRoute = trafficRoute;
    }
    public void setWelcome(String welcome) {
        this.welcome = welcome;
    }

   
}
