package cn.talrator.merchant.library.network.rxjava;

import cn.talrator.merchant.library.mvp.model.bean.PageInfo;

/**
 * The success callbacks the observers call for a response whose code is a success.
 */
public interface ISubscribe<T> {

    void onHandleSuccess(T t);

    void onHandleSuccess(T t, String msg);

    void onHandleSuccess(T t, PageInfo info);
}
