/*
 * Turns an HttpResult into a Result or throws BusinessException, serving as the map step in
 * BaseRemoteDataSource.subscribe. Code 200, or code -1 with type 1, copies data, module and
 * baseurl. Code -1 with type -1 copies them as well, unless data is null or an empty List, which
 * throws with code 404. Any other combination throws with the server's msg and code 200.
 */
package com.valderel.android.datasource.remote;

import com.valderel.android.bean.HttpResult;
import com.valderel.android.bean.Result;
import com.valderel.android.datasource.exceptions.BusinessException;

import java.util.List;

import rx.functions.Func1;

class HandleHttpCode<T> implements Func1<HttpResult<T>, Result<T>> {

    @Override
    public Result<T> call(HttpResult<T> t) {
        if (t.code == -1) {
            if (t.type == -1) {
                //不存在数据
                if (t.data == null) {
                    throw new BusinessException(t.msg,404);
                }
                // Only a List is checked for emptiness; other empty containers pass through as
                // data.
                if (t.data instanceof List) {
                    List<?> list = (List) t.data;
                    if (list.size() == 0) {
                        throw new BusinessException(t.msg,404);
                    }
                }
                // Same copy as getResult, kept for partial data that survived the checks above.
                Result<T> rstPartData = new Result<>();
                rstPartData.data = t.data;
                rstPartData.module = t.module;
                rstPartData.baseurl = t.baseurl;
                return rstPartData;
            } else if (t.type == 1) {
                return getResult(t);
            } else {
                throw new BusinessException(t.msg);
            }
        } else if (t.code == 200) {
            return getResult(t);
        } else {
            throw new BusinessException(t.msg);
        }
    }

    public Result<T> getResult(HttpResult<T> t) {
        Result<T> result = new Result<>();
        result.data = t.data;
        result.module = t.module;
        result.baseurl = t.baseurl;
        return result;
    }


}
