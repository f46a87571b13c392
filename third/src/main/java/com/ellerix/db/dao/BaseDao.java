package com.ellerix.db.dao;

/**
 * XML 映射的 DAO 基础接口
 */
public interface BaseDao<T> {

}
