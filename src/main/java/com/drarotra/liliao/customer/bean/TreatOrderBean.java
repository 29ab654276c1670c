/*
 * Read-only detail record whose fields stay null unless the parsed data sets them. Day and times
 * are kept as unparsed strings, and fee is a boxed Double, so it needs a null check before
 * arithmetic.
 */
package com.drarotra.liliao.customer.bean;

/**
 * 理疗预约详情（viewBookOrderDetails.do 的 data）
 */
public class TreatOrderBean {
    private String name;
    private String clinicAddress;
    private String day;
    private String startTime;
    private String endTime;
    private String result;
    private Double fee;

    public String getName() {
        return name;
    }

    public String getClinicAddress() {
        return clinicAddress;
    }

    public String getDay() {
        return day;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getResult() {
        return result;
    }

    public Double getFee() {
        return fee;
    }
}
