/*
 * Encodes the JSON text once, in the constructor, as UTF-8, so contentLength reports exactly the
 * number of bytes writeTo sends. The body can be written any number of times, and getContent hands
 * LoggingInterceptor the original text without reading a stream.
 */
package cn.talrator.merchant.library.network.body;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

/**
 * A JSON request body that keeps its text, so LoggingInterceptor can print it.
 */
public class JsonBody extends RequestBody {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final String content;
    private final byte[] bytes;

    public JsonBody(String content) {
        this.content = content;
        this.bytes = content.getBytes(UTF_8);
    }

    public String getContent() {
        return content;
    }

    @Override
    public MediaType contentType() {
        return MEDIA_TYPE;
    }

    @Override
    public long contentLength() {
        return bytes.length;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(bytes);
    }
}
