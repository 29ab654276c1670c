package uwant.com.mylibrary.request;

/**
 * A refusal by the server: the answer's result code and its message.
 */
public class ServiceException extends Exception {
    private String code;

    public ServiceException(String code, String msg) {
        super(msg);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
