/*
 * Disposable variant of the same response handling, so a caller can cancel the subscription
 * through dispose. onNext routes each BaseEntity to the success callbacks, to login for codes 401
 * and 402, or to onHandleError. onError sends HTTP 401 and 402 to login(false) and maps everything
 * else through ExceptionHandle. Unlike the default observer, it also reports a success with null
 * data as an error and logs before each toast.
 */
package cn.talrator.merchant.library.network.rxjava;

import android.text.TextUtils;

import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;
import cn.talrator.merchant.library.mvp.model.bean.PageInfo;
import cn.talrator.utils.app.ToastUtils;

import com.elvishew.xlog.XLog;

import io.reactivex.observers.DisposableObserver;

import retrofit2.HttpException;

/**
 * 网络返回接管接口
 */

public abstract class BaseDisposableObserver<T> extends DisposableObserver<BaseEntity<T>> implements ISubscribe<T> {


    @Override
    public void onNext(BaseEntity<T> t) {
        // 统一处理请求结果：成功、登录失效、请求失败
        if (t.isSuccess()) { //正常处理
            // All three success overloads run before the null check below, so they may receive
            // null data.
            T result = t.getData();
            onHandleSuccess(result);
            String message = t.getApiInfo() + "成功";
            XLog.d(t.getApiInfo() + "成功"+"base Disposable");
            onHandleSuccess(result, message);
            onHandleSuccess(result, t.getPageInfo());
            // A successful response with null data then also reaches onHandleError with code 0, so
            // by default the success message is shown as a toast.
            if(result==null){
                onHandleError(message, false, 0);
            }
        } else if (t.getCode() == ExceptionHandle.UNAUTHORIZED || t.getCode() == ExceptionHandle.UNAUTHORIZED1) {
            XLog.e("402 token过期:" + t.isReLogin());
            // The entity's isReLogin flag is passed on as showDialog.
            login(t.isReLogin());
        } else { //统一处理服务器返回错误
            String message = t.getMessage();
            if (TextUtils.isEmpty(message)) {
                message = t.getApiInfo() + "失败";

            }
            int code = t.getCode();
            // The code is logged together with the message before it is handed to onHandleError.
            XLog.e(code+" BaseDisposable"+message);

            onHandleError(message, false, code);
        }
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

    @Override
    public void onError(Throwable e) {

        if (e instanceof HttpException && (((HttpException) e).code() == ExceptionHandle.UNAUTHORIZED || ((HttpException) e).code() == ExceptionHandle.UNAUTHORIZED1)) {
           // No dialog is requested here, unlike the body-code path in onNext, which uses
           // isReLogin.
           XLog.d("onError 授权失败 重新登陆  ");
            login(false);
        } else {
            // isNetError is true for throwables, letting overrides tell transport failures from
            // server-reported errors.
            ExceptionHandle.ResponseThrowable throwable = ExceptionHandle.handleException(e);
            onHandleError(throwable.msg, true, throwable.code);
        }
    }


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
        // Logs before showing the toast; overrides that skip super lose both the log and the
        // toast.
        XLog.e("onHandleError 展示toast:" + msg);
        ToastUtils.makeTextShort(msg);
    }

}
