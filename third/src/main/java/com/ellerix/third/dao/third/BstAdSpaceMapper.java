/*
 * MyBatis mapper for BstAdSpace rows, declaring no methods beyond those inherited from
 * SuperMapper.
 */
package com.ellerix.third.dao.third;

import com.ellerix.db.mybatis.base.mapper.SuperMapper;
import com.ellerix.third.domain.entity.third.BstAdSpace;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BstAdSpaceMapper extends SuperMapper<BstAdSpace> {

}
