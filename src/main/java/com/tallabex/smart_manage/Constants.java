/*
 * String key constants shared across the app; as interface fields they are implicitly public
 * static final. Any code that compares against one of these strings stops matching if its value
 * changes.
 */
package com.tallabex.smart_manage;

/**
 * @Title: Constants
 * @Package com.tallabex.smart_manage
 */
public interface Constants {

    String KEY_NAME = "key_name";
    String KEY_IMG = "key_img";
    String KEY_PASSWORD = "key_password";
    String KEY_ACCOUNT = "key_account";
    String KEY_ADDRESS = "key_address";
    String KEY_SYNOPSIS = "key_synopsis";
    String KEY_LIST_DEVICE = "key_devices";


    String KEY_LIST_FRIEND = "key_friends";
    String KEY_LIST_STRANGER = "key_strangers";

    String KEY_ID = "USID";
}
