/*
 * Remote user data source on the default base URL; its bind-account lookup has an empty body.
 */
package com.valderel.android.datasource.remote;

import com.valderel.android.datasource.UserDataSource;

public class UserRemoteDataSource extends BaseRemoteDataSource implements UserDataSource {

    @Override
    public void getAllUserBindAccount(String username) {
    }

}
