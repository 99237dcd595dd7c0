/*
 * Declares storage operations for ThreadInfo records, each identified by a url together with a
 * thread id.
 */
package com.valderel.android.db;

import com.valderel.android.bean.ThreadInfo;

import java.util.List;

/**
 * 数据访问接口
 * 删除操作
 * 更新操作
 * 插入操作
 * 查询所有
 * 判断是否存在
 */
public interface ThreadInfoDao {

    void insertThread(ThreadInfo threadInfo);

    void deleteThread(String url, int threadId);

    /**
     * Sets finished on the record matching url and threadId.
     */
    void updateThread(String url, int threadId, long finished);

    List<ThreadInfo> getThreads(String url);

    boolean isExists(String url, int threadId);

}
