/*
 * Holds two separate pickup descriptions for an order, a UserTake and a ToHome, plus a site id
 * string, each reachable through plain getters and setters with no validation. toHome and userTake
 * are public fields as well as bean properties, so code may read or replace them directly without
 * the accessors. Both start out null until something sets them.
 */
package com.brivetia.juu.mvp.modle;

public class GoodsOrderpreModle {

    public ToHome toHome;
    public UserTake userTake;
    /**
     * Private, unlike the two option fields, so only the accessors below reach it.
     */
    private String fzSiteId;

    public String getFzSiteId() {
        return fzSiteId;
    }

    public void setFzSiteId(String fzSiteId) {
        this.fzSiteId = fzSiteId;
    }

    public UserTake getUserTake() {
        return userTake;
    }

    public void setUserTake(UserTake userTake) {
        this.userTake = userTake;
    }

    public ToHome getToHome() {
        return toHome;
    }

    public void setToHome(ToHome toHome) {
        this.toHome = toHome;
    }

    /**
     * Non-static inner class, so creating one in code needs an enclosing instance, as in order.new
     * UserTake(); its three strings default to null.
     */
    public class UserTake {
        /**
         * pickUpName : 客户签收
         * pickUpPhone :
         * pickUpAddress : 更改
         */

        private String pickUpName;
        private String pickUpPhone;
        private String pickUpAddress;

        public String getPickUpName() {
            return pickUpName;
        }

        public void setPickUpName(String pickUpName) {
            this.pickUpName = pickUpName;
        }

        public String getPickUpPhone() {
            return pickUpPhone;
        }

        public void setPickUpPhone(String pickUpPhone) {
            this.pickUpPhone = pickUpPhone;
        }

        public String getPickUpAddress() {
            return pickUpAddress;
        }

        public void setPickUpAddress(String pickUpAddress) {
            this.pickUpAddress = pickUpAddress;
        }
    }

    /**
     * Repeats the three pickUp fields of UserTake as separate copies, so setting a name here
     * leaves the one in userTake untouched.
     */
    public class ToHome {
        /**
         * hasAddress : 0
         * addressId : null
         * houseId : null
         * pickUpName : null
         * pickUpPhone : null
         * pickUpAddress : null
         */
        private String addressId;
        /**
         * Kept as an int rather than a boolean, so callers compare numbers; it reads 0 when never
         * set, matching the sample above.
         */
        private int hasAddress;
        private String houseId;
        private String pickUpName;
        private String pickUpPhone;
        private String pickUpAddress;

        public String getAddressId() {
            return addressId;
        }

        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }

        public int getHasAddress() {
            return hasAddress;
        }

        public void setHasAddress(int hasAddress) {
            this.hasAddress = hasAddress;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getPickUpName() {
            return pickUpName;
        }

        public void setPickUpName(String pickUpName) {
            this.pickUpName = pickUpName;
        }

        public String getPickUpPhone() {
            return pickUpPhone;
        }

        public void setPickUpPhone(String pickUpPhone) {
            this.pickUpPhone = pickUpPhone;
        }

        public String getPickUpAddress() {
            return pickUpAddress;
        }

        public void setPickUpAddress(String pickUpAddress) {
            this.pickUpAddress = pickUpAddress;
        }
    }

}
