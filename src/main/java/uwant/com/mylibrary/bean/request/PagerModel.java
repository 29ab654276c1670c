package uwant.com.mylibrary.bean.request;

import java.util.List;

/**
 * One page of a paged list.
 */
public class PagerModel<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
