/*
 * Splits an amount in fen into yuan, jiao and fen digits and prints only the decimals needed.
 */
package com.brivetia.juu.util;

/**
 * 价格换算：接口的金额以分为单位，显示为元并去掉末尾的 0，
 * 例如 1234 为 "12.34"，1230 为 "12.3"，1205 为 "12.05"，1200 为 "12"。
 */
public class PriceUtils {

    public static String getPrice(int price) {
        int yuan = price / 100;
        int bz = price % 100;
        int jiao = bz / 10;
        int fen = bz % 10;

        StringBuilder sb = new StringBuilder();
        sb.append(yuan);
        // Fen is checked first so that a non-zero fen keeps the jiao digit, even a 0, as in 12.05.
        if (fen > 0) {
            sb.append(".").append(jiao).append(fen);
        } else if (jiao > 0) {
            sb.append(".").append(jiao);
        }
        return sb.toString();
    }
}
