/*
 * MyBatis mapper for PushExtend rows, declaring no methods beyond those inherited from
 * SuperMapper.
 */
package com.ellerix.third.dao.send;

import com.ellerix.db.mybatis.base.mapper.SuperMapper;
import com.ellerix.third.domain.entity.third.PushExtend;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PushExtendMapper extends SuperMapper<PushExtend> {

}
