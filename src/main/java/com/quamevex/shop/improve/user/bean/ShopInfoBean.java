/*
 * Holds a store's summary as plain data: three order-figure groups (daily, monthly, twelve-month),
 * a settlement group, the store's basic details, and three top-level waiting counters. Each nested
 * static class is a separate value holder with paired getters and setters, and the outer class
 * only holds references to them. Nothing is computed apart from two boolean helpers on the store
 * details, which derive a flag from phoneDisplay and from pauseStatus. No setter checks or copies
 * its argument. Object fields start null and int fields start at zero until they are set.
 */
package com.quamevex.shop.improve.user.bean;

import android.text.TextUtils;

import com.quamevex.shop.mao.bean.ImageReturn;

import java.util.List;

public class ShopInfoBean {

    /**
     * These five group references stay null until set, so callers must null-check a getter's
     * result before reading its figures.
     */
    private DayOrder12MonthMapBean dayOrder12MonthMap;
    private DayOrderDailyMapBean dayOrderDailyMap;
    private DayOrderMonthMapBean dayOrderMonthMap;
    private FinancialSettlemenMapBean financialSettlemenMap;
    private StoreBasicInformationMapBean storeBasicInformationMap;
    /**
     * The waiting counters are stored exactly as given; this class applies no scaling, rounding or
     * range check. Unset counters read as 0, which cannot be told apart from a real zero.
     */
    private int waitingForDays;
    private int waitingForOrderAmount;
    private int waitingForOrderCount;

    public DayOrder12MonthMapBean getDayOrder12MonthMap() {
        return dayOrder12MonthMap;
    }

    public void setDayOrder12MonthMap(DayOrder12MonthMapBean dayOrder12MonthMap) {
        this.dayOrder12MonthMap = dayOrder12MonthMap;
    }

    public DayOrderDailyMapBean getDayOrderDailyMap() {
        return dayOrderDailyMap;
    }

    public void setDayOrderDailyMap(DayOrderDailyMapBean dayOrderDailyMap) {
        this.dayOrderDailyMap = dayOrderDailyMap;
    }

    public DayOrderMonthMapBean getDayOrderMonthMap() {
        return dayOrderMonthMap;
    }

    public void setDayOrderMonthMap(DayOrderMonthMapBean dayOrderMonthMap) {
        this.dayOrderMonthMap = dayOrderMonthMap;
    }

    public FinancialSettlemenMapBean getFinancialSettlemenMap() {
        return financialSettlemenMap;
    }

    public void setFinancialSettlemenMap(FinancialSettlemenMapBean financialSettlemenMap) {
        this.financialSettlemenMap = financialSettlemenMap;
    }

    public StoreBasicInformationMapBean getStoreBasicInformationMap() {
        return storeBasicInformationMap;
    }

    public void setStoreBasicInformationMap(StoreBasicInformationMapBean storeBasicInformationMap) {
        this.storeBasicInformationMap = storeBasicInformationMap;
    }

    public int getWaitingForDays() {
        return waitingForDays;
    }

    public void setWaitingForDays(int waitingForDays) {
        this.waitingForDays = waitingForDays;
    }

    public int getWaitingForOrderAmount() {
        return waitingForOrderAmount;
    }

    public void setWaitingForOrderAmount(int waitingForOrderAmount) {
        this.waitingForOrderAmount = waitingForOrderAmount;
    }

    public int getWaitingForOrderCount() {
        return waitingForOrderCount;
    }

    public void setWaitingForOrderCount(int waitingForOrderCount) {
        this.waitingForOrderCount = waitingForOrderCount;
    }

    /**
     * Five int figures for the twelve-month span. Each defaults to 0, so a field never set looks
     * the same as a reported zero.
     */
    public static class DayOrder12MonthMapBean {

        private int discount12Month;
        private int merchantIncome12Month;
        private int orderAmount12Month;
        private int orderCount12Month;
        private int withdrawAmount12Month;

        /**
         * Each getter returns the field as stored and each setter overwrites it with no check, so
         * negative values are kept too.
         */
        public int getDiscount12Month() {
            return discount12Month;
        }

        public void setDiscount12Month(int discount12Month) {
            this.discount12Month = discount12Month;
        }

        public int getMerchantIncome12Month() {
            return merchantIncome12Month;
        }

        public void setMerchantIncome12Month(int merchantIncome12Month) {
            this.merchantIncome12Month = merchantIncome12Month;
        }

        public int getOrderAmount12Month() {
            return orderAmount12Month;
        }

        public void setOrderAmount12Month(int orderAmount12Month) {
            this.orderAmount12Month = orderAmount12Month;
        }

        public int getOrderCount12Month() {
            return orderCount12Month;
        }

        public void setOrderCount12Month(int orderCount12Month) {
            this.orderCount12Month = orderCount12Month;
        }

        public int getWithdrawAmount12Month() {
            return withdrawAmount12Month;
        }

        public void setWithdrawAmount12Month(int withdrawAmount12Month) {
            this.withdrawAmount12Month = withdrawAmount12Month;
        }
    }

    /**
     * Unlike the monthly and twelve-month groups, the daily group has no withdraw amount, only
     * discount, income, order amount and order count.
     */
    public static class DayOrderDailyMapBean {

        private int discountDaily;
        private int merchantIncomeDaily;
        private int orderAmountDaily;
        private int orderCountDaily;

        public int getDiscountDaily() {
            return discountDaily;
        }

        public void setDiscountDaily(int discountDaily) {
            this.discountDaily = discountDaily;
        }

        public int getMerchantIncomeDaily() {
            return merchantIncomeDaily;
        }

        public void setMerchantIncomeDaily(int merchantIncomeDaily) {
            this.merchantIncomeDaily = merchantIncomeDaily;
        }

        public int getOrderAmountDaily() {
            return orderAmountDaily;
        }

        public void setOrderAmountDaily(int orderAmountDaily) {
            this.orderAmountDaily = orderAmountDaily;
        }

        public int getOrderCountDaily() {
            return orderCountDaily;
        }

        public void setOrderCountDaily(int orderCountDaily) {
            this.orderCountDaily = orderCountDaily;
        }
    }

    /**
     * Same five figures as the twelve-month group, with a Month suffix instead of 12Month. Code
     * that reads both needs the matching getter from each class.
     */
    public static class DayOrderMonthMapBean {

        private int discountMonth;
        private int merchantIncomeMonth;
        private int orderAmountMonth;
        private int orderCountMonth;
        private int withdrawAmountMonth;

        public int getDiscountMonth() {
            return discountMonth;
        }

        public void setDiscountMonth(int discountMonth) {
            this.discountMonth = discountMonth;
        }

        public int getMerchantIncomeMonth() {
            return merchantIncomeMonth;
        }

        public void setMerchantIncomeMonth(int merchantIncomeMonth) {
            this.merchantIncomeMonth = merchantIncomeMonth;
        }

        public int getOrderAmountMonth() {
            return orderAmountMonth;
        }

        public void setOrderAmountMonth(int orderAmountMonth) {
            this.orderAmountMonth = orderAmountMonth;
        }

        public int getOrderCountMonth() {
            return orderCountMonth;
        }

        public void setOrderCountMonth(int orderCountMonth) {
            this.orderCountMonth = orderCountMonth;
        }

        public int getWithdrawAmountMonth() {
            return withdrawAmountMonth;
        }

        public void setWithdrawAmountMonth(int withdrawAmountMonth) {
            this.withdrawAmountMonth = withdrawAmountMonth;
        }
    }

    /**
     * Five independent int amounts. Nothing here relates the theory fee to the real fee, or checks
     * that the store amount and fees add up to any total.
     */
    public static class FinancialSettlemenMapBean {

        private int enWithdrawAmount;
        private int realServiceFee;
        private int realStoreAmount;
        private int theoryServiceFee;
        private int withdrawAmount;

        public int getEnWithdrawAmount() {
            return enWithdrawAmount;
        }

        public void setEnWithdrawAmount(int enWithdrawAmount) {
            this.enWithdrawAmount = enWithdrawAmount;
        }

        public int getRealServiceFee() {
            return realServiceFee;
        }

        public void setRealServiceFee(int realServiceFee) {
            this.realServiceFee = realServiceFee;
        }

        public int getRealStoreAmount() {
            return realStoreAmount;
        }

        public void setRealStoreAmount(int realStoreAmount) {
            this.realStoreAmount = realStoreAmount;
        }

        public int getTheoryServiceFee() {
            return theoryServiceFee;
        }

        public void setTheoryServiceFee(int theoryServiceFee) {
            this.theoryServiceFee = theoryServiceFee;
        }

        public int getWithdrawAmount() {
            return withdrawAmount;
        }

        public void setWithdrawAmount(int withdrawAmount) {
            this.withdrawAmount = withdrawAmount;
        }
    }

    /**
     * Text details of the store, an image list and two status flags. Only isShowPhone and isOff
     * derive anything from them.
     */
    public static class StoreBasicInformationMapBean {

        private String aliasName;
        private String businessTime;
        private String catName;
        private String storeAddress;
        private String storeCatId;
        private String storeDesc;
        private String storeImage;
        private String storeName;
        private String storePhone;

        /**
         * The getter hands back the stored list and the setter stores the caller's list, so
         * changes made through either reference show up in the bean. The field stays null until
         * set.
         */
        private List<ImageReturn> sysFileImageList;

        /**
         * Kept as a string. isOff treats only the exact text "1" as paused.
         */
        private String pauseStatus;

        /**
         * Stored apart from pauseStatus, and neither helper reads it.
         */
        private String storeStatus;

        private String hintMessage;

        /**
         * With the default of -1, isShowPhone is false until 0 is set.
         */
        private int phoneDisplay = -1; // 0 显示电话

        public List<ImageReturn> getSysFileImageList() {
            return sysFileImageList;
        }

        public void setSysFileImageList(List<ImageReturn> sysFileImageList) {
            this.sysFileImageList = sysFileImageList;
        }

        public String getPauseStatus() {
            return pauseStatus;
        }

        public void setPauseStatus(String pauseStatus) {
            this.pauseStatus = pauseStatus;
        }

        /**
         * Only the value 0 gives true. For example, setPhoneDisplay(0) gives true, while 1, 2 or
         * the default -1 give false.
         */
        public boolean isShowPhone() {
            return phoneDisplay == 0;
        }

        public int getPhoneDisplay() {
            return phoneDisplay;
        }

        public void setPhoneDisplay(int phoneDisplay) {
            this.phoneDisplay = phoneDisplay;
        }

        public String getHintMessage() {
            return hintMessage;
        }

        public void setHintMessage(String hintMessage) {
            this.hintMessage = hintMessage;
        }

        public String getStoreStatus() {
            return storeStatus;
        }

        public void setStoreStatus(String storeStatus) {
            this.storeStatus = storeStatus;
        }

        /**
         * TextUtils.equals accepts null, so a null pauseStatus gives false instead of throwing.
         * "1" gives true, but " 1" or "01" give false because the comparison is exact.
         */
        public boolean isOff() {
            return TextUtils.equals("1", pauseStatus);
        }

        public String getAliasName() {
            return aliasName;
        }

        public void setAliasName(String aliasName) {
            this.aliasName = aliasName;
        }

        public String getBusinessTime() {
            return businessTime;
        }

        public void setBusinessTime(String businessTime) {
            this.businessTime = businessTime;
        }

        public String getCatName() {
            return catName;
        }

        public void setCatName(String catName) {
            this.catName = catName;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public void setStoreAddress(String storeAddress) {
            this.storeAddress = storeAddress;
        }

        public String getStoreCatId() {
            return storeCatId;
        }

        public void setStoreCatId(String storeCatId) {
            this.storeCatId = storeCatId;
        }

        public String getStoreDesc() {
            return storeDesc;
        }

        public void setStoreDesc(String storeDesc) {
            this.storeDesc = storeDesc;
        }

        public String getStoreImage() {
            return storeImage;
        }

        public void setStoreImage(String storeImage) {
            this.storeImage = storeImage;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        /**
         * Returned as stored. isShowPhone does not check that this is non-empty, so a caller that
         * shows the phone on that flag should also check for null or empty.
         */
        public String getStorePhone() {
            return storePhone;
        }

        public void setStorePhone(String storePhone) {
            this.storePhone = storePhone;
        }
    }
}
