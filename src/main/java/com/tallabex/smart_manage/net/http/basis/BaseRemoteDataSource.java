/*
 * Base for remote data sources: getService builds Retrofit service proxies from a process-wide
 * cache holding one Retrofit per base URL, all sharing a single OkHttpClient. execute subscribes
 * an Observable on the io scheduler and delivers on the main thread, optionally bracketing the
 * request with the owning BaseViewModel's loading dialog. Each emitted result goes unchanged to
 * onSuccess, and any error is mapped by toBaseException to a BaseException that reaches onFail
 * only for RequestMultiplyCallback callbacks.
 */
package com.tallabex.smart_manage.net.http.basis;

import android.util.Log;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.tallabex.smart_manage.mvvm_base.viewmodel.BaseViewModel;
import com.tallabex.smart_manage.net.http.basis.callback.RequestCallback;
import com.tallabex.smart_manage.net.http.basis.callback.RequestMultiplyCallback;
import com.tallabex.smart_manage.net.http.basis.config.HttpCode;
import com.tallabex.smart_manage.net.http.basis.config.HttpConfig;
import com.tallabex.smart_manage.net.http.basis.exception.ConnectionException;
import com.tallabex.smart_manage.net.http.basis.exception.ResultInvalidException;
import com.tallabex.smart_manage.net.http.basis.exception.ServerResultException;
import com.tallabex.smart_manage.net.http.basis.exception.base.BaseException;
import com.tallabex.smart_manage.net.http.basis.interceptor.HttpInterceptor;

import java.io.EOFException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 远程数据源基类：创建 Retrofit 服务，在 io 线程请求、主线程回调；
 * 整个结果交给 onSuccess（由 ViewModel 判断 code），失败以 BaseException 交给 onFail
 */
public class BaseRemoteDataSource {

    private static final String TAG = "BaseRemoteDataSource";

    /**
     * Created on the first getRetrofit call and shared by every Retrofit in retrofitMap; both are
     * filled under getRetrofit's class lock.
     */
    private static OkHttpClient okHttpClient;
    private static final Map<String, Retrofit> retrofitMap = new HashMap<>();

    /**
     * May be null, in which case requests run without any loading dialog.
     */
    private final BaseViewModel baseViewModel;

    public BaseRemoteDataSource(BaseViewModel baseViewModel) {
        this.baseViewModel = baseViewModel;
    }

    protected <T> T getService(Class<T> clz) {
        // Uses HttpConfig.BASE_URL, so all such services share one cached Retrofit.
        return getService(clz, HttpConfig.BASE_URL);
    }

    protected <T> T getService(Class<T> clz, String baseUrl) {
        return getRetrofit(baseUrl).create(clz);
    }

    /**
     * Synchronized so the lazy client and the map are each filled once even under concurrent
     * calls; a URL seen before returns its cached instance.
     */
    private static synchronized Retrofit getRetrofit(String baseUrl) {
        Retrofit retrofit = retrofitMap.get(baseUrl);
        if (retrofit == null) {
            if (okHttpClient == null) {
                // Timeouts are 15 s to connect and 60 s each for reading and writing;
                // HttpInterceptor runs on every request of every base URL.
                okHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .addInterceptor(new HttpInterceptor())
                        .build();
            }
            // Retrofit rejects a base URL whose path does not end with a slash, so such a URL
            // throws here and is never cached.
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofitMap.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    /**
     * 请求期间显示加载框
     */
    protected <T> void execute(Observable<T> observable, RequestCallback<T> callback) {
        execute(observable, callback, true);
    }

    /**
     * 不显示加载框
     */
    protected <T> void executeQuietly(Observable<T> observable, RequestCallback<T> callback) {
        execute(observable, callback, false);
    }

    private <T> void execute(Observable<T> observable, RequestCallback<T> callback, boolean loading) {
        // The dialog opens on the calling thread before the request starts.
        if (loading && baseViewModel != null) {
            baseViewModel.startLoading();
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    // Makes dismissLoading run once even though a successful request reaches both
                    // onNext and onComplete.
                    private boolean ended;

                    // The Disposable is not kept, so nothing here cancels a request once it has
                    // started.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(T result) {
                        // end runs before the callback so the dialog closes first; an Observable
                        // emitting several items calls onSuccess for each but closes the dialog
                        // only once.
                        end();
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        end();
                        BaseException exception = toBaseException(e);
                        Log.e(TAG, "请求失败：" + exception.getCode() + " " + exception.getMessage());
                        // Plain RequestCallback instances get no failure call; the error is only
                        // logged above.
                        if (callback instanceof RequestMultiplyCallback) {
                            ((RequestMultiplyCallback<T>) callback).onFail(exception);
                        }
                    }

                    @Override
                    public void onComplete() {
                        end();
                    }

                    private void end() {
                        if (!ended) {
                            ended = true;
                            if (loading && baseViewModel != null) {
                                baseViewModel.dismissLoading();
                            }
                        }
                    }
                });
    }

    /**
     * Order matters because BaseException extends IOException: it must be tested before the
     * IOException branch, or server errors would turn into ConnectionException. Example: an HTTP
     * 500 becomes ServerResultException(500, reason phrase); a JSON syntax failure becomes
     * ResultInvalidException; a socket timeout, being an IOException, becomes ConnectionException.
     */
    private static BaseException toBaseException(Throwable e) {
        if (e instanceof BaseException) {
            return (BaseException) e;
        }
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // code() is the HTTP status and message() its reason phrase, such as 404 with Not
            // Found.
            return new ServerResultException(httpException.code(), httpException.message());
        }
        if (e instanceof JsonParseException || e instanceof MalformedJsonException
                || e instanceof EOFException || e instanceof IllegalStateException) {
            return new ResultInvalidException();
        }
        if (e instanceof IOException) {
            return new ConnectionException();
        }
        // String.valueOf turns a null message into the text "null" rather than passing null on.
        return new ServerResultException(HttpCode.CODE_UNKNOWN, String.valueOf(e.getMessage()));
    }
}
