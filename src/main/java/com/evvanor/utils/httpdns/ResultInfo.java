package com.evvanor.utils.httpdns;

/**
 * The SDK server's answer {code, msg, data}; code 0 is success, and data is kept as text.
 */
public class ResultInfo {
    public int code;
    public String msg;
    public String data;

    /**
     * Only 0 is success. -1 marks a local or HTTP failure.
     */
    public ResultInfo(int code, String msg, String data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }
}
