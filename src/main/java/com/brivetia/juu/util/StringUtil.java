/*
 * Null-and-emptiness test used by the dialog and WebView helpers.
 */
package com.brivetia.juu.util;

import java.util.Collection;
import java.util.Map;

/**
 * 判空工具
 */
public class StringUtil {

    /**
     * null 为空；字符串去掉首尾空白后长度为 0 为空；集合、Map、数组没有元素为空；
     * 其他对象（数字、实体类等）不为 null 即不为空。
     */
    public static boolean isEmpty(Object object) {
        if (object == null) {
            return true;
        }
        if (object instanceof CharSequence) {
            // trim drops every leading and trailing character up to the space character, so "  \t"
            // counts as empty.
            return object.toString().trim().length() == 0;
        }
        if (object instanceof Collection) {
            return ((Collection) object).isEmpty();
        }
        if (object instanceof Map) {
            return ((Map) object).isEmpty();
        }
        // Primitive arrays such as an empty int[] are not Object[], so they fall through to false.
        if (object instanceof Object[]) {
            return ((Object[]) object).length == 0;
        }
        return false;
    }
}
