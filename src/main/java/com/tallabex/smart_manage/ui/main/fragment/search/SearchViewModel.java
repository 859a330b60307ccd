/*
 * Owns the search screen's data flow. It builds SearchRepo over a SearchDataSource tied to itself,
 * starts requests, and publishes each successful MainModel to one of two LiveData that views
 * observe. Failures are only logged, so observers receive nothing for a failed request.
 */
package com.tallabex.smart_manage.ui.main.fragment.search;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.tallabex.smart_manage.mvvm_base.viewmodel.BaseViewModel;
import com.tallabex.smart_manage.net.http.basis.callback.RequestMultiplyCallback;
import com.tallabex.smart_manage.net.http.basis.exception.base.BaseException;
import com.tallabex.smart_manage.ui.main.MainModel;

public class SearchViewModel extends BaseViewModel {

    /**
     * Search results and device lists use separate LiveData, so an observer of one never sees
     * replies meant for the other.
     */
    private MutableLiveData<MainModel> resultMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<MainModel> devicesMutableLiveData = new MutableLiveData<>();

    private SearchRepo searchRepo;

    public SearchViewModel() {
        this.searchRepo =new SearchRepo(new SearchDataSource(this));
    }

    public void search(String keyWord) {
        searchRepo.search(keyWord, new RequestMultiplyCallback<MainModel>() {
            @Override
            public void onFail(BaseException e) {
                Log.e(SearchViewModel.this.getClass().getSimpleName(),"请求失败=====》"+e.getMessage());
            }

            @Override
            public void onSuccess(MainModel mainModel) {
                // setValue must run on the main thread, so this relies on success callbacks
                // arriving there. Each success replaces the previous value and notifies active
                // observers.
                resultMutableLiveData.setValue(mainModel);
            }
        });
    }

    public void getDevices(String companyId) {
        searchRepo.getDevices(companyId, new RequestMultiplyCallback<MainModel>() {
            @Override
            public void onFail(BaseException e) {
                Log.e(SearchViewModel.this.getClass().getSimpleName(),"请求失败=====》"+e.getMessage());
            }

            @Override
            public void onSuccess(MainModel mainModel) {
                devicesMutableLiveData.setValue(mainModel);
            }
        });
    }

    public MutableLiveData<MainModel> resultMutableLiveData(){
        return resultMutableLiveData;
    }
    public MutableLiveData<MainModel> devicesMutableLiveData(){
        return devicesMutableLiveData;
    }
}
