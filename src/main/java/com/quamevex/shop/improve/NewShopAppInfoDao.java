/*
 * Maps NewShopAppInfo objects to and from one SQLite table of 73 columns on top of greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. The two bindValues overloads copy an
 * entity's fields into a prepared statement, and readKey and the two readEntity overloads copy a
 * cursor row back into an entity. Every field has one fixed column index, and it must agree across
 * the CREATE TABLE text, the 1-based statement parameters, the 0-based cursor offsets and the
 * Properties ordinals. Three list-valued fields are stored as text by converter instances held in
 * fields, and the writing and reading paths share them.
 */
package com.quamevex.shop.improve;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quamevex.shop.improve.bean.FileOnServer;
import com.quamevex.shop.util.FileOnServerListConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The generic arguments tie this DAO to NewShopAppInfo entities keyed by Long. The key is boxed
 * here even though the _id column and Properties.Id use a primitive long, so readKey, getKey and
 * updateKeyAfterInsert all box the value they produce.
 */
public class NewShopAppInfoDao extends AbstractDao<NewShopAppInfo, Long> {

    /**
     * Public name of the table for other code. createTable and dropTable spell the same name as a
     * quoted literal rather than using this constant, so renaming the table means changing all
     * three places together.
     */
    public static final String TABLENAME = "NEW_SHOP_APP_INFO";

    /**
     * Builds the DAO from a DaoConfig alone, with no DaoSession passed to the base class. The
     * config is where the base class gets the database and column metadata it works against.
     */
    public NewShopAppInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the config-only constructor, but it also hands the owning DaoSession to the base
     * class.
     */
    public NewShopAppInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Chooses how an existing table is treated. With ifNotExists true the statement becomes
        // CREATE TABLE IF NOT EXISTS, so a second call leaves the first table and its rows
        // untouched. With false, SQLite raises an error when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here fixes every field's index: _id is 0 and ACCOUNT_NO is 72, as the
        // trailing comments show. Only _id, LATITUDE and LONGITUDE are NOT NULL; every other
        // column is nullable TEXT, which is why the bind code skips nulls and the read code checks
        // isNull. The three list fields are plain TEXT holding converter output. A column added
        // anywhere but the end shifts every later index in bindValues, readEntity and Properties.
        db.execSQL("CREATE TABLE " + constraint + "\"NEW_SHOP_APP_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: id
                "\"CHARGE_NAME\" TEXT," + // 1: chargeName
                "\"TYPE\" TEXT," + // 2: type
                "\"STORE_ID_CARD_NO\" TEXT," + // 3: storeIdCardNo
                "\"CONTACT_PHONE\" TEXT," + // 4: contactPhone
                "\"EMAIL\" TEXT," + // 5: email
                "\"STORE_NAME\" TEXT," + // 6: storeName
                "\"ALIAS_NAME\" TEXT," + // 7: aliasName
                "\"MERCHANT_TYPE_ID\" TEXT," + // 8: merchantTypeId
                "\"MERCHANT_TYPE\" TEXT," + // 9: merchantType
                "\"STORE_CAT_ID\" TEXT," + // 10: storeCatId
                "\"CAT_NAME\" TEXT," + // 11: catName
                "\"STORE_PROVINCE_CODE\" TEXT," + // 12: storeProvinceCode
                "\"STORE_CITY_CODE\" TEXT," + // 13: storeCityCode
                "\"DISTRICT_CODE\" TEXT," + // 14: districtCode
                "\"STORE_PROVINCE_NAME\" TEXT," + // 15: storeProvinceName
                "\"STORE_CITY_NAME\" TEXT," + // 16: storeCityName
                "\"DISTRICT_NAME\" TEXT," + // 17: districtName
                "\"STORE_ADDRESS\" TEXT," + // 18: storeAddress
                "\"STORE_PHOTO\" TEXT," + // 19: storePhoto
                "\"STORE_PHOTO_URL\" TEXT," + // 20: storePhotoUrl
                "\"STORE_IMAGE\" TEXT," + // 21: storeImage
                "\"STORE_IMAGE_URL\" TEXT," + // 22: storeImageUrl
                "\"STORE_DOORPLATE\" TEXT," + // 23: storeDoorplate
                "\"STORE_DOORPLATE_URL\" TEXT," + // 24: storeDoorplateUrl
                "\"MEMBER_CODE\" TEXT," + // 25: memberCode
                "\"SETTLEMENTS\" TEXT," + // 26: settlements
                "\"BANK_NAME_FOR_SETTLEMENTS\" TEXT," + // 27: bankNameForSettlements
                "\"BANK_TYPE\" TEXT," + // 28: bankType
                "\"ACCOUNT_PROP\" TEXT," + // 29: accountProp
                "\"ACCOUNT_NAME\" TEXT," + // 30: accountName
                "\"CARD_NUMBER\" TEXT," + // 31: cardNumber
                "\"BANK_BRANCH\" TEXT," + // 32: bankBranch
                "\"BANK_BRANCH_NO\" TEXT," + // 33: bankBranchNo
                "\"BANK_ID_CARD_NO\" TEXT," + // 34: bankIdCardNo
                "\"SETTLE_ACCOUNT_ID_CARD_FRONT_IMAGE\" TEXT," + // 35: settleAccountIdCardFrontImage
                "\"SETTLE_ACCOUNT_ID_CARD_FRONT_IMAGE_URL\" TEXT," + // 36: settleAccountIdCardFrontImageUrl
                "\"SETTLE_ACCOUNT_ID_CARD_BEHIND_IMAGE\" TEXT," + // 37: settleAccountIdCardBehindImage
                "\"SETTLE_BANK_CARD_IMAGE_IDS\" TEXT," + // 38: settleBankCardImageIds
                "\"SETTLE_BANK_CARD_IMAGES\" TEXT," + // 39: settleBankCardImages
                "\"ACCOUNT_OPENING_BANK\" TEXT," + // 40: accountOpeningBank
                "\"ACCOUNT_OPENING_BANK_URL\" TEXT," + // 41: accountOpeningBankUrl
                "\"COMPANY_NAME\" TEXT," + // 42: companyName
                "\"COMPANY_ADDRESS\" TEXT," + // 43: companyAddress
                "\"BUSINESS_SCOPE\" TEXT," + // 44: businessScope
                "\"LEGAL_NAME\" TEXT," + // 45: legalName
                "\"LEGAL_ID_CARD_NO\" TEXT," + // 46: legalIdCardNo
                "\"LEGAL_PERSON_IDCARD_POSITIVE\" TEXT," + // 47: legalPersonIdcardPositive
                "\"LEGAL_PERSON_IDCARD_POSITIVE_URL\" TEXT," + // 48: legalPersonIdcardPositiveUrl
                "\"LEGAL_PERSON_IDCARD_REVERSE\" TEXT," + // 49: legalPersonIdcardReverse
                "\"LEGAL_PERSON_IDCARD_REVERSE_URL\" TEXT," + // 50: legalPersonIdcardReverseUrl
                "\"BUSINESS_LICENSE_TYPE\" TEXT," + // 51: businessLicenseType
                "\"M3_BUSINESS_LICENSE\" TEXT," + // 52: m3BusinessLicense
                "\"BUSINESS_LICENSE_PIC\" TEXT," + // 53: businessLicensePic
                "\"BUSINESS_LICENSE_PIC_URL\" TEXT," + // 54: businessLicensePicUrl
                "\"TAX_REG_CODE\" TEXT," + // 55: taxRegCode
                "\"TAX_REG_CODE_PIC\" TEXT," + // 56: taxRegCodePic
                "\"TAX_REG_CODE_PIC_URL\" TEXT," + // 57: taxRegCodePicUrl
                "\"ORG_CODE\" TEXT," + // 58: orgCode
                "\"ORG_CODE_PIC1\" TEXT," + // 59: orgCodePic1
                "\"ORG_CODE_PIC1_URL\" TEXT," + // 60: orgCodePic1Url
                "\"FOOD_HYGIENE_LICENSE\" TEXT," + // 61: foodHygieneLicense
                "\"FOOD_HYGIENE_LICENSE_PIC\" TEXT," + // 62: foodHygieneLicensePic
                "\"FOOD_HYGIENE_LICENSE_PIC_URL\" TEXT," + // 63: foodHygieneLicensePicUrl
                "\"ATTENTMENT_IDS\" TEXT," + // 64: attentmentIds
                "\"ATTENTMENT_ITEMS\" TEXT," + // 65: attentmentItems
                "\"CONTRACT_IMAGE_IDS\" TEXT," + // 66: contractImageIds
                "\"CONTRACT_MAP_LIST\" TEXT," + // 67: contractMapList
                "\"STORE_OWNER_ID\" TEXT," + // 68: storeOwnerId
                "\"SETTLE_ACCOUNT_ID_CARD_BEHIND_IMAGE_URL\" TEXT," + // 69: settleAccountIdCardBehindImageUrl
                "\"LATITUDE\" REAL NOT NULL ," + // 70: latitude
                "\"LONGITUDE\" REAL NOT NULL ," + // 71: longitude
                "\"ACCOUNT_NO\" TEXT);"); // 72: accountNo
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, a missing table is not an error; with false, SQLite rejects DROP
        // TABLE when the table is absent. Dropping discards every stored row, so a following
        // createTable starts from an empty table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEW_SHOP_APP_INFO\"";
        db.execSQL(sql);
    }

    /**
     * One converter per list-valued column, used in both directions. The bind methods call
     * convertToDatabaseValue to turn the settleBankCardImages list into the text stored in column
     * 39, and the read methods call convertToEntityProperty on that text. These are instance
     * fields, so each DAO instance owns its own three converters.
     */
    private final FileOnServerListConverter settleBankCardImagesConverter = new FileOnServerListConverter();
    /**
     * Converter for attentmentItems, column 65, bound at statement parameter 66 and read back at
     * cursor offset 65.
     */
    private final FileOnServerListConverter attentmentItemsConverter = new FileOnServerListConverter();
    /**
     * Converter for contractMapList, column 67, bound at parameter 68. As with the other two, the
     * code calls it only for non-null values, so a null list or a NULL cell never reaches it.
     */
    private final FileOnServerListConverter contractMapListConverter = new FileOnServerListConverter();


    /**
     * Fills an insert or update statement from the entity using 1-based parameter numbers, so
     * column index n is bound at n + 1. For example, chargeName (column 1) goes to parameter 2 and
     * accountNo (column 72) to parameter 73. This overload takes greenDAO's DatabaseStatement. The
     * SQLiteStatement overload below must bind exactly the same parameters in the same way,
     * because the base class declares both and a column change made in only one leaves the other
     * writing fields to the wrong positions.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, NewShopAppInfo entity) {
        // Null fields are skipped rather than bound, so clearing first is what leaves a skipped
        // parameter as NULL. If the statement is reused, this also stops a value left over from
        // the previous entity being written in its place. Without it, an entity with a null email
        // written after one with an email could store the earlier address.
        stmt.clearBindings();
        // The id is a primitive long, so there is no null to skip; whatever value the entity holds
        // is always sent as _id in parameter 1.
        stmt.bindLong(1, entity.getId());

        // Every nullable string follows one pattern: call the getter once, bind only when the
        // value is non-null, and otherwise rely on clearBindings to leave the parameter NULL. An
        // empty string is not null, so it is bound and stored as empty text and reads back as "",
        // not null.
        String chargeName = entity.getChargeName();
        if (chargeName != null) {
            stmt.bindString(2, chargeName);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }

        // Parameters 2 to 8 hold the contact and store-name text fields, each under its own null
        // check, so any of them can be stored while the others stay NULL.
        String storeIdCardNo = entity.getStoreIdCardNo();
        if (storeIdCardNo != null) {
            stmt.bindString(4, storeIdCardNo);
        }

        String contactPhone = entity.getContactPhone();
        if (contactPhone != null) {
            stmt.bindString(5, contactPhone);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(6, email);
        }

        String storeName = entity.getStoreName();
        if (storeName != null) {
            stmt.bindString(7, storeName);
        }

        String aliasName = entity.getAliasName();
        if (aliasName != null) {
            stmt.bindString(8, aliasName);
        }

        // The merchant type id and its name sit at parameters 9 and 10, and the category id and
        // name at 11 and 12. Each is bound separately, so nothing here keeps an id and its name
        // consistent.
        String merchantTypeId = entity.getMerchantTypeId();
        if (merchantTypeId != null) {
            stmt.bindString(9, merchantTypeId);
        }

        String merchantType = entity.getMerchantType();
        if (merchantType != null) {
            stmt.bindString(10, merchantType);
        }

        String storeCatId = entity.getStoreCatId();
        if (storeCatId != null) {
            stmt.bindString(11, storeCatId);
        }

        String catName = entity.getCatName();
        if (catName != null) {
            stmt.bindString(12, catName);
        }

        // Province, city and district codes use parameters 13 to 15 and their display names 16 to
        // 18. Codes and names are bound independently, so a row may hold a code without its name
        // or the reverse.
        String storeProvinceCode = entity.getStoreProvinceCode();
        if (storeProvinceCode != null) {
            stmt.bindString(13, storeProvinceCode);
        }

        String storeCityCode = entity.getStoreCityCode();
        if (storeCityCode != null) {
            stmt.bindString(14, storeCityCode);
        }

        String districtCode = entity.getDistrictCode();
        if (districtCode != null) {
            stmt.bindString(15, districtCode);
        }

        String storeProvinceName = entity.getStoreProvinceName();
        if (storeProvinceName != null) {
            stmt.bindString(16, storeProvinceName);
        }

        String storeCityName = entity.getStoreCityName();
        if (storeCityName != null) {
            stmt.bindString(17, storeCityName);
        }

        String districtName = entity.getDistrictName();
        if (districtName != null) {
            stmt.bindString(18, districtName);
        }

        String storeAddress = entity.getStoreAddress();
        if (storeAddress != null) {
            stmt.bindString(19, storeAddress);
        }

        // Image fields come in pairs, a value followed by its Url counterpart: parameters 20 and
        // 21, 22 and 23, and 24 and 25. Each member of a pair has its own null check, so one can
        // be stored without the other.
        String storePhoto = entity.getStorePhoto();
        if (storePhoto != null) {
            stmt.bindString(20, storePhoto);
        }

        String storePhotoUrl = entity.getStorePhotoUrl();
        if (storePhotoUrl != null) {
            stmt.bindString(21, storePhotoUrl);
        }

        String storeImage = entity.getStoreImage();
        if (storeImage != null) {
            stmt.bindString(22, storeImage);
        }

        String storeImageUrl = entity.getStoreImageUrl();
        if (storeImageUrl != null) {
            stmt.bindString(23, storeImageUrl);
        }

        String storeDoorplate = entity.getStoreDoorplate();
        if (storeDoorplate != null) {
            stmt.bindString(24, storeDoorplate);
        }

        String storeDoorplateUrl = entity.getStoreDoorplateUrl();
        if (storeDoorplateUrl != null) {
            stmt.bindString(25, storeDoorplateUrl);
        }

        String memberCode = entity.getMemberCode();
        if (memberCode != null) {
            stmt.bindString(26, memberCode);
        }

        // Settlement and bank-account fields occupy parameters 27 to 35. accountNo is not in this
        // block; it is the last column and is bound at parameter 73.
        String settlements = entity.getSettlements();
        if (settlements != null) {
            stmt.bindString(27, settlements);
        }

        String bankNameForSettlements = entity.getBankNameForSettlements();
        if (bankNameForSettlements != null) {
            stmt.bindString(28, bankNameForSettlements);
        }

        String bankType = entity.getBankType();
        if (bankType != null) {
            stmt.bindString(29, bankType);
        }

        String accountProp = entity.getAccountProp();
        if (accountProp != null) {
            stmt.bindString(30, accountProp);
        }

        String accountName = entity.getAccountName();
        if (accountName != null) {
            stmt.bindString(31, accountName);
        }

        String cardNumber = entity.getCardNumber();
        if (cardNumber != null) {
            stmt.bindString(32, cardNumber);
        }

        String bankBranch = entity.getBankBranch();
        if (bankBranch != null) {
            stmt.bindString(33, bankBranch);
        }

        String bankBranchNo = entity.getBankBranchNo();
        if (bankBranchNo != null) {
            stmt.bindString(34, bankBranchNo);
        }

        String bankIdCardNo = entity.getBankIdCardNo();
        if (bankIdCardNo != null) {
            stmt.bindString(35, bankIdCardNo);
        }

        // The front image of the settlement ID card and its Url are at parameters 36 and 37. The
        // behind image follows at 38, but its Url is at parameter 70, far from its partner.
        String settleAccountIdCardFrontImage = entity.getSettleAccountIdCardFrontImage();
        if (settleAccountIdCardFrontImage != null) {
            stmt.bindString(36, settleAccountIdCardFrontImage);
        }

        String settleAccountIdCardFrontImageUrl = entity.getSettleAccountIdCardFrontImageUrl();
        if (settleAccountIdCardFrontImageUrl != null) {
            stmt.bindString(37, settleAccountIdCardFrontImageUrl);
        }

        String settleAccountIdCardBehindImage = entity.getSettleAccountIdCardBehindImage();
        if (settleAccountIdCardBehindImage != null) {
            stmt.bindString(38, settleAccountIdCardBehindImage);
        }

        // The image id string at parameter 39 and the image list at parameter 40 are stored
        // independently; nothing in this method derives one from the other.
        String settleBankCardImageIds = entity.getSettleBankCardImageIds();
        if (settleBankCardImageIds != null) {
            stmt.bindString(39, settleBankCardImageIds);
        }

        // Only list-valued fields go through a converter. A non-null list, even an empty one,
        // becomes text through settleBankCardImagesConverter and is bound at parameter 40; a null
        // list leaves parameter 40 NULL. The read side turns NULL back into a null list, so null
        // survives a round trip as null, while an empty list is stored as whatever text the
        // converter produces for it.
        List<FileOnServer> settleBankCardImages = entity.getSettleBankCardImages();
        if (settleBankCardImages != null) {
            stmt.bindString(40, settleBankCardImagesConverter.convertToDatabaseValue(settleBankCardImages));
        }

        String accountOpeningBank = entity.getAccountOpeningBank();
        if (accountOpeningBank != null) {
            stmt.bindString(41, accountOpeningBank);
        }

        String accountOpeningBankUrl = entity.getAccountOpeningBankUrl();
        if (accountOpeningBankUrl != null) {
            stmt.bindString(42, accountOpeningBankUrl);
        }

        // Company fields and the legal-person block that follows use parameters 43 to 51. The
        // legal-person ID card images again pair a value with its Url on adjacent parameters: 48
        // with 49, and 50 with 51.
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(43, companyName);
        }

        String companyAddress = entity.getCompanyAddress();
        if (companyAddress != null) {
            stmt.bindString(44, companyAddress);
        }

        String businessScope = entity.getBusinessScope();
        if (businessScope != null) {
            stmt.bindString(45, businessScope);
        }

        String legalName = entity.getLegalName();
        if (legalName != null) {
            stmt.bindString(46, legalName);
        }

        String legalIdCardNo = entity.getLegalIdCardNo();
        if (legalIdCardNo != null) {
            stmt.bindString(47, legalIdCardNo);
        }

        String legalPersonIdcardPositive = entity.getLegalPersonIdcardPositive();
        if (legalPersonIdcardPositive != null) {
            stmt.bindString(48, legalPersonIdcardPositive);
        }

        String legalPersonIdcardPositiveUrl = entity.getLegalPersonIdcardPositiveUrl();
        if (legalPersonIdcardPositiveUrl != null) {
            stmt.bindString(49, legalPersonIdcardPositiveUrl);
        }

        String legalPersonIdcardReverse = entity.getLegalPersonIdcardReverse();
        if (legalPersonIdcardReverse != null) {
            stmt.bindString(50, legalPersonIdcardReverse);
        }

        String legalPersonIdcardReverseUrl = entity.getLegalPersonIdcardReverseUrl();
        if (legalPersonIdcardReverseUrl != null) {
            stmt.bindString(51, legalPersonIdcardReverseUrl);
        }

        // License, tax, organisation and food-hygiene fields use parameters 52 to 64. Their
        // picture and Url pairs are at 54 and 55, 57 and 58, 60 and 61, and 63 and 64.
        String businessLicenseType = entity.getBusinessLicenseType();
        if (businessLicenseType != null) {
            stmt.bindString(52, businessLicenseType);
        }

        String m3BusinessLicense = entity.getM3BusinessLicense();
        if (m3BusinessLicense != null) {
            stmt.bindString(53, m3BusinessLicense);
        }

        String businessLicensePic = entity.getBusinessLicensePic();
        if (businessLicensePic != null) {
            stmt.bindString(54, businessLicensePic);
        }

        String businessLicensePicUrl = entity.getBusinessLicensePicUrl();
        if (businessLicensePicUrl != null) {
            stmt.bindString(55, businessLicensePicUrl);
        }

        String taxRegCode = entity.getTaxRegCode();
        if (taxRegCode != null) {
            stmt.bindString(56, taxRegCode);
        }

        String taxRegCodePic = entity.getTaxRegCodePic();
        if (taxRegCodePic != null) {
            stmt.bindString(57, taxRegCodePic);
        }

        String taxRegCodePicUrl = entity.getTaxRegCodePicUrl();
        if (taxRegCodePicUrl != null) {
            stmt.bindString(58, taxRegCodePicUrl);
        }

        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(59, orgCode);
        }

        String orgCodePic1 = entity.getOrgCodePic1();
        if (orgCodePic1 != null) {
            stmt.bindString(60, orgCodePic1);
        }

        String orgCodePic1Url = entity.getOrgCodePic1Url();
        if (orgCodePic1Url != null) {
            stmt.bindString(61, orgCodePic1Url);
        }

        String foodHygieneLicense = entity.getFoodHygieneLicense();
        if (foodHygieneLicense != null) {
            stmt.bindString(62, foodHygieneLicense);
        }

        String foodHygieneLicensePic = entity.getFoodHygieneLicensePic();
        if (foodHygieneLicensePic != null) {
            stmt.bindString(63, foodHygieneLicensePic);
        }

        String foodHygieneLicensePicUrl = entity.getFoodHygieneLicensePicUrl();
        if (foodHygieneLicensePicUrl != null) {
            stmt.bindString(64, foodHygieneLicensePicUrl);
        }

        // The attachment id string at parameter 65 and the attachment list at 66 are separate
        // columns, like the contract id string at 67 and the contract list at 68. Each list is
        // converted only when non-null.
        String attentmentIds = entity.getAttentmentIds();
        if (attentmentIds != null) {
            stmt.bindString(65, attentmentIds);
        }

        // Same converter pattern, with attentmentItemsConverter writing the text for parameter 66.
        // Each list column uses its own converter field, although all three are the same class.
        List<FileOnServer> attentmentItems = entity.getAttentmentItems();
        if (attentmentItems != null) {
            stmt.bindString(66, attentmentItemsConverter.convertToDatabaseValue(attentmentItems));
        }

        String contractImageIds = entity.getContractImageIds();
        if (contractImageIds != null) {
            stmt.bindString(67, contractImageIds);
        }

        // contractMapList is converted by its own converter and bound at parameter 68. It is the
        // last of the three converted columns before the plain fields resume.
        List<FileOnServer> contractMapList = entity.getContractMapList();
        if (contractMapList != null) {
            stmt.bindString(68, contractMapListConverter.convertToDatabaseValue(contractMapList));
        }

        String storeOwnerId = entity.getStoreOwnerId();
        if (storeOwnerId != null) {
            stmt.bindString(69, storeOwnerId);
        }

        // Parameter 70 holds the behind-image Url of the settlement ID card, column 69. In the
        // table it sits between storeOwnerId and the coordinates, not beside the other
        // settlement-account image fields at 36 to 38.
        String settleAccountIdCardBehindImageUrl = entity.getSettleAccountIdCardBehindImageUrl();
        if (settleAccountIdCardBehindImageUrl != null) {
            stmt.bindString(70, settleAccountIdCardBehindImageUrl);
        }
        // The coordinates are primitive doubles and are bound unconditionally at parameters 71 and
        // 72, matching the NOT NULL REAL columns 70 and 71. There is no null to skip, so every row
        // gets a number for both.
        stmt.bindDouble(71, entity.getLatitude());
        stmt.bindDouble(72, entity.getLongitude());

        // accountNo is column 72, bound at parameter 73, the highest parameter this method sets.
        String accountNo = entity.getAccountNo();
        if (accountNo != null) {
            stmt.bindString(73, accountNo);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload, but against Android's
     * SQLiteStatement directly. The parameter numbers, null checks and converter calls must match
     * that method one for one; otherwise rows written through one path would have fields in the
     * wrong columns when read back.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NewShopAppInfo entity) {
        // Same reason as in the other overload: unbound nullable parameters must read as NULL, not
        // as leftovers from a previous binding.
        stmt.clearBindings();
        // The primitive id is always bound as parameter 1, the _id column.
        stmt.bindLong(1, entity.getId());

        // From here on the numbering follows the other overload: column index plus one, with each
        // nullable string bound only when non-null.
        String chargeName = entity.getChargeName();
        if (chargeName != null) {
            stmt.bindString(2, chargeName);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }

        String storeIdCardNo = entity.getStoreIdCardNo();
        if (storeIdCardNo != null) {
            stmt.bindString(4, storeIdCardNo);
        }

        String contactPhone = entity.getContactPhone();
        if (contactPhone != null) {
            stmt.bindString(5, contactPhone);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(6, email);
        }

        String storeName = entity.getStoreName();
        if (storeName != null) {
            stmt.bindString(7, storeName);
        }

        String aliasName = entity.getAliasName();
        if (aliasName != null) {
            stmt.bindString(8, aliasName);
        }

        String merchantTypeId = entity.getMerchantTypeId();
        if (merchantTypeId != null) {
            stmt.bindString(9, merchantTypeId);
        }

        String merchantType = entity.getMerchantType();
        if (merchantType != null) {
            stmt.bindString(10, merchantType);
        }

        String storeCatId = entity.getStoreCatId();
        if (storeCatId != null) {
            stmt.bindString(11, storeCatId);
        }

        String catName = entity.getCatName();
        if (catName != null) {
            stmt.bindString(12, catName);
        }

        String storeProvinceCode = entity.getStoreProvinceCode();
        if (storeProvinceCode != null) {
            stmt.bindString(13, storeProvinceCode);
        }

        String storeCityCode = entity.getStoreCityCode();
        if (storeCityCode != null) {
            stmt.bindString(14, storeCityCode);
        }

        String districtCode = entity.getDistrictCode();
        if (districtCode != null) {
            stmt.bindString(15, districtCode);
        }

        String storeProvinceName = entity.getStoreProvinceName();
        if (storeProvinceName != null) {
            stmt.bindString(16, storeProvinceName);
        }

        String storeCityName = entity.getStoreCityName();
        if (storeCityName != null) {
            stmt.bindString(17, storeCityName);
        }

        String districtName = entity.getDistrictName();
        if (districtName != null) {
            stmt.bindString(18, districtName);
        }

        String storeAddress = entity.getStoreAddress();
        if (storeAddress != null) {
            stmt.bindString(19, storeAddress);
        }

        String storePhoto = entity.getStorePhoto();
        if (storePhoto != null) {
            stmt.bindString(20, storePhoto);
        }

        String storePhotoUrl = entity.getStorePhotoUrl();
        if (storePhotoUrl != null) {
            stmt.bindString(21, storePhotoUrl);
        }

        String storeImage = entity.getStoreImage();
        if (storeImage != null) {
            stmt.bindString(22, storeImage);
        }

        String storeImageUrl = entity.getStoreImageUrl();
        if (storeImageUrl != null) {
            stmt.bindString(23, storeImageUrl);
        }

        String storeDoorplate = entity.getStoreDoorplate();
        if (storeDoorplate != null) {
            stmt.bindString(24, storeDoorplate);
        }

        String storeDoorplateUrl = entity.getStoreDoorplateUrl();
        if (storeDoorplateUrl != null) {
            stmt.bindString(25, storeDoorplateUrl);
        }

        String memberCode = entity.getMemberCode();
        if (memberCode != null) {
            stmt.bindString(26, memberCode);
        }

        String settlements = entity.getSettlements();
        if (settlements != null) {
            stmt.bindString(27, settlements);
        }

        String bankNameForSettlements = entity.getBankNameForSettlements();
        if (bankNameForSettlements != null) {
            stmt.bindString(28, bankNameForSettlements);
        }

        String bankType = entity.getBankType();
        if (bankType != null) {
            stmt.bindString(29, bankType);
        }

        String accountProp = entity.getAccountProp();
        if (accountProp != null) {
            stmt.bindString(30, accountProp);
        }

        String accountName = entity.getAccountName();
        if (accountName != null) {
            stmt.bindString(31, accountName);
        }

        String cardNumber = entity.getCardNumber();
        if (cardNumber != null) {
            stmt.bindString(32, cardNumber);
        }

        String bankBranch = entity.getBankBranch();
        if (bankBranch != null) {
            stmt.bindString(33, bankBranch);
        }

        String bankBranchNo = entity.getBankBranchNo();
        if (bankBranchNo != null) {
            stmt.bindString(34, bankBranchNo);
        }

        String bankIdCardNo = entity.getBankIdCardNo();
        if (bankIdCardNo != null) {
            stmt.bindString(35, bankIdCardNo);
        }

        // Parameters 36 to 38 hold the settlement ID card front image, its Url, and the behind
        // image; the behind image's Url is at parameter 70.
        String settleAccountIdCardFrontImage = entity.getSettleAccountIdCardFrontImage();
        if (settleAccountIdCardFrontImage != null) {
            stmt.bindString(36, settleAccountIdCardFrontImage);
        }

        String settleAccountIdCardFrontImageUrl = entity.getSettleAccountIdCardFrontImageUrl();
        if (settleAccountIdCardFrontImageUrl != null) {
            stmt.bindString(37, settleAccountIdCardFrontImageUrl);
        }

        String settleAccountIdCardBehindImage = entity.getSettleAccountIdCardBehindImage();
        if (settleAccountIdCardBehindImage != null) {
            stmt.bindString(38, settleAccountIdCardBehindImage);
        }

        String settleBankCardImageIds = entity.getSettleBankCardImageIds();
        if (settleBankCardImageIds != null) {
            stmt.bindString(39, settleBankCardImageIds);
        }

        // The list columns use the same converter fields as the other overload, so both paths
        // produce identical text for the same list.
        List<FileOnServer> settleBankCardImages = entity.getSettleBankCardImages();
        if (settleBankCardImages != null) {
            stmt.bindString(40, settleBankCardImagesConverter.convertToDatabaseValue(settleBankCardImages));
        }

        String accountOpeningBank = entity.getAccountOpeningBank();
        if (accountOpeningBank != null) {
            stmt.bindString(41, accountOpeningBank);
        }

        String accountOpeningBankUrl = entity.getAccountOpeningBankUrl();
        if (accountOpeningBankUrl != null) {
            stmt.bindString(42, accountOpeningBankUrl);
        }

        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(43, companyName);
        }

        String companyAddress = entity.getCompanyAddress();
        if (companyAddress != null) {
            stmt.bindString(44, companyAddress);
        }

        String businessScope = entity.getBusinessScope();
        if (businessScope != null) {
            stmt.bindString(45, businessScope);
        }

        String legalName = entity.getLegalName();
        if (legalName != null) {
            stmt.bindString(46, legalName);
        }

        String legalIdCardNo = entity.getLegalIdCardNo();
        if (legalIdCardNo != null) {
            stmt.bindString(47, legalIdCardNo);
        }

        String legalPersonIdcardPositive = entity.getLegalPersonIdcardPositive();
        if (legalPersonIdcardPositive != null) {
            stmt.bindString(48, legalPersonIdcardPositive);
        }

        String legalPersonIdcardPositiveUrl = entity.getLegalPersonIdcardPositiveUrl();
        if (legalPersonIdcardPositiveUrl != null) {
            stmt.bindString(49, legalPersonIdcardPositiveUrl);
        }

        String legalPersonIdcardReverse = entity.getLegalPersonIdcardReverse();
        if (legalPersonIdcardReverse != null) {
            stmt.bindString(50, legalPersonIdcardReverse);
        }

        String legalPersonIdcardReverseUrl = entity.getLegalPersonIdcardReverseUrl();
        if (legalPersonIdcardReverseUrl != null) {
            stmt.bindString(51, legalPersonIdcardReverseUrl);
        }

        String businessLicenseType = entity.getBusinessLicenseType();
        if (businessLicenseType != null) {
            stmt.bindString(52, businessLicenseType);
        }

        String m3BusinessLicense = entity.getM3BusinessLicense();
        if (m3BusinessLicense != null) {
            stmt.bindString(53, m3BusinessLicense);
        }

        String businessLicensePic = entity.getBusinessLicensePic();
        if (businessLicensePic != null) {
            stmt.bindString(54, businessLicensePic);
        }

        String businessLicensePicUrl = entity.getBusinessLicensePicUrl();
        if (businessLicensePicUrl != null) {
            stmt.bindString(55, businessLicensePicUrl);
        }

        String taxRegCode = entity.getTaxRegCode();
        if (taxRegCode != null) {
            stmt.bindString(56, taxRegCode);
        }

        String taxRegCodePic = entity.getTaxRegCodePic();
        if (taxRegCodePic != null) {
            stmt.bindString(57, taxRegCodePic);
        }

        String taxRegCodePicUrl = entity.getTaxRegCodePicUrl();
        if (taxRegCodePicUrl != null) {
            stmt.bindString(58, taxRegCodePicUrl);
        }

        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(59, orgCode);
        }

        String orgCodePic1 = entity.getOrgCodePic1();
        if (orgCodePic1 != null) {
            stmt.bindString(60, orgCodePic1);
        }

        String orgCodePic1Url = entity.getOrgCodePic1Url();
        if (orgCodePic1Url != null) {
            stmt.bindString(61, orgCodePic1Url);
        }

        String foodHygieneLicense = entity.getFoodHygieneLicense();
        if (foodHygieneLicense != null) {
            stmt.bindString(62, foodHygieneLicense);
        }

        String foodHygieneLicensePic = entity.getFoodHygieneLicensePic();
        if (foodHygieneLicensePic != null) {
            stmt.bindString(63, foodHygieneLicensePic);
        }

        String foodHygieneLicensePicUrl = entity.getFoodHygieneLicensePicUrl();
        if (foodHygieneLicensePicUrl != null) {
            stmt.bindString(64, foodHygieneLicensePicUrl);
        }

        String attentmentIds = entity.getAttentmentIds();
        if (attentmentIds != null) {
            stmt.bindString(65, attentmentIds);
        }

        // attentmentItems is converted at parameter 66 and contractMapList at 68 below, with the
        // plain id strings between them at 65 and 67.
        List<FileOnServer> attentmentItems = entity.getAttentmentItems();
        if (attentmentItems != null) {
            stmt.bindString(66, attentmentItemsConverter.convertToDatabaseValue(attentmentItems));
        }

        String contractImageIds = entity.getContractImageIds();
        if (contractImageIds != null) {
            stmt.bindString(67, contractImageIds);
        }

        List<FileOnServer> contractMapList = entity.getContractMapList();
        if (contractMapList != null) {
            stmt.bindString(68, contractMapListConverter.convertToDatabaseValue(contractMapList));
        }

        String storeOwnerId = entity.getStoreOwnerId();
        if (storeOwnerId != null) {
            stmt.bindString(69, storeOwnerId);
        }

        // Column 69, bound at parameter 70, keeps its late position exactly as in the other
        // overload.
        String settleAccountIdCardBehindImageUrl = entity.getSettleAccountIdCardBehindImageUrl();
        if (settleAccountIdCardBehindImageUrl != null) {
            stmt.bindString(70, settleAccountIdCardBehindImageUrl);
        }
        // The coordinates are bound unconditionally, with no null check, as in the other overload.
        stmt.bindDouble(71, entity.getLatitude());
        stmt.bindDouble(72, entity.getLongitude());

        // accountNo is the final column and is bound at parameter 73.
        String accountNo = entity.getAccountNo();
        if (accountNo != null) {
            stmt.bindString(73, accountNo);
        }
    }

    /**
     * Reads only the key from the row, without building an entity, by taking the column at offset
     * + 0. With offset 0 this is _id itself. getLong returns a primitive that is boxed, so the
     * result is never null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity through the all-argument constructor, passing the 73 columns in index
     * order, so the constructor's parameter order must match the table's column order exactly. The
     * offset lets the same code read a row whose entity columns start later in the cursor. With
     * offset 10, for example, the id is read at cursor column 10 and accountNo at column 82.
     */
    @Override
    public NewShopAppInfo readEntity(Cursor cursor, int offset) {
        // Each nullable text column is checked with isNull first, so a NULL cell becomes a null
        // field. The list columns 39, 65 and 67 go through their converters only when non-NULL, so
        // no converter is handed a null string. The id, latitude and longitude are read without a
        // check because their columns are NOT NULL.
        NewShopAppInfo entity = new NewShopAppInfo(
                cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // chargeName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // storeIdCardNo
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // contactPhone
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // email
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // storeName
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // aliasName
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // merchantTypeId
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // merchantType
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // storeCatId
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // catName
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // storeProvinceCode
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // storeCityCode
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // districtCode
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // storeProvinceName
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // storeCityName
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // districtName
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // storeAddress
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // storePhoto
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // storePhotoUrl
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // storeImage
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // storeImageUrl
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // storeDoorplate
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // storeDoorplateUrl
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // memberCode
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // settlements
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // bankNameForSettlements
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // bankType
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // accountProp
                cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // accountName
                cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // cardNumber
                cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // bankBranch
                cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // bankBranchNo
                cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // bankIdCardNo
                cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // settleAccountIdCardFrontImage
                cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // settleAccountIdCardFrontImageUrl
                cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // settleAccountIdCardBehindImage
                cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // settleBankCardImageIds
                cursor.isNull(offset + 39) ? null : settleBankCardImagesConverter.convertToEntityProperty(cursor.getString(offset + 39)), // settleBankCardImages
                cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // accountOpeningBank
                cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // accountOpeningBankUrl
                cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // companyName
                cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // companyAddress
                cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // businessScope
                cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // legalName
                cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // legalIdCardNo
                cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // legalPersonIdcardPositive
                cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // legalPersonIdcardPositiveUrl
                cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // legalPersonIdcardReverse
                cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // legalPersonIdcardReverseUrl
                cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // businessLicenseType
                cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // m3BusinessLicense
                cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // businessLicensePic
                cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // businessLicensePicUrl
                cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55), // taxRegCode
                cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // taxRegCodePic
                cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // taxRegCodePicUrl
                cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58), // orgCode
                cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59), // orgCodePic1
                cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60), // orgCodePic1Url
                cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61), // foodHygieneLicense
                cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62), // foodHygieneLicensePic
                cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63), // foodHygieneLicensePicUrl
                cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64), // attentmentIds
                cursor.isNull(offset + 65) ? null : attentmentItemsConverter.convertToEntityProperty(cursor.getString(offset + 65)), // attentmentItems
                cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66), // contractImageIds
                cursor.isNull(offset + 67) ? null : contractMapListConverter.convertToEntityProperty(cursor.getString(offset + 67)), // contractMapList
                cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68), // storeOwnerId
                cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69), // settleAccountIdCardBehindImageUrl
                cursor.getDouble(offset + 70), // latitude
                cursor.getDouble(offset + 71), // longitude
                cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72) // accountNo
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the row, using the same column order and
     * null handling as the constructing overload. Every setter is called, so a field whose column
     * is NULL is reset to null rather than keeping its old value, and the object ends up matching
     * the row in full.
     */
    @Override
    public void readEntity(Cursor cursor, NewShopAppInfo entity, int offset) {
        // The id is overwritten as well, so reading a different row into an object changes which
        // row that object refers to.
        entity.setId(cursor.getLong(offset + 0));
        entity.setChargeName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStoreIdCardNo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContactPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEmail(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStoreName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAliasName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMerchantTypeId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMerchantType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStoreCatId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCatName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setStoreProvinceCode(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setStoreCityCode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDistrictCode(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setStoreProvinceName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setStoreCityName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDistrictName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setStoreAddress(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setStorePhoto(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setStorePhotoUrl(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setStoreImage(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setStoreImageUrl(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setStoreDoorplate(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setStoreDoorplateUrl(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setMemberCode(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setSettlements(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setBankNameForSettlements(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setBankType(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setAccountProp(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setAccountName(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setCardNumber(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setBankBranch(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setBankBranchNo(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setBankIdCardNo(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setSettleAccountIdCardFrontImage(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setSettleAccountIdCardFrontImageUrl(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setSettleAccountIdCardBehindImage(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setSettleBankCardImageIds(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        // The list columns are decoded through the same converter fields that bindValues uses to
        // encode them, so a stored list comes back through the matching conversion.
        entity.setSettleBankCardImages(cursor.isNull(offset + 39) ? null : settleBankCardImagesConverter.convertToEntityProperty(cursor.getString(offset + 39)));
        entity.setAccountOpeningBank(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setAccountOpeningBankUrl(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setCompanyName(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setCompanyAddress(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setBusinessScope(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setLegalName(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setLegalIdCardNo(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setLegalPersonIdcardPositive(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setLegalPersonIdcardPositiveUrl(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setLegalPersonIdcardReverse(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setLegalPersonIdcardReverseUrl(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setBusinessLicenseType(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setM3BusinessLicense(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setBusinessLicensePic(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setBusinessLicensePicUrl(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        entity.setTaxRegCode(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        entity.setTaxRegCodePic(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        entity.setTaxRegCodePicUrl(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        entity.setOrgCode(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
        entity.setOrgCodePic1(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
        entity.setOrgCodePic1Url(cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60));
        entity.setFoodHygieneLicense(cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61));
        entity.setFoodHygieneLicensePic(cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62));
        entity.setFoodHygieneLicensePicUrl(cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63));
        entity.setAttentmentIds(cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64));
        // The attachment list at offset + 65 and the contract list at offset + 67 follow the same
        // rule: a NULL cell gives null, and any other value is converted.
        entity.setAttentmentItems(cursor.isNull(offset + 65) ? null : attentmentItemsConverter.convertToEntityProperty(cursor.getString(offset + 65)));
        entity.setContractImageIds(cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66));
        entity.setContractMapList(cursor.isNull(offset + 67) ? null : contractMapListConverter.convertToEntityProperty(cursor.getString(offset + 67)));
        entity.setStoreOwnerId(cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68));
        entity.setSettleAccountIdCardBehindImageUrl(cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69));
        // The coordinates are read with getDouble and no isNull check, relying on the NOT NULL
        // constraint on columns 70 and 71.
        entity.setLatitude(cursor.getDouble(offset + 70));
        entity.setLongitude(cursor.getDouble(offset + 71));
        // accountNo at offset + 72 is the last setter, matching the last parameter in bindValues
        // and the last column in createTable.
        entity.setAccountNo(cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72));
     }

    /**
     * Receives the rowid of the row just inserted. Because _id is declared INTEGER PRIMARY KEY,
     * SQLite makes it the rowid, so a rowId of 42 means the row's _id is 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(NewShopAppInfo entity, long rowId) {
        // Writes the rowid back into the passed entity, so the caller's object carries its
        // database id once the insert returns.
        entity.setId(rowId);
        // Returns the same value boxed as the entity's Long key.
        return rowId;
    }

    /**
     * Gives the base class the key of an entity for key-based operations. The only null result is
     * for a null entity; otherwise the primitive id is boxed, so a non-null entity always yields a
     * number.
     */
    @Override
    public Long getKey(NewShopAppInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Always throws. Because the id is a primitive long, there is no null state that could show an
     * entity has no key yet. Any path that reaches hasKey fails with
     * UnsupportedOperationException, so code working with these entities has to choose between
     * insert and update itself rather than ask this method.
     */
    @Override
    public boolean hasKey(NewShopAppInfo entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * Returning true tells the base class that rows of this entity may be changed in place by its
     * update operations.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity NewShopAppInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property records the column ordinal, Java type, field name, whether it is the
         * primary key, and the column name. The ordinals must equal the createTable indexes, the
         * bind parameter numbers minus one, and the cursor offsets. Id is the only property marked
         * as the key, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property ChargeName = new Property(1, String.class, "chargeName", false, "CHARGE_NAME");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property StoreIdCardNo = new Property(3, String.class, "storeIdCardNo", false, "STORE_ID_CARD_NO");
        public final static Property ContactPhone = new Property(4, String.class, "contactPhone", false, "CONTACT_PHONE");
        public final static Property Email = new Property(5, String.class, "email", false, "EMAIL");
        public final static Property StoreName = new Property(6, String.class, "storeName", false, "STORE_NAME");
        public final static Property AliasName = new Property(7, String.class, "aliasName", false, "ALIAS_NAME");
        public final static Property MerchantTypeId = new Property(8, String.class, "merchantTypeId", false, "MERCHANT_TYPE_ID");
        public final static Property MerchantType = new Property(9, String.class, "merchantType", false, "MERCHANT_TYPE");
        public final static Property StoreCatId = new Property(10, String.class, "storeCatId", false, "STORE_CAT_ID");
        public final static Property CatName = new Property(11, String.class, "catName", false, "CAT_NAME");
        public final static Property StoreProvinceCode = new Property(12, String.class, "storeProvinceCode", false, "STORE_PROVINCE_CODE");
        public final static Property StoreCityCode = new Property(13, String.class, "storeCityCode", false, "STORE_CITY_CODE");
        public final static Property DistrictCode = new Property(14, String.class, "districtCode", false, "DISTRICT_CODE");
        public final static Property StoreProvinceName = new Property(15, String.class, "storeProvinceName", false, "STORE_PROVINCE_NAME");
        public final static Property StoreCityName = new Property(16, String.class, "storeCityName", false, "STORE_CITY_NAME");
        public final static Property DistrictName = new Property(17, String.class, "districtName", false, "DISTRICT_NAME");
        public final static Property StoreAddress = new Property(18, String.class, "storeAddress", false, "STORE_ADDRESS");
        public final static Property StorePhoto = new Property(19, String.class, "storePhoto", false, "STORE_PHOTO");
        public final static Property StorePhotoUrl = new Property(20, String.class, "storePhotoUrl", false, "STORE_PHOTO_URL");
        public final static Property StoreImage = new Property(21, String.class, "storeImage", false, "STORE_IMAGE");
        public final static Property StoreImageUrl = new Property(22, String.class, "storeImageUrl", false, "STORE_IMAGE_URL");
        public final static Property StoreDoorplate = new Property(23, String.class, "storeDoorplate", false, "STORE_DOORPLATE");
        public final static Property StoreDoorplateUrl = new Property(24, String.class, "storeDoorplateUrl", false, "STORE_DOORPLATE_URL");
        public final static Property MemberCode = new Property(25, String.class, "memberCode", false, "MEMBER_CODE");
        public final static Property Settlements = new Property(26, String.class, "settlements", false, "SETTLEMENTS");
        public final static Property BankNameForSettlements = new Property(27, String.class, "bankNameForSettlements", false, "BANK_NAME_FOR_SETTLEMENTS");
        public final static Property BankType = new Property(28, String.class, "bankType", false, "BANK_TYPE");
        public final static Property AccountProp = new Property(29, String.class, "accountProp", false, "ACCOUNT_PROP");
        public final static Property AccountName = new Property(30, String.class, "accountName", false, "ACCOUNT_NAME");
        public final static Property CardNumber = new Property(31, String.class, "cardNumber", false, "CARD_NUMBER");
        public final static Property BankBranch = new Property(32, String.class, "bankBranch", false, "BANK_BRANCH");
        public final static Property BankBranchNo = new Property(33, String.class, "bankBranchNo", false, "BANK_BRANCH_NO");
        public final static Property BankIdCardNo = new Property(34, String.class, "bankIdCardNo", false, "BANK_ID_CARD_NO");
        public final static Property SettleAccountIdCardFrontImage = new Property(35, String.class, "settleAccountIdCardFrontImage", false, "SETTLE_ACCOUNT_ID_CARD_FRONT_IMAGE");
        public final static Property SettleAccountIdCardFrontImageUrl = new Property(36, String.class, "settleAccountIdCardFrontImageUrl", false, "SETTLE_ACCOUNT_ID_CARD_FRONT_IMAGE_URL");
        public final static Property SettleAccountIdCardBehindImage = new Property(37, String.class, "settleAccountIdCardBehindImage", false, "SETTLE_ACCOUNT_ID_CARD_BEHIND_IMAGE");
        public final static Property SettleBankCardImageIds = new Property(38, String.class, "settleBankCardImageIds", false, "SETTLE_BANK_CARD_IMAGE_IDS");
        /**
         * Declared as String.class even though the entity field is a list, so a query condition
         * built on this property is matched against the converter's stored text, not against list
         * objects.
         */
        public final static Property SettleBankCardImages = new Property(39, String.class, "settleBankCardImages", false, "SETTLE_BANK_CARD_IMAGES");
        public final static Property AccountOpeningBank = new Property(40, String.class, "accountOpeningBank", false, "ACCOUNT_OPENING_BANK");
        public final static Property AccountOpeningBankUrl = new Property(41, String.class, "accountOpeningBankUrl", false, "ACCOUNT_OPENING_BANK_URL");
        public final static Property CompanyName = new Property(42, String.class, "companyName", false, "COMPANY_NAME");
        public final static Property CompanyAddress = new Property(43, String.class, "companyAddress", false, "COMPANY_ADDRESS");
        public final static Property BusinessScope = new Property(44, String.class, "businessScope", false, "BUSINESS_SCOPE");
        public final static Property LegalName = new Property(45, String.class, "legalName", false, "LEGAL_NAME");
        public final static Property LegalIdCardNo = new Property(46, String.class, "legalIdCardNo", false, "LEGAL_ID_CARD_NO");
        public final static Property LegalPersonIdcardPositive = new Property(47, String.class, "legalPersonIdcardPositive", false, "LEGAL_PERSON_IDCARD_POSITIVE");
        public final static Property LegalPersonIdcardPositiveUrl = new Property(48, String.class, "legalPersonIdcardPositiveUrl", false, "LEGAL_PERSON_IDCARD_POSITIVE_URL");
        public final static Property LegalPersonIdcardReverse = new Property(49, String.class, "legalPersonIdcardReverse", false, "LEGAL_PERSON_IDCARD_REVERSE");
        public final static Property LegalPersonIdcardReverseUrl = new Property(50, String.class, "legalPersonIdcardReverseUrl", false, "LEGAL_PERSON_IDCARD_REVERSE_URL");
        public final static Property BusinessLicenseType = new Property(51, String.class, "businessLicenseType", false, "BUSINESS_LICENSE_TYPE");
        public final static Property M3BusinessLicense = new Property(52, String.class, "m3BusinessLicense", false, "M3_BUSINESS_LICENSE");
        public final static Property BusinessLicensePic = new Property(53, String.class, "businessLicensePic", false, "BUSINESS_LICENSE_PIC");
        public final static Property BusinessLicensePicUrl = new Property(54, String.class, "businessLicensePicUrl", false, "BUSINESS_LICENSE_PIC_URL");
        public final static Property TaxRegCode = new Property(55, String.class, "taxRegCode", false, "TAX_REG_CODE");
        public final static Property TaxRegCodePic = new Property(56, String.class, "taxRegCodePic", false, "TAX_REG_CODE_PIC");
        public final static Property TaxRegCodePicUrl = new Property(57, String.class, "taxRegCodePicUrl", false, "TAX_REG_CODE_PIC_URL");
        public final static Property OrgCode = new Property(58, String.class, "orgCode", false, "ORG_CODE");
        public final static Property OrgCodePic1 = new Property(59, String.class, "orgCodePic1", false, "ORG_CODE_PIC1");
        public final static Property OrgCodePic1Url = new Property(60, String.class, "orgCodePic1Url", false, "ORG_CODE_PIC1_URL");
        public final static Property FoodHygieneLicense = new Property(61, String.class, "foodHygieneLicense", false, "FOOD_HYGIENE_LICENSE");
        public final static Property FoodHygieneLicensePic = new Property(62, String.class, "foodHygieneLicensePic", false, "FOOD_HYGIENE_LICENSE_PIC");
        public final static Property FoodHygieneLicensePicUrl = new Property(63, String.class, "foodHygieneLicensePicUrl", false, "FOOD_HYGIENE_LICENSE_PIC_URL");
        public final static Property AttentmentIds = new Property(64, String.class, "attentmentIds", false, "ATTENTMENT_IDS");
        /**
         * Like SettleBankCardImages, this list property is typed as String, the converted text in
         * column 65.
         */
        public final static Property AttentmentItems = new Property(65, String.class, "attentmentItems", false, "ATTENTMENT_ITEMS");
        public final static Property ContractImageIds = new Property(66, String.class, "contractImageIds", false, "CONTRACT_IMAGE_IDS");
        /**
         * This list property is also typed as String, the converted text in column 67.
         */
        public final static Property ContractMapList = new Property(67, String.class, "contractMapList", false, "CONTRACT_MAP_LIST");
        public final static Property StoreOwnerId = new Property(68, String.class, "storeOwnerId", false, "STORE_OWNER_ID");
        /**
         * Ordinal 69 comes after StoreOwnerId, matching the column's late position in the table
         * rather than its place beside the other settlement-account image properties at 35 to 37.
         */
        public final static Property SettleAccountIdCardBehindImageUrl = new Property(69, String.class, "settleAccountIdCardBehindImageUrl", false, "SETTLE_ACCOUNT_ID_CARD_BEHIND_IMAGE_URL");
        /**
         * double.class matches the NOT NULL REAL columns that are read with getDouble, so query
         * values for Latitude and Longitude are numbers, not text.
         */
        public final static Property Latitude = new Property(70, double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(71, double.class, "longitude", false, "LONGITUDE");
        /**
         * The highest ordinal is 72, so the ordinals run from 0 to 72 and cover all 73 columns
         * created by createTable, one property per column.
         */
        public final static Property AccountNo = new Property(72, String.class, "accountNo", false, "ACCOUNT_NO");
    }

}
