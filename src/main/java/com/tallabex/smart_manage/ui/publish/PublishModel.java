/*
 * Holds the publish form sent as JSON, plus the server reply type.
 */
package com.tallabex.smart_manage.ui.publish;

import com.tallabex.smart_manage.mvvm_base.model.BaseError;

import java.io.Serializable;
import java.util.List;

public class PublishModel implements Serializable {
    public long startTime;
    public long stopTime;
    public String title;
    public String companyId;
    public List<String> selectList;
    public List<String> fileList;

    /**
     * Inner non-static class; code and msg come from BaseError.
     */
    public class Result extends BaseError{
        public String imageUrl;
    }
}
