/*
 * Drives a single download from an RxJava stream of response bodies and relays each outcome to the
 * CallBack on the main thread through the DownLoadManager's Handler. A body with a content type is
 * handed to downloadFile on the thread delivering onNext. A body without one is parsed as a
 * BaseEntity envelope and routed to login or onError. Unauthorized HttpExceptions from the stream
 * also go to login instead of onError. Because downloadFile posts its results before onComplete
 * posts, onCompleted reaches the listener after onSuccess or onStop.
 */
package cn.talrator.merchant.library.network.download;

import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;
import cn.talrator.merchant.library.network.rxjava.ExceptionHandle;

import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import io.reactivex.subscribers.DisposableSubscriber;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * 单任务 下载
 */
public class DownSubscriber<ResponseBody> extends DisposableSubscriber<ResponseBody> {
    /**
     * The type parameter is itself named ResponseBody, so it shadows the OkHttp type; onNext casts
     * each value to okhttp3.ResponseBody, and any other value type would throw ClassCastException.
     */
    private CallBack callBack;
    private DownLoadManager mDownLoadManager;
    private String path, fileName;

    /**
     * fileName stays null here, so downloadFile builds the name from the current time and the
     * content type.
     */
    public DownSubscriber(String path, CallBack callBack) {
        this.path = path;
        this.callBack = callBack;
        mDownLoadManager = new DownLoadManager(callBack);
    }

    public DownSubscriber(String path, String fileName, CallBack callBack) {
        this.path = path;
        this.fileName = fileName;
        this.callBack = callBack;
        mDownLoadManager = new DownLoadManager(callBack);
    }

    @Override
    public void onStart() {
        // DisposableSubscriber's onStart requests an unbounded number of items; skipping it would
        // leave upstream waiting for demand.
        super.onStart();
        mDownLoadManager.getHandler().post( new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onStart();
                }
            }
        });

    }

    @Override
    public void onError(final Throwable e) {

        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            if (httpException.code() == ExceptionHandle.UNAUTHORIZED||httpException.code() == ExceptionHandle.UNAUTHORIZED1) {
                //需要重新登录
                mDownLoadManager.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.login();
                        }
                    }
                });
                // Returning here keeps onError from also firing for a login redirect.
                return;
            }
        }


        mDownLoadManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
                //网络出错
                if (callBack != null) {
                    callBack.onError(e);
                }
            }
        });
    }

    @Override
    public void onComplete() {
        mDownLoadManager.getHandler().post( new Runnable() {
            @Override
            public void run() {
                //完成下载
                if (callBack != null) {
                    callBack.onCompleted();
                }
            }
        });

    }

    /**
     * Only sets the manager's exit flag; it ends a copy loop already running and makes any later
     * downloadFile through this manager stop at once.
     */
    public void stop() {
        if (mDownLoadManager != null) {
            mDownLoadManager.exit();
        }
    }

    @Override
    public void onNext(ResponseBody value) {
        // Required because the type parameter shadows the OkHttp class name.
        okhttp3.ResponseBody body = (okhttp3.ResponseBody) value;
        XLog.e("contentLength fileSize:" + body.contentLength());
        // A body without a content type is read as a JSON envelope, not a file. Codes 401 and 402
        // trigger login(); any other code or a read or parse failure goes to onError.
        if(body.contentType() == null){
            try {
                // Reads the whole body into memory; it can be read only once.
                String responseBody = body.string();
                BaseEntity baseEntity = new Gson().fromJson(responseBody,BaseEntity.class);

                if(callBack!=null&&baseEntity!=null&&(baseEntity.getCode() == ExceptionHandle.UNAUTHORIZED||baseEntity.getCode() == ExceptionHandle.UNAUTHORIZED1)) {
                    //需要重新登录
                    mDownLoadManager.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null) {
                                callBack.login();
                            }
                        }
                    });
                } else {
                    // The raw response text becomes the exception message passed to the listener.
                    onError(new IOException(responseBody));
                }
            } catch (IOException e) {
                    e.printStackTrace();
                XLog.e("IOException:"+e.getLocalizedMessage());
                onError(e);
            }catch (JsonSyntaxException e){
                e.printStackTrace();
                 XLog.e("JsonSyntaxException:"+e.getLocalizedMessage());
                onError(e);
            }catch (JsonParseException e){
                e.printStackTrace();
                XLog.e("JsonParseException:"+e.getLocalizedMessage());
                onError(e);
            }
            // Runs on every path of the envelope branch, marking the shared manager as exited.
            stop();//停止下载
        }else {
            if (mDownLoadManager != null) {
                XLog.d("download - manager");
                //开始下载
                mDownLoadManager.downloadFile(path, fileName, body);
            }
        }
    }


}
