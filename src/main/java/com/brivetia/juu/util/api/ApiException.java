/*
 * Runtime exception that carries a numeric status code and a raw message, and picks its Throwable
 * message from the code. The two-argument constructor passes code and msg to
 * getApiExceptionMessage. That helper returns msg when it is non-empty, and otherwise a fixed
 * Chinese default for codes -2, -500, -1, 2, 3, 4 and 5. The constructor then stores the code and
 * the raw msg in the public fields. The single-string constructor sets only the Throwable message,
 * so code stays 0 and msg stays null.
 */
package com.brivetia.juu.util.api;

public class ApiException extends RuntimeException {
    public int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Example: new ApiException(4, "") gets the relogin default text as getMessage(), while
     * getMsg() still returns "".
     */
    public ApiException(int code, String msg) {
        this(getApiExceptionMessage(code, msg));
        this.code = code;
        this.msg = msg;
    }

    /**
     * 已知错误提示
     */
    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * 自定义已知错误状态码
     */
    private static String getApiExceptionMessage(int code, String msg) {
        String message = "";
        // Codes outside the listed cases fall to default and return "" even when msg is non-empty.
        // For example, code 7 with "x" gives an empty getMessage(), and only getMsg() keeps "x".
        switch (code) {
            case -2:
                if (msg.isEmpty()) {
                    message = "提交的参数非法，或一些参数不存在";
                } else {
                    message = msg;
                }
                break;
            case -500:
                if (msg.isEmpty()) {
                    message = "服务器异常";
                } else {
                    message = msg;
                }
                break;
            case -1:
                if (msg.isEmpty()) {
                    message = "操作失败";
                } else {
                    message = msg;
                }
                break;
            case 2:
                if (msg.isEmpty()) {
                    message = "等待，表示还需要再次请求";
                } else {
                    message = msg;
                }
                break;
            case 3:
                if (msg.isEmpty()) {
                    message = "警告，一般不常见";
                } else {
                    message = msg;
                }
                break;
            case 4:
                if (msg.isEmpty()) {
                    message = "登陆失效需要重登录";
                } else {
                    message = msg;
                }
                break;
            case 5:
                if (msg.isEmpty()) {
                    message = "没有操作该功能的权限";
                } else {
                    message = msg;
                }
                break;
            default:
                break;
        }
        return message;
    }
}
