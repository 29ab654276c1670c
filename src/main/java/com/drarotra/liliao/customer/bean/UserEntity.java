package com.drarotra.liliao.customer.bean;

/**
 * 用户信息（getUserInfor.do / login.do 的 data）
 */
public class UserEntity {
    private Long id;
    private String headPortrait;
    private String nickName;
    /**
     * Epoch milliseconds as text.
     */
    private String birthday;
    /**
     * 0 = 男, 1 = 女.
     */
    private Integer sex;
    /**
     * "0" when no pay password is set.
     */
    private String payPassword;
    /**
     * VIP end date, "yyyy-MM-dd".
     */
    private String vipDateStr;

    public Long getId() {
        return id;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getNickName() {
        return nickName;
    }

    public String getBirthday() {
        return birthday;
    }

    public Integer getSex() {
        return sex;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public String getVipDateStr() {
        return vipDateStr;
    }
}
