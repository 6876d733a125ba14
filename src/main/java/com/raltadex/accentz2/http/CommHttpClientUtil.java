/*
 * Sends form-encoded POST requests through one Apache HttpClient built in the constructor, then
 * reports the outcome to a listener. makeHTTPRequest tidies the URL, builds the request with
 * createHttpPost, runs it with executeHttpRequest and branches on the status code. A 200 body is
 * cleaned and passed on. A 301 or 302 is saved to the local user log and reported as a null
 * response. Any other status is retried up to twice and then reported as null. The timeouts depend
 * on my_timeOut, so it must be set before createHttpClient runs. The connection manager is shut
 * down at the end of makeHTTPRequest, and also before an IOException from execution is rethrown.
 */
package com.raltadex.accentz2.http;

import android.content.Context;

import com.raltadex.accentz2.data.database.UserLogDBManage;
import com.raltadex.accentz2.model.UserLog;
import com.raltadex.accentz2.util.CommonUtil;
import com.raltadex.accentz2.util.Utils;
import com.raltadex.kouyu.AccentZApplication;
import com.raltadex.ycode.utils.DateTimeUtils;
import com.raltadex.ycode.utils.StringUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sourceforge.simcpux.MyLog;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/** 
 * 功能:封装访问 Http的主要方法：核心方法
 */
public class CommHttpClientUtil {


    public interface OnResponseReceivedListener {
        /**
         * Receives the cleaned body, or null after a redirect or after the retries run out; the
         * second argument carries the requestID given to makeHTTPRequest, not the HTTP status.
         */
        void onResponseReceived(String response, int responseCode);
    }

    private DefaultHttpClient httpClient;
    private Context context;
    private static final int TIMEOUT = 10;
    /**
     * In seconds; a value of 8 or less falls back to TIMEOUT when the parameters are built.
     */
    private int my_timeOut = 8;// http请求超时时间

    /**
     * Counts retries on this instance across recursive calls; a failed status triggers another
     * attempt only while it is below 2, so one call sends at most three requests.
     */
    int rety = 0;//定义重试的次数

    public CommHttpClientUtil() {
        super();
        this.httpClient = createHttpClient();
    }

    public CommHttpClientUtil(int timeOut) {
        super();
        // Must be assigned before createHttpClient, which reads it to choose the timeouts.
        my_timeOut = timeOut;
        this.httpClient = createHttpClient();
    }

    public void makeHTTPRequest(String webAddress,
                                Map<String, String> postdata,
                                Map<String, String> customizedHeader,
                                OnResponseReceivedListener callback,
                                int requestID)
            throws IOException {
        if (!StringUtils.isEmpty(webAddress)) {//URL正则表达式
            // Matches a double slash that is not preceded by a colon, so the "//" after the scheme
            // alone does not trigger the cleanup.
            String regEx_url = "[^:]//";
            Pattern p_url = Pattern.compile(regEx_url, Pattern.CASE_INSENSITIVE);
            Matcher m_url = p_url.matcher(webAddress);
            if (m_url.find()) {
                webAddress = webAddress.replaceAll("//", "/");
                webAddress = webAddress.replaceAll("http:/", "http://");
                webAddress = webAddress.replaceAll("https:/", "https://");
            }
        }
        if (postdata != null) {
            StringBuffer sb = new StringBuffer();
            // The query-style string is built only for logging; createHttpPost sends the
            // parameters in the form body.
            sb.append(webAddress).append("?");
            for (Map.Entry<String, String> item : postdata.entrySet()) {
                sb.append("").append(item.getKey()).append("=").append(item.getValue()).append("&");
            }
            Utils.Logs(this.getClass(), sb.toString());
        }
        Utils.Logs(this.getClass(), webAddress);
        HttpPost httpRequest = createHttpPost(webAddress, postdata, customizedHeader);
        HttpResponse httpResponse;
        try {
            httpResponse = executeHttpRequest(httpRequest);
        } catch (IOException e) {
            // Shutting down here too releases the connection when execution fails, before the
            // exception reaches the caller.
            httpClient.getConnectionManager().shutdown(); // 关闭连接管理器
            throw e;
        }
        HttpEntity httpEntity = httpResponse.getEntity();
        int statusCode = httpResponse.getStatusLine().getStatusCode();
        if (statusCode == HttpStatus.SC_OK) {
            // The UTF-8 body goes through CommonUtil.getRealJson before it reaches the listener.
            String response = EntityUtils.toString(httpResponse.getEntity(),
                    HTTP.UTF_8);
            /*** 获取返回的内容，去掉不需要的字符 */
            response = CommonUtil.getRealJson(response);
            executeResponseCallback(callback, response, requestID);
        } else if (statusCode == HttpStatus.SC_MOVED_TEMPORARILY
                || statusCode == HttpStatus.SC_MOVED_PERMANENTLY) {
            MyLog.e("重定向", "当前页面发生重定向了---");
            Header locationHeader = httpResponse.getFirstHeader("Location");
            // The body is read so it can be stored with the log entry.
            String response = EntityUtils.toString(httpEntity, "UTF-8");

            if (locationHeader != null) {
                String redirectUrl = locationHeader.getValue();
                MyLog.e("重定向", "重定向的URL:" + redirectUrl);
                UserLog userLog = new UserLog();
                userLog.date = DateTimeUtils.getCurrentDate4();
                // Stays empty when the request has no URI.
                String requestUrl = "";
                if (httpRequest.getURI() != null) {
                    requestUrl = httpRequest.getURI().toURL().toString();
                }
                userLog.content = "路由劫持---状态码：" + statusCode + "\r\n请求url:"
                        + requestUrl + "\r\n重定向url:" + redirectUrl
                        + "\r\n返回json:" + response;
                userLog.info1 = "hide";
                UserLogDBManage.getInstance(AccentZApplication.getInstance()).saveUserLog(userLog);
            }
            // Redirects are not followed; the listener gets null whether or not a Location header
            // was present.
            executeResponseCallback(callback, null, requestID);
        } else {
            if (httpEntity != null) {
                // Releases the unread body before the retry so the connection can be reused.
                httpEntity.consumeContent();
            }
            if (rety < 2) {
                rety++;
                // Reissues the request with the already-normalized address and the same listener
                // and requestID.
                makeHTTPRequest(webAddress, postdata, customizedHeader, callback, requestID);
            } else {
                executeResponseCallback(callback, null, requestID);
            }
        }
        httpClient.getConnectionManager().shutdown(); // 关闭连接管理器
    }

    // 创建DefaultHttpClient的实例对象
    private DefaultHttpClient createHttpClient() {
        return new DefaultHttpClient(createHttpParams());
    }

    // 在该方法里面可以对HttpClient进行参数的设置
    private HttpParams createHttpParams() {
        final HttpParams httpParams = new BasicHttpParams();

        // 设置是否进行过时连接的监测检查
        HttpConnectionParams.setStaleCheckingEnabled(httpParams, false);

        // Example: new CommHttpClientUtil(15) gives 15000 ms connection and socket timeouts, while
        // the default of 8, or any value up to 8, gives TIMEOUT, i.e. 10000 ms.
        if (my_timeOut > 8) {
            // 设置连接的超时时间
            HttpConnectionParams.setConnectionTimeout(httpParams, my_timeOut * 1000);
            // 设置Socket的超时时间
            HttpConnectionParams.setSoTimeout(httpParams, my_timeOut * 1000);
        } else {
            // 设置连接的超时时间
            HttpConnectionParams.setConnectionTimeout(httpParams, TIMEOUT
                    * 1000);
            // 设置Socket的超时时间
            HttpConnectionParams.setSoTimeout(httpParams, TIMEOUT * 1000);
        }
        // 设置Socket缓冲区的大小
        HttpConnectionParams.setSocketBufferSize(httpParams, 2 * 1024);

        return httpParams;
    }

    // 创建HttpRequestBase对象
    public HttpPost createHttpPost(String url,
                                   Map<String, String> postdata,
                                   Map<String, String> customizedHeader) {
        HttpPost httpRequest = new HttpPost(url);
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        // A null postdata map leaves the list empty, so an empty form body is still attached.
        if (postdata != null) {
            for (Map.Entry<String, String> item : postdata.entrySet()) {
                params.add(new BasicNameValuePair(item.getKey(), item.getValue()));
            }
        }

        if (customizedHeader != null) {
            for (Map.Entry<String, String> item : customizedHeader.entrySet()) {
                Header header = new BasicHeader(item.getKey(), item.getValue());
                httpRequest.addHeader(header);
            }
        }

        try {
            // 设置请求参数的编码(必须在HttpRequest被创建后)
            httpRequest.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // Java guarantees UTF-8 support, so this branch is not expected to run; it only turns
            // the checked exception into an unchecked one.
            throw new IllegalArgumentException("Unable to encode http parameters.");
        }
        return httpRequest;
    }

    // 执行网络请求
    public HttpResponse executeHttpRequest(HttpRequestBase httpRequest) throws IOException {
        Utils.Logs(this.getClass(),
                "executing HttpRequest for:" + httpRequest.getURI().toString());
        // Runs synchronously on the calling thread and throws IOException on network failure,
        // which makeHTTPRequest handles by shutting the client down.
        return httpClient.execute(httpRequest);
    }

    // 执行网络回调
    private void executeResponseCallback(OnResponseReceivedListener callback, String response, int id) {
        // The listener must not be null; it is called on the same thread that ran the request.
        callback.onResponseReceived(response, id);
    }



}
