package com.brivetia.juu.mvp.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Body of the pay-sign and order-cancel requests. A new goods order carries goodsOrder; paying or
 * cancelling an existing order carries orderNo and type (goodsOrder, cautionMoney). channel is
 * WX_APP or ALIPAY_APP. Serializable because it is handed on to the pay-result page in the "req"
 * extra; it is also posted on the EventBus when a payment attempt ends.
 */
public class GoodsOrderReq implements Serializable {
    private String orderNo;
    private String type;
    private String channel;
    private GoodsOrder goodsOrder;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public GoodsOrder getGoodsOrder() {
        // Created on first use; an order left without it (pay or cancel by orderNo) sends none.
        if (goodsOrder == null) {
            goodsOrder = new GoodsOrder();
        }
        return goodsOrder;
    }

    public void setGoodsOrder(GoodsOrder goodsOrder) {
        this.goodsOrder = goodsOrder;
    }

    /**
     * A new, empty goods line for goodsOrder's goodsFormList.
     */
    public GoodsFormList getGoodsForGroup() {
        return new GoodsFormList();
    }

    /**
     * A new, empty delivery form for goodsOrder's deliveryForm.
     */
    public DeliveryForm getDeliverGroup() {
        return new DeliveryForm();
    }

    /**
     * The order itself. type: common or collage (group buy, joining collageId when set).
     */
    public static class GoodsOrder implements Serializable {
        private String type;
        private String couponCode;
        private String collageId;
        private List<GoodsFormList> goodsFormList;
        private DeliveryForm deliveryForm;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public String getCollageId() {
            return collageId;
        }

        public void setCollageId(String collageId) {
            this.collageId = collageId;
        }

        public List<GoodsFormList> getGoodsFormList() {
            return goodsFormList;
        }

        public void setGoodsFormList(List<GoodsFormList> goodsFormList) {
            this.goodsFormList = goodsFormList;
        }

        public DeliveryForm getDeliveryForm() {
            return deliveryForm;
        }

        public void setDeliveryForm(DeliveryForm deliveryForm) {
            this.deliveryForm = deliveryForm;
        }
    }

    /**
     * One goods line: which goods and how many.
     */
    public static class GoodsFormList implements Serializable {
        private String goodsId;
        private int quantity;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    }

    /**
     * Where the goods go. sendType 0: the buyer picks them up at pickUpAddress; 1: delivered to
     * the door (houseId when the address is a house the user lives in).
     */
    public static class DeliveryForm implements Serializable {
        private String fzSiteId;
        private int sendType;
        private String pickUpAddress;
        private String pickUpName;
        private String pickUpPhone;
        private String houseId;

        public String getFzSiteId() {
            return fzSiteId;
        }

        public void setFzSiteId(String fzSiteId) {
            this.fzSiteId = fzSiteId;
        }

        public int getSendType() {
            return sendType;
        }

        public void setSendType(int sendType) {
            this.sendType = sendType;
        }

        public String getPickUpAddress() {
            return pickUpAddress;
        }

        public void setPickUpAddress(String pickUpAddress) {
            this.pickUpAddress = pickUpAddress;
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
    }
}
