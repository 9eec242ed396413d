/*
 * Gathers the sections of one home screen into a single object: a count, two more-available flags,
 * lists of top news, notes, recommended and seckill goods, and one featured activity. The nested
 * HomeModleActivity, LiveGroup and TopNews classes carry per-item fields, and an activity points
 * to its own LiveGroup. Every accessor stores or returns the field as is, so anything unset stays
 * null, 0 or false. The nested classes are non-static, so building one by hand needs a HomeModle
 * instance first, as in home.new TopNews().
 */
package com.brivetia.juu.mvp.modle;

import java.util.List;

public class HomeModle{



    /**
     * expressNum : 6
     * seckill : [{"area":"","createDate":1506611200000,"deleted":0,"nameAlias":"电影院的公司v就放","goodsId":"4366F274-4FB8-47E8-AB35-418632F27495","goodsName":"","price":6700,"salePrice":0,"images":"cip/1108/10/6A3E85C7-43FF-4DBC-A7E7-9F9927DE0BAA/d28afacf-35bb-45fe-800c-bef78b9a2745.png","actProcess":"","views":5,"remain":0,"actPrice":7800}]
     * recommendMore : true
     * seckillMore : true
     */

    private int expressNum;
    /**
     * Set independently of recommend; nothing here derives it from the list, so a caller can see
     * true next to an empty or null list.
     */
    private boolean recommendMore;
    /**
     * Like recommendMore, kept apart from the seckill list and never computed from it.
     */
    private boolean seckillMore;
    /**
     * topNews uses the TopNews class nested below, while notes uses CircleAddBottomModle.
     */
    private List<TopNews> topNews;
    private List<CircleAddBottomModle> notes;
    /**
     * recommend and seckill share GoodsSimpleModle as element type, so code written for one list's
     * items accepts the other's.
     */
    private List<GoodsSimpleModle> recommend;
    private List<GoodsSimpleModle> seckill;
    /**
     * Package-private, unlike the other private fields, so classes in this package can read it
     * without getActivity(); null until set.
     */
    HomeModleActivity activity;

    /**
     * Null until setActivity is called with a value, so callers check before reading the
     * activity's fields.
     */
    public HomeModleActivity getActivity() {
        return activity;
    }

    public void setActivity(HomeModleActivity activity) {
        this.activity = activity;
    }

    /**
     * A plain int count; the sample shows 6, and it is 0 if never set.
     */
    public int getExpressNum() {
        return expressNum;
    }

    public void setExpressNum(int expressNum) {
        this.expressNum = expressNum;
    }

    public List<CircleAddBottomModle> getNotes() {
        return notes;
    }

    public void setNotes(List<CircleAddBottomModle> notes) {
        this.notes = notes;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing it changes this model
     * as well.
     */
    public List<GoodsSimpleModle> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<GoodsSimpleModle> recommend) {
        this.recommend = recommend;
    }

    public boolean isRecommendMore() {
        return recommendMore;
    }

    public void setRecommendMore(boolean recommendMore) {
        this.recommendMore = recommendMore;
    }

    public List<GoodsSimpleModle> getSeckill() {
        return seckill;
    }

    public void setSeckill(List<GoodsSimpleModle> seckill) {
        this.seckill = seckill;
    }

    public boolean isSeckillMore() {
        return seckillMore;
    }

    public void setSeckillMore(boolean seckillMore) {
        this.seckillMore = seckillMore;
    }

    public List<TopNews> getTopNews() {
        return topNews;
    }

    public void setTopNews(List<TopNews> topNews) {
        this.topNews = topNews;
    }

    /**
     * One activity entry whose fields follow the sample keys above, with liveGroup held as a
     * nested object rather than as text.
     */
    public class HomeModleActivity{

        /**
         * activityId : f50f875020324a3a8cdf45dc5347186c
         * nickname : 超级管理员
         * commentNum : 0
         * commentAble : 1
         * enroll : 1
         * enrollNum : 100
         * greats : 25
         * isGreat : 0
         * deleted : 0
         * createDate : 1505007167000
         * enrollStartTime : 1503331200000
         * enrollEndTime : 1505923200000
         * enrolledNum : 4
         * images : ["cip/1110/25/0D6A7D2F-F1A0-4C82-B00E-7B8DC6EF775C/VIS4992.JPG","cip/1110/25/1D1FE388-6B2E-4BCD-A5E9-D6782E5ED4CD/VIS5005.JPG"]
         * logo : cip/1109/30/3E212109-6209-42AF-A287-BEE630CAC751/contractLogo.JPG
         * views : 31
         * cname : 接着来啊
         * updateDate : 1505007169000
         * enrollCost : 0
         * limitNum : 10
         * remark : 接着来啊 活动备注
         * startTime : 1503156052000
         * endTime : 1509019152000
         * actStatus : -1
         * actType : 1
         * headImgUrls : abc.jpg|bcd.jpg
         * sponsor : 发起人福利发起人福利发起人福利发起人福利发起人福利
         * activityTime : 2019-09-22 19:00 — 19:30
         * linkUrl : http://www.baidu.com
         * liveGroup : {"activityId":"遛娃小组","content":"什么都是否都是否都是是什么","gatherAddress":"陈庄(地铁)"}
         * recommendSort : 1
         * brief : 上好的召唤神兽，手机挂件,都在这里
         */

        private String activityId;
        private String nickname;
        /**
         * Counters and switches such as commentNum, commentAble, enroll and isGreat are plain
         * ints; the sample shows 0 and 1 for the switches, and nothing here restricts them to that
         * range.
         */
        private int commentNum;
        private int commentAble;
        private int enroll;
        private int enrollNum;
        private int greats;
        private int isGreat;
        private int deleted;
        /**
         * Time fields are long because sample values like 1505007167000 exceed the int maximum of
         * 2147483647; an int here would overflow.
         */
        private long createDate;
        private long enrollStartTime;
        private long enrollEndTime;
        /**
         * enrolledNum, enrollNum and limitNum are separate ints; the class never compares them, so
         * a count past a limit is stored as given.
         */
        private int enrolledNum;
        /**
         * views is a String although the sample gives 31 and sibling counters are ints, so callers
         * must parse it before doing arithmetic.
         */
        private String views;
        private String cname;
        private long updateDate;
        private int enrollCost;
        private int limitNum;
        private String remark;
        private long startTime;
        private long endTime;
        /**
         * An int that may be negative, as the sample value -1 shows, so checks must not assume
         * zero or above.
         */
        private int actStatus;
        /**
         * actType is a String even though its sample is 1, so compare it with equals against text,
         * not with ==.
         */
        private String actType;
        /**
         * One string holding several names joined by '|' in the sample; nothing here splits it,
         * unlike images, which is already a List.
         */
        private String headImgUrls;
        private String sponsor;
        /**
         * images holds one entry per picture while logo holds a single string; both stay null if
         * never set.
         */
        private List<String> images;
        private String logo;
        /**
         * A preformatted text range, not a pair of longs like startTime and endTime, so it cannot
         * be compared or sorted as a time.
         */
        private String activityTime;
        private String linkUrl;
        /**
         * Nested object for the liveGroup key; null when absent, so callers check it before
         * reading its fields.
         */
        private LiveGroup liveGroup;
        /**
         * recommendSort is an int; nothing in this class sorts by it, so ordering is left to
         * callers.
         */
        private int recommendSort;
        private String brief;

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public int getCommentAble() {
            return commentAble;
        }

        public void setCommentAble(int commentAble) {
            this.commentAble = commentAble;
        }

        public int getEnroll() {
            return enroll;
        }

        public void setEnroll(int enroll) {
            this.enroll = enroll;
        }

        public int getEnrollNum() {
            return enrollNum;
        }

        public void setEnrollNum(int enrollNum) {
            this.enrollNum = enrollNum;
        }

        public int getGreats() {
            return greats;
        }

        public void setGreats(int greats) {
            this.greats = greats;
        }

        public int getIsGreat() {
            return isGreat;
        }

        public void setIsGreat(int isGreat) {
            this.isGreat = isGreat;
        }

        public int getDeleted() {
            return deleted;
        }

        public void setDeleted(int deleted) {
            this.deleted = deleted;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public long getEnrollStartTime() {
            return enrollStartTime;
        }

        public void setEnrollStartTime(long enrollStartTime) {
            this.enrollStartTime = enrollStartTime;
        }

        public long getEnrollEndTime() {
            return enrollEndTime;
        }

        public void setEnrollEndTime(long enrollEndTime) {
            this.enrollEndTime = enrollEndTime;
        }

        public int getEnrolledNum() {
            return enrolledNum;
        }

        public void setEnrolledNum(int enrolledNum) {
            this.enrolledNum = enrolledNum;
        }

        public String getViews() {
            return views;
        }

        public void setViews(String views) {
            this.views = views;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        public int getEnrollCost() {
            return enrollCost;
        }

        public void setEnrollCost(int enrollCost) {
            this.enrollCost = enrollCost;
        }

        public int getLimitNum() {
            return limitNum;
        }

        public void setLimitNum(int limitNum) {
            this.limitNum = limitNum;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public int getActStatus() {
            return actStatus;
        }

        public void setActStatus(int actStatus) {
            this.actStatus = actStatus;
        }

        public String getActType() {
            return actType;
        }

        public void setActType(String actType) {
            this.actType = actType;
        }

        public String getHeadImgUrls() {
            return headImgUrls;
        }

        public void setHeadImgUrls(String headImgUrls) {
            this.headImgUrls = headImgUrls;
        }

        public String getSponsor() {
            return sponsor;
        }

        public void setSponsor(String sponsor) {
            this.sponsor = sponsor;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getActivityTime() {
            return activityTime;
        }

        public void setActivityTime(String activityTime) {
            this.activityTime = activityTime;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public LiveGroup getLiveGroup() {
            return liveGroup;
        }

        public void setLiveGroup(LiveGroup liveGroup) {
            this.liveGroup = liveGroup;
        }

        public int getRecommendSort() {
            return recommendSort;
        }

        public void setRecommendSort(int recommendSort) {
            this.recommendSort = recommendSort;
        }

        public String getBrief() {
            return brief;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }


    }

    /**
     * Holder for an activity's liveGroup key: three strings and no numbers. It is declared beside
     * HomeModleActivity, not inside it, so both are inner classes of HomeModle.
     */
    public class LiveGroup{
        /**
         * activityId : 遛娃小组
         * content : 什么都是否都是否都是是什么
         * gatherAddress : 陈庄(地铁)
         */

        private String activityId;
        private String content;
        private String gatherAddress;

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getGatherAddress() {
            return gatherAddress;
        }

        public void setGatherAddress(String gatherAddress) {
            this.gatherAddress = gatherAddress;
        }
    }

    /**
     * One news entry; every field, counts included, is a String, so greats, views and isGreat need
     * parsing before they are compared as numbers.
     */
    public class TopNews {
        /**
         * content : ........为民谋幸福地告诉我们，幸福不会从
         * greats : 40
         * id : 85b5f84c6ce644669057bd866f8991ca
         * isGreat : 0
         * longAgo : 2017-11-03 17:07:06
         * source : 百度新闻
         * sourceLink :
         * title : 睿智山地车
         * viewImgs :
         * views : 178
         */

        private String content;
        private String greats;
        private String id;
        private String isGreat;
        /**
         * Holds formatted date-time text, as in the sample, rather than a long like the activity
         * times.
         */
        private String longAgo;
        private String source;
        /**
         * sourceLink and viewImgs are blank in the sample, so an empty string is a normal value
         * alongside null.
         */
        private String sourceLink;
        private String title;
        private String viewImgs;
        private String views;

        public String getIsGreat() {
            return isGreat;
        }

        public void setIsGreat(String isGreat) {
            this.isGreat = isGreat;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getGreats() {
            return greats;
        }

        public void setGreats(String greats) {
            this.greats = greats;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }


        public String getLongAgo() {
            return longAgo;
        }

        public void setLongAgo(String longAgo) {
            this.longAgo = longAgo;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getSourceLink() {
            return sourceLink;
        }

        public void setSourceLink(String sourceLink) {
            this.sourceLink = sourceLink;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getViewImgs() {
            return viewImgs;
        }

        public void setViewImgs(String viewImgs) {
            this.viewImgs = viewImgs;
        }

        public String getViews() {
            return views;
        }

        public void setViews(String views) {
            this.views = views;
        }
    }

}
