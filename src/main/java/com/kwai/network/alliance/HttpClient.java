package com.kwai.network.alliance;

/**
 * The SDK's network service: it sends a request and tells the callback the answer.
 */
public interface HttpClient {

    void enqueue(BaseRequest request, HttpCallback callback);

    /** One request on its way. */
    final class Call {
        public final BaseRequest request;

        public Call(BaseRequest request) {
            this.request = request;
        }
    }

    final class Result {
        /** What the server answered; code 0 when no answer came. */
        public static final class HttpResponse {
            public final int code;
            public final String body;

            public HttpResponse(int code, String body) {
                this.code = code;
                this.body = body;
            }
        }
    }

    /**
     * Told the answer: the JSON body made into the bean class, or the failure. The response is
     * never null.
     */
    abstract class HttpCallback {
        public final Class<?> bean;

        public HttpCallback(Class<?> bean) {
            this.bean = bean;
        }

        public abstract void onResponse(Call call, Object response, Result.HttpResponse httpResponse);

        public abstract void onFailure(Call call, Exception e, Result.HttpResponse httpResponse);
    }
}
