/*
 * Holds one store application as plain fields, each with a getter and a setter that store and
 * return the value unchanged, so nulls, empty strings and zeros pass through without checks. The
 * empty constructor leaves every field at its default, and the column-order constructor sets every
 * persisted field in one call. Neither constructor sets storeId or tag, and storeId has no setter,
 * so only reflective parsing can give it a value. Extra accessors at the end read and write the
 * same fields as the main ones under other names.
 */
package com.quamevex.shop.improve;

import com.quamevex.shop.improve.bean.FileOnServer;

import java.io.Serializable;
import java.util.List;

/**
 * Store application draft: the greenDAO entity behind NewShopAppInfoDao (table NEW_SHOP_APP_INFO)
 * and the Gson target of storeapp/v2/getShopAppInfo. Fields follow the DAO column order.
 * storeId and tag are not persisted: storeId is set only for a rejected store sent back by the
 * server, tag is the wizard step that posted the object.
 */
public class NewShopAppInfo implements Serializable {
    /**
     * A primitive long, so it is never null. A draft made with the empty constructor, or parsed
     * from JSON that has no id, holds 0 until setId runs.
     */
    private long id;
    private String chargeName;
    private String type;
    private String storeIdCardNo;
    private String contactPhone;
    private String email;
    private String storeName;
    private String aliasName;
    /**
     * The merchant type is held twice, as merchantTypeId and merchantType, and nothing here links
     * the two. Setting one leaves the other as it was, so a caller that changes the type must set
     * both.
     */
    private String merchantTypeId;
    private String merchantType;
    /**
     * The same holds for the category: storeCatId and catName are separate fields with no link
     * between them.
     */
    private String storeCatId;
    private String catName;
    /**
     * Region codes and the region names three fields below are stored apart. Nothing here derives
     * a name from a code, so both sets must be written together to stay in step.
     */
    private String storeProvinceCode;
    private String storeCityCode;
    private String districtCode;
    private String storeProvinceName;
    private String storeCityName;
    private String districtName;
    private String storeAddress;
    /**
     * Pictures come in pairs, a plain field and a Url field, and each is set on its own.
     * storePhotoUrl, storeImageUrl, storeDoorplate and storeDoorplateUrl can also be reached
     * through the second names at the end of the class.
     */
    private String storePhoto;
    private String storePhotoUrl;
    private String storeImage;
    private String storeImageUrl;
    private String storeDoorplate;
    private String storeDoorplateUrl;
    /**
     * Also read by getMembercode and written by setMember_code.
     */
    private String memberCode;
    private String settlements;
    private String bankNameForSettlements;
    private String bankType;
    private String accountProp;
    private String accountName;
    private String cardNumber;
    /**
     * bankBranch and bankBranchNo are separate strings, and neither setter touches the other, so a
     * branch choice has to set both.
     */
    private String bankBranch;
    private String bankBranchNo;
    private String bankIdCardNo;
    private String settleAccountIdCardFrontImage;
    private String settleAccountIdCardFrontImageUrl;
    private String settleAccountIdCardBehindImage;
    /**
     * Bank card pictures are held both as an id string and as a list of FileOnServer. Nothing here
     * builds one from the other.
     */
    private String settleBankCardImageIds;
    private List<FileOnServer> settleBankCardImages;
    private String accountOpeningBank;
    private String accountOpeningBankUrl;
    private String companyName;
    private String companyAddress;
    private String businessScope;
    private String legalName;
    private String legalIdCardNo;
    private String legalPersonIdcardPositive;
    private String legalPersonIdcardPositiveUrl;
    private String legalPersonIdcardReverse;
    private String legalPersonIdcardReverseUrl;
    private String businessLicenseType;
    private String m3BusinessLicense;
    private String businessLicensePic;
    private String businessLicensePicUrl;
    private String taxRegCode;
    private String taxRegCodePic;
    private String taxRegCodePicUrl;
    private String orgCode;
    private String orgCodePic1;
    private String orgCodePic1Url;
    private String foodHygieneLicense;
    private String foodHygieneLicensePic;
    private String foodHygieneLicensePicUrl;
    /**
     * The same pairing of an id string and a list holds for the attachments and for the contract
     * pictures that follow.
     */
    private String attentmentIds;
    private List<FileOnServer> attentmentItems;
    private String contractImageIds;
    private List<FileOnServer> contractMapList;
    private String storeOwnerId;
    /**
     * This Url is declared apart from settleAccountIdCardBehindImage, but the two still form a
     * pair that only the caller keeps in step.
     */
    private String settleAccountIdCardBehindImageUrl;
    /**
     * Coordinates are primitive doubles and are 0.0 when never set, so a draft with no location
     * reads as 0.0, 0.0 rather than null.
     */
    private double latitude;
    private double longitude;
    private String accountNo;

    /**
     * Nothing in this class assigns this field, so it stays null unless reflective parsing fills
     * it. A draft built through the column-order constructor has null here.
     */
    private String storeId;
    /**
     * A primitive int, so it is 0 until setTag runs. An entity built by the column-order
     * constructor therefore carries tag 0.
     */
    private int tag;

    /**
     * Leaves every reference field null and id, latitude, longitude and tag at zero. Gson uses
     * this constructor when one exists and then fills the fields from JSON.
     */
    public NewShopAppInfo() {
    }

    /** Column-order constructor used by NewShopAppInfoDao.readEntity. */
    public NewShopAppInfo(long id, String chargeName, String type, String storeIdCardNo, String contactPhone,
            String email, String storeName, String aliasName, String merchantTypeId,
            String merchantType, String storeCatId, String catName, String storeProvinceCode,
            String storeCityCode, String districtCode, String storeProvinceName, String storeCityName,
            String districtName, String storeAddress, String storePhoto, String storePhotoUrl,
            String storeImage, String storeImageUrl, String storeDoorplate, String storeDoorplateUrl,
            String memberCode, String settlements, String bankNameForSettlements, String bankType,
            String accountProp, String accountName, String cardNumber, String bankBranch,
            String bankBranchNo, String bankIdCardNo, String settleAccountIdCardFrontImage,
            String settleAccountIdCardFrontImageUrl, String settleAccountIdCardBehindImage,
            String settleBankCardImageIds, List<FileOnServer> settleBankCardImages,
            String accountOpeningBank, String accountOpeningBankUrl, String companyName,
            String companyAddress, String businessScope, String legalName, String legalIdCardNo,
            String legalPersonIdcardPositive, String legalPersonIdcardPositiveUrl,
            String legalPersonIdcardReverse, String legalPersonIdcardReverseUrl,
            String businessLicenseType, String m3BusinessLicense, String businessLicensePic,
            String businessLicensePicUrl, String taxRegCode, String taxRegCodePic,
            String taxRegCodePicUrl, String orgCode, String orgCodePic1, String orgCodePic1Url,
            String foodHygieneLicense, String foodHygieneLicensePic, String foodHygieneLicensePicUrl,
            String attentmentIds, List<FileOnServer> attentmentItems, String contractImageIds,
            List<FileOnServer> contractMapList, String storeOwnerId,
            String settleAccountIdCardBehindImageUrl, double latitude, double longitude,
            String accountNo) {
        // Each argument goes to the field of the same name, in declaration order. storeId and tag
        // are not among the arguments and keep their defaults of null and 0.
        this.id = id;
        this.chargeName = chargeName;
        this.type = type;
        this.storeIdCardNo = storeIdCardNo;
        this.contactPhone = contactPhone;
        this.email = email;
        this.storeName = storeName;
        this.aliasName = aliasName;
        this.merchantTypeId = merchantTypeId;
        this.merchantType = merchantType;
        this.storeCatId = storeCatId;
        this.catName = catName;
        this.storeProvinceCode = storeProvinceCode;
        this.storeCityCode = storeCityCode;
        this.districtCode = districtCode;
        this.storeProvinceName = storeProvinceName;
        this.storeCityName = storeCityName;
        this.districtName = districtName;
        this.storeAddress = storeAddress;
        this.storePhoto = storePhoto;
        this.storePhotoUrl = storePhotoUrl;
        this.storeImage = storeImage;
        this.storeImageUrl = storeImageUrl;
        this.storeDoorplate = storeDoorplate;
        this.storeDoorplateUrl = storeDoorplateUrl;
        this.memberCode = memberCode;
        this.settlements = settlements;
        this.bankNameForSettlements = bankNameForSettlements;
        this.bankType = bankType;
        this.accountProp = accountProp;
        this.accountName = accountName;
        this.cardNumber = cardNumber;
        this.bankBranch = bankBranch;
        this.bankBranchNo = bankBranchNo;
        this.bankIdCardNo = bankIdCardNo;
        this.settleAccountIdCardFrontImage = settleAccountIdCardFrontImage;
        this.settleAccountIdCardFrontImageUrl = settleAccountIdCardFrontImageUrl;
        this.settleAccountIdCardBehindImage = settleAccountIdCardBehindImage;
        this.settleBankCardImageIds = settleBankCardImageIds;
        // The list is kept as the same object, not copied, so later changes the caller makes to it
        // show in this draft.
        this.settleBankCardImages = settleBankCardImages;
        this.accountOpeningBank = accountOpeningBank;
        this.accountOpeningBankUrl = accountOpeningBankUrl;
        this.companyName = companyName;
        this.companyAddress = companyAddress;
        this.businessScope = businessScope;
        this.legalName = legalName;
        this.legalIdCardNo = legalIdCardNo;
        this.legalPersonIdcardPositive = legalPersonIdcardPositive;
        this.legalPersonIdcardPositiveUrl = legalPersonIdcardPositiveUrl;
        this.legalPersonIdcardReverse = legalPersonIdcardReverse;
        this.legalPersonIdcardReverseUrl = legalPersonIdcardReverseUrl;
        this.businessLicenseType = businessLicenseType;
        this.m3BusinessLicense = m3BusinessLicense;
        this.businessLicensePic = businessLicensePic;
        this.businessLicensePicUrl = businessLicensePicUrl;
        this.taxRegCode = taxRegCode;
        this.taxRegCodePic = taxRegCodePic;
        this.taxRegCodePicUrl = taxRegCodePicUrl;
        this.orgCode = orgCode;
        this.orgCodePic1 = orgCodePic1;
        this.orgCodePic1Url = orgCodePic1Url;
        this.foodHygieneLicense = foodHygieneLicense;
        this.foodHygieneLicensePic = foodHygieneLicensePic;
        this.foodHygieneLicensePicUrl = foodHygieneLicensePicUrl;
        this.attentmentIds = attentmentIds;
        // As with settleBankCardImages, the attachment and contract lists are shared with the
        // caller and not copied.
        this.attentmentItems = attentmentItems;
        this.contractImageIds = contractImageIds;
        this.contractMapList = contractMapList;
        this.storeOwnerId = storeOwnerId;
        this.settleAccountIdCardBehindImageUrl = settleAccountIdCardBehindImageUrl;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accountNo = accountNo;
    }

    public long getId() {
        return id;
    }

    /**
     * The parameter is a primitive, so an id can be set back to 0 but never cleared to null.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getChargeName() {
        return chargeName;
    }

    public void setChargeName(String chargeName) {
        this.chargeName = chargeName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStoreIdCardNo() {
        return storeIdCardNo;
    }

    public void setStoreIdCardNo(String storeIdCardNo) {
        this.storeIdCardNo = storeIdCardNo;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public String getMerchantTypeId() {
        return merchantTypeId;
    }

    /**
     * Changes only the id. For example, if a draft holds id "2" with its name and
     * setMerchantTypeId("3") is called, merchantType keeps the old name until setMerchantType
     * runs.
     */
    public void setMerchantTypeId(String merchantTypeId) {
        this.merchantTypeId = merchantTypeId;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public String getStoreCatId() {
        return storeCatId;
    }

    public void setStoreCatId(String storeCatId) {
        this.storeCatId = storeCatId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getStoreProvinceCode() {
        return storeProvinceCode;
    }

    public void setStoreProvinceCode(String storeProvinceCode) {
        this.storeProvinceCode = storeProvinceCode;
    }

    public String getStoreCityCode() {
        return storeCityCode;
    }

    /**
     * Changes only the code. After a city change, getStoreCityName still returns the previous city
     * until setStoreCityName is called too.
     */
    public void setStoreCityCode(String storeCityCode) {
        this.storeCityCode = storeCityCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getStoreProvinceName() {
        return storeProvinceName;
    }

    public void setStoreProvinceName(String storeProvinceName) {
        this.storeProvinceName = storeProvinceName;
    }

    public String getStoreCityName() {
        return storeCityName;
    }

    public void setStoreCityName(String storeCityName) {
        this.storeCityName = storeCityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getStorePhoto() {
        return storePhoto;
    }

    /**
     * Writes only the plain field. After setStorePhoto("a"), getStorePhotoUrl still returns
     * whatever it held before.
     */
    public void setStorePhoto(String storePhoto) {
        this.storePhoto = storePhoto;
    }

    public String getStorePhotoUrl() {
        return storePhotoUrl;
    }

    public void setStorePhotoUrl(String storePhotoUrl) {
        this.storePhotoUrl = storePhotoUrl;
    }

    public String getStoreImage() {
        return storeImage;
    }

    public void setStoreImage(String storeImage) {
        this.storeImage = storeImage;
    }

    public String getStoreImageUrl() {
        return storeImageUrl;
    }

    public void setStoreImageUrl(String storeImageUrl) {
        this.storeImageUrl = storeImageUrl;
    }

    public String getStoreDoorplate() {
        return storeDoorplate;
    }

    public void setStoreDoorplate(String storeDoorplate) {
        this.storeDoorplate = storeDoorplate;
    }

    public String getStoreDoorplateUrl() {
        return storeDoorplateUrl;
    }

    public void setStoreDoorplateUrl(String storeDoorplateUrl) {
        this.storeDoorplateUrl = storeDoorplateUrl;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getSettlements() {
        return settlements;
    }

    public void setSettlements(String settlements) {
        this.settlements = settlements;
    }

    public String getBankNameForSettlements() {
        return bankNameForSettlements;
    }

    public void setBankNameForSettlements(String bankNameForSettlements) {
        this.bankNameForSettlements = bankNameForSettlements;
    }

    public String getBankType() {
        return bankType;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public String getAccountProp() {
        return accountProp;
    }

    public void setAccountProp(String accountProp) {
        this.accountProp = accountProp;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public String getBankBranchNo() {
        return bankBranchNo;
    }

    /**
     * Leaves bankBranch untouched, so the name and the number of a branch can disagree until both
     * setters have run.
     */
    public void setBankBranchNo(String bankBranchNo) {
        this.bankBranchNo = bankBranchNo;
    }

    public String getBankIdCardNo() {
        return bankIdCardNo;
    }

    public void setBankIdCardNo(String bankIdCardNo) {
        this.bankIdCardNo = bankIdCardNo;
    }

    public String getSettleAccountIdCardFrontImage() {
        return settleAccountIdCardFrontImage;
    }

    public void setSettleAccountIdCardFrontImage(String settleAccountIdCardFrontImage) {
        this.settleAccountIdCardFrontImage = settleAccountIdCardFrontImage;
    }

    public String getSettleAccountIdCardFrontImageUrl() {
        return settleAccountIdCardFrontImageUrl;
    }

    public void setSettleAccountIdCardFrontImageUrl(String settleAccountIdCardFrontImageUrl) {
        this.settleAccountIdCardFrontImageUrl = settleAccountIdCardFrontImageUrl;
    }

    public String getSettleAccountIdCardBehindImage() {
        return settleAccountIdCardBehindImage;
    }

    public void setSettleAccountIdCardBehindImage(String settleAccountIdCardBehindImage) {
        this.settleAccountIdCardBehindImage = settleAccountIdCardBehindImage;
    }

    public String getSettleBankCardImageIds() {
        return settleBankCardImageIds;
    }

    /**
     * Changing the id string leaves settleBankCardImages as it was. Setting it to null, for
     * instance, does not empty the list.
     */
    public void setSettleBankCardImageIds(String settleBankCardImageIds) {
        this.settleBankCardImageIds = settleBankCardImageIds;
    }

    /**
     * Returns the stored list itself, or null if none was set. Changes made through the returned
     * list change this draft.
     */
    public List<FileOnServer> getSettleBankCardImages() {
        return settleBankCardImages;
    }

    /**
     * Passing null drops the list reference, and the id string is not touched.
     */
    public void setSettleBankCardImages(List<FileOnServer> settleBankCardImages) {
        this.settleBankCardImages = settleBankCardImages;
    }

    public String getAccountOpeningBank() {
        return accountOpeningBank;
    }

    public void setAccountOpeningBank(String accountOpeningBank) {
        this.accountOpeningBank = accountOpeningBank;
    }

    public String getAccountOpeningBankUrl() {
        return accountOpeningBankUrl;
    }

    public void setAccountOpeningBankUrl(String accountOpeningBankUrl) {
        this.accountOpeningBankUrl = accountOpeningBankUrl;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getLegalIdCardNo() {
        return legalIdCardNo;
    }

    public void setLegalIdCardNo(String legalIdCardNo) {
        this.legalIdCardNo = legalIdCardNo;
    }

    public String getLegalPersonIdcardPositive() {
        return legalPersonIdcardPositive;
    }

    public void setLegalPersonIdcardPositive(String legalPersonIdcardPositive) {
        this.legalPersonIdcardPositive = legalPersonIdcardPositive;
    }

    public String getLegalPersonIdcardPositiveUrl() {
        return legalPersonIdcardPositiveUrl;
    }

    public void setLegalPersonIdcardPositiveUrl(String legalPersonIdcardPositiveUrl) {
        this.legalPersonIdcardPositiveUrl = legalPersonIdcardPositiveUrl;
    }

    public String getLegalPersonIdcardReverse() {
        return legalPersonIdcardReverse;
    }

    public void setLegalPersonIdcardReverse(String legalPersonIdcardReverse) {
        this.legalPersonIdcardReverse = legalPersonIdcardReverse;
    }

    public String getLegalPersonIdcardReverseUrl() {
        return legalPersonIdcardReverseUrl;
    }

    public void setLegalPersonIdcardReverseUrl(String legalPersonIdcardReverseUrl) {
        this.legalPersonIdcardReverseUrl = legalPersonIdcardReverseUrl;
    }

    public String getBusinessLicenseType() {
        return businessLicenseType;
    }

    public void setBusinessLicenseType(String businessLicenseType) {
        this.businessLicenseType = businessLicenseType;
    }

    public String getM3BusinessLicense() {
        return m3BusinessLicense;
    }

    public void setM3BusinessLicense(String m3BusinessLicense) {
        this.m3BusinessLicense = m3BusinessLicense;
    }

    public String getBusinessLicensePic() {
        return businessLicensePic;
    }

    public void setBusinessLicensePic(String businessLicensePic) {
        this.businessLicensePic = businessLicensePic;
    }

    public String getBusinessLicensePicUrl() {
        return businessLicensePicUrl;
    }

    public void setBusinessLicensePicUrl(String businessLicensePicUrl) {
        this.businessLicensePicUrl = businessLicensePicUrl;
    }

    public String getTaxRegCode() {
        return taxRegCode;
    }

    public void setTaxRegCode(String taxRegCode) {
        this.taxRegCode = taxRegCode;
    }

    public String getTaxRegCodePic() {
        return taxRegCodePic;
    }

    public void setTaxRegCodePic(String taxRegCodePic) {
        this.taxRegCodePic = taxRegCodePic;
    }

    public String getTaxRegCodePicUrl() {
        return taxRegCodePicUrl;
    }

    public void setTaxRegCodePicUrl(String taxRegCodePicUrl) {
        this.taxRegCodePicUrl = taxRegCodePicUrl;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgCodePic1() {
        return orgCodePic1;
    }

    public void setOrgCodePic1(String orgCodePic1) {
        this.orgCodePic1 = orgCodePic1;
    }

    public String getOrgCodePic1Url() {
        return orgCodePic1Url;
    }

    public void setOrgCodePic1Url(String orgCodePic1Url) {
        this.orgCodePic1Url = orgCodePic1Url;
    }

    public String getFoodHygieneLicense() {
        return foodHygieneLicense;
    }

    public void setFoodHygieneLicense(String foodHygieneLicense) {
        this.foodHygieneLicense = foodHygieneLicense;
    }

    public String getFoodHygieneLicensePic() {
        return foodHygieneLicensePic;
    }

    public void setFoodHygieneLicensePic(String foodHygieneLicensePic) {
        this.foodHygieneLicensePic = foodHygieneLicensePic;
    }

    public String getFoodHygieneLicensePicUrl() {
        return foodHygieneLicensePicUrl;
    }

    public void setFoodHygieneLicensePicUrl(String foodHygieneLicensePicUrl) {
        this.foodHygieneLicensePicUrl = foodHygieneLicensePicUrl;
    }

    public String getAttentmentIds() {
        return attentmentIds;
    }

    public void setAttentmentIds(String attentmentIds) {
        this.attentmentIds = attentmentIds;
    }

    /**
     * Returns the stored attachment list itself, or null, and not a copy.
     */
    public List<FileOnServer> getAttentmentItems() {
        return attentmentItems;
    }

    public void setAttentmentItems(List<FileOnServer> attentmentItems) {
        this.attentmentItems = attentmentItems;
    }

    public String getContractImageIds() {
        return contractImageIds;
    }

    public void setContractImageIds(String contractImageIds) {
        this.contractImageIds = contractImageIds;
    }

    /**
     * Returns the stored contract list itself, or null, and not a copy.
     */
    public List<FileOnServer> getContractMapList() {
        return contractMapList;
    }

    public void setContractMapList(List<FileOnServer> contractMapList) {
        this.contractMapList = contractMapList;
    }

    public String getStoreOwnerId() {
        return storeOwnerId;
    }

    public void setStoreOwnerId(String storeOwnerId) {
        this.storeOwnerId = storeOwnerId;
    }

    public String getSettleAccountIdCardBehindImageUrl() {
        return settleAccountIdCardBehindImageUrl;
    }

    public void setSettleAccountIdCardBehindImageUrl(String settleAccountIdCardBehindImageUrl) {
        this.settleAccountIdCardBehindImageUrl = settleAccountIdCardBehindImageUrl;
    }

    /**
     * Returns 0.0 both for a draft with no location and for a real coordinate of 0.0, since a
     * double has no separate unset value.
     */
    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    /**
     * Null unless reflective parsing set the field, since no method or constructor here writes it.
     */
    public String getStoreId() {
        return storeId;
    }

    public int getTag() {
        return tag;
    }

    /**
     * Only this setter changes tag. Neither constructor sets it, so it starts at 0.
     */
    public void setTag(int tag) {
        this.tag = tag;
    }

    // The open-store screens use these names for columns the DAO names differently; both reach
    // one field, so a draft keeps what the screens set.

    public String getStorePhotoURL() {
        // Reads storePhotoUrl, so the last write through either name wins. For example,
        // setStorePhotoURL("a") followed by setStorePhotoUrl("b") makes both getters return "b".
        return storePhotoUrl;
    }

    public void setStorePhotoURL(String storePhotoURL) {
        this.storePhotoUrl = storePhotoURL;
    }

    public String getStoreImageURL() {
        return storeImageUrl;
    }

    public void setStoreImageURL(String storeImageURL) {
        // Overwrites storeImageUrl, the same field that setStoreImageUrl writes.
        this.storeImageUrl = storeImageURL;
    }

    /**
     * Differs from getStoreDoorplate only by the capital P; both return storeDoorplate.
     */
    public String getStoreDoorPlate() {
        return storeDoorplate;
    }

    public void setStoreDoorPlate(String storeDoorPlate) {
        this.storeDoorplate = storeDoorPlate;
    }

    public String getStoreDoorPlateUrl() {
        return storeDoorplateUrl;
    }

    /**
     * Writes storeDoorplateUrl, the same field that setStoreDoorplateUrl writes.
     */
    public void setStoreDoorPlateUrl(String storeDoorPlateUrl) {
        this.storeDoorplateUrl = storeDoorPlateUrl;
    }

    /**
     * Returns memberCode, exactly as getMemberCode does.
     */
    public String getMembercode() {
        return memberCode;
    }

    /**
     * Writes memberCode, the same field setMemberCode writes, so either name may fill it and
     * getMemberCode or getMembercode reads it back.
     */
    public void setMember_code(String memberCode) {
        this.memberCode = memberCode;
    }
}
