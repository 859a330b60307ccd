package com.tallabex.smart_manage.net.http.update_userinfo;

import java.io.Serializable;

/**
 * The user's own data: getData's userInfoModel, and the fields updateInfo sends (null fields are
 * left out).
 */
public class UserInfoModel implements Serializable {
    public String name;
    public String address;
    public String synopsis;
    public String imgUrl;
    public String password;
}
