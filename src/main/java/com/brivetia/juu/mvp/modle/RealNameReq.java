/*
 * Collects the fields of a real-name request in a Serializable object: identity text, certificate
 * and face suffixes, a face URL, two boolean flags and a few int codes. clean() returns every
 * field to its default, so one instance can be reused for a fresh entry.
 */
package com.brivetia.juu.mvp.modle;

import java.io.Serializable;

public class RealNameReq implements Serializable {

    private boolean authFlag;
    private String birthday;
    private String career;
    private String certBackSuffix;
    private String certSuffix;
    private int certType;
    private int communistParty;
    private String education;
    private String faceSuffix;
    private String idCard;
    private String marriage;
    private boolean mergeFlag;
    private String realName;
    /**
     * Boxed Integer, unlike the other int fields, so inside the class an unset value can be told
     * apart from 0; the getter hides that difference from callers.
     */
    private  Integer sex;
    private String faceUrl;

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public boolean isAuthFlag() {
        return authFlag;
    }

    public void setAuthFlag(boolean authFlag) {
        this.authFlag = authFlag;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCareer() {
        return career;
    }

    public void setCareer(String career) {
        this.career = career;
    }

    public String getCertBackSuffix() {
        return certBackSuffix;
    }

    public void setCertBackSuffix(String certBackSuffix) {
        this.certBackSuffix = certBackSuffix;
    }

    public String getCertSuffix() {
        return certSuffix;
    }

    public void setCertSuffix(String certSuffix) {
        this.certSuffix = certSuffix;
    }

    public int getCertType() {
        return certType;
    }

    public void setCertType(int certType) {
        this.certType = certType;
    }

    public int getCommunistParty() {
        return communistParty;
    }

    public void setCommunistParty(int communistParty) {
        this.communistParty = communistParty;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getFaceSuffix() {
        return faceSuffix;
    }

    public void setFaceSuffix(String faceSuffix) {
        this.faceSuffix = faceSuffix;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getMarriage() {
        return marriage;
    }

    public void setMarriage(String marriage) {
        this.marriage = marriage;
    }

    public boolean isMergeFlag() {
        return mergeFlag;
    }

    public void setMergeFlag(boolean mergeFlag) {
        this.mergeFlag = mergeFlag;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * Unboxing a null Integer would throw NullPointerException, so null is mapped to 0; a caller
     * therefore cannot tell unset from an explicit 0.
     */
    public int getSex() {
        // sex stays null until set
        return sex == null ? 0 : sex;
    }

    /**
     * The int argument is autoboxed, so after any call to this setter the field is non-null.
     */
    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Resets each of the fifteen fields: booleans to false, ints to 0 and Strings to null.
     */
    public void clean(){
        authFlag = false;
        birthday = null;
         career = null;
         certBackSuffix = null;
        certSuffix = null;
        certType = 0;
        communistParty = 0;
        education = null;
        faceSuffix = null;
        idCard = null;
        marriage = null;
        mergeFlag = false;
        realName = null;
        // Sets sex to a boxed 0 rather than null, so after clean() the field is non-null, though
        // getSex() returns 0 either way.
        sex = 0;
        faceUrl = null;
    }
}
