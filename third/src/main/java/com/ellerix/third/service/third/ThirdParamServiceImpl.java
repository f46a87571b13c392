/*
 * Provides id-based create, read, update and delete for ThirdParam entities, each method
 * forwarding directly to the base service over ThirdParamMapper.
 */
package com.ellerix.third.service.third;

import com.ellerix.cloudcenter.api.third.ThirdParamService;
import com.ellerix.db.mybatis.base.service.impl.BaseServiceImpl;
import com.ellerix.third.dao.third.ThirdParamMapper;
import com.ellerix.third.domain.entity.third.ThirdParam;

import org.springframework.stereotype.Service;

@Service
public class ThirdParamServiceImpl extends BaseServiceImpl<ThirdParamMapper, ThirdParam>
		implements ThirdParamService {

	@Override
	public ThirdParam getThirdParamById(Long id) {
		return super.getById(id);
	}

	@Override
	public Boolean addThirdParam(ThirdParam entity) {
		return super.save(entity);
	}

	@Override
	public Boolean modifyThirdParam(ThirdParam entity) {
		return super.updateById(entity);
	}

	@Override
	public Boolean removeThirdParamById(Long id) {
		return super.removeById(id);
	}
}
