/*
 * Holds constants for network calls: a user type value, a log tag, the server base address and the
 * endpoint addresses built from it. Every endpoint is SERVER plus a path under /service, so
 * changing SERVER moves all of them together. These are compile-time constants that Java inlines
 * into the classes using them, so those classes must be recompiled after any change.
 */
package com.drarotra.liliao.customer.utils;

//常量
public class Url {
    public static final int USER_TYPE = 1;
    //打印
    public static final String LOG_FLAG = "liliaolog";
    //域名
    public static final String SERVER = "https://api.shop-host.example/liliao";

    //登陆
    public static final String LOGIN = SERVER + "/service/user/login.do";
    //注册
    public static final String REGISTER = SERVER + "/service/user/register.do";
    //验证手机号
    public static final String EXIST_USER = SERVER + "/service/user/isExistUser.do";
    //验证码-短信发送
    public static final String SEND_SMS = SERVER + "/service/user/sendSmsShortCode.do";
    //账号注册——验证验证码
    public static final String VALIDATE_CODE = SERVER + "/service/user/validateCode.do";
    //忘记密码——重置密码
    public static final String RESET_PASSWORD = SERVER + "/service/user/resetPassword.do";
    //立即预约
    public static final String BOOK_ORDER = SERVER + "/service/customer/therapyOrder/bookOrder.do";
    //立即充值
    public static final String CHARGE = SERVER + "/service/user/charge.do";
    //支付订单
    public static final String THERAPY_ORDER_PAY = SERVER + "/service/customer/therapyOrder/pay.do";
    //修改个人信息
    public static final String UPDATE_USER_INFO = SERVER + "/service/user/updateUserInfo.do";
    //修改头像
    public static final String UPDATE_USER_HEADPIC = SERVER + "/service/user/updateUserHeadPic.do";
    //获取用户信息
    public static final String USER_INFO = SERVER + "/service/user/getUserInfor.do";
    //预约订单详情
    public static final String VIEW_BOOK_ORDER_DETAILS = SERVER + "/service/customer/therapyOrder/viewBookOrderDetails.do";
    //专场列表
    public static final String SPECIAL_LIST = SERVER + "/service/customer/therapyOrder/getSpecialList.do";
    //用户补充信息
    public static final String FILL = SERVER + "/service/user/fill.do";
    //获取消息
    public static final String GETMESSAGE = SERVER + "/service/message/getMessages.do";
    //首页专场排序
    public static final String GETCONDITIONS = SERVER + "/service/doctor/therapyOrder/getConditions.do";
    //商品订单支付
    public static final String GOODS_ORDER_PAY = SERVER + "/service/goodsOrder/pay.do";


}
