/*
 * Sends HTTP POST requests on a private background thread and reports each outcome through one
 * RequestCallback. Each instance starts its own HandlerThread. postJson and postForm only queue a
 * message carrying the URL in a Bundle and the body in obj, and handleMessage performs the request
 * on that thread. After each request the looper quits if no further post is queued, so an instance
 * serves one batch of posts and then its thread ends. Static counters let other code track
 * requests, uploads and picture downloads across all instances.
 */
package com.elmero.formaldehyde.web.request;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.elmero.formaldehyde.util.Logger;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/**
 * 通过http POST方式发送数据
 */
public class RequestManager implements Handler.Callback
{
    /** 标签 */
    private static final String TAG = RequestManager.class.getSimpleName();

    /** Post JSON数据 */
    private static final int WHAT_JSON_POST = 0;

    /** Post 表单数据 */
    private static final int WHAT_FORM_POST = 1;

    /** url KEY */
    private static final String URL_KEY = "url";

    /** 超时时长 */
    private static final int TIMEOUT_MS = 30 * 1000;
    
    /** 请求成功 */
    public static final String SUCCESS = "success";
    
    /** 请求失败 */
    public static final String FAIL = "fail";

    /** 数据请求计数 */
    private static volatile int requestCount = 0;

    /** 上传计数 */
    private static volatile int uploadCount = 0;
    
    /** 图片下载计数 */
    private static volatile int pictureDownloadCount = 0;

    /** Handler */
    private Handler handler = null;

    /** CallBack */
    private RequestCallback callback = null;

    /**
     * Constructor
     */
    public RequestManager()
    {
        // 启动数据请求后台线程
        HandlerThread thread = new HandlerThread("RequestManager");
        // The thread must be started before getLooper, which waits until the looper exists;
        // handleMessage then runs on this thread, not on the caller's.
        thread.start();
        this.handler = new Handler(thread.getLooper(), this);
    }

    /**
     * POST JSON消息
     * @param url http请求地址
     * @param json 请求的JSON数据
     */
    public void postJson(String url, String json)
    {
        // 创建消息，交给后台线程处理
        Message message = handler.obtainMessage();

        // The URL travels in the message's Bundle and the body in obj, so handleMessage can read
        // both back along with the request type in what.
        Bundle bundle = new Bundle();
        bundle.putCharSequence(URL_KEY, url);
        message.what = WHAT_JSON_POST;
        message.obj = json;
        message.setData(bundle);

        // Returns at once; the request and its callback run later on the background thread, in the
        // order posted.
        handler.sendMessage(message);
    }

    /**
     * POST Form消息
     * @param url http请求地址
     * @param json 请求的Form数据
     */
    public void postForm(String url, String json)
    {
        // 创建消息，交给后台线程处理
        Message message = handler.obtainMessage();

        Bundle bundle = new Bundle();
        bundle.putCharSequence(URL_KEY, url);
        message.what = WHAT_FORM_POST;
        // The body is sent unchanged, so the caller must pass it already form-encoded, for example
        // a=1&b=2.
        message.obj = json;
        message.setData(bundle);

        handler.sendMessage(message);
    }

    /**
     * 设置http请求返回的数据回调接口
     * @param callback
     */
    public void setCallback(RequestCallback callback)
    {
        // This is a plain field that is read later on the background thread, so it has to be set
        // before posting.
        this.callback = callback;
    }

    @Override
    public boolean handleMessage(Message message)
    {
        String url = (String) message.getData().get(URL_KEY);
        executeRequest(message.what, url, (String) message.obj);
        // A downloader posts its next request from the callback; with none queued the thread ends.
        if (!handler.hasMessages(WHAT_JSON_POST) && !handler.hasMessages(WHAT_FORM_POST))
        {
            // Quitting ends the HandlerThread, so messages posted after this point are not handled
            // by this instance.
            handler.getLooper().quit();
        }
        // Returning true marks the message as handled, so the Handler does not pass it on to its
        // own handleMessage.
        return true;
    }

    /**
     * createClient
     * @return HttpClient HttpClient
     */
    private HttpClient createClient()
    {
        // 创建请求对象
        HttpParams params = new BasicHttpParams();
        params.setParameter("charset", "UTF-8");
        // 30 * 1000 gives 30000 ms, used both for connecting and for waiting on each read.
        HttpConnectionParams.setConnectionTimeout(params, TIMEOUT_MS);
        HttpConnectionParams.setSoTimeout(params, TIMEOUT_MS);
        // A fresh client is built for every request, and executeRequest shuts its connection
        // manager down in finally.
        HttpClient client = new DefaultHttpClient(params);
        return client;
    }

    /**
     * createHttpPost
     * @param url http请求地址
     * @param json 请求的JSON数据
     * @return HttpPost
     */
    private HttpPost createJsonPost(String url, String json)
    {
        HttpPost httpPost = null;
        try
        {
            // An invalid URL makes HttpPost throw here; the exception is logged and null is
            // returned, and executeRequest then reports that as a failure.
            httpPost = new HttpPost(url);
            httpPost.setEntity(new StringEntity(json, "UTF-8"));
            // Accept and Content-Type both declare JSON in UTF-8, matching the entity's encoding.
            httpPost.setHeader("Accept", "application/json; charset=utf-8");
            httpPost.setHeader("Content-Type", "application/json; charset=utf-8");
        }
        catch (Exception e)
        {
            Logger.error(TAG, e.getMessage());
            e.printStackTrace();
        }

        return httpPost;
    }
    
    /**
     * createFormPost
     * @param url http请求地址
     * @param json 请求的JSON数据
     * @return HttpPost
     */
    private HttpPost createFormPost(String url, String json)
    {
        HttpPost httpPost = null;
        try
        {
            httpPost = new HttpPost(url);
            httpPost.setEntity(new StringEntity(json, "UTF-8"));
            httpPost.setHeader("Content-Type",
                    "application/x-www-form-urlencoded; charset=utf-8");
        }
        catch (Exception e)
        {
            Logger.error(TAG, e.getMessage());
            e.printStackTrace();
        }

        return httpPost;
    }

    /**
     * executeRequest
     * @param url http请求地址
     * @param json 请求的JSON数据
     */
    private void executeRequest(int what, String url, String json)
    {
        HttpClient client = createClient();
        HttpPost httpPost = null;
        // An unknown what leaves httpPost null; executing null throws, and the catch reports it as
        // onError(-1).
        switch (what)
        {
            case WHAT_JSON_POST:
                httpPost = createJsonPost(url, json);
                break;
                
            case WHAT_FORM_POST:
                httpPost = createFormPost(url, json);
                break;
                
            default:
                break;
        }
        // 和服务端进行通信
        try
        {
            HttpResponse resp = client.execute(httpPost);

            // Only status 200 counts as success; any other code, for example 404, is passed to
            // onError as it is.
            if (resp.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
            {
                // 接收返回值，返回成功
                HttpEntity entity = resp.getEntity();
                if (null != entity)
                {
                    // EntityUtils.toString reads the whole body into memory, and the callback
                    // receives that text unparsed.
                    String rspString = EntityUtils.toString(entity);
                    if (null != rspString)
                    {
                        if (null != callback)
                        {
                            callback.onDataReceive(rspString);
                        }
                    }
                    else
                    {
                        Logger.error(TAG, "rspString is null");
                        if (null != callback)
                        {
                            // A 200 reply without a body is reported as -1, the same code used for
                            // exceptions, so callers cannot tell these cases apart by the code.
                            callback.onError(-1);
                        }
                    }
                }
                else
                {
                    Logger.error(TAG, "response entity is null");
                    if (null != callback)
                    {
                        callback.onError(-1);
                    }
                }
            }
            else
            {
                Logger.error(TAG, "response entity is null");
                if (null != callback)
                {
                    callback.onError(resp.getStatusLine().getStatusCode());
                }
            }
        }
        catch (Exception e)
        {
            // Timeouts, I/O failures and a null post all land here and are reported as -1.
            Logger.error(TAG, "Exception occur : " + e.getLocalizedMessage());
            if (null != callback)
            {
                callback.onError(-1);
            }
            e.printStackTrace();
        }
        finally
        {
            // Runs on every path, releasing the per-request client's connections even after an
            // exception.
            client.getConnectionManager().shutdown();
        }
    }

    /**
     * RequestCallback
     */
    public interface RequestCallback
    {
        /**
         * onDataReceive
         * @param data String
         */
        void onDataReceive(String data);

        /**
         * onError
         * @param code 错误码
         */
        void onError(int code);
    }

    /**
     * getRequestCount
     * @return int requestCount
     */
    public static int getRequestCount()
    {
        // Reads the volatile field without locking. Increments and decrements are synchronized on
        // the class because ++ and -- are not atomic, even on a volatile field.
        return requestCount;
    }

    /**
     * incrementRequestCount
     */
    public static synchronized void incrementRequestCount()
    {
        requestCount++;
    }

    /**
     * decrementRequestCount
     */
    public static synchronized void decrementRequestCount()
    {
        requestCount--;
    }

    /**
     * getUploadCount
     * @return int uploadCount
     */
    public static int getUploadCount()
    {
        return uploadCount;
    }

    /**
     * incrementUploadCount
     */
    public static synchronized void incrementUploadCount()
    {
        uploadCount++;
    }

    /**
     * decrementUploadCount
     */
    public static synchronized void decrementUploadCount()
    {
        uploadCount--;
    }

    /**
     * getPictureDownloadCount
     * @return int pictureDownloadCount
     */
    public static int getPictureDownloadCount()
    {
        return pictureDownloadCount;
    }

    /**
     * incrementPictureDownloadCount
     */
    public static synchronized void incrementPictureDownloadCount()
    {
        pictureDownloadCount++;
    }

    /**
     * decrementPictureDownloadCount
     */
    public static synchronized void decrementPictureDownloadCount()
    {
        pictureDownloadCount--;
    }
}
