package com.elnorex.ad.net.common.dto;

/**
 * Registers an account; code is the SMS code when the config asks for one, else null.
 */
public class RegisterDto extends LoginDto {
    /**
     * When null, Gson's default settings leave code out of the JSON.
     */
    public String code;

    public RegisterDto(String userName, String password, String code) {
        super(userName, password);
        this.code = code;
    }
}
