package com.elnorex.ad.net;

import com.elnorex.ad.net.util.PublicUtil;

/**
 * Body of every API request: the app's name from the manifest's "application" entry and the
 * signed-in user's token (empty for a guest).
 */
public class BaseDto {
    public String application;
    public String token;

    public BaseDto() {
        application = PublicUtil.metadata(NetApplication.appContext, "application");
        // Read once when the object is built; a login after that does not change this body.
        token = CacheUtils.getLoginData().getToken();
    }
}
