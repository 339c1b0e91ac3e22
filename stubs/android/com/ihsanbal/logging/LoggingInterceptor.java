// Replacement for com.ihsanbal.logging.LoggingInterceptor of the LoggingInterceptor library (not
// served here).
package com.ihsanbal.logging;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * OkHttp interceptor that adds the builder's headers and query parameters to every request and,
 * when loggable, writes each request and response to android.util.Log at the chosen priority.
 */
public class LoggingInterceptor implements Interceptor {

    /** Longest response body read for the log; the body itself is passed on untouched. */
    private static final long MAX_LOGGED_BODY = 256 * 1024;
    /** Logcat cuts longer lines, so long messages are written in pieces of this size. */
    private static final int MAX_LOG_CHUNK = 4000;
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final boolean loggable;
    private final Level level;
    private final int priority;
    private final String requestTag;
    private final String responseTag;
    private final List<String[]> headers;
    private final List<String[]> queryParams;

    private LoggingInterceptor(Builder builder) {
        loggable = builder.loggable;
        level = builder.level;
        priority = builder.priority;
        requestTag = builder.requestTag;
        responseTag = builder.responseTag;
        headers = new ArrayList<>(builder.headers);
        queryParams = new ArrayList<>(builder.queryParams);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        HttpUrl.Builder url = original.url().newBuilder();
        for (String[] param : queryParams) {
            url.addQueryParameter(param[0], param[1]);
        }
        Request.Builder requestBuilder = original.newBuilder().url(url.build());
        for (String[] header : headers) {
            requestBuilder.addHeader(header[0], header[1]);
        }
        Request request = requestBuilder.build();

        boolean logging = loggable && level != Level.NONE;
        if (logging) {
            logRequest(request);
        }
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            if (logging) {
                print(responseTag, "<-- HTTP FAILED: " + e);
            }
            throw e;
        }
        if (logging) {
            logResponse(response, TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start));
        }
        return response;
    }

    private void logRequest(Request request) throws IOException {
        StringBuilder text = new StringBuilder();
        text.append("--> ").append(request.method()).append(' ').append(request.url());
        if (level == Level.HEADERS || level == Level.BODY) {
            appendHeaders(text, request.headers());
        }
        RequestBody body = request.body();
        if (level == Level.BODY && body != null) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            text.append('\n').append(bodyText(buffer, body.contentType()));
        }
        text.append("\n--> END ").append(request.method());
        print(requestTag, text.toString());
    }

    private void logResponse(Response response, long tookMs) throws IOException {
        StringBuilder text = new StringBuilder();
        text.append("<-- ").append(response.code());
        if (!response.message().isEmpty()) {
            text.append(' ').append(response.message());
        }
        text.append(' ').append(response.request().url()).append(" (").append(tookMs).append("ms)");
        if (level == Level.HEADERS || level == Level.BODY) {
            appendHeaders(text, response.headers());
        }
        ResponseBody body = response.body();
        if (level == Level.BODY && body != null) {
            ResponseBody peeked = response.peekBody(MAX_LOGGED_BODY);
            Buffer buffer = new Buffer();
            buffer.write(peeked.bytes());
            text.append('\n').append(bodyText(buffer, body.contentType()));
        }
        text.append("\n<-- END HTTP");
        print(responseTag, text.toString());
    }

    private static void appendHeaders(StringBuilder text, Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            text.append('\n').append(headers.name(i)).append(": ").append(headers.value(i));
        }
    }

    private static String bodyText(Buffer buffer, MediaType contentType) {
        if (buffer.size() == 0) {
            return "(empty body)";
        }
        if (contentType != null && !isText(contentType)) {
            return "(binary " + buffer.size() + "-byte body)";
        }
        Charset charset = contentType == null ? UTF_8 : contentType.charset(UTF_8);
        // The body text is logged exactly as it arrives, with no reformatting; the library's
        // interceptor instead indents JSON bodies and frames each log entry with box-drawing
        // lines.
        return buffer.readString(charset);
    }

    private static boolean isText(MediaType contentType) {
        String subtype = contentType.subtype().toLowerCase();
        return "text".equals(contentType.type())
                || subtype.contains("json")
                || subtype.contains("xml")
                || subtype.contains("html")
                || subtype.contains("x-www-form-urlencoded");
    }

    private void print(String tag, String message) {
        for (int i = 0; i < message.length(); i += MAX_LOG_CHUNK) {
            Log.println(priority, tag, message.substring(i, Math.min(message.length(), i + MAX_LOG_CHUNK)));
        }
    }

    public static class Builder {
        private boolean loggable;
        private Level level = Level.BASIC;
        private int priority = Log.INFO;
        private String requestTag = "Request";
        private String responseTag = "Response";
        private final List<String[]> headers = new ArrayList<>();
        private final List<String[]> queryParams = new ArrayList<>();

        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level == null ? Level.NONE : level;
            return this;
        }

        /** Log priority, as android.util.Log's VERBOSE..ASSERT (okhttp's Platform.INFO is 4). */
        public Builder log(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder request(String tag) {
            this.requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            this.responseTag = tag;
            return this;
        }

        public Builder addHeader(String name, String value) {
            headers.add(new String[]{name, value});
            return this;
        }

        public Builder addQueryParam(String name, String value) {
            queryParams.add(new String[]{name, value});
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
