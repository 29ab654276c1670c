package uwant.com.mylibrary.bean.request;

import org.xutils.http.annotation.HttpResponse;

import uwant.com.mylibrary.request.JsonResponseParser;

/**
 * The common part of every API answer: result ("0000" = ok) and msg. xUtils hands the body to
 * JsonResponseParser.
 */
@HttpResponse(parser = JsonResponseParser.class)
public class BaseResult {
    private String result;
    private String msg;

    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }
}
