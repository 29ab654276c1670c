/*
 * Exercises the request library without screens. ApiManager's upload and post calls go to the
 * clinic API server and report through MyCallBack, and Rec records those callbacks in order. A
 * server refusal must reach both onError overloads with its result code. An offline device gets
 * the network message without any request being made. The parser and the callback's mapping of
 * transport errors to messages are checked on their own.
 */
package com.drarotra.liliao.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.drarotra.liliao.customer.bean.UserEntity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.xutils.ex.HttpException;

import uwant.com.mylibrary.bean.request.BaseResult;
import uwant.com.mylibrary.bean.request.CommonBeanBase;
import uwant.com.mylibrary.request.ApiManager;
import uwant.com.mylibrary.request.JsonResponseParser;
import uwant.com.mylibrary.request.MyCallBack;
import uwant.com.mylibrary.request.ServiceException;

/** ApiManager over xUtils, JsonResponseParser and MyCallBack's messages. */
public class RequestTest extends AppTestBase {
    /**
     * The host is among those named in ClinicApiServer's certificate, and the path ends in
     * /service/user/, the suffix that server routes on.
     */
    static final String API = "https://api.clinic-service.example/liliao/service/user/";

    /** Records the callbacks as "ok", "code:message", "message" and "end". */
    static class Rec<T> extends MyCallBack<T> {
        /**
         * Each callback appends one entry, so the tests compare whole sequences, including the
         * order of the two error calls.
         */
        final List<String> calls = new ArrayList<>();
        T result;

        public void onSuccess(T r) {
            result = r;
            calls.add("ok");
        }

        protected void onError(String message) {
            calls.add(message);
        }

        protected void onError(String message, String status) {
            calls.add(status + ":" + message);
        }

        public void onFinished() {
            calls.add("end");
        }
    }

    @Test
    public void postAndUploadReachTheServerAndRefusalsCarryItsCode() throws Exception {
        long id = newUser("上传者", "");
        File pic = File.createTempFile("head", ".png");
        Files.write(pic.toPath(), new byte[]{1, 2, 3});
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("headIPic", pic);
        // A null parameter value must not break the upload.
        params.put("unused", null);
        // The empty anonymous subclass keeps the type argument in its generic superclass, where
        // reflection can read it; a plain new Rec<>() keeps none.
        Rec<CommonBeanBase<UserEntity>> up = new Rec<CommonBeanBase<UserEntity>>() {};
        // The file goes as the multipart part headIPic. The server saves it and returns the user
        // with headPortrait set to an /upload/ URL.
        ApiManager.UpLoadFile(API + "updateUserHeadPic.do", params, up);
        waitFor(() -> up.calls.contains("end"));
        assertEquals(Arrays.asList("ok", "end"), up.calls);
        String head = up.result.getData().getHeadPortrait();
        assertTrue(head, head.contains("/upload/"));

        params.clear();
        params.put("userId", id);
        Rec<CommonBeanBase<UserEntity>> get = new Rec<CommonBeanBase<UserEntity>>() {};
        ApiManager.Post(API + "getUserInfor.do", params, get);
        waitFor(() -> get.calls.contains("end"));
        assertEquals("上传者", get.result.getData().getNickName());
        assertEquals(head, get.result.getData().getHeadPortrait());

        // userId stays in the map, but login only looks at tel, which no user has, so the server
        // answers 1001 with 该手机号未注册.
        params.put("tel", "10000000019");
        Rec<BaseResult> refused = new Rec<BaseResult>() {};
        ApiManager.Post(API + "login.do", params, refused);
        waitFor(() -> refused.calls.contains("end"));
        // The two-argument onError runs before the one-argument one, each once, and onFinished
        // comes last.
        assertEquals(Arrays.asList("1001:该手机号未注册", "该手机号未注册", "end"), refused.calls);

        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Rec<BaseResult> offline = new Rec<BaseResult>() {};
        ApiManager.Post(API + "login.do", params, offline);
        assertEquals(Arrays.asList("请检查网络连接", "end"), offline.calls); // at once: no request made
    }

    @Test
    public void parserChecksResultCode() throws Throwable {
        try {
            // A body that is not JSON, such as a gateway error page, must become a
            // ServiceException with code 9000 and 系统异常.
            new JsonResponseParser().parse(BaseResult.class, BaseResult.class, "<html>502</html>");
            fail();
        } catch (ServiceException e) {
            assertEquals("9000", e.getCode());
            assertEquals("系统异常", e.getMessage());
        }
    }

    @Test
    public void callbackMapsErrorsToMessages() {
        Rec<Object> r = new Rec<>();
        // An HTTP status error and any other exception both map to the same network message
        // through the one-argument onError.
        r.onError(new HttpException(500, "boom"), false);
        r.onError(new IllegalStateException("x"), false);
        assertEquals(Arrays.asList("网络异常,请稍后再试", "网络异常,请稍后再试"), r.calls);
    }
}
