package uwant.com.mylibrary.request;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Posts to the API through xUtils. The answer type comes from the callback's type argument and is
 * parsed by JsonResponseParser.
 */
public class ApiManager {

    /**
     * Posts params as form fields.
     */
    public static <T> void Post(String url, Map<String, Object> params, Callback.CommonCallback<T> callback) {
        send(url, params, false, callback);
    }

    /**
     * Posts params as a multipart body; File values are sent as file parts.
     */
    public static <T> void UpLoadFile(String url, Map<String, Object> params, Callback.CommonCallback<T> callback) {
        send(url, params, true, callback);
    }

    private static <T> void send(String url, Map<String, Object> params, boolean multipart, Callback.CommonCallback<T> callback) {
        // Without a network the request is not made: the callback gets a NetworkException.
        ConnectivityManager cm = (ConnectivityManager) x.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            callback.onError(new NetworkException(), false);
            callback.onFinished();
            return;
        }
        RequestParams requestParams = new RequestParams(url);
        requestParams.setMultipart(multipart);
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                Object value = entry.getValue();
                // Null values are left out.
                if (value instanceof File) {
                    requestParams.addBodyParameter(entry.getKey(), (File) value);
                } else if (value != null) {
                    requestParams.addBodyParameter(entry.getKey(), value.toString());
                }
            }
        }
        x.http().post(requestParams, callback);
    }
}
