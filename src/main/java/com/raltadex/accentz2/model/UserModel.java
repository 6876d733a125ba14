/*
 * Serializable saved login record holding location, school, class, credentials, last login time
 * and display flags.
 */
package com.raltadex.accentz2.model;

import java.io.Serializable;

public class UserModel implements Serializable {
	public String province;
    public String city;
    public String area;
    public String shoocl;
    public String shooclUrl;
    public String className;
    public String username;
    public String usePassword;
    public String userid;
    // 标示当前用户
    public boolean isCurrentUser;
    //最后登录时间
    public Long time;
    public boolean isAutoChecked;//显示登录记录时，是否显示自动登录箭头
    public String domain;  //领域，0幼教  1小学 2初中 3高中  4大学
}
