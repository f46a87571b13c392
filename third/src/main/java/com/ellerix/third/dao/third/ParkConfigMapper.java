/*
 * MyBatis-Plus mapper for ParkConfig rows, which inherits the selectLimitOne helper.
 */
package com.ellerix.third.dao.third;

import com.ellerix.basics.domain.entity.park.ParkConfig;
import com.ellerix.db.mybatis.base.mapper.SuperMapper;

public interface ParkConfigMapper extends SuperMapper<ParkConfig> {

}
