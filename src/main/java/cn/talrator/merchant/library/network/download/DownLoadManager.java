/*
 * Streams an HTTP response body into a file under a given directory and reports progress and
 * outcome to a CallBack. downloadFile picks a file name, creates the file and hands the body to
 * saveData, which copies it in chunks until the stream ends or until exit() sets the shared isExit
 * flag. Every callback is posted to a main-looper Handler, so listeners run on the main thread in
 * the order posted: progress updates, then success or stop, or an error if an IOException escapes.
 * The flag is never cleared, so after exit() a later download writes nothing and reports onStop.
 */
package cn.talrator.merchant.library.network.download;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.talrator.utils.app.FileUtils;

import com.elvishew.xlog.XLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import okio.Buffer;
import okio.Okio;
import okio.Sink;
import okio.Source;

/**
 * 下载管理
 */
public class DownLoadManager  {

    /**
     * 每次读取的缓冲大小
     */
    private static final int MAX_BUFF_SIZE = 1024 * 4;
    /**
     * Used only when no file name is given, and compared by exact equality with the full content
     * type string. "image/png" names the file like "<millis>.png"; a type with parameters or any
     * unlisted type leaves fileSuffix at its previous value, which starts empty.
     */
    private static final String APK_CONTENT_TYPE = "application/vnd.android.package-archive";
    private static final String PNG_CONTENT_TYPE = "image/png";
    private static final String JPG_CONTENT_TYPE = "image/jpg";
    private static final String JPEG_CONTENT_TYPE = "image/jpeg";

    private CallBack callBack;
    /**
     * Written by exit() on one thread and read by the copy loop on the download thread, hence
     * volatile.
     */
    private volatile boolean isExit = false;
    private String fileSuffix = "";
    /**
     * Bound to the main looper, so every CallBack method runs on the main thread, in the order
     * posted.
     */
    private Handler handler ;
    public DownLoadManager(CallBack callBack) {
        handler=new Handler(Looper.getMainLooper());
        this.callBack = callBack;
    }

    public Handler getHandler(){
        return handler;
    }

    public synchronized void exit() {
        isExit = true;
    }

    /**
     * Runs synchronously on the calling thread. Returns true when the copy ended without an
     * IOException, whether it finished or was stopped; the outcome goes through onSuccess or
     * onStop. Returns false after posting onError. With an empty fileName the body must have a
     * content type, because contentType() is dereferenced.
     */
    public boolean downloadFile(final String path, String fileName, final ResponseBody body) {

        if (TextUtils.isEmpty(fileName)) {
            String responseUrls = body.contentType().toString();
            if(responseUrls.equals(APK_CONTENT_TYPE)){
                fileSuffix = ".apk";
            }else if(responseUrls.equals(PNG_CONTENT_TYPE)){
                fileSuffix = ".png";
            }else if(responseUrls.equals(JPG_CONTENT_TYPE)){
                fileSuffix = ".jpg";
            }else if(responseUrls.equals(JPEG_CONTENT_TYPE)){
                fileSuffix = ".jpeg";
            }
            fileName = System.currentTimeMillis()+fileSuffix;
        }

        final String name = fileName;
        boolean ret;
        OutputStream out;
        final long fileSize;

        XLog.d("file name:>>>>"+name);

        try {
            String filePath = path+"/"+name;
            FileUtils.makeFile(filePath);
            // OkHttp reports -1 when the length is unknown, and that value is what onSuccess and
            // onProgress receive.
            fileSize= body.contentLength();

            XLog.e("download manager contentLength:" + body.contentLength());

            File file = new File(filePath);
            out = new FileOutputStream(file);
            ret = saveData(body, out);
            out.flush();
            out.close();
            if (callBack != null) {
                // result is false only when exit() ended the loop early, which selects onStop
                // instead of onSuccess.
                final boolean result = ret;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result) {
                            callBack.onSuccess(path, name,fileSize);
                            XLog.d("file : "+name+"，下载成功！");

                        } else {
                            callBack.onStop();
                            XLog.d("file : "+name+"，暂停下载！");
                        }
                    }
                });
            }
            return true;
        } catch (IOException e) {
            onError(e);
            return false;
        }
    }


    /**
     * Reads at most 4096 bytes per read and writes exactly the bytes read. A 10,000-byte body
     * needs at least three reads, posting progress such as 4096, 8192 and 10000. The read runs
     * before the isExit check, so after exit() the chunk just read is dropped unwritten.
     */
    private boolean saveData(ResponseBody body, OutputStream out) throws IOException {
        long fileSize = body.contentLength();
        XLog.d("file length: " + fileSize);
        long fileSizeDownloaded = 0;
        InputStream is = body.byteStream();
        Source source = Okio.source(is);
        Sink sink = Okio.sink(out);
        Buffer buff = new Buffer();
        long len;
        final long finalFileSize = fileSize;
        try {
            while ((len = source.read(buff, MAX_BUFF_SIZE)) != -1 && !isExit) {
                sink.write(buff, len);
                fileSizeDownloaded += len;
                final long finalFileSizeDownloaded = fileSizeDownloaded;

                XLog.d("file download: " + fileSizeDownloaded + " of " + fileSize);

                if (callBack != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onProgress(finalFileSizeDownloaded, finalFileSize);
                        }
                    });
                }
            }
            sink.flush();
        } finally {
            // The nested finally closes the source even if closing the sink throws.
            try {
                sink.close();
            } finally {
                source.close();
            }
        }
        // True only when the read reached end of stream without an exit request.
        return !isExit;
    }


    private void onError(final Exception e) {
        if (callBack != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onError(e);
                }
            });
        }
    }
}
