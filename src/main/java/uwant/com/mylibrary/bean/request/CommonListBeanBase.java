package uwant.com.mylibrary.bean.request;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

import uwant.com.mylibrary.request.JsonResponseParser;

/**
 * An answer carrying a list in data.
 * Annotated again: xUtils reads @HttpResponse from the answer's own class only.
 */
@HttpResponse(parser = JsonResponseParser.class)
public class CommonListBeanBase<T> extends BaseResult {
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
