/*
 * Holds one search result. Being Serializable lets it pass between activities as an Intent extra,
 * and the non-null defaults give the detail screen text when a value is never set.
 */
package com.tallabex.smart_manage.ui.main.fragment.search;

import java.io.Serializable;

public class SearchModel implements Serializable {

    public String imgUrl;
    public String name="";
    public String type ="其他";
    public String indurstry ="其他";
    public String size="";
    public int deviceNum=0;
    public String comIntrodu = "";
    public int followNum=0;
    public int fansNum=0;
    public int id;

    /**
     * CompanyDetailActivity reads and rewrites this value to drive its button label and dialogs.
     */
    public int friendType;//0 没有关系 1 申请 2 申请中  3 粉丝 4 已关注 5 黑名单
    public String content = "";
}
