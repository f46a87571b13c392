/*
 * Reads, inserts and updates ThirdTeldRecord rows through ThirdTeldRecordDao, wrapping each result
 * in an ObjectResponse.
 */
package com.ellerix.third.service.third;

import com.ellerix.cloudcenter.api.third.ThirdTeldRecordService;
import com.ellerix.common.domain.response.ObjectResponse;
import com.ellerix.third.dao.third.ThirdTeldRecordDao;
import com.ellerix.third.domain.entity.third.ThirdTeldRecord;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ThirdTeldRecordServiceImpl implements ThirdTeldRecordService {

	@Resource
	private ThirdTeldRecordDao thirdTeldRecordDao;

	@Override
	public ObjectResponse<ThirdTeldRecord> getRecordByChargeSeq(String startChargeSeq){
		ThirdTeldRecord record = thirdTeldRecordDao.getRecordByChargeSeq(startChargeSeq);
		// A missing record becomes a not-found response instead of a null payload.
		return ObjectResponse.returnNotFoundIfNull(record);
	}

	@Override
	public ObjectResponse<Long> addRecord(ThirdTeldRecord data){
		thirdTeldRecordDao.insert(data);
		// Returns the entity's id after the insert, which is the generated key if the insert fills
		// it in.
		return ObjectResponse.success(data.getId());
	}

	@Override
	public ObjectResponse<Integer> updateRecord(ThirdTeldRecord data){
		// The response carries the row count from updateById.
		int result = thirdTeldRecordDao.updateById(data);
		return ObjectResponse.success(result);
	}

}
