/*
 * Holds the picker's depth. It is built through Builder and can still be changed afterwards with
 * setShowType; JDCityPicker reads it whenever a city is tapped.
 */
package com.brivetia.juu.util.jcoder;

/**
 * JDCityPicker settings: how many levels are picked.
 */
public class JDCityConfig {
    /**
     * PRO_CITY: 省、市两级；PRO_CITY_DIS: 省、市、区三级
     */
    public enum ShowType {
        PRO_CITY, PRO_CITY_DIS
    }

    private ShowType showType;

    private JDCityConfig(Builder builder) {
        this.showType = builder.showType;
    }

    public ShowType getShowType() {
        return showType;
    }

    public void setShowType(ShowType showType) {
        this.showType = showType;
    }

    public static class Builder {
        /**
         * Unless it is changed later, the picker goes down to districts.
         */
        private ShowType showType = ShowType.PRO_CITY_DIS;

        public Builder() {
        }

        public JDCityConfig build() {
            return new JDCityConfig(this);
        }
    }
}
