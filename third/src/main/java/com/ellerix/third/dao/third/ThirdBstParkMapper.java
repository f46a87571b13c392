/*
 * MyBatis mapper for ThirdBstPark rows, declaring no methods beyond those inherited from
 * SuperMapper.
 */
package com.ellerix.third.dao.third;

import com.ellerix.db.mybatis.base.mapper.SuperMapper;
import com.ellerix.third.domain.entity.third.ThirdBstPark;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ThirdBstParkMapper extends SuperMapper<ThirdBstPark> {

}
