package cn.talrator.merchant.library.mvp.model.bean;

import cn.talrator.merchant.library.network.rxjava.ExceptionHandle;

/**
 * The response envelope {"code":..,"msg":"..","data":..}. apiInfo and reLogin are not read from the
 * JSON: the converters set them from the service method's annotations.
 */
public class BaseEntity<T> {
    private int code;
    private String msg;
    private T data;
    private PageInfo pageInfo;
    private transient String apiInfo;
    private transient boolean reLogin;

    /**
     * Success is the code 200 only, as in ExceptionHandle.SUCCESS.
     */
    public boolean isSuccess() {
        return code == ExceptionHandle.SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return msg;
    }

    public void setMessage(String message) {
        this.msg = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public String getApiInfo() {
        return apiInfo;
    }

    public void setApiInfo(String apiInfo) {
        this.apiInfo = apiInfo;
    }

    public boolean isReLogin() {
        return reLogin;
    }

    public void setReLogin(boolean reLogin) {
        this.reLogin = reLogin;
    }
}
