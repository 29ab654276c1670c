package uwant.com.mylibrary.request;

/**
 * Raised instead of a request when the device has no active network.
 */
public class NetworkException extends Exception {
}
