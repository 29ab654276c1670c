/*
 * Read-only holder of booking ids kept as strings. It has no setters or constructor, so only a
 * field-based JSON parser can fill it, and any absent key leaves its field null.
 */
package com.drarotra.liliao.customer.bean;

/**
 * 预约信息，由 H5 页面以 JSON 传入（submitOrder 的 str）
 */
public class BookDTO {
    private String doctorId;
    private String userId;
    private String resultId;
    private String conditionId;
    private String scheduleId;
    private String scheduleTimeId;

    public String getDoctorId() {
        return doctorId;
    }

    public String getUserId() {
        return userId;
    }

    public String getResultId() {
        return resultId;
    }

    public String getConditionId() {
        return conditionId;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public String getScheduleTimeId() {
        return scheduleTimeId;
    }
}
