// Stand-in for okhttputils' FileCallBack (com.zhy:okhttputils, which no registry serves): writes the
// response body to dir/name (creating dir), reporting inProgress on the main thread each time the
// whole percentage grows, and hands the File to onResponse.
package com.zhy.http.okhttp.callback;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class FileCallBack extends Callback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, final int id) throws IOException {
        ResponseBody body = response.body();
        final long total = body.contentLength();
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, destFileName);
        byte[] buffer = new byte[8192];
        long sum = 0;
        int lastPercent = -1;
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                sum += read;
                final float progress = total > 0 ? sum * 1.0f / total : 0f;
                int percent = (int) (progress * 100);
                // Unlike okhttputils, whose FileCallBack posts inProgress after every buffer read,
                // this stub posts it only when the whole percentage changes, and never when the
                // body's length is unknown.
                if (total > 0 && percent != lastPercent) {
                    lastPercent = percent;
                    OkHttpUtils.runOnMain(() -> inProgress(progress, total, id));
                }
            }
            out.flush();
        }
        return file;
    }
}
