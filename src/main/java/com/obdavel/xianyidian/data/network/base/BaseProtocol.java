/*
 * Drives one endpoint's HTTP requests for a subclass, which gives the URL and may turn on paging,
 * caching, POST or compressed responses. load, reload, getNext and getUp fill the shared mParams
 * and call sendReqData, which sends through HttpClient with a Cookie header. Responses are parsed
 * into BaseModel with Jackson and end in requestEnd, which runs the onRequestEnd hook and then the
 * listener's onLoadEnd; errors go to onLoadError. The first and last items of each successful page
 * are kept as cursors that later page turns send as time and id. With caching on, a first-page
 * request also reads a serialized copy from the DBCache table, and successful answers to it are
 * written back.
 */
package com.obdavel.xianyidian.data.network.base;

import android.text.TextUtils;
import android.util.Log;

import com.fasterxml.jackson.core.type.TypeReference;
import com.j256.ormlite.dao.Dao;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.obdavel.common.lib.util.Logger;
import com.obdavel.xianyidian.data.database.DBHelper;
import com.obdavel.xianyidian.data.database.model.DBCache;
import com.obdavel.xianyidian.data.database.util.SerializeObject;
import com.obdavel.xianyidian.data.network.loader.LoaderAction;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.model.BaseData;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.data.network.model.ShowItemIfo;
import com.obdavel.xianyidian.sdk.util.JsonHelper;
import com.obdavel.xianyidian.presenter.app.YdApplication;
import com.obdavel.xianyidian.sdk.braodcast.BroadcastHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashSet;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public abstract class BaseProtocol<T extends BaseData> implements LoaderAction<T> {

    /**
     * In this class only RESPONSE_RESULT_ERROR is used, as the first argument MyListener passes to
     * onLoadError on failure.
     */
    public static final int RESPONSE_RESULT_ERROR = 0;// 联网失败
    public static final int RESPONSE_RESULT_SUCCESS = 1;// 联网成功
    public static final int RESPONSE_RESULT_NO_NET = -1;// 没网直接返回

    /**
     * Adds a callback for the current progress and its maximum to LoaderListener.
     */
    public interface LoadImageListener<T2> extends LoaderListener<T2> {
        public void onProgress(long progress, long max);
    }

    // 第一次请求pageflag为0
    public static final int PAGE_FLAG_FIRST = 0;
    // 上翻页pageflag为1(本接口最新时间戳(列表第1条数据))
    public static final int PAGE_FLAG_UP = 1;
    // 下翻页pageflag为2(本接口刚刚过去的时间(列表的最后一条数据))
    public static final int PAGE_FLAG_DOWN = 2;
    // 本地加载
    public static final int PAGE_CACHE_LOAD = 3;

    /**
     * One handler per request, created in sendReqData with that request's page flag; it parses
     * JSON into BaseModel, updates the paging cursors and coordinates the cache read with the
     * network answer.
     */
    public class MyResponseListener extends BaseJsonHttpResponseHandler<BaseModel<T>> {
        private int mFlag;
        /**
         * Set once a successful server answer has been handled; getCache checks it and skips
         * delivering the cached copy if the server already answered.
         */
        private boolean fromServer = false;
        private boolean fromCache = false;
        private String text;
        /**
         * Set only by getCache, so saveCache stores nothing unless this request also read the
         * cache.
         */
        private String mkey;

        public MyResponseListener(int pageflag) {
            mFlag = pageflag;
        }

        //保存缓存
        private void saveCache(final BaseModel<T> model) {
            // Serialization and the database write are handed to postRunnable instead of being
            // done inline; any failure is only printed.
            postRunnable(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (!TextUtils.isEmpty(mkey)) {
                            String ser = SerializeObject.objectToString(model);
                            DBCache cache = new DBCache();
                            cache.setKey(mkey);
                            cache.setValue(ser);
                            Dao dao = DBHelper.getHelper().getDao(DBCache.class);
                            dao.createOrUpdate(cache);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        //获取缓存
        public void getCache(final long currentTime) {
            // Set synchronously, before the runnable, because saveCache reads the same field when
            // the response arrives.
            mkey = getCacheKey(currentTime);//缓存key
            postRunnable(new Runnable() {
                @Override
                public void run() {
                    try {
                        // When the server answer has already been handled, the cached copy is
                        // older and is dropped.
                        if (!fromServer) {
                            Dao dao = DBHelper.getHelper().getDao(DBCache.class);
                            List list = dao.queryBuilder().where()
                                    .eq("key", mkey).query();
                            // Only the first matching row is used; no row simply means nothing is
                            // delivered from the cache.
                            if (list != null && list.size() != 0) {
                                DBCache cache = (DBCache) list.get(0);
                                String ser = cache.value;
                                BaseModel<T> model = (BaseModel<T>)SerializeObject.stringToObject(ser);
                                if (mLoaderListenner != null && model != null) {
                                    fromCache = true;
                                    // Cached data is reported with PAGE_CACHE_LOAD instead of the
                                    // request's flag, and the paging cursors are left untouched.
                                    requestEnd(PAGE_CACHE_LOAD, model);
                                }
                            }
                        } //else 已经有服务器返回 不用取缓存
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, BaseModel<T> model) {
            Logger.e("onSuccess url:" + getApiUrl() + ", rawJsonResponse:" + rawJsonResponse);
            Log.e("devtag","onSuccess url:" + getApiUrl() + ", rawJsonResponse:" + rawJsonResponse);
            Logger.json(rawJsonResponse);
            // An empty body still ends the request, and the listener receives null data.
            if (model == null) {//返回数据为空
                if (mLoaderListenner != null) {
                    requestEnd(mFlag, null);
                }
            } else if (model.ret == 100 && !mFilterUrl.contains(getApiUrl())) {
                // ret 100 on an endpoint outside mFilterUrl broadcasts token expiry and reports
                // nothing to the listener; on a filtered endpoint the next check handles it like
                // any other nonzero ret.
                BroadcastHelper.sendTokenExpiredBroadcast(YdApplication.getApplication());
            } else if (model.ret != 0 && mLoaderListenner != null) {//没有成功返回，报错
                    // Reported with 0 as the first argument instead of mFlag, then the ret code
                    // and the server message.
                    mLoaderListenner.onLoadError(0, model.ret, model.msg);
            } else {
                fromServer = true;//成功
                //保存缓存
                saveCache(model);
                // First pages and unknown flags reset both cursors; an up page moves only the
                // first one and a down page only the last. For example, a down page whose
                // getLastItem is null keeps the old mLastShowItemIfo, so the next getNext sends
                // the same time and id again.
                switch (mFlag) {
                    case PAGE_FLAG_FIRST:// 第一页
                        mFirstShowItemIfo = model.getFirstItem();
                        mLastShowItemIfo = model.getLastItem();
                        requestEnd(mFlag, model);
                        break;
                    case PAGE_FLAG_UP:// 上翻页
                        ShowItemIfo temp = model.getFirstItem();
                        if (temp != null) {
                            mFirstShowItemIfo = temp;
                        }
                        requestEnd(mFlag, model);
                        break;
                    case PAGE_FLAG_DOWN:// 下翻页
                        temp = model.getLastItem();
                        if (temp != null) {
                            mLastShowItemIfo = temp;
                        }
                        requestEnd(mFlag, model);
                        break;
                    default:
                        mFirstShowItemIfo = model.getFirstItem();
                        mLastShowItemIfo = model.getLastItem();
                        requestEnd(mFlag, model);
                        break;
                }
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, BaseModel<T> errorResponse) {
            // rawJsonData may be null; it is set to empty so the contains check and the logging
            // below work.
            if (TextUtils.isEmpty(rawJsonData)) {
                rawJsonData = "";
            }
            Logger.e("onFailure:" + throwable.getMessage());
            Logger.e("Request url:", getApiUrl() + ", rawJsonData:" + rawJsonData);
            Logger.json(rawJsonData);
            // A body containing ret":0 means the server reported success but the handler still
            // failed, so the message points at a mismatch between the JSON and the model.
            if (rawJsonData.contains("ret\":0")) {
                Logger.d("请求接口返回失败，但请求数据正常！请查看数据格式是否一致");
            } else {
                Logger.e("获取数据失败！");
            }
            if (mLoaderListenner != null) {
                // Unlike the ret error in onSuccess, this passes the page flag and the HTTP status
                // code.
                mLoaderListenner.onLoadError(mFlag, statusCode, rawJsonData);
            }
        }


        @Override
        protected BaseModel<T> parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
            // Uses getTypeRef, so a subclass that overrides it decides the concrete data type.
            return (BaseModel<T>) JsonHelper.getObjectMapper().readValue(rawJsonData, getTypeRef());
        }
    }

    /**
     * Null until setLoadListener or load is called; most result paths check it and drop results
     * while it is null.
     */
    protected LoaderListener<T> mLoaderListenner = null;

    /**
     * Shared by all calls: reload, getNext and getUp add to the same params, so time, id and
     * pageflag stay in place for later requests unless replaced or removed, e.g. a reload after
     * getNext still sends the old time and id.
     */
    protected RequestParams mParams = new RequestParams();

    @Override
    public RequestParams getParams() {
        return mParams;
    }

    /**
     * Subclass hook for extra parameters. reload calls it before putting pageflag, while getNext
     * and getUp call it after the paging keys, so only on page turns can a subclass override them.
     */
    protected void setRequestParams(RequestParams params, int mPageFlag) {
    }

    public abstract String getApiUrl();

    /**
     * Suffix mixed into getCacheKey and set through addCacheKey, so one endpoint can keep separate
     * cache rows for different queries.
     */
    public String mCacheKey = "";

    /**
     * 判断是否支持缓存
     * 默认为不支持缓存，想支持缓存应Override这个方法。
     */
    protected boolean needCache() {
        if (isPost())
            return false;
        else
            return false;
    }

    /**
     * When true, responses go to MyListener, which inflates the raw bytes with decompress before
     * parsing, instead of to the JSON handler.
     */
    public boolean isGzip = false;

    public boolean getIsGzip() {
        return isGzip;
    }

    @Override
    public void setLoadListener(LoaderListener<T> stLoadListenner) {//设置监听
        mLoaderListenner = stLoadListenner;
    }

    @Override
    public void reload() {//首次加载
        setRequestParams(mParams, PAGE_FLAG_FIRST);
        if (needPageTurn()) {
            mParams.put("pageflag", String.valueOf(PAGE_FLAG_FIRST));
        }
        sendReqData(mParams, PAGE_FLAG_FIRST);
    }

    protected boolean needPageTurn() {// 默认不支持翻页
        return false;
    }

    @Override
    public void getNext() {//加载下一页
        if (needPageTurn()) {// 支持翻页
            // Before any page has loaded there is no cursor, so only pageflag is set.
            if (mLastShowItemIfo != null) {
                mParams.put("time", String.valueOf(mLastShowItemIfo.time));
                mParams.put("id", mLastShowItemIfo.id);
            }
            mParams.put("pageflag", String.valueOf(PAGE_FLAG_DOWN));
        }
        setRequestParams(mParams, PAGE_FLAG_DOWN);
        sendReqData(mParams, PAGE_FLAG_DOWN);
    }

    @Override
    public void getUp() {//上一页
        if (needPageTurn()) {// 支持翻页
            if (mFirstShowItemIfo != null) {
                mParams.put("time", String.valueOf(mFirstShowItemIfo.time));
                mParams.put("id", mFirstShowItemIfo.id);
            }
            mParams.put("pageflag", String.valueOf(PAGE_FLAG_UP));
        }
        setRequestParams(mParams, PAGE_FLAG_UP);
        sendReqData(mParams, PAGE_FLAG_UP);
    }

    /**
     * Written only by MyResponseListener.onSuccess; read by getNext, getUp and the cache-time
     * choice in sendReqData.
     */
    protected ShowItemIfo mLastShowItemIfo;// 保持当前加载的最新的数据的最后一条，以后加载更多时使用
    protected ShowItemIfo mFirstShowItemIfo;// 保持当前加载的最新的数据的第一条，以后刷新时候使用

    /**
     * Single exit for results: the subclass hook runs first, then the listener receives only the
     * data part of the model. Exceptions thrown by the listener are caught and printed here.
     */
    private void requestEnd(int flag, BaseModel<T> mode) {
        onRequestEnd(flag, mode);
        if (mLoaderListenner != null) {
            try {
                // mode can be null after an empty response or a failed parse. The listener then
                // receives null data, after onRequestEnd has already run with null.
                mLoaderListenner.onLoadEnd(flag, mode != null ? mode.getdata() : null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Override to see the whole model, including ret and msg, before the listener gets its data.
     */
    protected void onRequestEnd(int flag, BaseModel<T> mode) {
    }


    protected boolean isPost() {
        return false;
    }

    protected String getCookie() {
        return null;
    }

    /**
     * @param time 增量缓存key
     */
    protected String getCacheKey(long time) {
        // Example: URL "/a", time 0 and mCacheKey "x" give "/a0x", and the key returned is the
        // decimal string of that text's String.hashCode.
        String key = getApiUrl() + time + mCacheKey;
        String hash = "" + key.hashCode();
        Logger.i("getCacheKey hash: %s", hash);
        return hash;
    }

    protected void sendReqData(RequestParams params, int flag) {
        String url = getApiUrl();
        // An empty URL fails here, before any header or handler is built.
        if (TextUtils.isEmpty(url))
            throw new IllegalArgumentException("request url Must not be empty!");
        Header[] headers = new Header[1];
        // The value comes from getCookie, which returns null in this class unless a subclass
        // overrides it, as HttpLoader does.
        headers[0] = new BasicHeader("Cookie", getCookie());
        MyResponseListener asyncResponseHandler = new MyResponseListener(flag);
        MyListener mListener = new MyListener();
        //读缓存
        if (needCache()) {
            // currentTime takes the cursor matching the flag, else 0, but only PAGE_FLAG_FIRST
            // reads the cache, so first-page keys are built with time 0. Since mkey is set only
            // there, only first-page answers are saved.
            long currentTime = 0;
            if (flag == PAGE_FLAG_DOWN) {
                if (mLastShowItemIfo != null)
                    currentTime = mLastShowItemIfo.time;
            } else if (flag == PAGE_FLAG_UP) {
                if (mFirstShowItemIfo != null)
                    currentTime = mFirstShowItemIfo.time;
            }
            if (flag == PAGE_FLAG_FIRST) {
                asyncResponseHandler.getCache(currentTime);
            }
        }

        // isPost chooses POST or GET, and getIsGzip chooses MyListener or the JSON handler. On the
        // MyListener path nothing is cached and the cursors are never updated.
        if (isPost()) {
            if (getIsGzip()) {
                HttpClient.httpPostWithCookie(url, headers, params, mListener);
            } else {
                HttpClient.httpPostWithCookie(url, headers, params, asyncResponseHandler);
            }
        } else {
            if (getIsGzip()) {
                HttpClient.httpsGetWithCookie(url, headers, params, mListener);
            } else {
                HttpClient.httpsGetWithCookie(url, headers, params, asyncResponseHandler);
            }
        }

    }

    /**
     * Handles compressed bodies: it inflates them, parses with the same type reference and reports
     * through requestEnd.
     */
    public class MyListener extends AsyncHttpResponseHandler {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            String text = null;
            try {
                // If inflating fails, text stays null, the parse below cannot produce a model, and
                // the listener then receives null data.
                text = decompress(responseBody);
            } catch (Exception e1) {

                e1.printStackTrace();
            }

            Logger.json(text);

            BaseModel<T> model = null;
            try {
                model = (BaseModel<T>) JsonHelper.getObjectMapper().readValue(text, getTypeRef());
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Always reported as PAGE_FLAG_FIRST, whatever flag the request used.
            if (mLoaderListenner != null)
                requestEnd(PAGE_FLAG_FIRST, model);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable e) {
            // Failure details are discarded; the listener only gets RESPONSE_RESULT_ERROR, 0 and
            // null.
            if (mLoaderListenner != null)
                mLoaderListenner.onLoadError(RESPONSE_RESULT_ERROR, 0, null);
        }

    }

    public void addCacheKey(String key) {
        this.mCacheKey = key;
    }

    /**
     * The value stays in the shared mParams for every later request until removed.
     */
    public void addRequestParams(String key, String value) {
        mParams.put(key, value);
    }

    public void addRequestParams(String key, File file) {
        try {
            // RequestParams.put with a File throws FileNotFoundException for a missing file; the
            // key is then not added and the request is still sent without it.
            mParams.put(key, file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void removeRequestParams(String key) {
        mParams.remove(key);
    }

    public Class<?> getModelClass() {
        return BaseModel.class;
    }

    /**
     * The default maps to BaseModel<BaseData>; subclasses override it so Jackson builds their own
     * data type in both handlers.
     */
    public TypeReference<?> getTypeRef() {
        TypeReference<BaseModel<BaseData>> typeRef = new TypeReference<BaseModel<BaseData>>() {
        };
        return typeRef;
    }


    /**
     * Compared by exact equality with getApiUrl in onSuccess; on these endpoints ret 100 does not
     * trigger the token-expired broadcast.
     */
    private static HashSet<String> mFilterUrl = new HashSet<String>();

    static {//增加个过滤
        mFilterUrl.add("/pile/ischarging");
        mFilterUrl.add("/user/updateuserinfo");
        mFilterUrl.add("/user/logout");
        mFilterUrl.add("/station/piles");
    }

    /**
     * The listener is set before reload, because results that arrive while it is null are dropped.
     */
    public void load(LoaderListener<T> stLoadListenner) {
        setLoadListener(stLoadListenner);
        reload();
    }

    /**
     * Inflates zlib-wrapped data with Inflater in 1 KB steps into a buffer that starts at the
     * input size and grows as needed.
     */
    public static String decompress(byte[] value) throws DataFormatException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream(
                value.length);
        Inflater decompressor = new Inflater();
        try {
            decompressor.setInput(value);
            byte[] buf = new byte[1024];
            while (!decompressor.finished()) {
                int count = decompressor.inflate(buf);
                // A step that yields nothing while more input or a dictionary is needed means the
                // data is truncated or unusable, so it throws instead of looping forever.
                if (count == 0 && (decompressor.needsInput() || decompressor.needsDictionary())) {
                    throw new DataFormatException("incomplete compressed data");
                }
                bos.write(buf, 0, count);
            }
        } finally {
            // Frees the inflater's native memory even when inflating throws.
            decompressor.end();
        }
        // Bytes are turned into text with the platform default charset.
        return bos.toString();
    }
}
