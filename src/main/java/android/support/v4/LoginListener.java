package android.support.v4;

public interface LoginListener {
    default void loginSuccess(String openid, String accesstoken, String userName) {}

    default void loginFail(String errorMsg) {}
}
