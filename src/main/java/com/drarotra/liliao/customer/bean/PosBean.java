/*
 * Read-only id and display name; id is a boxed Long and may be null.
 */
package com.drarotra.liliao.customer.bean;

/**
 * 部位（getConditions.do 的列表项）
 */
public class PosBean {
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
