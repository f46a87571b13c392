package com.ellerix.third.service.third;

import com.ellerix.db.mybatis.base.service.impl.BaseServiceImpl;
import com.ellerix.third.dao.third.BstAdSpaceMapper;
import com.ellerix.third.domain.entity.third.BstAdSpace;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 服务实现类
 * </p>
 *
 *
 */
@Service
public class BstAdSpaceServiceImpl extends BaseServiceImpl<BstAdSpaceMapper, BstAdSpace>
		implements BstAdSpaceService {

	/**
	 * 主键查询
	 *
	 * @param id 记录id
	 * @return BstAdSpace
	 */
	@Override
	public BstAdSpace getBstAdSpaceById(Long id) {
		// Every method delegates straight to the inherited base call, so null ids and empty
		// records are handled there, not here.
		return this.getById(id);
	}

	/**
	 * 新增记录
	 *
	 * @param record 记录
	 */
	@Override
	public Boolean addBstAdSpace(BstAdSpace record) {
		// The Boolean comes back from the base call as is.
		return this.save(record);
	}

	/**
	 * 主键更新
	 *
	 * @param record 记录
	 */
	@Override
	public Boolean modifyBstAdSpace(BstAdSpace record) {
		return this.updateById(record);
	}

	/**
	 * 主键删除
	 *
	 * @param id 记录id
	 */
	@Override
	public Boolean removeBstAdSpaceById(Long id) {
		return this.removeById(id);
	}

}
