/*
 * Builds multipart upload requests from a PublishModel and a list of local file paths and sends
 * them through PublishRepo. Each of the three publish methods serializes the model to JSON as a
 * "publishModel" body. On a code-200 reply it sets a LiveData: mutableLiveData for publish and
 * publishParts, and publichToCompantLiveData for publishToCompany. Other codes show a toast and
 * failures are only logged, so observers see successes alone. The helpers at the bottom turn File
 * lists into a single MultipartBody or into a list of parts.
 */
package com.tallabex.smart_manage.ui.publish;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.tallabex.smart_manage.mvvm_base.viewmodel.BaseViewModel;
import com.tallabex.smart_manage.net.http.basis.callback.RequestMultiplyCallback;
import com.tallabex.smart_manage.net.http.basis.exception.base.BaseException;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PublishViewModel extends BaseViewModel {
    private PublishRepo publishRepo;
    /**
     * Fed by publish and publishParts.
     */
    private MutableLiveData<PublishModel.Result> mutableLiveData = new MutableLiveData<>();
    /**
     * Fed only by publishToCompany.
     */
    private MutableLiveData<PublishModel.Result> publichToCompantLiveData = new MutableLiveData<>();

    public PublishViewModel() {
        // Builds the repo and data source chain once per view model.
        publishRepo = new PublishRepo(new PublishDataSource(this));
    }
    public void publish(PublishModel publishModel,List<String> list) {
        Map<String, RequestBody> multipartBodyMap_request = new HashMap<>();
        for(int i = 0;i<list.size();i++){
            // OkHttp reads the file when the request body is written, not here.
            File file = new File(list.get(i));
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The key embeds quotes, so for a file named a.png it reads file";filename="a.png; two
            // paths with the same file name share one key, and the later one wins.
            multipartBodyMap_request.put("file\";filename=\"" + file.getName(), body);
        }
        multipartBodyMap_request.put("publishModel", RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(publishModel)));

        publishRepo.publish(multipartBodyMap_request, new RequestMultiplyCallback<PublishModel.Result>() {
            @Override
            public void onFail(BaseException e) {
                Log.e(PublishViewModel.this.getClass().getSimpleName(),"请求失败=====》"+e.getMessage());
            }

            @Override
            public void onSuccess(PublishModel.Result result) {
                // Unlike publishParts, a success here also shows a toast with the code.
                if(result.code == 200)
                {
                    showToast("上传成功===》"+result.code);
                    // setValue must run on the main thread; LiveData keeps the last value and
                    // delivers it to observers that become active later.
                    mutableLiveData.setValue(result);
                }else{
                    showToast("onSuccess===》"+result.code);
                }
            }
        });
    }



    public void publishParts(PublishModel publishModel,List<String> list) {
        // Files go as separate parts while the model travels in the map, the shape that
        // ApiService.publishParts takes.
        List<MultipartBody.Part> parts = imagesToMultipartBodyParts(list);
        Map<String, RequestBody> multipartBodyMap_request = new HashMap<>();
        multipartBodyMap_request.put("publishModel", RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(publishModel)));

        publishRepo.publishParts(parts,multipartBodyMap_request, new RequestMultiplyCallback<PublishModel.Result>() {
            @Override
            public void onFail(BaseException e) {
                Log.e(PublishViewModel.this.getClass().getSimpleName(),"请求失败=====》"+e.getMessage());
            }

            @Override
            public void onSuccess(PublishModel.Result result) {
                if(result.code == 200)
                {
                    mutableLiveData.setValue(result);
                }else{
                    showToast("onSuccess===》"+result.code);
                }
            }
        });
    }

    public void publishToCompany(PublishModel publishModel,List<String> list) {
        // Builds exactly the same request as publishParts; only the repo method, and so the action
        // sent, differs.
        List<MultipartBody.Part> parts = imagesToMultipartBodyParts(list);
        Map<String, RequestBody> multipartBodyMap_request = new HashMap<>();
        multipartBodyMap_request.put("publishModel", RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(publishModel)));

        publishRepo.publishToCompany(parts,multipartBodyMap_request, new RequestMultiplyCallback<PublishModel.Result>() {
            @Override
            public void onFail(BaseException e) {
                Log.e(PublishViewModel.this.getClass().getSimpleName(),"请求失败=====》"+e.getMessage());
            }

            @Override
            public void onSuccess(PublishModel.Result result) {
                if(result.code == 200)
                {
                    publichToCompantLiveData.setValue(result);
                }else{
                    showToast("onSuccess===》"+result.code);
                }
            }
        });
    }



    /**
     * 将图片列表转为 MultipartBody
     *
     * @param name   对应的name
     * @param files  图片的文件列表，内部默认为image/png
     * @return MultipartBody
     */
    public static MultipartBody imagesToMultipartBody(String name, List<File> files) {
        return filesToMultipartBody(name, MediaType.parse("image/png"), files);
    }

    /**
     * 将文件列表转为 MultipartBody
     *
     * @param files     图片的文件列表
     * @param name      对应的name
     * @param mediaType 文件的对应格式
     * @return MultipartBody
     */
    public static MultipartBody filesToMultipartBody(String name, MediaType mediaType, List<File> files) {
        // All files share one form field name, each with its own filename, and the type is set to
        // FORM before build.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(mediaType, file);
            builder.addFormDataPart(name, file.getName(), requestBody);
        }
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    /**
     * Converts paths to File objects without checking that they exist; an empty list yields no
     * parts.
     */
    public List<MultipartBody.Part> imagesToMultipartBodyParts(List<String> list) {
        List<File> file_list = new ArrayList<>();
        for (String s: list) {
            file_list.add(new File(s));
        }
        // Every file gets the generic multipart/form-data type rather than one based on its
        // extension.
        return filesToMultipartBodyParts(MediaType.parse("multipart/form-data"), file_list);
    }

    public List<MultipartBody.Part> filesToMultipartBodyParts(MediaType mediaType, List<File> files) {
        // Presized to the file count; the output order matches the input order.
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(mediaType, file);
            // Both the part name and the filename are the file name URL-encoded with the platform
            // default charset, so "my pic.png" becomes "my+pic.png".
            MultipartBody.Part part = MultipartBody.Part.createFormData(URLEncoder.encode(file.getName()), URLEncoder.encode(file.getName()), requestBody);
            parts.add(part);
        }
        return parts;
    }
    public MutableLiveData<PublishModel.Result> getMutableLiveData() {
        return mutableLiveData;
    }
    public MutableLiveData<PublishModel.Result> getPublichToCompantLiveData() {
        return publichToCompantLiveData;
    }

}
