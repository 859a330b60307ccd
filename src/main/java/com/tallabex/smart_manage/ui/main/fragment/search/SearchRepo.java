/*
 * Forwards search and device requests unchanged to the data source given to its constructor.
 */
package com.tallabex.smart_manage.ui.main.fragment.search;

import com.tallabex.smart_manage.net.http.basis.BaseRepo;
import com.tallabex.smart_manage.net.http.basis.callback.RequestMultiplyCallback;
import com.tallabex.smart_manage.ui.main.MainModel;

public class SearchRepo extends BaseRepo<ISearchDataSource> {

    public SearchRepo(ISearchDataSource remoteDataSource) {
        super(remoteDataSource);
    }

    /**
     * A RequestMultiplyCallback is passed where the data source takes a RequestCallback, so it
     * must be a subtype of it.
     */
    public void search(String keyWord,RequestMultiplyCallback<MainModel> callback) {
        remoteDataSource.search(keyWord,callback);
    }

    public void getDevices(String companyId,RequestMultiplyCallback<MainModel> callback) {
        remoteDataSource.getDevices(companyId,callback);
    }
}
