/*
 * Adds selectLimitOne to the MyBatis-Plus BaseMapper, so a query can fetch at most one row.
 */
package com.ellerix.db.mybatis.base.mapper;

import com.baomidou.mybatisplus.core.conditions.AbstractWrapper;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * 通用Mapper
 */
public interface SuperMapper<T> extends BaseMapper<T> {

    /**
     * 查询第一条记录（SQL 追加 limit 1）
     *
     * @param queryWrapper 查询条件
     * @return 第一条记录，没有时为 null
     */
    default T selectLimitOne(Wrapper<T> queryWrapper) {
        ((AbstractWrapper<?, ?, ?>) queryWrapper).last("limit 1");
        // Adding limit 1 before selectOne keeps selectOne from failing when several rows match.
        // The wrapper passed in is modified, so a reused wrapper keeps the limit.
        return selectOne(queryWrapper);
    }
}
