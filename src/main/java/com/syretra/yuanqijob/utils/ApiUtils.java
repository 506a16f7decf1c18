/*
 * Wraps one shared OkHttp client for calls against the app's API base URL: GET, form POST,
 * multipart upload and file download. get and post build the request on a new thread and enqueue
 * it, while file and downFile build and enqueue on the calling thread. Every path that reports to
 * an OnCallBack goes through sendSuccessCallback or sendFailCallback. Those post onto a Handler
 * bound to the main Looper, so OnCallBack methods run on the UI thread. The static client is
 * created in the constructor, so newInstance must have run before the static downFile is used.
 */
package com.syretra.yuanqijob.utils;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.syretra.yuanqijob.MyInitApp;
import com.syretra.yuanqijob.adapter.entity.Record;
import com.xuexiang.xaop.annotation.MainThread;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * API数据请求工具类
 */
public class ApiUtils {

    public static final String TAG = "ApiUtils";
    /**
     * volatile so that a thread passing the unsynchronized first null check in newInstance sees a
     * fully constructed instance.
     */
    private static volatile ApiUtils mInstance;
    /**
     * Static and assigned by the constructor; the instance methods and the static downFile share
     * it.
     */
    private static OkHttpClient client;
    /**
     * Bound to the main Looper, so everything posted through it runs on the UI thread, whichever
     * OkHttp thread posted it.
     */
    private Handler mHandler;
    /**
     * Read once at construction. Request paths are concatenated to it with no separator, so the
     * joining slash must come from one side or the other.
     */
    private String baseUrl;

    //OnCallBack数据返回回调接口
    public interface OnCallBack {
        // 请求失败回调
        void onError(String msg);
        // 请求成功回调
        void onSuccess(Record data);
    }

    // 单例模式
    public static ApiUtils newInstance() {
        // Double-checked locking: the lock is taken only while no instance exists yet, and the
        // second check stops two racing threads from both constructing one.
        if (mInstance == null) {
            synchronized (ApiUtils.class) {
                if (mInstance == null) {
                    mInstance = new ApiUtils();
                }
            }
        }
        return mInstance;
    }

    // 私有构造器，防止外部创建
    private ApiUtils() {
        // 创建OkHttpClient对象
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)  //连接超时
                .writeTimeout(20, TimeUnit.SECONDS)    //写入超时
                .readTimeout(60, TimeUnit.SECONDS);    //读取超时

        // Requests allow 20 s to connect, 20 s per write and 60 s per read before OkHttp fails
        // them through onFailure.
        client = builder.build();
        //创建Handler对象，获取主线程Looper对象
        mHandler = new Handler(Looper.getMainLooper());

        // Later changes to MyInitApp.apiUrl() are not seen by the instance methods, but downFile
        // reads it again on every call.
        baseUrl = MyInitApp.apiUrl();
    }

    // Get请求
    public void get(String url, final OnCallBack callBack) {
        get(url, null, callBack);
    }

    // Get请求
    public void get(String url, Record params, final OnCallBack callBack) {
        get(url, null, params, callBack);
    }

    // Get请求，在子线程中执行
    public void get(final String url, final Record heads, final Record params, final OnCallBack callBack) {
        // The thread only builds the request. enqueue runs the call asynchronously, and its
        // callbacks arrive on OkHttp's own threads.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // An empty or null url returns silently, and no callback is ever invoked.
                if (TextUtils.isEmpty(url)) return;
                // Null or empty heads give an empty header set.
                Headers headers = appendHeaders(heads);
                Request request = new Request.Builder()
                        .headers(headers)
                        .url(appendParams(baseUrl+url,params))
                        .build();

                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        sendFailCallback(callBack, e.toString());
                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        // The open response is handed on, and sendSuccessCallback either reads its
                        // body or closes it.
                        sendSuccessCallback(callBack, response.isSuccessful(), response);
                    }
                });
            }
        }).start();
    }

    // Post请求
    public void post(String url, final Record params) {
        // Fire-and-forget form: with a null callback, failures are dropped and the response is
        // closed without being read.
        post(url, params, null);
    }

    // Post请求
    public void post(String url, final OnCallBack callBack) {
        post(url, null, callBack);
    }

    // Post请求
    public void post(String url, final Record params, final OnCallBack callBack) {
        post(url, null, params, callBack);
    }

    // Post请求
    public void post(final String url, final Record heads, final Record params, final OnCallBack callBack) {
        // 开启子线程执行网络请求
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(url)) return;
                Headers headers = appendHeaders(heads);
                // appendBody always adds the app-level fields, so even a null params produces a
                // non-empty form body.
                RequestBody body = appendBody(params);
                Request request = new Request.Builder()
                        .headers(headers)
                        .post(body)
                        .url(baseUrl+url)
                        .build();

                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (callBack != null) {
                        sendFailCallback(callBack, e.toString());
                        }
                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        if (callBack != null) {
                        sendSuccessCallback(callBack, response.isSuccessful(), response);
                        } else {
                            // With nobody to read the body, the response is closed here so its
                            // connection is released.
                            response.close();
                        }
                    }
                });
            }
        }).start();
    }

    // file请求
    public void file(String url, String pathName, String fileName, final OnCallBack callBack) {
        // Unlike get and post, this builds the request on the caller's thread; only the network
        // call itself is asynchronous.
        if (TextUtils.isEmpty(url)) return;
        String CLIENT_ID = "YOUR_CLIENT_ID";
        // The type comes from judgeType on the raw path, falling back to application/octet-stream.
        MediaType mediaType = MediaType.parse(judgeType(pathName));
        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The form part is named after the media type's top-level type, for example "image" for
        // image/png. Its content is read from the file at pathName.
        requestBody.addFormDataPart(mediaType.type(), fileName, RequestBody.create(mediaType, new File(pathName)));
        Request request = new Request.Builder()
                .header("Authorization", "Client-ID" + CLIENT_ID)
                .url(baseUrl+url).post(requestBody.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailCallback(callBack, e.toString());
            }
            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                sendSuccessCallback(callBack, response.isSuccessful(), response);
            }
        });
    }

    public void file(String url, File file,String filename, final OnCallBack callBack) {
        if (TextUtils.isEmpty(url)) return;
        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The part name is fixed as "file", and its type is guessed from filename rather than from
        // the file's path.
        requestBody.addFormDataPart("file",filename, RequestBody.create(MediaType.parse(ApiUtils.guessMimeType(filename)), file));
        Request request = new Request.Builder().header("Content-type", "multipart/form-data").url(baseUrl+url).post(requestBody.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailCallback(callBack, e.toString());
            }
            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                sendSuccessCallback(callBack, response.isSuccessful(), response);
            }
        });
    }

    /**
     * Looks up a content type after URL-encoding the name, which changes spaces and non-ASCII
     * characters but leaves an ASCII extension such as ".jpg" as it is. A null result falls back
     * to application/octet-stream.
     */
    private static String guessMimeType(String path) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = null;
        try {
            // UTF-8 is a charset every Java platform must support, so this catch is not expected
            // to run.
            contentTypeFor = fileNameMap.getContentTypeFor(URLEncoder.encode(path, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }

    //判断类型
    private static String judgeType(String filepath) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        // Unlike guessMimeType, the path is looked up without encoding.
        String type = fileNameMap.getContentTypeFor(filepath);
        if (type == null) {
            type = "application/octet-stream";
        }
        return type;
    }

    // downFile
    public static void downFile(String url ,final String fileDir,final String fileName) {
        // Static, so it reads the base URL again from MyInitApp and relies on the static client
        // already built by the constructor.
        Request request = new Request.Builder().url(MyInitApp.apiUrl()+url).build();
        client.newCall(request).enqueue(new Callback() {
            // Network failures produce no notification and no file.
            @Override
            public void onFailure(Call call, IOException e) {

            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx response is closed and nothing is written.
                if (!response.isSuccessful()) {
                    response.close();
                    return;
                }
                InputStream is = null;
                // The body is streamed to disk in 1024-byte chunks, so a large download is never
                // held in memory.
                byte[] buf = new byte[1024];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件的目录
                File file = new File(fileDir, fileName);
                try {
                    is = response.body().byteStream();
                    // FileOutputStream replaces any existing file of the same name in fileDir.
                    fos = new FileOutputStream(file);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                    // A partly written file is removed when reading or writing fails.
                    file.delete();
                } finally {
                    // Both streams are closed whether or not the copy succeeded.
                    if (is != null)
                        is.close();
                    if (fos != null)
                        fos.close();
                }
            }
        });
    }

    /**
     * 在子线程中通过Handler将数据请求结果回调到主线程中
     * */
    private void sendSuccessCallback(final OnCallBack callback, final boolean isSuccess, final Response response) {

        // An HTTP error reports the response's reason phrase. On success, the body is read here on
        // the OkHttp thread and parsed on the main thread. If ToolUtils.getRecord returns null,
        // the raw body text goes to onError instead.
        try {
            if (!isSuccess) {
                // Closing first is fine because message() comes from the status line, not the
                // body.
                response.close();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(response.message());
                    }
                });
            } else {
                // string() blocks, reads the whole body and closes it. It may be called only once,
                // so the text is captured before being posted.
                final String responseString = response.body().string();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Record responseEntity = ToolUtils.getRecord(responseString);
                        if (responseEntity != null) {
                            callback.onSuccess(responseEntity);
                        } else {
                            callback.onError(responseString);
                        }
                    }
                });
            }
        } catch (IOException e) {
            // An IOException while reading the body is reported as a failure with the exception's
            // text.
            e.printStackTrace();
            sendFailCallback(callback, e.toString());
        }
    }

    @MainThread
    private void sendFailCallback(final OnCallBack callback, final String errorMsg) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(errorMsg);
            }
        });
    }

    /**
     * 添加参数
     * */
    protected String appendParams(String url, Record mparams) {
        // Adds each entry as an encoded query parameter; for example, {page=2} turns ".../list"
        // into ".../list?page=2". A null record re-serializes the url unchanged.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (mparams != null) {
            Map params = mparams.getData();
            // An empty parameter map returns the url string exactly as given.
            if (url == null || params == null || params.isEmpty()) return url;
            Set<String> entries = params.keySet();
            for (String key : entries) {
                builder.appendQueryParameter(key, params.get(key).toString());
            }
            return builder.build().toString();
        }
        return builder.build().toString();
    }

    /**
     * 添加请求头
     * */
    private Headers appendHeaders(Record mheaders){
        Headers.Builder builder = new Headers.Builder();
        if (mheaders != null) {
            Map headers = mheaders.getData();
            if (headers == null || headers.isEmpty()) return builder.build();
            Set<String> headerKeys = headers.keySet();
            for (String headerKey : headerKeys) {
                // Entries with null values are skipped rather than sent as empty headers.
                if (headers.get(headerKey) != null) {
                    builder.add(headerKey, headers.get(headerKey).toString());
                }
            }
            return builder.build();
        }
        return builder.build();
    }

    /**
     * 添加Body参数
     * */
    private RequestBody appendBody(Record mparams) {
        //创建一个Builder
        FormBody.Builder builder = new FormBody.Builder();
        // A null record is replaced so that the app-level fields below are still sent.
        if (null == mparams) {
            mparams = new Record();
        }
        //加App 渠道等参数
        mparams.set("app_id",MyInitApp.getAppId());
        mparams.set("channel",MyInitApp.getChannel());
        mparams.set("userToken",TokenUtils.getToken());
        // oaid and ip are stored by FuncUtils.uploadDeviceInfo, so they appear only once that
        // upload has obtained them.
        if (MMKVUtils.containsKey("oaid")) {
            mparams.set("oaid",MMKVUtils.getString("oaid",""));
        }
        if (MMKVUtils.containsKey("ip")) {
            mparams.set("ip",MMKVUtils.getString("ip",""));
        }
        // When no city is stored, both fields are sent as empty strings.
        mparams.set("api_city",MMKVUtils.getString("LOCAL_CITY",""));
        mparams.set("api_ip_city",MMKVUtils.getString("IP_CITY",""));
        //遍历
        Map<String, Object> params = mparams.getData();
        if (params == null || params.isEmpty()) return builder.build();
        for (Map.Entry<String, Object> item : params.entrySet()) {
            // A null value, such as a null token, omits that field from the form.
            if (item.getValue() != null) {
                builder.add(item.getKey(), item.getValue().toString());
            }
        }
        return builder.build();
    }

}
