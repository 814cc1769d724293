/*
 * Wraps a general status string and an audit status code; getResult is true only for status "ok",
 * isUpStatus only for audit code "1".
 */
package com.quamevex.shop.mao.bean.old;

import android.text.TextUtils;

/**
 * Explain:  状态结果
 */

public class CommonResult {
    private String status;      //通用的返回结果

    //0-待提交，1-待审核，2-待签署，3-待签署(无图片修改操作)，4-审核通过，5-已拒绝
    private String auditingStatus;  //十代

    public String getAuditingStatus() {
        return auditingStatus;
    }

    public void setAuditingStatus(String auditingStatus) {
        this.auditingStatus = auditingStatus;
    }



    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean getResult() {
        // Exact, case-sensitive match that also accepts null: "OK", "fail" or null all give false.
        return TextUtils.equals(status, "ok");
    }
//十代账号是否可修改图片
    public boolean isUpStatus(){
        return TextUtils.equals(auditingStatus, "1");
    }
}
