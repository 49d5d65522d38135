/*
 * Sends the app's GET and POST requests through two shared loopj AsyncHttpClient instances built
 * once when the class loads: `client`, used only by getWithAuth, and `httpsClient`, used by every
 * other request method, whose sockets come from a TLS factory that leaves server checks to the
 * platform trust manager. Each request method first runs addHttpParams on the url exactly as the
 * caller passed it. That stamps the params with the current Unix time in seconds and a g_tk MD5
 * signature. The method then resolves the url against HttpSetting.BASE_URL and queues the request
 * with the caller's handler. Because both clients are shared static state, setHttpsTimeOut and
 * setURLEncodingEnabled affect every later request on httpsClient.
 */
package com.obdavel.xianyidian.data.network.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.obdavel.common.lib.util.Logger;
import com.obdavel.xianyidian.data.network.handler.ProxyJsonHttpResponseHandler;
import com.obdavel.xianyidian.data.network.handler.RetryHandler;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Principal;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.Header;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

/**
 * <h5>UseFor:</h5>AsyncHttpClient网络请求类，使用第三方frame进行POST 或 GET
 */
public class HttpClient {
    private static final String TAG = HttpClient.class.getSimpleName();
    public static String APP_VERSION_NAME = "2.1.8.2";

    /**
     * Configured with the default timeout, Referer, user agent and a RetryHandler.
     */
    private static AsyncHttpClient client = getInstance();

    /**
     * Null when getHttpsClientInstance could not set up its TLS socket factory.
     */
    private static AsyncHttpClient httpsClient = getHttpsClientInstance();

    /**
     * Holds the timeout last given to httpsClient, starting at the same 25 s as
     * HttpSetting.TIME_OUT_SPAN; it is only read to return the old value from setHttpsTimeOut.
     */
    private static int timeoutHttpsSpan = 25 * 1000;

    JsonHttpResponseHandler mResponseHandler;
    RequestParams mParams = null;

    /**
     * 携带用户身份验证的get请求
     *
     * @param url             请求地址
     * @param params          参数
     * @param responseHandler handler
     */
    public static void getWithAuth(String url, RequestParams params, final JsonHttpResponseHandler responseHandler) {
        try {
            if (params == null) {
                params = new RequestParams();
            }
            // The signature is taken over the url before it is made absolute, so a relative path
            // and a full address for the same endpoint give different g_tk values.
            addHttpParams(params, url);
            //get方式请求
            final String finalUrl = getAbsoluteUrl(url);
            Header[] headers = new Header[]{
                    new BasicHeader("Cookie", assembleCookie())
            };
            client.get(null, finalUrl, headers, params, new ProxyJsonHttpResponseHandler(finalUrl, responseHandler));
        } catch (Error e) {
            e.printStackTrace();
        }
    }


    @Deprecated
    public static void getWithAuthEx(String url, RequestParams params, JsonHttpResponseHandler responseHandler) {
        getWithAuthEx(url, params, responseHandler, false, 0);
    }

    @Deprecated
    public static void getWithAuthEx(String url, RequestParams params, JsonHttpResponseHandler responseHandler,
                                     boolean blocking, int timeout) {

    }


    /**
     * Any address starting with "http", including https, is returned untouched, even untrimmed.
     * Anything else is trimmed and appended to BASE_URL, so " /user/info" becomes BASE_URL +
     * "/user/info". A null url throws NullPointerException at trim.
     */
    public static String getAbsoluteUrl(String relativeUrl) {
        if (!relativeUrl.trim().startsWith("http")) {
            String url;
            url = HttpSetting.BASE_URL;
            relativeUrl = url + relativeUrl.trim();
        }
        return relativeUrl;
    }

    /**
     * Returns the lowercase hex MD5 of the UTF-8 bytes of s, always 32 characters; missing MD5 or
     * UTF-8 support becomes a RuntimeException.
     */
    public static String md5(String s) {
        byte[] md;
        try {
            byte[] btInput = s.getBytes("UTF-8");
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得密文
            md = mdInst.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }

        // 把密文转换成十六进制的字符串形式
        try {
            StringBuilder sb = new StringBuilder(md.length * 2);
            for (int i = 0; i < md.length; i++) {
                // Masking with 0xff turns a negative byte into 0..255, so -1 prints as "ff". Bytes
                // below 0x10 get a leading "0" because toHexString drops it: 0x0a gives "0a", not
                // "a".
                if ((md[i] & 0xff) < 0x10)
                    sb.append("0");
                sb.append(Integer.toHexString(md[i] & 0xff));
            }
            return sb.toString();

        } catch (Error e) {
            return "";
        }
    }


    /**
     * @param strUid  用户名
     * @param strUrl  用户所使用的URL
     * @param strTime 时间s
     */
    public static String getWriteToken(String strUid, String strUrl, String strTime) {
        // 处理入参
        if (null == strUrl || null == strUid) {
            return "";
        }

        // 强行转换一下url, 去掉服务器别名和域名
        int pos = strUrl.lastIndexOf("/yidian/");
        // Only the part after the last "/yidian/" is kept, so ".../yidian/user/info.php" gives
        // "user/info.php". A url without that segment, or one ending right after it, yields "".
        if (-1 == pos) {
            Log.e(TAG, "bad url: " + strUrl);
            return "";
        }
        pos += "/yidian/".length();
        if (pos >= strUrl.length()) {
            Log.e(TAG, "bad url: " + strUrl);
            return "";
        }

        try {
            strUrl = strUrl.substring(pos, strUrl.length());
            // 移除所有.php 结尾
            strUrl = strUrl.replace(".php", "");
            strUrl = strUrl.replaceAll("/", "_");
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }

        String strVerName = APP_VERSION_NAME;

        // 合法性判断
        if (null == strUid || null == strUrl || null == strVerName || null == strTime) {
            Log.e(TAG, "Invalid paramters.");
            return "";
        }
        Logger.info(TAG, "getWriteToken:" + strVerName + "," + strUid + "," + strUrl + "," + strTime);
        // 第一步，数据源
        String s1 = strVerName + '_' + strUid + '_' + strUrl;

        // 第二步，hash-md5
        String s2 = md5(s1);

        // 第三步, 串换
        int len1 = s2.length(); // 32
        // s2 is 32 hex characters, so s2_grp is 4 groups of 8. The time is cut into 4 slices of
        // ceil(len2 / 4) characters, with the last end clamped to the string's length; a 10-digit
        // time gives slices of 3, 3, 3 and 1.
        int len2 = strTime.length();
        int s2_grp = (int) Math.ceil(len1 * 1.0f / 8);
        int s2_grp_len = (int) Math.ceil(len2 * 1.0f / s2_grp);
        String s3 = "";
        // s3 interleaves hash and time. For a 10-digit time it is hash[0,8) + time[0,3) +
        // hash[8,16) + time[3,6) + hash[16,24) + time[6,9) + hash[24,32) + time[9,10).
        for (int i = 0; i < s2_grp; ++i) {
            int i_start = i * 8;
            int t_start = i * s2_grp_len;
            int t_end = t_start + s2_grp_len;
            if (t_end > len2) {
                t_end = len2;
            }
            s3 = s3 + s2.substring(i_start, i_start + 8);
            s3 = s3 + strTime.substring(t_start, t_end);
        }

        // #0 last, md5
        String token = md5(s3); // 小写
        Log.d(TAG, "md5 " + token);
        return token;
    }

    public static String assembleCookie(){
        return "test";
    }

    /**
     * The client hands one shared context to every request, and the request director keeps each
     * request's connection and request in it, so requests at the same time read each other's (a
     * connection just released: "Connection has been shut down"). Each request gets its own context,
     * whose reads fall back to the shared one (cookies and the like).
     */
    private static AsyncHttpClient newClient() {
        return new AsyncHttpClient() {
            @Override
            protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest,
                                                           String contentType, ResponseHandlerInterface responseHandler, Context context) {
                return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
            }
        };
    }

    private static AsyncHttpClient getInstance() {

        AsyncHttpClient client = newClient();
        client.setTimeout(HttpSetting.TIME_OUT_SPAN); //响应超时
        client.addHeader("Referer", HttpSetting.REFER_URL);
        client.setUserAgent(HttpSetting.AGENT);
        // Retries are set on the underlying Apache DefaultHttpClient that loopj exposes through
        // getHttpClient, hence the cast.
        DefaultHttpClient ht = (DefaultHttpClient) client.getHttpClient();
        RetryHandler retryRequest = new RetryHandler(HttpSetting.DEFAULT_MAX_RETRIES, HttpSetting.DEFAULT_RETRY_SLEEP_TIME_MILLIS);
        ht.setHttpRequestRetryHandler(retryRequest);

        return client;
    }


    private static AsyncHttpClient getHttpsClientInstance() {

        AsyncHttpClient client = newClient();
        client.setTimeout(HttpSetting.TIME_OUT_SPAN); //响应超时
        client.setUserAgent(HttpSetting.AGENT);
        client.addHeader("Referer", HttpSetting.REFER_URL);

        try {
            // An empty keystore of the default type satisfies the Apache SSLSocketFactory
            // constructor. Server certificates are checked by the system trust manager inside
            // MySSLSocketFactory, not by this store.
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            trustStore.load(null, null);
            MySSLSocketFactory sf = new MySSLSocketFactory(trustStore);
            // Apache's strict verifier requires the host to match a name in the certificate, with
            // a wildcard covering only one label.
            sf.setHostnameVerifier(MySSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
            client.setSSLSocketFactory(sf);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            // Any failure above leaves httpsClient null rather than a client without the custom
            // factory.
            client = null;
        }
        return client;
    }

    /**
     * Returns the previous timeout in milliseconds so the caller can restore it, and the new one
     * applies to every later request on the shared httpsClient. It also installs a fresh
     * RetryHandler with the default retry settings, which getHttpsClientInstance does not do
     * itself.
     */
    public static int setHttpsTimeOut(int mils) {
        int tmp = timeoutHttpsSpan;
        timeoutHttpsSpan = mils;
        httpsClient.setTimeout(mils);
        DefaultHttpClient ht = (DefaultHttpClient) httpsClient.getHttpClient();
        RetryHandler retryRequest = new RetryHandler(HttpSetting.DEFAULT_MAX_RETRIES, HttpSetting.DEFAULT_RETRY_SLEEP_TIME_MILLIS);
        ht.setHttpRequestRetryHandler(retryRequest);

        return tmp;
    }

    public static void httpsGet(String url, RequestParams params, JsonHttpResponseHandler responseHandler) {

        if (params == null) {
            params = new RequestParams();
        }
        addHttpParams(params, url);
        final String absoluteUrl = getAbsoluteUrl(url);
        // URL encoding is switched off on the shared client before each GET, so the address and
        // params go out as given. Posts do not touch this flag, so they run with whatever the last
        // GET set.
        httpsClient.setURLEncodingEnabled(false);
        httpsClient.get(null, absoluteUrl, null, params, new ProxyJsonHttpResponseHandler(absoluteUrl, responseHandler));
    }


    /**
     * 携带用户身份验证的https get请求
     *
     * @param url             请求地址
     * @param params          参数
     * @param responseHandler handler
     */
    public static void httpsGetWithCookie(String url, Header[] headers, RequestParams params, final JsonHttpResponseHandler responseHandler) {

        if (params == null) {
            params = new RequestParams();
        }
        addHttpParams(params, url);
        String absoluteUrl = getAbsoluteUrl(url);
        //get方式请求
        httpsClient.setURLEncodingEnabled(false);
        httpsClient.get(null, absoluteUrl, headers, params, new ProxyJsonHttpResponseHandler(absoluteUrl, responseHandler));
    }


    /**
     * The caller's handler goes to loopj directly instead of through ProxyJsonHttpResponseHandler.
     */
    public static void httpsGetWithCookie(String url, Header[] headers, RequestParams params, final BaseJsonHttpResponseHandler<?> responseHandler) {

        if (params == null) {
            params = new RequestParams();
        }
        addHttpParams(params, url);
        String absoluteUrl = getAbsoluteUrl(url);
        // The URL is parsed only so a malformed address gets printed; the request is sent either
        // way.
        try {
            URL tmpurl = new URL(absoluteUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        httpsClient.setURLEncodingEnabled(false);
        httpsClient.get(null, absoluteUrl, headers, params, responseHandler);
    }


    /**
     * The listener is handed straight to loopj, as in the BaseJsonHttpResponseHandler overload.
     */
    public static void httpsGetWithCookie(String url, Header[] headers, RequestParams params, final BaseProtocol.MyListener responseHandler) {
        if (params == null) {
            params = new RequestParams();
        }
        addHttpParams(params, url);
        String absoluteUrl = getAbsoluteUrl(url);
        // Parsing here only prints a malformed address; sending goes ahead regardless.
        try {
            URL tmpurl = new URL(absoluteUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        httpsClient.setURLEncodingEnabled(false);
        httpsClient.get(null, absoluteUrl, headers, params, responseHandler);
    }

    /**
     * Unlike the other methods, params may stay null here: addHttpParams then adds nothing and
     * loopj receives null params. When the address is empty or there is no handler, nothing is
     * sent and no callback follows.
     */
    public static void httpPost(final String url, RequestParams params, JsonHttpResponseHandler responseHandler) {
        addHttpParams(params, url);
        final String absoluteUrl = getAbsoluteUrl(url);
        if (!TextUtils.isEmpty(absoluteUrl) && responseHandler != null) {
            httpsClient.post(absoluteUrl, params, responseHandler);
        }
    }


    public static void httpPostWithCookie(final String url, Header[] headers, RequestParams params, final JsonHttpResponseHandler responseHandler) {
        if (params == null) {
            params = new RequestParams();
        }
        addHttpParams(params, url);
        final String absoluteUrl = getAbsoluteUrl(url);
        // Without a handler nothing is queued, so the caller hears nothing back.
        if (!TextUtils.isEmpty(absoluteUrl) && responseHandler != null) {
            httpsClient.post(null, absoluteUrl, headers, params, null, responseHandler);
        }
    }

    public static void httpPostWithCookie(final String url, Header[] headers, RequestParams params, final BaseJsonHttpResponseHandler<?> responseHandler) {

        if (params == null) {
            params = new RequestParams();
        }
        addHttpParams(params, url);
        String absoluteUrl = getAbsoluteUrl(url);

        Logger.debug("url:" + absoluteUrl);
        Logger.debug("headers:" + headers.toString());
        Logger.debug("params:" + params.toString());

        if (!TextUtils.isEmpty(absoluteUrl) && responseHandler != null) {
            httpsClient.post(null, absoluteUrl, headers, params, null, responseHandler);
        }
    }

    public static void httpPostWithCookie(final String url, Header[] headers, RequestParams params, final BaseProtocol.MyListener responseHandler) {
        if (params == null) {
            params = new RequestParams();
        }
        addHttpParams(params, url);
        final String absoluteUrl = getAbsoluteUrl(url);
        if (!TextUtils.isEmpty(absoluteUrl) && responseHandler != null) {
            httpsClient.post(null, absoluteUrl, headers, params, null, responseHandler);
        }
    }

    /**
     * Adds t (current Unix time in seconds) and g_tk (getTK over the caller's url and that same
     * time), plus four keys with empty values; null params get nothing.
     */
    private static void addHttpParams(RequestParams params, String url) {
        if (params == null) {
            return;
        }

        // Dividing by 1000 gives whole seconds, and the one string feeds both t and the signature
        // so the two always agree.
        Long time = System.currentTimeMillis() / 1000;
        String sTime = String.valueOf(time);
        params.put("g_tk", getTK(url, sTime));
        params.put("t", sTime);
        params.put("g_net", "");
        params.put("v", "");
        params.put("w_tk", "");
        params.put("did", "");

        Logger.debug("params:" + params.toString());
    }

    /**
     * Joins fixed tokens, the path and the time with double underscores, lowercases the whole
     * string and returns its MD5. Because of the lowercasing, path "/User" signs the same as
     * "/user".
     */
    public static String getTK(String path, String time) {

        StringBuilder sb = new StringBuilder();
        sb.append("nordway__").append("");
        sb.append("__").append("xian");
        sb.append("__").append(path);
        sb.append("__").append(time);
        sb.append("__brightfield");
        String md5_value = HttpClient.md5(sb.toString().toLowerCase());
        Logger.debug("getTK=:%s", md5_value);
        return md5_value;
    }


    /**
     * 继承AsyncHttpClient ,实现自定义HTTPS证书验证
     */
    public static class MySSLSocketFactory extends SSLSocketFactory {

        /**
         * Runs after super(truststore) returns and before the constructor body, so it is ready for
         * init below; getInstance may throw NoSuchAlgorithmException, which the constructor
         * declares.
         */
        SSLContext sslContext = SSLContext.getInstance("TLS");

        public MySSLSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
            super(truststore);

            // 使用系统默认的证书校验
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Initialising with a null KeyStore makes the factory use the platform's default CA
            // certificates.
            trustManagerFactory.init((KeyStore) null);
            // The first trust manager is cast to X509TrustManager, the only kind this wrapper
            // delegates to.
            final X509TrustManager systemTrustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];

            X509TrustManager tm = new X509TrustManager() {

                // Client chains are only passed to print and never rejected.
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    if (null != chain) {
                        for (X509Certificate cer : chain) {
                            print(cer);
                        }
                    }
                }

                // Server chains are printed first, then the system trust manager decides; its
                // CertificateException fails the handshake.
                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    if (null != chain) {
                        for (X509Certificate cer : chain) {
                            print(cer);
                        }
                    }
                    systemTrustManager.checkServerTrusted(chain, authType);
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return null;
                }

                private void print(X509Certificate cer) {
                    int version = cer.getVersion();
                    String alg = cer.getSigAlgName();
                    String type = cer.getType();
                    String keyType = cer.getPublicKey().getAlgorithm();
                    BigInteger sn = cer.getSerialNumber();
                    Principal pal = cer.getIssuerDN();
                    String merchID = pal.getName();


                }
            };

            // No key managers are given, so no client certificate is offered, and the wrapper is
            // the only trust manager.
            sslContext.init(null, new TrustManager[]{tm}, null);
        }

        /**
         * Layered sockets over an existing connection are created from sslContext, so the
         * wrapper's checks apply instead of the parent's truststore.
         */
        @Override
        public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException, UnknownHostException {
            return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        }

        /**
         * Plain socket creation also goes through sslContext for the same reason.
         */
        @Override
        public Socket createSocket() throws IOException {
            return sslContext.getSocketFactory().createSocket();
        }
    }

}
