package com.drarotra.liliao.customer.bean;

/**
 * 系统消息（getMessages.do 的列表项）
 */
public class MessageEntity {
    private String title;
    private String context;
    /**
     * 3 is a booking, 4 an order, anything else a system message.
     */
    private Integer status;
    /**
     * Epoch milliseconds as text.
     */
    private String gmt_create;

    public String getTitle() {
        return title;
    }

    public String getContext() {
        return context;
    }

    public Integer getStatus() {
        return status;
    }

    public String getGmt_create() {
        return gmt_create;
    }
}
