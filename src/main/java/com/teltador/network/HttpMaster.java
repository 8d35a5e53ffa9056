/*
 * Holds one process-wide Retrofit and OkHttp setup and tracks requests in flight. init must run
 * first: it stores the interceptor and HttpConfigure, then builds the API client and Retrofit, and
 * getBaseUrl, createApi and request all depend on that state. request takes an id from nextTaskId,
 * wraps the Retrofit call in a ProtocolCall, keeps a weak reference to it under that id and starts
 * it. onExecuteComplete drops the entry when the call reports back, and cancel stops and drops it
 * early. Every client built by createClientBuilder routes through intercept, so they all share the
 * interceptor set in init.
 */
package com.teltador.network;

import android.content.Context;

import app.http.HttpCallback;

import app.protocol.ProtocolCall;
import app.protocol.ProtocolRequest;

import app.http.HttpClientConfigurer;
import network.http.HttpConfigure;
import network.http.SslSocketClient;

import com.teltador.baseutil.log.FMLog;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import app.http.AdaptFactory;

import app.http.ConvertFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ConnectionSpec;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * 负责Http相关配置，使用retrofit封装
 */
public enum HttpMaster {
    INSTANCE;

    /**
     * Ids start at 0 and rise by one per request; only nextTaskId changes this.
     */
    private volatile long mTaskIdIndex = 0;
    private Retrofit mRetrofit;
    private OkHttpClient mApiHttpClient, mDownloadHttpClient;
    private Interceptor mInterceptor;
    private HttpConfigure mConfigure;

    /**
     * 用于管理当前网络请求的弱引用
     **/
    private final Map<Long, WeakReference<ProtocolCall>> mCallMap = new ConcurrentHashMap<>();


    /**
     * 交给自定义拦截器处理，未设置时直接放行请求
     * */
    private Response intercept(Interceptor.Chain chain) throws IOException {
        // mInterceptor is read on each request, not when a client is built, so an interceptor set
        // by a later init also applies to clients built earlier.
        if (mInterceptor != null) {
            return mInterceptor.intercept(chain);
        } else {
            return chain.proceed(chain.request());
        }
    }

    private void onExecuteComplete(long taskId, ProtocolCall call) {
        FMLog.INSTANCE.debugWhenEnabled("HttpMaster", "execute complete size " + mCallMap.size());
        // Passed to each ProtocolCall as its completion callback; removing an id that cancel
        // already removed does nothing.
        mCallMap.remove(taskId);
    }

    public void cancel(long taskId) {
        if (mCallMap.containsKey(taskId)) {
            WeakReference<ProtocolCall> callRef = mCallMap.get(taskId);
            // The weak reference may already be cleared, and then only the map entry is removed;
            // an unknown id is a no-op.
            if (callRef != null && callRef.get() != null) {
                callRef.get().cancel();
            }
            mCallMap.remove(taskId);
        }
    }

    /**
     * 获取baseUrl
     * **/
    public final String getBaseUrl() {
        if (mConfigure == null) {
            throw new NullPointerException("请初始化相关配置信息");
        }
        return mConfigure.getUrl();
    }

    /**
     * 创建基础参数
     *
     * @param httpConfigure 用于配置一些创建OkHttpClient的参数如超时事件等
     * **/
    public final OkHttpClient.Builder createClientBuilder(HttpConfigure httpConfigure) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(chain -> intercept(chain));
        // 加载OkHttpClient相关默认配置
        HttpClientConfigurer.applyDefaults(builder);
        // Timeouts are in seconds and are set after applyDefaults, so these values replace any
        // timeouts it sets.
        builder.connectTimeout(httpConfigure.getConnectTimeout(), TimeUnit.SECONDS);
        builder.writeTimeout(httpConfigure.getWriteTimeout(), TimeUnit.SECONDS);
        builder.readTimeout(httpConfigure.getReadTimeout(), TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        // CLEARTEXT is listed alongside the TLS specs, so plain http URLs are also accepted.
        builder.connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT));
        return builder;
    }

    public OkHttpClient getHttpClient() {
        // Null until init has run.
        return mApiHttpClient;
    }

    public OkHttpClient getDownloadHttpClient() {
        // Null until getDownloadHttpClient(Context) has built a client.
        return mDownloadHttpClient;
    }

    /**
     * 接口主要定义在一个类中，用于自定义的拦截器处理
     * */
    public void init(Context context, Interceptor interceptor, HttpConfigure configure) {
        this.mInterceptor = interceptor;
        this.mConfigure = configure;
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // mConfigure must be assigned first, because getBaseUrl throws when it is null.
        retrofitBuilder.baseUrl(getBaseUrl());
        retrofitBuilder.addConverterFactory(ConvertFactory.create());
        retrofitBuilder.addCallAdapterFactory(AdaptFactory.create());
        // 配置OkHttp
        OkHttpClient.Builder builder = createClientBuilder(configure);
        // Hostname checks and certificate setup come from the configured arrays via
        // SslSocketClient and apply only to the API client, not the download client.
        builder.hostnameVerifier(SslSocketClient.INSTANCE.getHostnameVerifier(configure.getHostnameVerifierArray()));
        SslSocketClient.INSTANCE.configure(context, builder, configure.getAssertCertArray());
        mApiHttpClient = builder.build();
        retrofitBuilder.client(mApiHttpClient);
        this.mRetrofit = retrofitBuilder.build();
    }

    /**
     * 发起请求
     * **/
    public long request(ProtocolRequest request, HttpCallback callback) {
        return request(request, CachePolicy.ONLY_NET, callback);
    }

    public static boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

    public OkHttpClient getDownloadHttpClient(Context context) {
        OkHttpClient.Builder builder = createClientBuilder(mConfigure);
        // Each call builds a new client that checks host names with the platform default verifier,
        // and replaces the stored download client.
        builder.hostnameVerifier((String hostname, SSLSession session) -> verify(hostname, session));
        mDownloadHttpClient = builder.build();
        return mDownloadHttpClient;
    }

    /**
     * 发起请求
     * **/
    public long request(
            ProtocolRequest request,
            CachePolicy cachePolicy,
            HttpCallback callback) {
        // 预处理
        request.prepare();
        final long taskId = nextTaskId();
        Call<?> call;
        // rawData takes precedence over parseResponse; when neither is set, the plain call is
        // used.
        if (request.config.rawData) {
            call = request.createRawCall();
        } else if (request.config.parseResponse) {
            call = request.createParsedCall();
        } else {
            call = request.createCall();
        }
        ProtocolCall httpCall = new ProtocolCall(
                taskId,
                call,
                request,
                cachePolicy,
                callback,
                this::onExecuteComplete,
                mConfigure.getNetworkListener()
        );
        // The entry is stored before start, so cancel can find the call and a completion that
        // arrives during start can remove it.
        this.mCallMap.put(taskId, new WeakReference<>(httpCall)); // 记录
        httpCall.start();
        return taskId;
    }

    /**
     * 创建一个API实例
     *
     * @param cls 传入要创建的API的Class，通常为一个接口
     * **/
    public <T> T createApi(final Class<T> cls) {
        return mRetrofit.create(cls);
    }

    /**
     * 获取下一个任务ID
     */
    public final synchronized long nextTaskId() {
        // Synchronized because the post-increment on the volatile field is not atomic; the first
        // call returns 0 and the next returns 1.
        return mTaskIdIndex++;
    }
}
