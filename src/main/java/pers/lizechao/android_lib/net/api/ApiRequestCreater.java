/*
 * Reflection turns each api method's annotations and arguments into an ApiRequest, which ApiSingle
 * holds until it is subscribed. Only then does execute send the request through NetClient and hand
 * the body text to ApiDataConversion. The common params are fetched on every call, while the
 * converter, client and factory are fixed when Builder.build runs. Each subscription sends the
 * request again, so subscribing to one returned Single a second time resends it.
 */
package pers.lizechao.android_lib.net.api;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import pers.lizechao.android_lib.net.base.NetClient;
import pers.lizechao.android_lib.net.base.RequestParams;
import pers.lizechao.android_lib.net.data.NetError;
import pers.lizechao.android_lib.net.params.FormParams;
import pers.lizechao.android_lib.net.params.Params;

/**
 * Turns an interface of @RequestParams methods into requests: each call gives a lazy Single (or
 * Completable) that runs on an io thread and delivers on the main thread.
 */
public class ApiRequestCreater {
    /**
     * Turns response text into a success result for Completable methods, or into a bean of the
     * declared type for the others.
     */
    private final ApiDataConversion apiDataConversion;
    private final NetClient netClient;
    /**
     * Optional; when it is null, every request starts with empty base params.
     */
    private final ComParamsBuilderFactory paramsBuilderFactory;
    private final DefaultCacheInterceptor cacheInterceptor;

    private ApiRequestCreater(Builder builder) {
        apiDataConversion = builder.apiDataConversion;
        netClient = builder.netClient;
        paramsBuilderFactory = builder.paramsBuilderFactory;
        cacheInterceptor = builder.cacheInterceptor;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> apiClass) {
        return (T) Proxy.newProxyInstance(apiClass.getClassLoader(), new Class[]{apiClass}, (proxy, method, args) -> {
            // Object methods such as toString or equals are answered by this creater, so they
            // never turn into requests.
            if (method.getDeclaringClass() == Object.class)
                return method.invoke(this, args);
            // A method with no parameters gets a null args array, which is replaced by an empty
            // one so the loop in request needs no null check.
            return request(method, args == null ? new Object[0] : args);
        });
    }

    private Object request(Method method, Object[] args) {
        RequestParams requestParams = method.getAnnotation(RequestParams.class);
        FormParams.Builder params = new FormParams.Builder();
        Annotation[][] annotations = method.getParameterAnnotations();
        // getParameterAnnotations has one row for each declared parameter, so annotations[i] lines
        // up with args[i]. Arguments without @Params are not sent.
        for (int i = 0; i < args.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (!(annotation instanceof Params))
                    continue;
                String name = ((Params) annotation).name();
                // A File becomes a file part and a null argument is left out. Anything else is
                // sent as its String.valueOf text, so the int 7 becomes "7".
                if (args[i] instanceof File)
                    params.putFile(name, (File) args[i]);
                else if (args[i] != null)
                    params.put(name, String.valueOf(args[i]));
            }
        }
        Type returnType = method.getGenericReturnType();
        // For Single<User> the bean type is User; a return type with no type argument, such as
        // Completable, gives Object.class.
        Type type = returnType instanceof ParameterizedType ? ((ParameterizedType) returnType).getActualTypeArguments()[0] : Object.class;
        // The factory is called here, once per api call, so the values it returns can differ from
        // one call to the next.
        FormParams baseParams = paramsBuilderFactory == null ? new FormParams.Builder().build() : paramsBuilderFactory.create();
        ApiRequest<Object> apiRequest = new ApiRequest<>(requestParams.path(), type, requestParams.method(),
                requestParams.paramsType(), baseParams, params.build());
        // Completable methods run in complete mode, and ignoreElement drops the value, so only
        // success or an error reaches the caller.
        if (method.getReturnType() == Completable.class)
            return new ApiSingle<>(this, apiRequest, true).ignoreElement();
        return new ApiSingle<>(this, apiRequest, false);
    }

    /**
     * Runs on the io scheduler and blocks for the whole exchange.
     */
    private Object execute(ApiRequest<?> request, boolean complete) throws Exception {
        FormParams params = request.allParams();
        ApiRequestParams apiRequestParams = new ApiRequestParams(request, params);
        String body;
        // Only IOException is wrapped as NetError; an HttpCodeError from a non-2xx answer reaches
        // the observer unchanged.
        try {
            body = netClient.execute(request.getPath(), request.getHttpMethod(), request.getParamsType(), params);
        } catch (IOException e) {
            throw new NetError(e);
        }
        // Complete mode returns the isSucceed result instead of a bean.
        if (complete)
            return apiDataConversion.isSucceed(body, apiRequestParams);
        return apiDataConversion.getBean(body, request.getType(), apiRequestParams);
    }

    /**
     * The Single of one request; its ApiRequest (and so its base params) can be changed until it
     * is subscribed.
     */
    public static class ApiSingle<T> extends Single<T> {
        private final ApiRequestCreater creater;
        private final ApiRequest<T> apiRequest;
        private final boolean complete;

        ApiSingle(ApiRequestCreater creater, ApiRequest<T> apiRequest, boolean complete) {
            this.creater = creater;
            this.apiRequest = apiRequest;
            this.complete = complete;
        }

        public ApiRequest<T> getApiRequest() {
            return apiRequest;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void subscribeActual(SingleObserver<? super T> observer) {
            // fromCallable holds back execute until subscription. The work runs on the io pool,
            // and the result or error arrives on the Android main thread. RxJava 2 signals a
            // NullPointerException if execute returns null.
            Single.fromCallable(() -> (T) creater.execute(apiRequest, complete))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }

    /**
     * All setters are optional before build. The creater copies the current values when it is
     * built, so later setter calls leave an already built creater unchanged.
     */
    public static class Builder {
        private ApiDataConversion apiDataConversion;
        private NetClient netClient;
        private ComParamsBuilderFactory paramsBuilderFactory;
        private DefaultCacheInterceptor cacheInterceptor;

        public Builder setApiDataConversion(ApiDataConversion apiDataConversion) {
            this.apiDataConversion = apiDataConversion;
            return this;
        }

        public Builder setNetClient(NetClient netClient) {
            this.netClient = netClient;
            return this;
        }

        public Builder setParamsBuilderFactory(ComParamsBuilderFactory paramsBuilderFactory) {
            this.paramsBuilderFactory = paramsBuilderFactory;
            return this;
        }

        public Builder setCacheIntercept(DefaultCacheInterceptor cacheInterceptor) {
            this.cacheInterceptor = cacheInterceptor;
            return this;
        }

        public ApiRequestCreater build() {
            return new ApiRequestCreater(this);
        }
    }
}
