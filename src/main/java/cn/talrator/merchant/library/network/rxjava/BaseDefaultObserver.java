/*
 * Base RxJava observer for responses wrapped in BaseEntity. onNext sends each entity down one of
 * three paths: the success callbacks, login for an expired session, or onHandleError for a
 * server-reported error. onError turns transport failures into either a login prompt or the same
 * onHandleError callback. Subclasses must supply login and may override any of the three
 * onHandleSuccess variants or onHandleError, whose default shows a short toast.
 */
package cn.talrator.merchant.library.network.rxjava;

import android.text.TextUtils;

import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;
import cn.talrator.merchant.library.mvp.model.bean.PageInfo;
import cn.talrator.utils.app.ToastUtils;

import com.elvishew.xlog.XLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

/**
 * MVP
 */

public abstract class BaseDefaultObserver<T> implements Observer<BaseEntity<T>>, ISubscribe<T> {



    @Override
    public void onSubscribe(Disposable d) {

    }

    /**
     * 处理服务器返回的数据
     */
    @Override
    public void onNext(BaseEntity<T> t) {
        // 统一处理请求结果：成功、登录失效、请求失败
        if (t.isSuccess()) { //正常处理
            // On success all three onHandleSuccess overloads run in this order with the same data,
            // so a subclass overriding more than one gets several calls per response.
            T result = t.getData();
            onHandleSuccess(result);
            String message = t.getApiInfo() + "\u6210功";
            XLog.d(t.getApiInfo() + "成功  baseDefault");
            onHandleSuccess(result,message);
            onHandleSuccess(result,t.getPageInfo());
        }else if(t.getCode() == ExceptionHandle.UNAUTHORIZED||t.getCode() == ExceptionHandle.UNAUTHORIZED1){
            // Codes 401 and 402 in the body bypass onHandleError, and the entity's isReLogin flag
            // decides whether login shows a dialog.
            XLog.e("402 token过期:"+t.isReLogin());
            login(t.isReLogin());
        } else { //统一处理服务器返回错误

            String message = t.getMessage();
            if (TextUtils.isEmpty(message)) {
                // Falls back to the API name plus a failure suffix when the server sent an empty
                // or null message.
                message = t.getApiInfo()+"失败";

            }
            XLog.e(message);
            onHandleError(message, false, t.getCode());
        }
    }

    @Override
    public void onError(Throwable e) {
        // An HTTP 401 or 402 status calls login(false), without a dialog and without reaching
        // onHandleError.
        if(e instanceof HttpException && (((HttpException) e).code() == ExceptionHandle.UNAUTHORIZED||((HttpException) e).code() == ExceptionHandle.UNAUTHORIZED1)){
            login(false);
        }else {
            // Other throwables are mapped to a code and user message; isNetError is true here and
            // false for body errors from onNext.
            ExceptionHandle.ResponseThrowable throwable = ExceptionHandle.handleException(e);
            onHandleError(throwable.msg, true, throwable.code);
        }
    }

    /**
     * 当前网络请求结束
     */
    @Override
    public void onComplete() {
    }

    /**
     * 此回调方法为统一错误处理，如果发送的接口需要特殊情况，直接在子类重写即可。
     *
     * @param msg        消息
     * @param isNetError 是否是网络错误
     */
    public void onHandleError(String msg, boolean isNetError, int code) {
        ToastUtils.makeTextShort(msg);
    }

    public abstract void login(boolean showDialog);

    @Override
    public void onHandleSuccess(T t) {

    }

    @Override
    public void onHandleSuccess(T t, String msg) {

    }

    @Override
    public void onHandleSuccess(T t, PageInfo info) {

    }


}
