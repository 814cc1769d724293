/*
 * Records one cash-back attempt on an order: status code, amount, time and message texts. isError
 * turns the status into a failure flag.
 */
package com.quamevex.shop.mao.bean;

//订单返现记录
public class ShopStoreOrderCashBackListBean {
   /**
    * Only "0" has a meaning here, through isError.
    */
   private String status ;   //0失败
   /**
    * Boxed Double, so it can be null when the amount is missing.
    */
   private Double backAmount;    // 申请返现金额
   private String typeMag;
   private String failureMag;
   private String refundFailure;

   private String cashbackTime; //返现时间

   public String getFailureMag() {
      return failureMag;
   }

   public void setFailureMag(String failureMag) {
      this.failureMag = failureMag;
   }

   public String getTypeMag() {
      return typeMag;
   }

   public void setTypeMag(String typeMag) {
      this.typeMag = typeMag;
   }

   public String getRefundFailure() {
      return refundFailure;
   }

   public void setRefundFailure(String refundFailure) {
      this.refundFailure = refundFailure;
   }

   public String getStatus() {
      return status;
   }

   public void setStatus(String status) {
      this.status = status;
   }

   public Double getBackAmount() {
      return backAmount;
   }

   public void setBackAmount(Double backAmount) {
      this.backAmount = backAmount;
   }

   public String getCashbackTime() {
      return cashbackTime;
   }

   public void setCashbackTime(String cashbackTime) {
      this.cashbackTime = cashbackTime;
   }

   /**
    * True only for status "0". Null or any other code counts as not failed.
    */
   public boolean isError(){
      return  "0".equals(status);
   }
}
