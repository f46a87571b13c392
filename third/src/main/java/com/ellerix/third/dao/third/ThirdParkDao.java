package com.ellerix.third.dao.third;

import com.ellerix.db.dao.BaseDao;
import com.ellerix.third.domain.entity.third.ThirdInfo;
import com.ellerix.third.domain.entity.third.ThirdPark;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ThirdParkDao extends BaseDao<ThirdPark> {

    public ThirdPark selectByParkId(@Param("parkId") Long parkId);

    /**
     * 根据parkId查询第三方配置
     * @param parkId
     * @return
     */
    List<ThirdInfo> selectThirdByParkId(Long parkId);

    /**
     * 查询对应parkId的第三方配置
     * @param parkId
     * @param serviceName 服务名称
     * @return
     */
    List<ThirdInfo> selectThirdByParkIdAndService(@Param("parkId") Long parkId,@Param("serviceName") String serviceName);

    /**
     * 推单校验
     *
     * @param parkId
     * @param serviceName 服务名称
     * @return
     */
    public Integer checkOpenPushAccount(@Param("parkId") Long parkId,@Param("serviceName") String serviceName);

    /**
     * 根据pid查询车场id
     *
     * @param pid
     * @return
     */
    public List<Long> selectParkByPid(String pid);

    /**
     * 根据parkId和pid查询对应服务对应第三方的配置信息
     *
     * @param parkId parkId
     * @param pid    第三方标识
     * @return
     */
    public ThirdInfo selectThirdByParkIdPID(@Param("parkId") Long parkId, @Param("pid") String pid);

    /**
     * 根据parkId和pushUrl唯一确定一个ThirdInfo
     *
     * @param parkId
     * @param pushUrl
     * @return
     */
    ThirdInfo selectThirdByParkIdUrl(@Param("parkId") Long parkId, @Param("pushUrl") String pushUrl);

    /**
     * 根据停车场id查询出与omap对应的服务名称
     */
    List<String> selectPermissionServicesByParkId(@Param("parkId") long parkId);

    /**
     * 插入三方配置信息后返回主键值
     *
     * @param thirdPark
     * @return
     */
    Integer insertInfoByThird(@Param("thirdPark") ThirdPark thirdPark);

    /**
     * 根据parkId给出ThirdInfo
     * @param parkId
     * @return
     */
    public ThirdInfo selectNoSenConfig(@Param("parkId")Long parkId);

    ThirdInfo selectThirdInfoByParkId(@Param("parkId")Long parkId);

    /**
     * Returns every ThirdPark row for the park, or an empty list when there are none.
     */
    List<ThirdPark> findAllByParkId(@Param("parkId") Long parkId);

    /**
     * 批量删除
     * @param ids
     * @return
     */
    int deleteByIds(List<Integer> ids);
}
