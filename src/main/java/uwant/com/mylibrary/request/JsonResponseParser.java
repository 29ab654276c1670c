/*
 * Parses each xUtils HTTP response body with Gson into a BaseResult of the requested type and
 * turns any result code other than 0000 into a ServiceException. Any other exception during
 * parsing becomes a ServiceException with code 9000. checkResponse does nothing.
 */
package uwant.com.mylibrary.request;

import android.util.Log;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import org.xutils.http.app.ResponseParser;
import org.xutils.http.request.UriRequest;

import uwant.com.mylibrary.bean.request.BaseResult;

public class JsonResponseParser implements ResponseParser {
    Gson gson = new Gson();
    boolean isList = false;

    public JsonResponseParser() {
    }

    public JsonResponseParser(boolean isList) {
        this.isList = isList;
    }

    @Override
    public void checkResponse(UriRequest request) throws Throwable {
    }

    @Override
    public Object parse(Type resultType, Class<?> resultClass, String result) throws Throwable {
        try {
            Log.e("API", result);

            // resultType must denote BaseResult or a subtype; otherwise the assignment throws a
            // ClassCastException, which the catch below turns into code 9000.
            BaseResult baseResult = gson.fromJson(result, resultType);

            if (baseResult != null) {
                // Example: a result of 1001 throws a ServiceException with code 1001 and the
                // server's msg.
                if (!"0000".equals(baseResult.getResult())) {
                    throw new ServiceException("" + baseResult.getResult(), baseResult.getMsg());
                }
                return baseResult;
            } else {
                // A null parse, for example from an empty body, is returned as null with no error.
                return baseResult;
            }

        } catch (Exception e) {
            // Rethrowing keeps the server's code so that it is not replaced by 9000.
            if (e instanceof ServiceException) {
                throw e;
            }
            throw new ServiceException("9000", "系统异常");

        }
    }

}
