package com.elnorex.ad.net.common.dto;

import com.elnorex.ad.net.BaseDto;

/**
 * An account's user name and password: logs in, deletes the account, and is what CacheUtils keeps
 * for the next start's auto-login.
 */
public class LoginDto extends BaseDto {
    /**
     * Field names are the JSON keys the API reads, so renaming them changes the request.
     */
    public String userName;
    public String password;

    public LoginDto(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }
}
