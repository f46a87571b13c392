package com.ellerix.third.service.third;

import com.ellerix.db.mybatis.base.service.IBaseService;
import com.ellerix.third.domain.entity.third.BstAdSpace;

/**
 * <p>
 * 服务类
 * </p>
 *
 *
 */
public interface BstAdSpaceService extends IBaseService<BstAdSpace> {

	/**
	 * 主键查询
	 * 
	 * @param id 记录id
	 * @return BstAdSpace
	 */
	public BstAdSpace getBstAdSpaceById(Long id);

	/**
	 * 新增记录
	 * 
	 * @param record 记录
	 */
	public Boolean addBstAdSpace(BstAdSpace record);

	/**
	 * 主键更新
	 * 
	 * @param record 记录
	 */
	public Boolean modifyBstAdSpace(BstAdSpace record);

	/**
	 * 主键删除
	 * @param id 记录id
	 */
	public Boolean removeBstAdSpaceById(Long id);

}
