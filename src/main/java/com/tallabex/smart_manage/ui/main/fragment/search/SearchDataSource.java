/*
 * Sends the search and device-list requests through ApiService, adding to each the user id stored
 * under "USID" in App.sp. Each call object is handed with the callback to executeQuietly from
 * BaseRemoteDataSource.
 */
package com.tallabex.smart_manage.ui.main.fragment.search;

import com.tallabex.smart_manage.App;
import com.tallabex.smart_manage.mvvm_base.viewmodel.BaseViewModel;
import com.tallabex.smart_manage.net.http.basis.BaseRemoteDataSource;
import com.tallabex.smart_manage.net.http.basis.callback.RequestCallback;
import com.tallabex.smart_manage.net.http.service.ApiService;
import com.tallabex.smart_manage.ui.main.MainModel;

public class SearchDataSource extends BaseRemoteDataSource implements ISearchDataSource {

    public SearchDataSource(BaseViewModel baseViewModel) {
        super(baseViewModel);
    }

    //还没有添加分町功能
    @Override
    public void search(String keyWord,RequestCallback<MainModel> callback) {

        // The id is read on every call, so a change in the stored value applies to the next
        // request. The literal "search" is passed as the first request argument.
        String userId = App.sp.getSP("USID");

        executeQuietly(getService(ApiService.class,"http://api.example/").search("search",userId,keyWord),callback);
    }

    //还没有添加分町功能
    @Override
    public void getDevices(String companyId,RequestCallback<MainModel> callback) {

        String userId = App.sp.getSP("USID");
        executeQuietly(getService(ApiService.class,"http://api.example/").getDevices("getDevices",userId,companyId),callback);
    }
}
