package com.brivetia.juu.mvp.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the delivery-address list: the addresses of the houses the user lives in
 * (houseList, entries with houseAddrName and houseId) and the delivery addresses the user saved
 * (addressList). getAddress() hands out the address the add form fills in.
 */
public class AddressListModle implements Serializable {
    private List<Address> houseList;
    private List<Address> addressList;
    private Address address;

    public List<Address> getHouseList() {
        return houseList;
    }

    public void setHouseList(List<Address> houseList) {
        this.houseList = houseList;
    }

    public List<Address> getAddressList() {
        return addressList;
    }

    public void setAddressList(List<Address> addressList) {
        this.addressList = addressList;
    }

    public Address getAddress() {
        // Created on first use, so the add form can fill it in directly.
        if (address == null) {
            address = new Address();
        }
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    /**
     * One delivery address. A saved address has addressId, estateId, estateName, address (the
     * rest of the address inside the estate), pickUpName and pickUpPhone; a house address has
     * houseAddrName and houseId. Serializable because it travels in the "address" and "modle"
     * extras and in the arguments of AddressAddFragment.
     */
    public static class Address implements Serializable {
        private String addressId;
        private String estateId;
        private String estateName;
        private String address;
        private String pickUpName;
        private String pickUpPhone;
        private String houseId;
        private String houseAddrName;

        public String getAddressId() {
            return addressId;
        }

        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }

        public String getEstateId() {
            return estateId;
        }

        public void setEstateId(String estateId) {
            this.estateId = estateId;
        }

        public String getEstateName() {
            return estateName;
        }

        public void setEstateName(String estateName) {
            this.estateName = estateName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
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

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getHouseAddrName() {
            return houseAddrName;
        }

        public void setHouseAddrName(String houseAddrName) {
            this.houseAddrName = houseAddrName;
        }
    }
}
