/*
 * Runs one request over a retrofit2 call, choosing between a database cache and the network
 * according to its CachePolicy, and delivers the outcome to an HttpCallback on the UI thread.
 * start() schedules execute on an IO thread, and execute picks the cache or network path by
 * policy. loadFromNet interprets the response, retries through shouldRetry (which clones the call
 * and reschedules execute), caches successful envelopes and calls the logout handler on 401. The
 * listener's onFinished runs at the end of every execute pass, retries included. The fields call,
 * retryCount and request are shared between the first attempt and its retries.
 */
package app.protocol;

import android.content.Context;
import android.text.TextUtils;

import app.common.ResourceUtils;
import app.config4.AppEnvironment;
import app.task.NamedTask;

import app.http.HttpCallback;
import app.http.HttpPagedCallback;
import app.http.HttpResponseCallback;

import com.teltador.baseutil.db.CommonDBCache;
import com.teltador.baseutil.log.FMLog;
import com.teltador.baseutil.thread.ThreadUtils;
import com.teltador.baseutil.thread.excutor.task.NGRunnableEnum;
import com.teltador.network.CachePolicy;
import com.teltador.network.DataFrom;
import com.teltador.network.R;
import com.teltador.network.respon.HttpErrorRsp;
import com.teltador.network.respon.HttpResponse;
import com.teltador.network.respon.PageInfo;

import connectivity.NetworkHelper;

import network.http.LogoutHandler;

import org.json.JSONObject;

import retrofit2.Response;

public class ProtocolCall {
    /**
     * Called after each execute pass, with the requestId given at construction.
     */
    public interface CallListener {
        void onFinished(long requestId, ProtocolCall call);
    }

    /**
     * hit is set only when cached text parsed into a response with non-null data. updateTime holds
     * the cache entry's time, which CACHE_NET compares with the current epoch seconds.
     */
    public class CacheState {
        public int updateTime = 0;
        public boolean hit = false;
    }

    public long requestId;

    public CachePolicy cachePolicy;

    public retrofit2.Call call;

    public com.google.gson.Gson gson;

    public ProtocolRequest request;

    public HttpCallback callback;

    public CallListener listener;

    public LogoutHandler logoutHandler;

    /**
     * Number of retries already scheduled; shouldRetry compares it with maxRetry raised to at
     * least 1.
     */
    public int retryCount = 0;

    public ProtocolCall(long requestId, retrofit2.Call call, ProtocolRequest request, CachePolicy cachePolicy, HttpCallback cb, CallListener listener, LogoutHandler handler) {
        this.gson = new com.google.gson.Gson();

        this.requestId = requestId;
        this.call = call;
        this.request = request;
        this.cachePolicy = cachePolicy;
        this.callback = cb;
        this.listener = listener;
        logoutHandler = handler;
    }

    /**
     * Cancels whatever call object is current, which may be a retry's clone. loadFromNet checks
     * isCanceled after execute and then returns without any callback.
     */
    public void cancel() {
        if (null != call) {
            call.cancel();
        }
    }

    /**
     * A response code of 500 or above never retries. A null response or any lower code retries
     * while retryCount < max(1, maxRetry): maxRetry 0 allows one retry, maxRetry 3 allows three. A
     * retry clones the call, because a retrofit Call executes only once, and reruns execute after
     * 1000 ms with isRetry true. Returning true means the caller must not report the failure now.
     */
    public final boolean shouldRetry(Response response, String from) {
        int code = response != null ? response.code() : -10000;
        FMLog.instance.error("ProtocolCall", "checkRetry, " + from + " request failed but rsp code=" + code + "; retryTime=" + retryCount);

        if (null != response && (response.code() >= 500)) {
            return false;
        } else if (retryCount < Math.max(1, request.config.maxRetry)) {
            retryCount++;
            call = call.clone();
            schedule(1000L, true);
            return true;
        } else {
            return false;
        }
    }

    private void execute(boolean isRetry) {

        CachePolicy policy = cachePolicy;

        // prepare runs on every attempt, retries included.
        request.prepare();

        // Retries go straight to the network, so cached data is not delivered to the callback
        // again.
        if (isRetry) {
            policy = CachePolicy.ONLY_NET;
        }

        try {

            switch (policy) {
                // Cached data, if any, is delivered first. The network is also queried on a miss,
                // when there is no update time, or when the entry is older than
                // cacheExpireSeconds. Example: updateTime 1000, now 1100 and expiry 60 gives 100 >
                // 60, so a fetch follows and the callback can succeed twice. With the default
                // expiry of 0, any hit older than the current second refetches.
                case CACHE_NET: {
                    CacheState cs = loadFromCache(request, callback);
                    if (!cs.hit || cs.updateTime <= 0) {
                        loadFromNet(request, callback);
                    } else {
                        int now = (int) (System.currentTimeMillis() / 1000);
                        if (now - cs.updateTime > request.config.cacheExpireSeconds) {
                            // expired cache, get from network
                            loadFromNet(request, callback);
                        }
                    }
                    break;
                }
                // Network is used only on a cache miss; entry age is not checked.
                case CACHE_PRIORITY:
                    if (!loadFromCache(request, callback).hit) {
                        loadFromNet(request, callback);
                    }
                    break;
                // A miss is reported as an unknown error coming from the cache.
                case ONLY_CACHE:
                    if (!loadFromCache(request, callback).hit) {
                        callbackError(DataFrom.Cache, request, HttpErrorRsp.createUnknownError(), callback);
                    }
                    break;
                // Covers ONLY_NET and any other policy.
                default:
                    loadFromNet(request, callback);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even after an exception, so the listener hears about every pass.
            if (null != listener) {
                listener.onFinished(requestId, this);
            }
        }
    }

    /**
     * Prefixing the request class name keeps equal config keys of different request classes apart.
     * It returns null when there is no request or no key, which disables caching.
     */
    public final String cacheKey(ProtocolRequest request) {
        if (null == request || TextUtils.isEmpty(request.config.cacheKey)) {
            return null;
        } else {
            return request.getClass().getName() + request.config.cacheKey;
        }
    }

    /**
     * Delivers the cached success itself, so callers only decide whether to fetch from the network
     * as well.
     */
    public final CacheState loadFromCache(ProtocolRequest request, HttpCallback cb) {
        CacheState cs = new CacheState();
        String key = cacheKey(request);
        if (TextUtils.isEmpty(key)) {
            return cs;
        }

        try {
            CommonDBCache cdb = CommonDBCache.INSTANCE;
            String data = cdb.getString(key);
            int updateTime = cdb.getCacheUpdateTime(key);
            if (!TextUtils.isEmpty(data)) {
                HttpResponse rsp = parseResponse(data, request, gson);
                if (null != rsp && null != rsp.data) {
                    callbackSuccess(DataFrom.Cache, request, rsp, cb);
                    cs.hit = true;
                    cs.updateTime = updateTime;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cs;
    }

    /**
     * Stores the whole envelope as gson JSON. parseResponse later reads its data, code, msg and
     * page fields back. It is called only for network envelopes with code 200.
     */
    public final void saveToCache(ProtocolRequest request, RequestConfig config, HttpResponse rsp) {
        if (TextUtils.isEmpty(config.cacheKey) || null == rsp) {
            return;
        }

        String json = gson.toJson(rsp);

        String key = cacheKey(request);
        CommonDBCache cdb = CommonDBCache.INSTANCE;
        cdb.put(key, json);
    }

    public final boolean isNetworkAvailable() {
        Context context = AppEnvironment.instance.getApplicationContext();
        return NetworkHelper.isNetworkConnected(context);
    }

    /**
     * Runs synchronously on the IO thread that schedule uses.
     */
    public final void loadFromNet(ProtocolRequest request, HttpCallback cb) {
        final String tag = request.getClass().getSimpleName();
        String data = null;
        Response rsp = null;

        FMLog.instance.debug("ProtocolCall", "getFromNet " + tag);

        try {

            // With no connection the error is reported at once, and no retry is made.
            if (!isNetworkAvailable()) {
                HttpErrorRsp error = HttpErrorRsp.createNullNetworkError();
                callbackError(DataFrom.Net, request, error, cb);
                return;
            }

            // An exception here leaves rsp null, and that case is handled below as a retryable
            // failure.
            try {
                rsp = call.execute();
            } catch (Exception e) {
                FMLog.instance.error("ProtocolCall", tag + " getFromNet execute exception", e);
            }

            // When call.isCanceled() is true, neither a callback nor a retry happens.
            if (call.isCanceled()) {
                return;
            }

            if (null == rsp) {
                // rsp null
                if (!shouldRetry(rsp, tag)) {
                    HttpErrorRsp error = HttpErrorRsp.createUnknownError();
                    callbackError(DataFrom.Net, request, error, cb);
                }
                return;
            }

            FMLog.instance.info("ProtocolCall", "rsp code=" + rsp.code() + ", msg=" + rsp.message());

            // rawData takes precedence over parseResponse. In parse mode the body must be an
            // HttpResponse envelope, otherwise the raw body is passed on. Raw bodies are never
            // cached.
            if (rsp.isSuccessful()) {
                RequestConfig config = request.config;
                if (config.rawData) {
                    // raw data
                    Object dat = rsp.body();
                    callbackSuccessRaw(DataFrom.Net, request, dat, cb);
                } else if (config.parseResponse) {
                    HttpResponse<?> httpRsp = (HttpResponse<?>) rsp.body();

                    if (null == httpRsp) {
                        HttpErrorRsp error = HttpErrorRsp.createServiceError();
                        callbackError(DataFrom.Net, request, error, cb);
                        return;
                    }

                    // HTTP succeeded, but only an envelope code of 200 counts as success. Any
                    // other code is a business error, which is not retried and which calls the
                    // logout handler when it is 401.
                    if (httpRsp.code == 200) {
                        data = gson.toJson(httpRsp);
                        FMLog.instance.debugWhenEnabled("ProtocolCall", request.getClass().getSimpleName() + ": " + data);
                        saveToCache(request, request.config, httpRsp);
                        callbackSuccess(DataFrom.Net, request, httpRsp, cb);
                    } else {
                        // An empty server message falls back to the parse-error text.
                        String message = TextUtils.isEmpty(httpRsp.msg) ? getParseErrorMessage() : httpRsp.msg;
                        FMLog.instance.debug("ProtocolCall", "getFromNetError code=" + httpRsp.code + "; msg=" + httpRsp.msg + "; data=" + httpRsp.data);
                        HttpErrorRsp error = new HttpErrorRsp(httpRsp.code, message, httpRsp.data);
                        callbackError(DataFrom.Net, request, error, cb);

                        if (httpRsp.code == ErrorCodes.CODE_UNAUTHORIZED) {
                            if (logoutHandler != null) {
                                logoutHandler.onLogout();
                            }
                        }
                    }
                } else {
                    callbackSuccessRaw(DataFrom.Net, request, rsp.body(), cb);
                }
            } else {
                // Failures under 500, 401 included, are retried first. The error callback and
                // logout run only once retries are used up, or at once for 5xx.
                if (shouldRetry(rsp, tag)) {
                    return;
                }
                HttpErrorRsp error = HttpErrorRsp.createByResponse(rsp);
                // createByResponse can yield null, in which case a generic error carrying the HTTP
                // code is used.
                if (null == error) {
                    error = new HttpErrorRsp(rsp.code(), getUnknownErrorMessage());
                }
                callbackError(DataFrom.Net, request, error, cb);

                // unauthorized: notify logout
                if (rsp.code() == ErrorCodes.CODE_UNAUTHORIZED) {
                    if (null != logoutHandler) {
                        logoutHandler.onLogout();
                    }
                }
            }
        } catch (Exception e) {
            FMLog.instance.error("ProtocolCall", tag + " getFromNet outer Exception ", e);
        }
    }

    /**
     * Expects a JSON object with data, code and msg, plus an optional page. A missing field
     * throws, and the method returns null. data is turned back into text and parsed into
     * request.getResponseType(). An empty data string also gives null, which loadFromCache treats
     * as a miss.
     */
    public final HttpResponse parseResponse(String source, ProtocolRequest request, com.google.gson.Gson gson) {
        try {
            JSONObject json = new JSONObject(source);
            String data = json.get("data").toString();
            // empty data
            if (TextUtils.isEmpty(data)) {
                return null;
            }

            int code = json.getInt("code");
            String msg = json.getString("msg");

            JSONObject pageObj = json.optJSONObject("page");

            HttpResponse rsp = new HttpResponse();
            rsp.code = code;
            rsp.msg = msg;
            if (null != pageObj) {
                rsp.page = gson.fromJson(pageObj.toString(), PageInfo.class);
            }
            rsp.data = gson.fromJson(data, request.getResponseType());
            return rsp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

   /**
    * The lambda captures isRetry, so each scheduled run knows whether to bypass the cache.
    */
   public void schedule(long delay, boolean isRetry) {
       Runnable r = () -> execute(isRetry);

       // Runs on an IO thread after the delay: at once for start() (zero), later for retries.
       ThreadUtils.executeDelayedOnIo(r, delay);
   }

    public void start() {
        schedule(0, false);
    }

    /**
     * The null check and the message defaulting run inside the UI task. err.message is changed on
     * the passed object itself.
     */
    public final void callbackError(final DataFrom from, final ProtocolRequest request, final HttpErrorRsp err, final HttpCallback cb) {
        ThreadUtils.executeOnUiTask(new NamedTask("HttpMaster[errorCallbackInUi]", NGRunnableEnum.UI) {
            @Override
            public void run() {
                if (cb != null) {
                    // An empty message is replaced with the generic unknown-error text before
                    // cb.onFailure.
                    if (err.message == null || err.message.isEmpty()) {
                        err.message = ResourceUtils.getString(R.string.str_error_unknown);
                    }
                    cb.onFailure(from, err);
                }
            }
        });
    }

    public final String getParseErrorMessage() {
        return ResourceUtils.getString(R.string.str_error_parser_biz_data);
    }

    public final String getUnknownErrorMessage() {
        return ResourceUtils.getString(R.string.str_error_unknown);
    }

    /**
     * Paged callbacks get data and page, response callbacks get the envelope and its data, and
     * others get data only. The paged check comes first, so it wins when a callback is both kinds.
     */
    public final void callbackSuccess(final DataFrom from, final ProtocolRequest request, final HttpResponse rsp, final HttpCallback cb) {
        if (cb != null) {
            ThreadUtils.executeOnUiTask(new NamedTask("HttpMaster[successCallbackInUI]", NGRunnableEnum.UI) {
                @Override
                public void run() {
                    if (cb instanceof HttpPagedCallback) {
                        ((HttpPagedCallback)cb).onSuccess(from, rsp.data, rsp.page);
                    } else if (cb instanceof HttpResponseCallback) {
                        ((HttpResponseCallback)cb).onSuccess(from, rsp, rsp.data);
                    } else {
                        cb.onSuccess(from, rsp.data);
                    }
                }
            });
        }
    }

    /**
     * Raw results always go to the plain onSuccess, whatever the callback's subtype.
     */
    public final void callbackSuccessRaw(final DataFrom from, final ProtocolRequest req, final Object data, final HttpCallback cb) {
        if (cb != null) {
            ThreadUtils.executeOnUiTask(new NamedTask("HttpMaster[successCallbackInUI]", NGRunnableEnum.UI) {
                @Override
                public void run() {
                    cb.onSuccess(from, data);
                }
            });
        }
    }
}
