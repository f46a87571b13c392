package com.ellerix.third.service;

import com.ellerix.db.mybatis.base.service.IBaseService;
import com.ellerix.third.domain.entity.third.ThirdTongchengParkChannel;

/**
 * <p>
 * 服务类
 * </p>
 *
 *
 */
public interface ThirdTongchengParkChannelService extends IBaseService<ThirdTongchengParkChannel> {

	/**
	 * 主键查询
	 *
	 * @param id 记录ID
	 * @return ThirdTongchengParkChannel
	 */
	ThirdTongchengParkChannel getThirdTongchengParkChannelById(Long id);

	/**
	 * 根据停车场ID和第三方通道ID查询
	 *
	 * @param parkId 停车场ID
	 * @param channelNo 第三方通道ID
	 * @return ThirdTongchengParkChannel
	 */
	ThirdTongchengParkChannel getThirdTongchengParkChannelByChNo(Long parkId, String channelNo);

	/**
	 * 根据唯一键停车场ID和车道ID查询
	 * @param parkId
	 * @param channelCode
	 * @return
	 */
    ThirdTongchengParkChannel getThirdTongchengParkChannelByChannelCode(Long parkId, String channelCode);

	/**
	 * 记录新增
	 *
	 * @param record 记录
	 */
	Boolean addThirdTongchengParkChannel(ThirdTongchengParkChannel record);

	/**
	 * 主键更新
	 *
	 * @param record 记录
	 */
	Boolean modifyThirdTongchengParkChannel(ThirdTongchengParkChannel record);

	/**
	 * 主键删除
	 *
	 * @param id 记录ID
	 */
	Boolean removeThirdTongchengParkChannelById(Long id);

}
