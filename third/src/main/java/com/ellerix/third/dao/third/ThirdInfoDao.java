/*
 * Queries ThirdInfo configuration by pid, optionally narrowed by park id, and updates params by
 * id. selectByPid maps its rows into ThirdParkInfoResponse rather than the entity. The two
 * single-object lookups expect their keys to match at most one row.
 */
package com.ellerix.third.dao.third;

import com.ellerix.cloudcenter.domain.response.ThirdParkInfoResponse;
import com.ellerix.db.dao.BaseDao;
import com.ellerix.third.domain.entity.third.ThirdInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ThirdInfoDao extends BaseDao<ThirdInfo> {

    public List<ThirdParkInfoResponse> selectByPid(@Param("pid") String pid);

    int updateParamsById(@Param("params") String params, @Param("id") Integer id);

    ThirdInfo selectThirdByPid(@Param("pid") String pid);

    ThirdInfo selectThirdInfoBy(@Param("pid") String pid, @Param("parkId") Long parkId);

    /**
     * 根据pid查询
     *
     * @param pid
     * @return
     */
    List<ThirdInfo> selectThirdListByPid(@Param("pid") String pid);
}
