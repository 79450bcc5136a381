package com.elnorex.ad.net;

/**
 * The API's answer: code 0 is success, any other code comes with the server's message. A request
 * that never got an answer is code -1.
 */
public class DataResponse<T> {
    public static final int SUCCESS = 0;

    private int code;
    private String message;
    private T data;

    /**
     * Package-private, for answers built here instead of parsed, such as the no-answer -1; data
     * stays null.
     */
    DataResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public boolean success() {
        return code == SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
