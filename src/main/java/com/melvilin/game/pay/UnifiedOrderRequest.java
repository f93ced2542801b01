/*
 * Posts a unified-order request as XML and reports the HTTP outcome through a PayCallback.
 * postOrder saves the callback in a field, turns the parameter map into an XML body with buildXml,
 * then starts a PostTask with the URL and that body. In the background, the task writes the body
 * and calls onError for any status but 200, or onResponse with the unread response stream. Both
 * callbacks run on the AsyncTask worker thread, and an exception reaches neither. The callback
 * field is shared by all tasks of one instance, so a later postOrder redirects results of tasks
 * still running.
 */
package com.melvilin.game.pay;

import android.os.AsyncTask;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class UnifiedOrderRequest {
    private PayCallback callback;
    public void postOrder(String url, Map<String,String> data, PayCallback callback) {
        this.callback = callback;
        //组装参数
        String xmlparam = buildXml(data);
        PostTask task = new PostTask();
        // execute returns at once, so postOrder itself reports nothing; the outcome arrives only
        // through the callback.
        task.execute(new String[]{url, xmlparam});
    }

    /**
     * 组装微信接口参数
     */
    private static String buildXml(Map<String,String> signParams) {
        // 1.设置请求参数
        String paramsXml = "<xml>\n";
        // Tags come out in this fixed order, each value concatenated as given with no escaping; a
        // missing key yields the text null, e.g. appid "wx1" gives <appid>wx1</appid> and a
        // newline.
        paramsXml += "<" + "appid" + ">" + signParams.get("appid") + "</" + "appid"
                + ">\n";
        paramsXml += "<" + "mch_id" + ">" + signParams.get("mch_id") + "</" + "mch_id"
                + ">\n";
        paramsXml += "<" + "nonce_str" + ">" + signParams.get("nonce_str") + "</"
                + "nonce_str" + ">\n";
        paramsXml += "<" + "body" + ">" + signParams.get("body") + "</" + "body"
                + ">\n";
        paramsXml += "<" + "out_trade_no" + ">" + signParams.get("out_trade_no") + "</"
                + "out_trade_no" + ">\n";
        paramsXml += "<" + "total_fee" + ">" + signParams.get("total_fee") + "</" + "total_fee"
                + ">\n";
        paramsXml += "<" + "spbill_create_ip" + ">" + signParams.get("spbill_create_ip") + "</"
                + "spbill_create_ip" + ">\n";
        paramsXml += "<" + "notify_url" + ">" + signParams.get("notify_url") + "</" + "notify_url"
                + ">\n";
        paramsXml += "<" + "trade_type" + ">" + signParams.get("trade_type") + "</" + "trade_type"
                + ">\n";
        paramsXml += "<" + "sign" + ">" + signParams.get("sign") + "</" + "sign"
                + ">\n";
        paramsXml += "</xml>";
        return paramsXml;
    }

    private class PostTask extends AsyncTask {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Object[] params) {
            // The cast works because postOrder passed a String[] as the varargs array; index 0 is
            // the URL and index 1 the XML body.
            String result = sendRequest((String[])params);
            return result;
        }

        @Override
        protected void onPostExecute(Object o) {
             // o is always null because sendRequest returns null; the outcome has already gone
             // through the callback.
             handleResult((String) o);
        }
        protected void handleResult(String result){
            super.onPostExecute(result);
        }

        protected String sendRequest(String... params) {

            try {
                URL url = new URL(params[0]);
                byte[] xml = params[1].getBytes("UTF-8");
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setConnectTimeout(5 * 1000);
                urlConnection.setDoOutput(true);//允许输出
                urlConnection.setDoInput(true);
                urlConnection.setUseCaches(false);//不允许使用缓存
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("Connection", "Keep-Alive");// 维持长连接
                urlConnection.setRequestProperty("Charset", "UTF-8");
                // The length is the UTF-8 byte count, not the character count, so non-ASCII text
                // in the body is counted correctly.
                urlConnection.setRequestProperty("Content-Length",String.valueOf(xml.length));
                urlConnection.setRequestProperty("Content-Type","text/xml; charset=UTF-8");
                urlConnection.setRequestProperty("X-ClientType","2");
                urlConnection.getOutputStream().write(xml);
                urlConnection.getOutputStream().flush();
                urlConnection.getOutputStream().close();

                int code = urlConnection.getResponseCode();
                // Any status other than 200, including other 2xx codes, is reported as an error.
                if (code != 200) {
                    callback.onError("loadListener.onError(\"网络错误,请确认网络或稍后再试\");");
                } else {
                    InputStream is = urlConnection.getInputStream();
                    // The stream is handed over unread, so the callback must read it, still on the
                    // worker thread.
                    callback.onResponse(is);
                }
            } catch (Exception e) {
                // A bad URL, a timeout or an I/O failure ends here, so neither callback is called.
                e.printStackTrace();
            }

            return null;
        }
    }
}
