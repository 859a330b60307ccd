package com.tallabex.smart_manage.ui.main.fragment.friend;

import com.tallabex.smart_manage.mvvm_base.model.BaseError;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of getMyPushList and getWaitPushList: code 200 with the push requests in list.
 */
public class PushModel extends BaseError {
    public List<ItemModel> list;

    public static class ItemModel implements Serializable {
        /**
         * id, companyId and deviceId are what MainViewModel.select sends back for this request.
         */
        public String id;
        public String companyId;
        public String deviceId;
        public String imgUrl;
        public String companyName;
        public String title;
        public String fileSize;
        public String deviceName;
        /**
         * My push: 1 pending, 2 accepted, 3 refused.
         */
        public int requestState;
        /**
         * Waiting push: 1 pending, 2 agreed, 3 refused.
         */
        public int waitState;
    }
}
