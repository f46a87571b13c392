/*
 * Declares id-based get, add, modify and remove operations for ThirdBstPark on top of the generic
 * base service interface.
 */
package com.ellerix.third.service.third;

import com.ellerix.db.mybatis.base.service.IBaseService;
import com.ellerix.third.domain.entity.third.ThirdBstPark;

public interface ThirdBstParkService extends IBaseService<ThirdBstPark> {
	public ThirdBstPark getThirdBstParkById(Long id);
	Boolean addThirdBstPark(ThirdBstPark entity);
	Boolean modifyThirdBstPark(ThirdBstPark entity);
	Boolean removeThirdBstParkById(Long id);
}
