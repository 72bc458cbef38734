/*
 * Carries the borrower's profile as plain strings with getters and setters, so it can be sent as
 * JSON and kept in Serializable form. HttpDataMsgUtil.getUserMessageModifyDataMasg hands the whole
 * object to Gson, so each private field name becomes a JSON key and every non-null field is
 * written, whether or not it has a getter.
 */
package com.iot.glb.bean;

import java.io.Serializable;

/**
 * The borrower's profile as stored on the server and sent with applications. Picker fields
 * (usertype, ismarry, education and the like) are sent as the picked index in text form and come
 * back from the server as their label text.
 */
public class UserBorrower implements Serializable {

    /**
     * Fixed at 1 so serialized copies stay readable after fields are added; changing it makes
     * older serialized copies fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The field names below are the JSON keys Gson reads and writes, so renaming one changes what
     * the server receives and leaves the matching reply value unread; null fields are left out of
     * the JSON entirely.
     */
    private String name;
    private String mobile;
    private String idcard;
    private String citycode;
    private String usertype;
    private String zhiyePosition;
    private String ismarry;
    private String education;
    private String incomepatton;
    /**
     * Kept as text like every other field, so any numeric check or conversion is the caller's job.
     */
    private String income;
    private String companytype;
    private String currentlong;
    private String businesslong;
    private String licenselong;
    private String enterjour;
    private String registaddress;
    private String havareserfund;
    private String havaresersecur;
    private String havacreditcard;
    private String havahouse;
    private String havacar;
    private String successloan;
    private String creditsituation;
    private String school;
    private String admissiontime;

    /**
     * Setters only store the given value, null included, with no trimming or checks; setting null
     * here drops that key from the next JSON built from this object.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    /**
     * zhiyePosition has a setter but no getter; it still reaches the server because Gson reads the
     * field directly, not through getters.
     */
    public void setZhiyePosition(String zhiyePosition) {
        this.zhiyePosition = zhiyePosition;
    }

    public String getIsmarry() {
        return ismarry;
    }

    public void setIsmarry(String ismarry) {
        this.ismarry = ismarry;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getIncomepatton() {
        return incomepatton;
    }

    public void setIncomepatton(String incomepatton) {
        this.incomepatton = incomepatton;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getCompanytype() {
        return companytype;
    }

    public void setCompanytype(String companytype) {
        this.companytype = companytype;
    }

    public String getCurrentlong() {
        return currentlong;
    }

    public void setCurrentlong(String currentlong) {
        this.currentlong = currentlong;
    }

    public String getBusinesslong() {
        return businesslong;
    }

    public void setBusinesslong(String businesslong) {
        this.businesslong = businesslong;
    }

    public String getLicenselong() {
        return licenselong;
    }

    public void setLicenselong(String licenselong) {
        this.licenselong = licenselong;
    }

    public String getEnterjour() {
        return enterjour;
    }

    public void setEnterjour(String enterjour) {
        this.enterjour = enterjour;
    }

    public String getRegistaddress() {
        return registaddress;
    }

    public void setRegistaddress(String registaddress) {
        this.registaddress = registaddress;
    }

    public String getHavareserfund() {
        return havareserfund;
    }

    public void setHavareserfund(String havareserfund) {
        this.havareserfund = havareserfund;
    }

    public String getHavaresersecur() {
        return havaresersecur;
    }

    public void setHavaresersecur(String havaresersecur) {
        this.havaresersecur = havaresersecur;
    }

    public String getHavacreditcard() {
        return havacreditcard;
    }

    public void setHavacreditcard(String havacreditcard) {
        this.havacreditcard = havacreditcard;
    }

    public String getHavahouse() {
        return havahouse;
    }

    public void setHavahouse(String havahouse) {
        this.havahouse = havahouse;
    }

    public String getHavacar() {
        return havacar;
    }

    public void setHavacar(String havacar) {
        this.havacar = havacar;
    }

    public String getSuccessloan() {
        return successloan;
    }

    public void setSuccessloan(String successloan) {
        this.successloan = successloan;
    }

    public String getCreditsituation() {
        return creditsituation;
    }

    public void setCreditsituation(String creditsituation) {
        this.creditsituation = creditsituation;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getAdmissiontime() {
        return admissiontime;
    }

    public void setAdmissiontime(String admissiontime) {
        this.admissiontime = admissiontime;
    }
}
