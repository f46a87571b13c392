package com.ellerix.third.service;

import com.ellerix.db.mybatis.base.service.IBaseService;
import com.ellerix.third.domain.entity.third.ThirdTongchengPark;

/**
 * <p>
 * 服务类
 * </p>
 *
 *
 */
public interface ThirdTongchengParkService extends IBaseService<ThirdTongchengPark> {

	/**
	 * 
	 * 主键查询
	 * 
	 * @param id 记录id
	 * @return ThirdTongchengPark
	 */
	public ThirdTongchengPark getThirdTongchengParkById(Long id);

	/**
	 * 根据停车场编号查询
	 * 
	 * @param parkNo 停车场编号
	 * @return ThirdTongchengPark
	 */
	public ThirdTongchengPark getThirdTongchengParkByThirdIdAndParkNo(String parkNo);

	/**
	 * 根据停车场id查询
	 *
	 * @param ellerixParkId 平台停车场ID
	 * @return ThirdTongchengPark
	 */
	public ThirdTongchengPark getThirdTongchengParkByThirdIdAndParkCode(String ellerixParkId);

	/**
	 * 新增记录
	 * 
	 * @param record 记录
	 */
	public Boolean addThirdTongchengPark(ThirdTongchengPark record);

	/**
	 * 主键更新
	 * 
	 * @param record 记录
	 */
	public Boolean modifyThirdTongchengPark(ThirdTongchengPark record);

	/**
	 * 主键删除
	 * 
	 * @param id 记录id
	 */
	public Boolean removeThirdTongchengParkById(Long id);

}
