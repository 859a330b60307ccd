/*
 * Holds a remote data source of generic type T for subclasses to query.
 */
package com.tallabex.smart_manage.net.http.basis;

public class BaseRepo<T> {
    protected T remoteDataSource;

    public BaseRepo(T remoteDataSource) {
        this.remoteDataSource = remoteDataSource;
    }

}
