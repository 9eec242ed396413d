/*
 * Keeps the signed-in user's profile in memory and mirrors each field into SPUtils storage under
 * its own save_-prefixed key, so every setter both assigns and persists. start() reloads all
 * fields from storage, using 0 or an empty string as defaults. setUserModle(...) copies most
 * fields from another instance through the setters. clear() resets memory and storage together.
 * Because setters write storage at once, filling a fresh instance through them overwrites the
 * stored profile, so call start() first when the stored values are wanted.
 */
package com.brivetia.juu.mvp.modle;

import com.brivetia.juu.util.SPUtils;
import com.brivetia.juu.util.StringUtil;

public class UserModle {
    /**
     * Changed only by setToken, start() and clear(); setUserModle(...) does not copy it, so
     * merging fetched profile data keeps the current token.
     */
    private String token;

    /**
     * The int fields are stored as ints, and start() falls back to 0 when a key was never written.
     */
    private int authd;
    private int checkFace;
    private int isLandlord;
    private String mobile;
    private String nickName;
    private int policeAble;
    private int rookie;
    private int sex;
    private int showLandlord;
    private String userId;
    private int wxSubscribe;
    private int bindWX;
    private String headImgUrl;
    private String brief;
    private String career;
    private int communistParty;
    private String constellation;
    private String education;
    private String hometown;
    private String interest;
    private String marriage;
    private String trade;
    private int updatedNickName;
    private String realName;
    private String authdDate;

    private String birthday;
    /**
     * faceUrl and idCard are also left out of setUserModle(...); only their own setters, start()
     * and clear() change them.
     */
    private String faceUrl;
    private String idCard;

    public String getAuthdDate() {
        return authdDate;
    }

    /**
     * This is the pattern the checked string setters share. When StringUtil.isEmpty judges the
     * value empty, an empty string is stored in its place, so start() later reads back "" for it;
     * otherwise the value itself is stored.
     */
    public void setAuthdDate(String authdDate) {
        this.authdDate = authdDate;
        if (StringUtil.isEmpty(authdDate)) {
            SPUtils.put("save_authdDate", "");
        } else {
            SPUtils.put("save_authdDate", authdDate);
        }
    }

    public String getCareer() {
        return career;
    }

    public void setCareer(String career) {
        this.career = career;
        if (StringUtil.isEmpty(career)) {
            SPUtils.put("save_career", "");
        } else {
            SPUtils.put("save_career", career);
        }
    }

    public int getCommunistParty() {
        return communistParty;
    }

    /**
     * This is the same two-branch pattern for an int, also used by setBindWX and setAuthd. Either
     * branch stores an int (0 or the argument), which matches the (int) cast that start() applies
     * to this key.
     */
    public void setCommunistParty(int communistParty) {
        this.communistParty = communistParty;
        if (StringUtil.isEmpty(communistParty)) {
            SPUtils.put("save_CommunistParty", 0);
        } else {
            SPUtils.put("save_CommunistParty", communistParty);
        }
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
        if (StringUtil.isEmpty(constellation)) {
            SPUtils.put("save_constellation", "");
        } else {
            SPUtils.put("save_constellation", constellation);
        }
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
        if (StringUtil.isEmpty(education)) {
            SPUtils.put("save_education", "");
        } else {
            SPUtils.put("save_education", education);
        }
    }

    public String getHometown() {
        return hometown;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
        if (StringUtil.isEmpty(hometown)) {
            SPUtils.put("save_hometown", "");
        } else {
            SPUtils.put("save_hometown", hometown);
        }
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
        if (StringUtil.isEmpty(interest)) {
            SPUtils.put("save_interest", "");
        } else {
            SPUtils.put("save_interest", interest);
        }
    }

    public String getMarriage() {
        return marriage;
    }

    public void setMarriage(String marriage) {
        this.marriage = marriage;
        if (StringUtil.isEmpty(marriage)) {
            SPUtils.put("save_marriage", "");
        } else {
            SPUtils.put("save_marriage", marriage);
        }
    }

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
        if (StringUtil.isEmpty(trade)) {
            SPUtils.put("save_trade", "");
        } else {
            SPUtils.put("save_trade", trade);
        }
    }

    public int getUpdatedNickName() {
        return updatedNickName;
    }

    public void setUpdatedNickName(int updatedNickName) {
        this.updatedNickName = updatedNickName;
        if (StringUtil.isEmpty(updatedNickName)) {
            SPUtils.put("save_updatedNickName", "");
        } else {
            SPUtils.put("save_updatedNickName", updatedNickName);
        }
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
        if (StringUtil.isEmpty(brief)) {
            SPUtils.put("save_brief", "");
        } else {
            SPUtils.put("save_brief", brief);
        }
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
        if (StringUtil.isEmpty(headImgUrl)) {
            SPUtils.put("save_headImgUrl", "");
        } else {
            SPUtils.put("save_headImgUrl", headImgUrl);
        }
    }

    public int getBindWX() {
        return bindWX;
    }

    public void setBindWX(int bindWX) {
        this.bindWX = bindWX;
        if (StringUtil.isEmpty(bindWX)) {
            SPUtils.put("save_bindWX", 0);
        } else {
            SPUtils.put("save_bindWX", bindWX);
        }
    }

    public int getAuthd() {
        return authd;
    }

    public void setAuthd(int authd) {
        this.authd = authd;
        if (StringUtil.isEmpty(authd)) {
            SPUtils.put("save_authd", 0);
        } else {
            SPUtils.put("save_authd", authd);
        }
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * This setter and the ones after it skip the empty check and pass the value to SPUtils.put
     * exactly as given.
     */
    public void setBirthday(String birthday) {
        this.birthday = birthday;
        SPUtils.put("save_birthday", birthday);
    }

    public int getCheckFace() {
        return checkFace;
    }

    public void setCheckFace(int checkFace) {
        this.checkFace = checkFace;
        SPUtils.put("save_checkFace", checkFace);
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
        SPUtils.put("save_faceUrl", faceUrl);
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
        SPUtils.put("save_idCard", idCard);
    }

    public int getIsLandlord() {
        return isLandlord;
    }

    public void setIsLandlord(int isLandlord) {
        this.isLandlord = isLandlord;
        SPUtils.put("save_isLandlord", isLandlord);
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
        SPUtils.put("save_mobile", mobile);
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
        SPUtils.put("save_nickName", nickName);
    }

    public int getPoliceAble() {
        return policeAble;
    }

    public void setPoliceAble(int policeAble) {
        this.policeAble = policeAble;
        SPUtils.put("save_policeAble", policeAble);
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
        SPUtils.put("save_realName", realName);
    }

    public int getRookie() {
        return rookie;
    }

    public void setRookie(int rookie) {
        this.rookie = rookie;
        SPUtils.put("save_rookie", rookie);
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
        SPUtils.put("save_sex", sex);
    }

    public int getShowLandlord() {
        return showLandlord;
    }

    public void setShowLandlord(int showLandlord) {
        this.showLandlord = showLandlord;
        SPUtils.put("save_showLandlord", showLandlord);
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        SPUtils.put("save_userId", userId);
    }

    public int getWxSubscribe() {
        return wxSubscribe;
    }

    public void setWxSubscribe(int wxSubscribe) {
        this.wxSubscribe = wxSubscribe;
        SPUtils.put("save_wxSubscribe", wxSubscribe);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
        SPUtils.put("save_token", token);
    }

    /**
     * Copies bean's values through the setters, so each copied field is persisted as well. Token,
     * faceUrl and idCard are not copied and keep their current values in memory and storage. bean
     * must be non-null, because its getters are called on it directly. Example: if bean has sex 1,
     * this instance's sex and the save_sex key both become 1.
     */
    public void setUserModle(UserModle bean) {
        setAuthd(bean.getAuthd());
        setCheckFace(bean.getCheckFace());
        setIsLandlord(bean.getIsLandlord());
        setMobile(bean.getMobile());
        setNickName(bean.getNickName());
        setPoliceAble(bean.getPoliceAble());
        setRookie(bean.getRookie());
        setSex(bean.getSex());
        setShowLandlord(bean.getShowLandlord());
        setUserId(bean.getUserId());
        setWxSubscribe(bean.getWxSubscribe());
        setBindWX(bean.getBindWX());
        setHeadImgUrl(bean.getHeadImgUrl());
        setBrief(bean.getBrief());
        setCareer(bean.getCareer());
        setCommunistParty(bean.getCommunistParty());
        setConstellation(bean.getConstellation());
        setEducation(bean.getEducation());
        setHometown(bean.getHometown());
        setInterest(bean.getInterest());
        setMarriage(bean.getMarriage());
        setTrade(bean.getTrade());
        setUpdatedNickName(bean.getUpdatedNickName());
        setRealName(bean.getRealName());
        setAuthdDate(bean.getAuthdDate());
        setBirthday(bean.getBirthday());
    }

    /**
     * Reads each field straight from storage without going through the setters, so nothing is
     * written back. Each cast needs the key to hold the type its setter stored: a String for text
     * fields and an Integer for int fields. Otherwise the cast throws ClassCastException.
     */
    public void start() {
        token = (String) SPUtils.get("save_token", "");
        authd = (int) SPUtils.get("save_authd", 0);
        checkFace = (int) SPUtils.get("save_checkFace", 0);
        isLandlord = (int) SPUtils.get("save_isLandlord", 0);
        mobile = (String) SPUtils.get("save_mobile", "");
        nickName = (String) SPUtils.get("save_nickName", "");
        policeAble = (int) SPUtils.get("save_policeAble", 0);
        rookie = (int) SPUtils.get("save_rookie", 0);
        sex = (int) SPUtils.get("save_sex", 0);
        showLandlord = (int) SPUtils.get("save_showLandlord", 0);
        userId = (String) SPUtils.get("save_userId", "");
        wxSubscribe = (int) SPUtils.get("save_wxSubscribe", 0);
        bindWX = (int) SPUtils.get("save_bindWX", 0);
        headImgUrl = (String) SPUtils.get("save_headImgUrl", "");
        brief = (String) SPUtils.get("save_brief", "");
        career = (String) SPUtils.get("save_career", "");
        // This key starts with a capital C, matching the key setCommunistParty writes; the two
        // must change together, or the value will not be found and will read as the default 0.
        communistParty = (int) SPUtils.get("save_CommunistParty", 0);
        constellation = (String) SPUtils.get("save_constellation", "");
        education = (String) SPUtils.get("save_education", "");
        hometown = (String) SPUtils.get("save_hometown", "");
        interest = (String) SPUtils.get("save_interest", "");
        marriage = (String) SPUtils.get("save_marriage", "");
        trade = (String) SPUtils.get("save_trade", "");
        updatedNickName = (int) SPUtils.get("save_updatedNickName", 0);
        realName = (String) SPUtils.get("save_realName", "");
        authdDate = (String) SPUtils.get("save_authdDate", "");
        birthday = (String) SPUtils.get("save_birthday", "");
        faceUrl = (String) SPUtils.get("save_faceUrl", "");
        idCard = (String) SPUtils.get("save_idCard", "");
    }

    /**
     * Resets memory and storage together. Token is assigned and stored directly, and every other
     * field goes through its setter with 0 or "". A later start() therefore reloads the same blank
     * values; for example, a stored save_sex of 2 becomes 0 both here and in storage.
     */
    public void clear() {
        token = "";
        // Writing the key directly has the same effect as calling setToken("").
        SPUtils.put("save_token", "");
        setAuthd(0);
        setCheckFace(0);
        setIsLandlord(0);
        setMobile("");
        setPoliceAble(0);
        setRookie(0);
        setSex(0);
        setShowLandlord(0);
        setUserId("");
        setWxSubscribe(0);
        setBindWX(0);
        setHeadImgUrl("");
        setBrief("");
        setCareer("");
        setCommunistParty(0);
        setConstellation("");
        setEducation("");
        setHometown("");
        setInterest("");
        setMarriage("");
        setTrade("");
        setUpdatedNickName(0);
        setRealName("");
        setAuthdDate("");
        setNickName("");
        setBirthday("");
        setFaceUrl("");
        setIdCard("");

    }
}
