/*
 * Plain serializable holder: id and deviceNum are numbers, name and imgUrl are text.
 */
package com.tallabex.smart_manage.ui.main.fragment.friend;

import java.io.Serializable;

/**
 * A company of getData's strangerList.
 */
public class StrangerBean implements Serializable {
    public int id;
    public String name;
    public String imgUrl;
    public int deviceNum;
}
