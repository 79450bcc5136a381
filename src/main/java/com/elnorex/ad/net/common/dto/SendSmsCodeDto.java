package com.elnorex.ad.net.common.dto;

import com.elnorex.ad.net.BaseDto;

/**
 * Asks the server to send a registration code to phone.
 */
public class SendSmsCodeDto extends BaseDto {
    /**
     * Also the user name an account is registered under, as RegisterInterface passes phone.
     */
    public String phone;

    public SendSmsCodeDto(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
