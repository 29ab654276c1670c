/*
 * Base xUtils callback whose onError turns a Throwable into a user-facing message and passes it to
 * overridable hooks. The other callbacks are empty so that subclasses can override them.
 */
package uwant.com.mylibrary.request;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;

import uwant.com.mylibrary.utils.Utils;

public class MyCallBack<ResultType> implements Callback.CommonCallback<ResultType>  {

    @Override
    public void onSuccess(ResultType result) {

    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        if (ex != null && !Utils.stringIsNull(ex.getMessage())) {
        }
        String message="";
        // HttpException and any unlisted type get the same network-error message, while
        // NetworkException asks the user to check the connection.
        if(ex instanceof HttpException){
            message = "网络异常,请稍后再试";
        }else if(ex instanceof NetworkException){
            message = "请检查网络连接";
        }else if(ex instanceof ServiceException){
            message = ex.getMessage();
            ServiceException se=(ServiceException)ex;
            // For a ServiceException both hooks run: first this one with the server code, then
            // onError(message) below.
            onError(message,se.getCode());
        }else{
            message = "网络异常,请稍后再试";
        }
        onError(message);
    }
    protected void onError(String message){}
    protected void onError(String message,String status){}

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }

}
