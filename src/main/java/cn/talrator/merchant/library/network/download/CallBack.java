package cn.talrator.merchant.library.network.download;

/**
 * 下载回调
 */
public abstract class CallBack {

    /**
     * 下载开始
     */
    public  void onStart(){}

    /**
     * 下载完成
     */
    public void onCompleted(){}

    /**
     * 下载失败
     */
    public abstract void onError(Throwable e);

    /**
     * 下载进度
     * @param downSize
     * @param fileSize
     */
    public void onProgress(long downSize, long fileSize){}

    /**
     * 下载成功
     * @param destDir
     * @param fileName
     */
    public abstract void onSuccess(String destDir, String fileName,long fileSize);

    /**
     * 下载暂停
     */
    public void onStop(){}

    /**
     * 登录跳转
     */
    public abstract void login();
}
