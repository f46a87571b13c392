/*
 * Exposes create, read, update and delete for ThirdAttribute entities by delegating each interface
 * method to the base service's by-id operations over ThirdAttributeMapper.
 */
package com.ellerix.third.service.third;

import com.ellerix.cloudcenter.api.third.ThirdAttributeService;
import com.ellerix.db.mybatis.base.service.impl.BaseServiceImpl;
import com.ellerix.third.dao.third.ThirdAttributeMapper;
import com.ellerix.third.domain.entity.third.ThirdAttribute;

import org.springframework.stereotype.Service;

@Service
public class ThirdAttributeServiceImpl extends BaseServiceImpl<ThirdAttributeMapper, ThirdAttribute>
		implements ThirdAttributeService {

	@Override
	public ThirdAttribute getThirdAttributeById(Long id) {
		return super.getById(id);
	}

	@Override
	public Boolean addThirdAttribute(ThirdAttribute entity) {
		return super.save(entity);
	}

	@Override
	public Boolean modifyThirdAttribute(ThirdAttribute entity) {
		return super.updateById(entity);
	}

	@Override
	public Boolean removeThirdAttributeById(Long id) {
		return super.removeById(id);
	}
}
