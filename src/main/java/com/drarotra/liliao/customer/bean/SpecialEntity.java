/*
 * Read-only list entry filled by parsing; each field is a boxed number or a string, so any key
 * missing from the data leaves null.
 */
package com.drarotra.liliao.customer.bean;

/**
 * 特色技术（getSpecialList.do 的列表项）
 */
public class SpecialEntity {
    private Long id;
    private String head;
    private String title;
    private String content;

    public Long getId() {
        return id;
    }

    public String getHead() {
        return head;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
