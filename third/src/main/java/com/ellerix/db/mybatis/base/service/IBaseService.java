package com.ellerix.db.mybatis.base.service;

import com.baomidou.mybatisplus.extension.service.IService;

/**
 * 通用服务接口
 */
public interface IBaseService<T> extends IService<T> {

}
