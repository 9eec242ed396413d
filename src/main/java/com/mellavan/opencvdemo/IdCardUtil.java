package com.mellavan.opencvdemo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 身份证号码校验（GB 11643）。
 * isCorrect() returns 0 for a valid number and otherwise the number of the first rule it breaks;
 * getErrMsg() gives the matching message. An 18-digit number is checked for its format, province
 * code, date of birth and check digit; an old 15-digit number for its format, province code and
 * date of birth (19yy).
 */
public class IdCardUtil {

    public static final int CORRECT = 0;
    /** 号码为空或位数不对 */
    public static final int ERR_LENGTH = 1;
    /** 除最后一位外都应为数字，最后一位为数字或X */
    public static final int ERR_FORMAT = 2;
    /** 省份代码不存在 */
    public static final int ERR_PROVINCE = 3;
    /** 出生日期不正确 */
    public static final int ERR_BIRTHDAY = 4;
    /** 校验码不正确 */
    public static final int ERR_CHECKCODE = 5;

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    private static final int[] PROVINCES = {11, 12, 13, 14, 15, 21, 22, 23, 31, 32, 33, 34, 35, 36, 37,
            41, 42, 43, 44, 45, 46, 50, 51, 52, 53, 54, 61, 62, 63, 64, 65, 71, 81, 82, 91};

    private String idCardNum;
    private int errCode = ERR_LENGTH;

    public IdCardUtil() {
    }

    public IdCardUtil(String idCardNum) {
        setIdCardNum(idCardNum);
    }

    public void setIdCardNum(String idCardNum) {
        // 小写x视为X
        this.idCardNum = idCardNum == null ? null : idCardNum.trim().toUpperCase();
    }

    /**
     * 校验号码，0 为正确
     */
    public int isCorrect() {
        errCode = check(idCardNum);
        return errCode;
    }

    /**
     * 最近一次校验的错误信息
     */
    public String getErrMsg() {
        switch (errCode) {
            case CORRECT:
                return "身份证号码正确";
            case ERR_LENGTH:
                return "身份证号码应为18位或15位";
            case ERR_FORMAT:
                return "身份证号码格式不正确";
            case ERR_PROVINCE:
                return "身份证号码地区编码不正确";
            case ERR_BIRTHDAY:
                return "身份证号码出生日期不正确";
            default:
                return "身份证号码校验位不正确";
        }
    }

    private static int check(String num) {
        if (num == null || (num.length() != 18 && num.length() != 15)) {
            return ERR_LENGTH;
        }
        String pattern = num.length() == 18 ? "\\d{17}[0-9X]" : "\\d{15}";
        if (!num.matches(pattern)) {
            return ERR_FORMAT;
        }
        int province = Integer.parseInt(num.substring(0, 2));
        boolean provinceFound = false;
        for (int p : PROVINCES) {
            if (p == province) {
                provinceFound = true;
                break;
            }
        }
        if (!provinceFound) {
            return ERR_PROVINCE;
        }
        String birthday = num.length() == 18 ? num.substring(6, 14) : "19" + num.substring(6, 12);
        if (!isBirthday(birthday)) {
            return ERR_BIRTHDAY;
        }
        if (num.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (num.charAt(i) - '0') * WEIGHTS[i];
            }
            if (CHECK_CODES[sum % 11] != num.charAt(17)) {
                return ERR_CHECKCODE;
            }
        }
        return CORRECT;
    }

    /**
     * yyyyMMdd, a real calendar day, not before 1900 and not in the future.
     */
    private static boolean isBirthday(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1900 && !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
