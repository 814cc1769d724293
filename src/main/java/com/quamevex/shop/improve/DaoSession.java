/*
 * Holds the single greenDAO DAO for NewShopAppInfo over one database. The constructor copies that
 * entity's config, sets its identity scope, builds the DAO and registers it with this session;
 * clear() empties that copied scope.
 */
package com.quamevex.shop.improve;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig newShopAppInfoDaoConfig;

    private final NewShopAppInfoDao newShopAppInfoDao;
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set on the next step private to this session; a map
        // without a NewShopAppInfoDao entry throws NullPointerException here.
        newShopAppInfoDaoConfig = daoConfigMap.get(NewShopAppInfoDao.class).clone();
        newShopAppInfoDaoConfig.initIdentityScope(type);

        newShopAppInfoDao = new NewShopAppInfoDao(newShopAppInfoDaoConfig, this);

        registerDao(NewShopAppInfo.class, newShopAppInfoDao);
    }

    public void clear() {
        newShopAppInfoDaoConfig.clearIdentityScope();
    }

    public NewShopAppInfoDao getNewShopAppInfoDao() {
        return newShopAppInfoDao;
    }

}
