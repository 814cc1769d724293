/*
 * Wraps each server call of the store app in a static method that copies its arguments into a
 * loopj RequestParams under fixed keys. It then passes those parameters, a relative path and the
 * caller's TextHttpResponseHandler to ApiHttpClient.post. No method returns data, so whatever the
 * server sends back reaches callers only through the handler they supplied. The class holds no
 * mutable state, and no method depends on another having run first. Nearly every path sits under
 * storeapp/v2; proxyUpdateCatStoreReport and qureyProxyCatStoreReportHref post under agentapp/v2.
 */
package com.quamevex.shop.api.remote;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;

import java.io.File;

/**
 * Every method builds its own fresh RequestParams, so concurrent calls never share a parameter
 * object.
 */
public class  QuamevexApi {

    /**
     * 验证是否有新版本
     */
    @Deprecated
    public static void checkUpdate(TextHttpResponseHandler handler) {
        // Sends an empty parameter set to getUpgradeInfo. The overload that takes appType posts to
        // a different path, getAppVersionInformationList.
        ApiHttpClient.post("storeapp/v2/getUpgradeInfo", new RequestParams(), handler);
    }

    public static final String TYPE_GET_UPDATE_INFO = "1";

    /**
     * Sends the name, password and userType exactly as given. Nothing is validated or encoded
     * here, so any blank or null checks belong to the caller.
     */
    public static void login(String userName, String userPassword, String userType,
                             TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userName", userName);
        params.put("userPassword", userPassword);
        params.put("userType", userType);
        ApiHttpClient.post("storeapp/v2/login", params, handler);
    }

    //手机注册/重置
    public static void registerSubmit(String userPhone, String userType, String verificationCode,String password,
                                      TextHttpResponseHandler handler) {
        // userType comes second in the signature but is put last, so callers must follow the
        // signature order, not the order the keys are added.
        RequestParams params = new RequestParams();
        params.put("userPhone", userPhone);
        params.put("verificationCode", verificationCode);
        params.put("password", password);
        params.put("userType", userType);
        ApiHttpClient.post("storeapp/v2/registerSubmit", params, handler);
    }

    /**
     * The new password goes out under the key nPassword, the same key changePassword and
     * forgotStorePassword use for a new password.
     */
    public static void retrievalPassword(String userPhone, String nPassword, String mode,String userId,String userType,String verificationCode,
                                      TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userPhone", userPhone);
        params.put("nPassword", nPassword);
        params.put("mode", "2");
        // userId and userType are sent alongside the phone and code, so a caller without a userId
        // still passes the argument for the key.
        params.put("userId",userId);
        params.put("userType", userType);
        params.put("verificationCode", verificationCode);
        ApiHttpClient.post("storeapp/v2/retrievalPassword", params, handler);
    }
    //微信登陆/注册
    public static void weChatLogin(String unionid, String userType,
                                   TextHttpResponseHandler handler) {
        // The only identity sent is the WeChat unionid. The path is spelled weiChatLogin while the
        // method is weChatLogin, so search by the path string when matching server logs.
        RequestParams params = new RequestParams();
        params.put("unionid", unionid);
        params.put("userType", userType);
        ApiHttpClient.post("storeapp/v2/weiChatLogin", params, handler);
    }

    //上传昵称/头像
    public static void uploadNameAndHead(String userId, String nickname,String headimgurl,
                                   TextHttpResponseHandler handler) {
        // headimgurl travels as a plain string value; no file is attached by this call.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("nickname", nickname);
        params.put("headimgurl", headimgurl);
        ApiHttpClient.post("storeapp/v2/uploadNameAndHead", params, handler);
    }

    /**
     * All 57 data arguments map to keys of the same name, in signature order. Adding a field
     * therefore means editing the signature, the put block and every caller together. Nearly all
     * of them are Strings, so swapping two adjacent arguments still compiles and silently sends
     * the wrong values.
     */
    public static void addStoreV5(String mobile,
                                  String storeId,
                                  String userId,
                                  String userType,
                                  String chargeName,
                                  String type,
                                  String storeIdCardNo,
                                  String contactPhone,
                                  String email,
                                  String storeName,
                                  String aliasName,
                                  String merchantTypeId,
                                  String merchantType,
                                  String storeCatId,
                                  String storeProvinceCode,
                                  String storeCityCode,
                                  String districtCode,
                                  String storeProvinceName,
                                  String storeCityName,
                                  String districtName,
                                  String storeAddress,
                                  double longitude,
                                  double latitude,
                                  String storePhoto,
                                  String storeImage,
                                  String shopMainImageIds,
                                  String memberCode,
                                  String settlements,
                                  String bankType,
                                  String accountName,
                                  String cardNumber,
                                  String accountProp,
                                  String bankBranchNo,
                                  String bankBranch,
                                  String bankIdCardNo,
                                  String settleAccountIdCardFrontImage,
                                  String settleAccountIdCardBehindImage,
                                  String settleBankCardImageIds,
                                  String accountOpeningBank,
                                  String companyName,
                                  String companyAddress,
                                  String businessScope,
                                  String legalName,
                                  String legalIdCardNo,
                                  String legalPersonIdcardPositive,
                                  String legalPersonIdcardReverse,
                                  String businessLicenseType,
                                  String m3BusinessLicense,
                                  String businessLicensePic,
                                  String taxRegCode,
                                  String taxRegCodePic,
                                  String orgCode,
                                  String orgCodePic1,
                                  String attentmentIds,
                                  String foodHygieneLicense,
                                  String foodHygieneLicensePic,
                                  String contractImageIds,
                                TextHttpResponseHandler handler) {
        // The image fields (storePhoto, storeImage, the ...ImageIds and ...Pic keys) are strings
        // rather than File objects, so no multipart file part is built by this call.
        RequestParams params = new RequestParams();
        params.put("mobile", mobile);
        params.put("storeId", storeId);
        params.put("userId", userId);
        params.put("userType", userType);
        params.put("chargeName", chargeName);
        params.put("type", type);
        params.put("storeIdCardNo", storeIdCardNo);
        params.put("contactPhone", contactPhone);
        params.put("email", email);
        params.put("storeName", storeName);
        params.put("aliasName", aliasName);
        params.put("merchantTypeId", merchantTypeId);
        params.put("merchantType", merchantType);
        params.put("storeCatId", storeCatId);
        params.put("storeProvinceCode", storeProvinceCode);
        params.put("storeCityCode", storeCityCode);
        params.put("districtCode", districtCode);
        params.put("storeProvinceName", storeProvinceName);
        params.put("storeCityName", storeCityName);
        params.put("districtName", districtName);
        params.put("storeAddress", storeAddress);
        // longitude and latitude are the only primitive doubles here and cannot be null, so a
        // caller without a location still has to pass some number, such as 0.0, and that number is
        // sent.
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("storePhoto", storePhoto);
        params.put("storeImage", storeImage);
        params.put("shopMainImageIds", shopMainImageIds);
        params.put("memberCode", memberCode);
        params.put("settlements", settlements);
        params.put("bankType", bankType);
        params.put("accountName", accountName);
        params.put("cardNumber", cardNumber);
        params.put("accountProp", accountProp);
        params.put("bankBranchNo", bankBranchNo);
        params.put("bankBranch", bankBranch);
        params.put("bankIdCardNo", bankIdCardNo);
        params.put("settleAccountIdCardFrontImage", settleAccountIdCardFrontImage);
        params.put("settleAccountIdCardBehindImage", settleAccountIdCardBehindImage);
        params.put("settleBankCardImageIds", settleBankCardImageIds);
        params.put("accountOpeningBank", accountOpeningBank);
        params.put("companyName", companyName);
        params.put("companyAddress", companyAddress);
        params.put("businessScope", businessScope);
        params.put("legalName", legalName);
        params.put("legalIdCardNo", legalIdCardNo);
        params.put("legalPersonIdcardPositive", legalPersonIdcardPositive);
        params.put("legalPersonIdcardReverse", legalPersonIdcardReverse);
        params.put("businessLicenseType", businessLicenseType);
        params.put("m3BusinessLicense", m3BusinessLicense);
        params.put("businessLicensePic", businessLicensePic);
        params.put("taxRegCode", taxRegCode);
        params.put("taxRegCodePic", taxRegCodePic);
        params.put("orgCode", orgCode);
        params.put("orgCodePic1", orgCodePic1);
        params.put("attentmentIds", attentmentIds);
        params.put("foodHygieneLicense", foodHygieneLicense);
        params.put("foodHygieneLicensePic", foodHygieneLicensePic);
        params.put("contractImageIds", contractImageIds);

        ApiHttpClient.post("storeapp/v2/addStoreV5", params, handler);
    }
    /**
     * Posts to getStoreListV2, a path that does not match the method name.
     */
    public static void getShopList(String userId, String mobile, TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // The guard keeps userId out of the request when it is null. For example,
        // getShopList(null, phone, h) sends only the mobile key, while a non-null userId adds a
        // second key.
        if (userId != null)
            params.put("userId", userId);
        params.put("mobile", mobile);
        ApiHttpClient.post("storeapp/v2/getStoreListV2", params, handler);
    }

    /**
     * Reads the account for userId and userType. The writing counterpart, updateUserData, posts to
     * changeUserInfo with the same two identifying keys.
     */
    public static void getUserData(String userId, String userType, TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("userType", userType);
        ApiHttpClient.post("storeapp/v2/getUserInfo", params, handler);
    }
    /**
     * Both uploadFile overloads post to the same path with the fixed code 0. This one identifies
     * the upload by quamevexId, reviewId and imageType, and lets the caller choose fileType.
     */
    public static void uploadFile(String quamevexId, String reviewId,
                                  String imageType, String fileType,String uploadFile, TextHttpResponseHandler handler){
        RequestParams params = new RequestParams();
        params.put("quamevexId" , quamevexId);
        params.put("reviewId", reviewId);
        params.put("imageType", imageType);
        params.put("fileType",fileType);
        // uploadFile is a String here, so whatever represents the file must already be text; no
        // File part is built.
        params.put("uploadFile", uploadFile);
        // A fixed integer, sent identically by both overloads.
        params.put("code",0);
        ApiHttpClient.post("storeapp/v2/uploadFile", params, handler);

    }

    /**
     * This overload is keyed by userId and userType and fixes fileType to jpg. A caller sending
     * another format has to use the overload that takes fileType.
     */
    public static void uploadFile(String userId, String userType, String uploadFile, TextHttpResponseHandler handler){
        RequestParams params = new RequestParams();
        params.put("code", 0);
        params.put("fileType","jpg");
        params.put("uploadFile", uploadFile);
        params.put("userId", userId);
        params.put("userType", userType);
        ApiHttpClient.post("storeapp/v2/uploadFile",params,handler);
    }

    /**
     * Sends memberCode together with cityCode. The same memberCode key also appears in addStoreV5
     * and getSellerStoreList.
     */
    public static void memberCodeCheck(String memberCode, String cityCode, TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("memberCode", memberCode);
        params.put("cityCode", cityCode);
        ApiHttpClient.post("storeapp/v2/memberCodeCheck", params, handler);
    }
    /**
     * numStart and pageCount are primitive ints, so both are always sent. Whether numStart is a
     * row offset or a page index is up to the server, not this code.
     */
    public static void searchForBankCitic(String queryStr, int numStart, int pageCount,
                            TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("queryStr", queryStr);
        params.put("numStart", numStart);
        params.put("pageCount", pageCount);
        ApiHttpClient.post("storeapp/v2/searchForBankCitic", params, handler);
    }

    /**
     * userType is fixed to 1 rather than taken from the caller, as in updateStoreInformation. The
     * path is getShopAppInfo, without the New of the method name.
     */
    public static void getNewShopAppInfo(String storeId, String userId,TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("storeId" ,storeId);
        params.put("userId",userId);
        params.put("userType","1");
        ApiHttpClient.post("storeapp/v2/getShopAppInfo",params,handler);
    }

    /**
     * Posts to sendVerificationCode with mode passed through unchanged. registerSubmit,
     * retrievalPassword, bindingMobilePhone, addStorePassword, forgotStorePassword and
     * changeCiticBankInfo carry a verificationCode key, and this is one of the three calls here
     * that post to a code-sending path.
     */
    public static void getPhoneCode(String userPhone, String mode,TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userPhone",userPhone);
        params.put("mode",mode);
        ApiHttpClient.post("storeapp/v2/sendVerificationCode",params,handler);
    }
    /**
     * Sends the unionid key that weChatLogin also uses, together with phone, code, userType and
     * password, all in one request.
     */
    public static void bindingMobilePhone(String userPhone, String verificationCode, String userType,
                                          String password, String unionid,TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userPhone",userPhone);
        params.put("verificationCode",verificationCode);
        params.put("userType",userType);
        params.put("password",password);
        params.put("unionid",unionid);
        ApiHttpClient.post("storeapp/v2/bindingMobilePhone",params,handler);
    }


    /**
     * Posts to getStoreCashBackList. Unlike the int paging elsewhere, numStart and pageCount are
     * Integer objects here, so a caller may hand in null.
     */
    public static void getQrOrderList(String userId,String userType,String storeId
            ,Integer numStart,Integer pageCount,TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // With a null userId only userType, storeId and the paging values are put.
        if (userId != null)
            params.put("userId",userId);
        params.put("userType",userType);
        params.put("storeId",storeId);
        params.put("numStart",numStart);
        params.put("pageCount",pageCount);
        ApiHttpClient.post("storeapp/v2/getStoreCashBackList", params, handler);
    }

    /**
     * orderType and the paging values are Integers and are passed through as given. The same
     * userId null guard applies, so a call without a user still sends storeId, orderType and
     * paging.
     */
    public static void getOrderList(String userId,String storeId,Integer orderType,
                                    Integer numStart,Integer pageCount,TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        if (userId != null)
            params.put("userId",userId);
        params.put("storeId",storeId);
        params.put("orderType",orderType);
        params.put("numStart",numStart);
        params.put("pageCount",pageCount);
        ApiHttpClient.post("storeapp/v2/getOrderList", params, handler);
    }

    /**
     * Posts to getMessage with msgType and userType as Integers. getStoreOrderMessage instead
     * fixes msgType to the string 2 and uses its own path.
     */
    public static void getBaiChiMessageList(String userId,String storeId,Integer msgType,
                                            Integer numStart,Integer pageCount,
                                            Integer userType,TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        if (userId != null)
            params.put("userId",userId);
        params.put("storeId",storeId);
        params.put("msgType",msgType);
        params.put("numStart",numStart);
        params.put("pageCount",pageCount);
        params.put("userType",userType);
        ApiHttpClient.post("storeapp/v2/getMessage", params, handler);
    }

    /**
     * Posts to getNewStoreInfo. Unlike getNewShopAppInfo, it sends no userType.
     */
    public static void getShopInfo(String userId,String storeId, TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("storeId" , storeId);
        params.put("userId" ,userId );
        ApiHttpClient.post("storeapp/v2/getNewStoreInfo", params, handler);
    }

    /**
     * The handler is not the last parameter: pauseStatus follows it, so callers written for the
     * usual handler-last shape must append that extra argument. userType is fixed to 1.
     */
    public static void updateStoreInformation(String userId, String storeId, String storePhone, String storeDesc, String businessTime, String storeImage,
                                              String storeCatId, String aliasName, String phoneDisplay, String storeStatus,String hintMessage,
                                              TextHttpResponseHandler handler,String pauseStatus) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("storeId", storeId);
        params.put("userType", "1");
        params.put("storeCatId",storeCatId);
        params.put("aliasName",aliasName);
        params.put("storePhone",storePhone);
        params.put("storeDesc",storeDesc);
        params.put("businessTime",businessTime);
        params.put("storeImage",storeImage);
        params.put("phoneDisplay",phoneDisplay);
        params.put("storeStatus",storeStatus);
        params.put("pauseStatus",pauseStatus);
        params.put("hintMessage",hintMessage);
        ApiHttpClient.post("storeapp/v2/changeStoreInfo", params, handler);
    }


    /**
     * Sends the current password under oldPassword and the new one under nPassword. No comparison
     * or format check happens locally.
     */
    public static void changePassword(String userId, String userType, String oldPassword,
                                      String nPassword,TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userId",userId);
        params.put("userType",userType);
        params.put("oldPassword",oldPassword);
        params.put("nPassword",nPassword);
        ApiHttpClient.post("storeapp/v2/changePassword",params,handler);
    }

    /**
     * Every field is a String, userBirth and userSex included, so formatting is left to the
     * caller. Keys are put in a different order from the signature, but only the signature order
     * matters to callers.
     */
    public static void updateUserData(String userId, String userType, String userName, String userBirth, String userAddress,
                                      String userPhone, String userSex,TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userId" , userId);
        params.put("userName",userName);
        params.put("userBirth",userBirth);
        params.put("userAddress",userAddress);
        params.put("userPhone",userPhone);
        params.put("userSex",userSex);
        params.put("userType",userType);
        ApiHttpClient.post("storeapp/v2/changeUserInfo", params, handler);
    }

    /**
     * Reads the setting that updateStorePayPermission writes, keyed by the same userId and
     * storeId.
     */
    public static void getStorePayPermission(String userId, String storeId, TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userId" , userId);
        params.put("storeId" , storeId);
        ApiHttpClient.post("storeapp/v2/getStorePayPermission", params, handler);
    }
    /**
     * minAmount, maxAmount and paymentInterval are strings. Their format, and any check that min
     * does not exceed max, are left to the caller and the server.
     */
    public static void updateStorePayPermission(String userId, String storeId,String minAmount,String maxAmount,String paymentInterval, TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userId" , userId);
        params.put("storeId" , storeId);
        params.put("minAmount" , minAmount);
        params.put("maxAmount" , maxAmount);
        params.put("paymentInterval" , paymentInterval);
        ApiHttpClient.post("storeapp/v2/updateStorePayPermission", params, handler);
    }

    /**
     * effectTime travels as a string. This path is separate from changeCiticBankInfo, which also
     * carries branch data and a verificationCode.
     */
    public static void changeUserBankInfo(String userId,String userType,String accountName,String bankName,
                                          String cardNumber,String effectTime,String storeId,TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userId", userId );
        params.put("userType",userType);
        params.put("accountName",accountName);
        params.put("bankName",bankName);
        params.put("cardNumber",cardNumber);
        params.put("effectTime",effectTime);
        params.put("storeId" ,storeId );
        ApiHttpClient.post("storeapp/v2/changeUserBankInfo",params,handler);
    }

    /**
     * Takes the same userId, userType and storeId triple as getBankInfo and changeUserBankInfo.
     */
    public static void userBankChangeLog(String userId,String userType,String storeId,TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("storeId" ,storeId );
        params.put("userId" , userId );
        params.put("userType", userType);
        ApiHttpClient.post("storeapp/v2/userBankChangeLog", params,handler);
    }

    /**
     * Uses the same three keys as getBankInfo and userBankChangeLog; only the path differs.
     */
    public static void genQrcode(String userId,String userType,String storeId,TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userId",userId);
        params.put("userType",userType);
        params.put("storeId" ,storeId );
        ApiHttpClient.post("storeapp/v2/genQrcode", params, handler);
    }

    /**
     * Sends storeId and userId only, with no userType.
     */
    public static void getStoreCenter(String userId,String storeId,TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("storeId" ,storeId );
        params.put("userId" ,userId );
        ApiHttpClient.post("storeapp/v2/getStoreCenter", params, handler);
    }

    public static void getBankInfo(String userId,String userType,String storeId,TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userId" ,userId);
        params.put("userType",userType);
        params.put("storeId" ,storeId );
        ApiHttpClient.post("storeapp/v2/getUserBankInfo", params, handler);
    }

    /**
     * Posts to getUserRateInfo2, and its writing side, changeUserRateInfo, also targets a
     * 2-suffixed path. If the server path version changes, both methods must change together.
     */
    public static void getUserRateInfo(String userId,String userType,String storeId,TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userId" ,userId);
        params.put("userType",userType);
        params.put("storeId" ,storeId );
        ApiHttpClient.post("storeapp/v2/getUserRateInfo2", params,handler);
    }

    /**
     * rate and refundRation are primitive ints, so a fractional value has to be scaled or rounded
     * by the caller before this call. refundModel is sent as a string.
     */
    public static void changeUserRateInfo(String userId,String storeId,String refundModel ,int rate, int refundRation,TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userId",userId);
        params.put("refundModel",refundModel);
        params.put("storeId" , storeId);
        params.put("rate",rate);
        params.put("refundRation",refundRation);
        ApiHttpClient.post("storeapp/v2/changeUserRateInfo2", params, handler);
    }

    /**
     * Looks the record up by invoiceId alone, with no user or store key.
     */
    public static void getUserCodeInfo(String invoiceId,TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("invoiceId",invoiceId);
        ApiHttpClient.post("storeapp/v2/getUserCodeInfo", params, handler);
    }

    /**
     * Posts to checkBuyQrcode, which lacks the new of the method name.
     */
    public static void newcheckBuyQrcode(String storeId, String userId,TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("storeId",storeId);
        params.put("userId",userId);
        ApiHttpClient.post("storeapp/v2/checkBuyQrcode", params, handler);
    }

    /**
     * Shares the applicationUserCode path with newapplicationUserCode, but sends a smaller set of
     * keys, including userType, which the other omits. The two requests differ only in which keys
     * arrive.
     */
    public static void applicationUserCode(String userId,String userType,String appMoney,String storeId,String invoiceType,String billType,
                                           TextHttpResponseHandler handler){
        RequestParams params = new RequestParams();
        params.put("appMoney" ,appMoney );
        params.put("invoiceType" ,invoiceType );
        params.put("billType" , billType );
        params.put("storeId" ,storeId );
        params.put("userId" ,userId );
        params.put("userType" ,userType );
        ApiHttpClient.post("storeapp/v2/applicationUserCode", params, handler);
    }



    /**
     * Adds bank, address, tax and billing fields that applicationUserCode does not send.
     * mailingAddressId is the same key that deleteMailingAddressList sends.
     */
    public static void newapplicationUserCode(String userId,String storeId,String invoiceType,String appMoney,String invoiceCatType,String bankName,
                                           String cardNumber,String storeAddress,String storePhone,String companyAddress,
                                           String taxRegCode,
                                           String mailingAddressId,String billingMonth,String invoiceCategory,
                                           TextHttpResponseHandler handler){
        RequestParams params = new RequestParams();

        params.put("userId",userId);
        params.put("storeId",storeId);
        params.put("invoiceType",invoiceType);
        params.put("appMoney",appMoney);
        params.put("invoiceCatType",invoiceCatType);
        params.put("bankName",bankName);
        params.put("cardNumber",cardNumber);
        params.put("storeAddress",storeAddress);
        params.put("storePhone",storePhone);
        params.put("companyAddress",companyAddress);
        params.put("taxRegCode",taxRegCode);
        params.put("mailingAddressId",mailingAddressId);
        params.put("billingMonth",billingMonth);
        params.put("invoiceCategory",invoiceCategory);
        ApiHttpClient.post("storeapp/v2/applicationUserCode", params, handler);
    }

    /**
     * numStart and pageCount are Strings here, unlike the int or Integer paging elsewhere, so
     * callers convert numbers themselves.
     */
    public static void getMailingAddressList(String userId,String numStart,String pageCount,TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userId",userId);
        params.put("numStart" ,numStart );
        params.put("pageCount" ,pageCount );
        ApiHttpClient.post("storeapp/v2/getMailingAddressList", params, handler);
    }

    /**
     * Despite the List suffix, sends a single mailingAddressId to deleteMailingAddress.
     */
    public static void deleteMailingAddressList(String mailingAddressId,TextHttpResponseHandler handler){
        RequestParams params = new RequestParams();
        params.put("mailingAddressId",mailingAddressId);
        ApiHttpClient.post("storeapp/v2/deleteMailingAddress", params, handler);
    }

    /**
     * No address id key is sent, only the recipient and address fields with userId.
     */
    public static void saveMailingAddress(String userId,String recipient,String mobile,String zipCode,String mailingAddress,
                                          TextHttpResponseHandler handler){
        RequestParams params = new RequestParams();
        params.put("userId",userId);
        params.put("recipient" ,recipient );
        params.put("mobile" ,mobile );
        params.put("zipCode" ,zipCode );
        params.put("mailingAddress" ,mailingAddress );
        ApiHttpClient.post("storeapp/v2/saveMailingAddress", params, handler);
    }

    /**
     * Posts to the same getInvoiceHistory path as getInvoiceHistory, but sends userId with String
     * paging and no storeId or userType.
     */
    public static void getInvoiceHistory1(String userId,String numStart,String pageCount,TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userId",userId);
        params.put("numStart" ,numStart );
        params.put("pageCount" ,pageCount );
        ApiHttpClient.post("storeapp/v2/getInvoiceHistory", params, handler);
    }

    /**
     * Adds storeId to the same String paging shape used by getInvoiceHistory1.
     */
    public static void getFeeInvoiceList(String storeId,String userId,String numStart,String pageCount,TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("storeId" ,storeId);
        params.put("userId",userId);
        params.put("numStart" ,numStart );
        params.put("pageCount" ,pageCount );
        ApiHttpClient.post("storeapp/v2/getFeeInvoiceList", params, handler);
    }
    /**
     * The first argument shares the method's name and is sent under the key getBuyCode, alongside
     * the store, user and type keys.
     */
    public static void getBuyCode(String getBuyCode,String userId,String userType,String storeId,TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("storeId" ,storeId);
        params.put("userId",userId);
        params.put("getBuyCode",getBuyCode);
        params.put("userType",userType);
        ApiHttpClient.post("storeapp/v2/getBuyCode", params, handler);
    }


    /**
     * totalFee is a String, so the unit and formatting of the amount are fixed by the caller.
     * appid travels with the request, and userId is left out when null.
     */
    public static void getQrcodePrepayInfo(String userId, String storeId, String userType, String totalFee,
                                     String description, String appid, TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        if (userId != null)
            params.put("userId", userId);
        params.put("storeId" ,storeId);
        params.put("userType" ,userType);
        params.put("totalFee", totalFee);
        params.put("description", description);
        params.put("appid", appid);
        ApiHttpClient.post("storeapp/v2/getQrcodePrepayInfo", params, handler);
    }


    /**
     * Takes only a phone number, with no mode, unlike getPhoneCode and sendStorePwdMsgCode.
     */
    public static void sendShortMessageCode(String userPhone,TextHttpResponseHandler handle){
        RequestParams params = new RequestParams();
        params.put("userPhone" ,userPhone );
        ApiHttpClient.post("storeapp/v2/sendShortMessageCode", params, handle);
    }



    /**
     * Takes only storeId.
     */
    public static void getInfo(String storeId,TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("storeId" , storeId);
        ApiHttpClient.post("storeapp/v2/getInfo", params, handler);
    }


    /**
     * Carries recordId plus the bank fields and a verificationCode. bankType, accountProp,
     * bankBranch and bankBranchNo use the same keys as addStoreV5.
     */
    public static void changeCiticBankInfo(String recordId,String accountName,String cardNumber,String storeId,String bankType,String accountProp,
                                 String bankName,String userPhone,String bankBranch,String bankBranchNo,String verificationCode,
                                 TextHttpResponseHandler handler){
        RequestParams params = new RequestParams();
        params.put("recordId",recordId);
        params.put("accountName",accountName);
        params.put("cardNumber",cardNumber);
        params.put("storeId",storeId);
        params.put("bankType",bankType);
        params.put("accountProp", accountProp);
        params.put("bankName", bankName);
        params.put("userPhone",userPhone);
        params.put("bankBranch",bankBranch);
        params.put("bankBranchNo",bankBranchNo);
        params.put("verificationCode",verificationCode);
        ApiHttpClient.post("storeapp/v2/changeCiticBankInfo",params,handler);
    }


    /**
     * The path is spelled qureyMerchantsCatStoreReport and differs from the method name; search by
     * the path string.
     */
    public static void queryUserCatStoreReport(String storeId,int numStart,int pageCount,TextHttpResponseHandler handler){
        RequestParams params = new RequestParams();
        params.put("storeId" ,storeId );
        params.put("numStart" ,numStart );
        params.put("pageCount" ,pageCount );
        ApiHttpClient.post("storeapp/v2/qureyMerchantsCatStoreReport", params, handler);
    }

    /**
     * Posts to withdrawRateV2 with code and appid. withdrawErrorRate reaches a related path with
     * storeId alone.
     */
    public static void getWithdrawRate(String storeId,String code,String appid,TextHttpResponseHandler handler){
        RequestParams params = new RequestParams();
        params.put("storeId" ,storeId );
        params.put("code" , code );
        params.put("appid" ,appid );
        ApiHttpClient.post("storeapp/v2/withdrawRateV2",params,handler);
    }

    public static void getStoreBusinessInfo(String userId, String storeId,TextHttpResponseHandler handler){
        RequestParams params = new RequestParams();
        params.put("storeId" ,storeId );
        params.put("userId" ,userId );
        ApiHttpClient.post("storeapp/v2/getStoreBusinessInfo",params,handler);
    }

    /**
     * Posts to getHomeBannerList. With a null userId the request goes out with no parameters at
     * all.
     */
    public static void getCycleIamgeURL( String userId,TextHttpResponseHandler handle) {
        RequestParams params = new RequestParams();
        if (userId != null)
            params.put("userId", userId);
        ApiHttpClient.post("storeapp/v2/getHomeBannerList", params, handle);
    }


    /**
     * Sends an empty parameter set to getCatName.
     */
    public static void getCategory(TextHttpResponseHandler handler) {

        ApiHttpClient.post("storeapp/v2/getCatName", new RequestParams(), handler);
    }

    /**
     * Text fields are always put. The file is added only when it is non-null and exists on disk;
     * otherwise the feedback goes out as text alone.
     */
    public static void pubMessage(String userId, String userType, String feedbackContent, File file, TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("feedbackContent", feedbackContent);
        params.put("userId", userId);
        params.put("userType", userType);
        if (file != null && file.exists()) {

            try {
                // RequestParams.put with a File declares FileNotFoundException, hence the try. A
                // failure only prints the stack trace, and the request still proceeds without the
                // file part.
                params.put("file", file);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Runs whether or not the file was attached. A file that vanishes between the exists check
        // and put still produces a text-only submission.
        ApiHttpClient.post("storeapp/v2/sendFeedback", params, handler);
    }


    /**
     * Sends only userType.
     */
    public static void getArticle(String userType, TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userType" , userType);
        ApiHttpClient.post("storeapp/v2/getArticle", params, handler);
    }

    /**
     * Sends an empty parameter set, like getCategory.
     */
    public static void getRuleInfo(TextHttpResponseHandler handler) {
        ApiHttpClient.post("storeapp/v2/getRuleInfo",new RequestParams(),handler);
    }


    /**
     * Lists by agentId. getSellerStoreList reaches a related path keyed by memberCode instead.
     */
    public static void getAgentStoreList(String agentId,TextHttpResponseHandler handle) {
        RequestParams params = new RequestParams();
        params.put("agentId" ,agentId );
        ApiHttpClient.post("storeapp/v2/getAgentStoreList" , params, handle);
    }

    /**
     * Pairs code with String paging values, which the caller supplies already converted.
     */
    public static void getAgentMemberList(String agentId, String code, String numStart, String pageCount,
                                          TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("agentId" , agentId);
        params.put("code" , code);
        params.put("numStart" ,numStart );
        params.put("pageCount" , pageCount);
        ApiHttpClient.post("storeapp/v2/getAgentMemberList", params, handler);
    }

    /**
     * Posts to getAgentStoreListByMemberCode, which differs from the method name.
     */
    public static void getSellerStoreList(String memberCode,TextHttpResponseHandler handle) {
        RequestParams params = new RequestParams();
        params.put("memberCode" , memberCode);
        ApiHttpClient.post("storeapp/v2/getAgentStoreListByMemberCode" ,params , handle);
    }

    /**
     * Posts to getTakePercertage. agentType, numStart and pageCount are primitive ints, so all
     * three are always sent.
     */
    public static void getUserMoneyList(String userId,int agentType,int numStart,int pageCount,TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("numStart" ,numStart);
        params.put("agentType", agentType);
        params.put("pageCount" , pageCount);
        params.put("userId" ,userId);
        ApiHttpClient.post("storeapp/v2/getTakePercertage", params, handler);
    }


    public static void getCodeList(String userId,Integer numStart,Integer pageCount,TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userId" ,userId );
        ApiHttpClient.post("storeapp/v2/getQrCodeIncome", params, handler);
    }

    /**
     * Posts to qureyProxyCatStoreReportV2 under storeapp, while the next two calls go to agentapp
     * paths. status is an int filter and is sent on every call.
     */
    public static void qureyProxyCatStoreReport(int status, int numStart, int pageCount,String regionAgentLoginName,TextHttpResponseHandler handler){
        RequestParams params = new RequestParams();
        params.put("status" ,status );
        params.put("numStart" ,numStart );
        params.put("pageCount" ,pageCount );
        params.put("regionAgentLoginName",regionAgentLoginName);
        ApiHttpClient.post("storeapp/v2/qureyProxyCatStoreReportV2", params, handler);
    }

    /**
     * One of the two calls under agentapp/v2. It sends msgId with the int status and the
     * processingContent text.
     */
    public static void proxyUpdateCatStoreReport(String msgId,int status,String processingContent,TextHttpResponseHandler handler){
        RequestParams params = new RequestParams();
        params.put("msgId" ,msgId );
        params.put("status" ,status );
        params.put("processingContent" ,processingContent );

        ApiHttpClient.post("agentapp/v2/proxyUpdateCatStoreReport", params, handler);
    }

    public static void qureyProxyCatStoreReportHref(String msgId,TextHttpResponseHandler handler){
        RequestParams params = new RequestParams();
        params.put("msgId" ,msgId );

        // Also under agentapp. The path ends in Herf while the method name says Href.
        ApiHttpClient.post("agentapp/v2/qureyProxyCatStoreReportHerf",params,handler);
    }

    /**
     * The code-sending path named for store passwords. addStorePassword and forgotStorePassword
     * both carry a verificationCode key.
     */
    public static void sendStorePwdMsgCode(String userPhone,String mode,TextHttpResponseHandler handler){
        RequestParams params = new RequestParams();
        params.put("userPhone" ,userPhone );
        params.put("mode" ,mode );
        ApiHttpClient.post("storeapp/v2/sendStorePwdMsgCode",params,handler);
    }

    /**
     * Sends only userId.
     */
    public static void getExistStorePassword(String userId,TextHttpResponseHandler handler){
        RequestParams params = new RequestParams();
        params.put("userId" ,userId );
        ApiHttpClient.post("storeapp/v2/getExistStorePassword",params,handler);
    }


    /**
     * Sends the new store password under password, not nPassword, together with the phone and
     * verificationCode.
     */
    public static void addStorePassword(String userId,String userType,String userPhone,String password,String verificationCode,
                                        TextHttpResponseHandler handler){
        RequestParams params = new RequestParams();
        params.put("userId", userId );
        params.put("userType",userType);
        params.put("userPhone",userPhone);
        params.put("password",password);
        params.put("verificationCode", verificationCode);
        ApiHttpClient.post("storeapp/v2/addStorePassword",params,handler);
    }

    /**
     * Sends both password and nPassword along with type, all passed through unchanged; the method
     * does not choose between them.
     */
    public static void forgotStorePassword(String userId,String type,String userPhone,String nPassword,String password,String verificationCode,
                                        TextHttpResponseHandler handler){
        RequestParams params = new RequestParams();
        params.put("userId" ,userId );
        params.put("userPhone", userPhone );
        params.put("nPassword",nPassword);
        params.put("password" ,password );
        params.put("type" ,type );
        params.put("verificationCode",verificationCode);
        ApiHttpClient.post("storeapp/v2/forgotStorePassword",params,handler);
    }


    /**
     * iswithdrow is an Integer filter passed as given. The path is getWithDrawListV2.
     */
    public static void getCashList(String storeId,Integer iswithdrow, Integer numStart,Integer pageCount,TextHttpResponseHandler handler){
        RequestParams params = new RequestParams();
        params.put("storeId" ,storeId );
        params.put("iswithdrow",iswithdrow);
        params.put("numStart" ,numStart );
        params.put("pageCount" ,pageCount );
        ApiHttpClient.post("storeapp/v2/getWithDrawListV2", params, handler);
    }

    /**
     * password comes before userId in the signature, unlike most methods here, where userId leads.
     */
    public static void checkStorePassword(String password,String userId,TextHttpResponseHandler handler){
        RequestParams params = new RequestParams();
        params.put("password" ,password );
        params.put("userId" ,userId );
        ApiHttpClient.post("storeapp/v2/checkStorePassword" , params,handler);
    }

    /**
     * Overloads the deprecated checkUpdate; this one posts appType to getAppVersionInformationList
     * instead of getUpgradeInfo.
     */
    public static void checkUpdate(String appType,TextHttpResponseHandler handler){
        RequestParams params = new RequestParams();
        params.put("appType",appType);
        ApiHttpClient.post("storeapp/v2/getAppVersionInformationList",params,handler);
    }

    /**
     * Takes only storeId.
     */
    public static void withdrawErrorRate(String storeId,TextHttpResponseHandler handler){
        RequestParams params = new RequestParams();
        params.put("storeId",storeId);
        ApiHttpClient.post("storeapp/v2/withdrawErrorRate",params,handler);
    }

    /**
     * The storeId, userId and userType form of the getInvoiceHistory request. getInvoiceHistory1
     * is the paged form on the same path.
     */
    public static void getInvoiceHistory(String userId,String userType,String storeId,TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("storeId" ,storeId);
        params.put("userId",userId);
        params.put("userType",userType);
        ApiHttpClient.post("storeapp/v2/getInvoiceHistory", params, handler);
    }

    /**
     * Paging here uses primitive ints, so both values are always sent.
     */
    public static void getStoreHistory(String storeId,int numStart, int pageCount, TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("storeId" ,storeId);
        params.put("numStart" ,numStart );
        params.put("pageCount" ,pageCount);
        ApiHttpClient.post("storeapp/v2/getStoreHistory", params, handler);
    }

    /**
     * msgType is fixed to the string 2. getBaiChiMessageList takes msgType as an Integer and posts
     * to getMessage instead.
     */
    public static void  getStoreOrderMessage(String userId,String userType,String storeId,int numStart, int pageCount,TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userId",userId);
        params.put("userType",userType);
        params.put("msgType","2");
        params.put("storeId",storeId);
        params.put("numStart" ,numStart );
        params.put("pageCount" ,pageCount );
        ApiHttpClient.post("storeapp/v2/getStoreOrderMessage",params,handler);
    }



    /**
     * Keyed by agentId with int paging, like the other agent-side lists.
     */
    public static void getOpenStoreMessageList(String agentId,int numStart,int pageCount,TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("agentId",agentId);
        params.put("numStart" ,numStart );
        params.put("pageCount" ,pageCount );
        ApiHttpClient.post("storeapp/v2/getOpenStoreMessageList",params,handler);
    }



    /**
     * Takes only openStoreId.
     */
    public static void getOpenStoreDetails(String openStoreId,TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("openStoreId",openStoreId);
        ApiHttpClient.post("storeapp/v2/getOpenStoreDetails",params,handler);
    }
    /**
     * Uses the same userId, userType and storeId triple as the bank and invoice reads; only the
     * path differs.
     */
    public static void getMessageRedDotFlg(String userId,String userType,String storeId,TextHttpResponseHandler handler){
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("userType",userType);
        params.put("storeId" ,storeId);
        ApiHttpClient.post("storeapp/v2/getMessageRedDotFlg", params, handler);
    }

}
