package uwant.com.mylibrary.bean.request;

import org.xutils.http.annotation.HttpResponse;

import uwant.com.mylibrary.request.JsonResponseParser;

/**
 * An answer carrying one object in data.
 * Annotated again: xUtils reads @HttpResponse from the answer's own class only.
 */
@HttpResponse(parser = JsonResponseParser.class)
public class CommonBeanBase<T> extends BaseResult {
    private T data;

    public T getData() {
        return data;
    }
}
