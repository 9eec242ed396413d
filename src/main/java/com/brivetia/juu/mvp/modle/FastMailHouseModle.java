/*
 * Describes one estate with its bind, landlord and online flags, an int count and a list of rooms,
 * each room held in the inner MailHouseBean. The outer class has plain accessors only. The flags
 * are ints rather than booleans, and isBindCode and isBindDevice use opposite codes for bound.
 */
package com.brivetia.juu.mvp.modle;

import java.util.List;

public class FastMailHouseModle {
    private String estateId;//estateId	String	小区id
    private String electric;//electric	String 小区照片
    private String houseAddrName;//houseAddrName	String 小区名称


    private String houseId;//houseId	String	小区账单信息id
    private int isBindCode;// T_LandlordHouse	isBindCode	Integer	0未绑定，1已绑定
    /**
     * The polarity is the reverse of isBindCode, so the value 1 means bound there and unbound
     * here.
     */
    private int isBindDevice;// T_LandlordHouse	isBindDevice	Integer	0已绑定。1未绑定
    private int isLandlord;// T_LandlordHouse	isLandlord	Integer
    /**
     * An int flag rather than a boolean, so values other than 0 and 1 are not rejected here.
     */
    private int isOnline;//1是 0不是
    private int managerNum;//开锁次数

    /**
     * Null until set; getRooms returns the list itself, not a copy.
     */
    private List<MailHouseBean> rooms;

    public String getEstateId() {
        return estateId;
    }

    public void setEstateId(String estateId) {
        this.estateId = estateId;
    }
    
    public String getElectric() {
        return electric;
    }

    public void setElectric(String electric) {
        this.electric = electric;
    }

    public String getHouseAddrName() {
        return houseAddrName;
    }

    public void setHouseAddrName(String houseAddrName) {
        this.houseAddrName = houseAddrName;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public int getIsBindCode() {
        return isBindCode;
    }

    public void setIsBindCode(int isBindCode) {
        this.isBindCode = isBindCode;
    }

    public int getIsBindDevice() {
        return isBindDevice;
    }

    public void setIsBindDevice(int isBindDevice) {
        this.isBindDevice = isBindDevice;
    }

    public int getIsLandlord() {
        return isLandlord;
    }

    public void setIsLandlord(int isLandlord) {
        this.isLandlord = isLandlord;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public int getManagerNum() {
        return managerNum;
    }

    public void setManagerNum(int managerNum) {
        this.managerNum = managerNum;
    }

    public List<MailHouseBean> getRooms() {
        return rooms;
    }

    public void setRooms(List<MailHouseBean> rooms) {
        this.rooms = rooms;
    }

    /**
     * A non-static inner class, so creating one in code needs an enclosing instance, as in
     * house.new MailHouseBean().
     */
    public class MailHouseBean {

        /**
         * name : B0401
         * newSex : 1
         * personNum : 0
         * roomId : 1005039459
         * sex : 0
         */
        private String name;
        private int newSex;
        private int personNum;
        /**
         * Kept as a String though the sample shows digits, so compare ids with equals rather than
         * ==.
         */
        private String roomId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNewSex() {
            return newSex;
        }

        public void setNewSex(int newSex) {
            this.newSex = newSex;
        }

        public int getPersonNum() {
            return personNum;
        }

        public void setPersonNum(int personNum) {
            this.personNum = personNum;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        /**
         * Declared after its accessors; sex and newSex are two separate ints, and nothing here
         * links them.
         */
        private int sex;
    }
}
