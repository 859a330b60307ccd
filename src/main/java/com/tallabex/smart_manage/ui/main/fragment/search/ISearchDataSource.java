/*
 * Declares the two remote queries of the search screen, each reporting a MainModel through a
 * RequestCallback instead of returning one.
 */
package com.tallabex.smart_manage.ui.main.fragment.search;

import com.tallabex.smart_manage.net.http.basis.callback.RequestCallback;
import com.tallabex.smart_manage.ui.main.MainModel;

public interface ISearchDataSource {

    //人员查询
    void search(String keyWord,RequestCallback<MainModel> callback);

    //获取对方设备列表
    void getDevices(String companyId,RequestCallback<MainModel> callback);
}
