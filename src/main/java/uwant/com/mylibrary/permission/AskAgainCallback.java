package uwant.com.mylibrary.permission;

/**
 * Asked after a refusal that deserves an explanation; the answer decides whether to ask again.
 */
public interface AskAgainCallback {
    void showRequestPermission(UserResponse response);

    interface UserResponse {
        /**
         * true asks for the permissions again, false reports them refused.
         */
        void result(boolean askAgain);
    }
}
