package com.quadatia.datasource.dao;

import com.quadatia.entity.UserInfo;

/**
 * The one signed-in user kept on the device.
 */
public interface UserDao {

    /**
     * @return the stored user, or null when nobody is signed in
     */
    UserInfo findUserInfo();

    void insert(UserInfo userInfo);

    void update(UserInfo userInfo);

    void delete(UserInfo userInfo);
}
