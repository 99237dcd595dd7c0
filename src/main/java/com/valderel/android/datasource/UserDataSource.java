/*
 * Declares the user bind-account lookup that UserRemoteDataSource implements.
 */
package com.valderel.android.datasource;

public interface UserDataSource {

    /**
     * 根据用户名查询所有绑定的手机和邮箱
     *
     * @param username
     */
    void getAllUserBindAccount(String username);

}
