/*
 * Records the outcome of asynchronous send tasks. A callback finds a SendInfo row, marks it
 * success or failure and stamps the return time. It also stores a JSON SendMessage remark whose
 * type is taken from the park's data-collection setting. The full notify path merges failure
 * causes into per-fail-type serial-number lists and, when a record id is given, updates the
 * matching PushRecord's result and remark. notifySuccess and notifyFail do their work on the
 * shared asyncExecutor and return success before the row is written. The remaining methods pass
 * straight through to SendinfoDao or the base service.
 */
package com.ellerix.third.service.third;

import com.fasterxml.jackson.core.type.TypeReference;
import com.ellerix.basics.domain.SendMessage;
import com.ellerix.basics.domain.entity.park.ParkConfig;
import com.ellerix.cloudcenter.api.park.ParkService;
import com.ellerix.cloudcenter.api.third.SendInfoService;
import com.ellerix.cloudcenter.domain.request.NotifyRequest;
import com.ellerix.common.constants.CodeConstantsEnum;
import com.ellerix.common.constants.ServiceEnum;
import com.ellerix.common.domain.response.ObjectResponse;
import com.ellerix.common.thread.ThreadUtils;
import com.ellerix.db.mybatis.base.service.impl.BaseServiceImpl;
import com.ellerix.third.dao.send.SendinfoDao;
import com.ellerix.third.dao.third.PushRecordDao;
import com.ellerix.third.domain.entity.third.PushRecord;
import com.ellerix.third.domain.entity.third.SendInfo;
import com.ellerix.third.utils.JsonUtils;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Extends the base service over SendinfoDao, so the batch helpers saveBatch, updateBatchById and
 * removeByIds work on SendInfo rows alongside the direct DAO calls.
 */
@Slf4j
@Service("sendInfoService")
public class SendInfoServiceImpl extends BaseServiceImpl<SendinfoDao, SendInfo> implements SendInfoService {
	/**
	 * Same DAO type the base class is parameterised with, injected here for custom queries such as
	 * selectByServiceId and the history inserts.
	 */
	@Autowired
	private SendinfoDao sendinfoDao;
	@Autowired
	private PushRecordDao pushRecordDao;
	@Autowired
	private ParkService parkService;
	/**
	 * Shared pool that runs the lookups and updates of notifySuccess and notifyFail, so those
	 * calls return before the database write and exceptions inside the task do not reach the
	 * caller.
	 */
	@Autowired
	private ThreadPoolExecutor asyncExecutor;

	/**
	 * 回调异步通知 成功
	 *
	 * @param serviceType
	 * @param serviceId
	 * @return
	 */
	@Override
	public ObjectResponse notifySuccess(Integer serviceType, Integer serviceId) {
		// Defaults the target service to the type of ServiceEnum.Data; the update itself runs
		// asynchronously in the three-argument overload.
		return notifySuccess(serviceType, serviceId, ServiceEnum.Data.getType());
	}

	/**
	 * 回调异步通知
	 *
	 * @param notifyRequest
	 * @return
	 */
	@Override
	@Transactional
	public ObjectResponse notify(NotifyRequest notifyRequest) {
		log.info("<回调异步通知> 成功，参数：{}", notifyRequest);
		// Starts as success and becomes failed only when no SendInfo row is found; the push-record
		// update below still runs in that case.
		ObjectResponse objectResponse = ObjectResponse.success();
		SendInfo iceSendinfo;
		// taskId 优先
		if (notifyRequest.getTaskId() != null) {
			// Looks up by primary key, narrowing the Long task id to int; when a row is found, its
			// serviceId is written back onto the request.
			iceSendinfo = sendinfoDao.selectById(notifyRequest.getTaskId().intValue());
			if (iceSendinfo != null) {
				notifyRequest.setServiceId(iceSendinfo.getServiceId());
			}
		} else {
			// Without a task id, the row is matched on service type, service id and target
			// service, so the service id must then be present because it is unboxed with intValue.
			iceSendinfo = sendinfoDao.selectByServiceId(notifyRequest.getServiceType(), notifyRequest.getServiceId().intValue(), notifyRequest.getTargetService());
		}
		if (Objects.nonNull(iceSendinfo)) {
			iceSendinfo.setRetTime(new Date());
			// The stored remark is read before any change, so a failure callback can extend the
			// SendMessage left by earlier callbacks.
			String remark = iceSendinfo.getRemark();
			//车厂异步通知中台的流水
			String one = notifyRequest.getOne();
			boolean success = notifyRequest.isSuccess();
			if (success) {
				// On success any earlier failure detail is dropped: the remark is replaced by a
				// SendMessage holding only the park's data-collection type, fetched from
				// ParkService by the row's park id.
				SendMessage sendMessage = new SendMessage();
				iceSendinfo.setStatus(SendInfo.StatusEnum._SUCCESS.getCode());
				// 根据停车场ID 设置车厂的数据采集方式
				ObjectResponse<ParkConfig> parkConfigObject = parkService.getParkConfig(iceSendinfo.getParkId());
				ParkConfig parkConfig = parkConfigObject.getData();
				sendMessage.setType(parkConfig.getDataCollection().toString());
				iceSendinfo.setRemark(JsonUtils.toJson(sendMessage));
			} else {
				SendMessage sendMessage = new SendMessage();
				iceSendinfo.setStatus(SendInfo.StatusEnum._FAIL.getCode());
				String cause = notifyRequest.getCause();
				// With an empty cause nothing is filled in, and the remark is replaced by the
				// serialisation of a new, blank SendMessage.
				if (StringUtils.isNotEmpty(cause)) {
					// No earlier remark exists, so a fresh message is typed by the park's
					// data-collection setting.
					if (StringUtils.isEmpty(remark)) {
						ObjectResponse<ParkConfig> parkConfigObject = parkService.getParkConfig(iceSendinfo.getParkId());
						ParkConfig parkConfig = parkConfigObject.getData();
						sendMessage.setType(parkConfig.getDataCollection().toString());
					} else {
						// An earlier remark is parsed back so new serial numbers merge into its
						// describes; if parsing fails, the fresh message is typed from the park
						// config instead.
						try {
							//封装异常信息
							sendMessage = JsonUtils.fromJson(remark, new TypeReference<SendMessage>() {
							});
						} catch (Exception e) {
							// 根据停车场ID 设置车厂的数据采集方式
							ObjectResponse<ParkConfig> parkConfigObject = parkService.getParkConfig(iceSendinfo.getParkId());
							ParkConfig parkConfig = parkConfigObject.getData();
							sendMessage.setType(parkConfig.getDataCollection().toString());
						}
					}
					// Capacity-limit causes map to fail type 10007. With no describes yet, one
					// single-entry describe is created. Otherwise the serial number is appended,
					// without duplicates, to every existing 10007 describe. For example, describes
					// holding only 10008:[A] plus an over-limit cause for B stay unchanged.
					if (cause.contains("over the limit") || cause.contains("data overlimit")) {
						if (CollectionUtils.isEmpty(sendMessage.getDescribes())) {
							sendMessage.setDescribes(Collections.singletonList(SendMessage.Describe.builder()
									.failType("10007")
									.serialNumbers(Collections.singletonList(one))
									.build()));
						} else {
							sendMessage.getDescribes().stream()
									.filter(Objects::nonNull)
									.filter((describe) -> "10007".equals(describe.getFailType()))
									.forEach((describe) -> {
										List<String> serialNumbers = describe.getSerialNumbers();
										if (!serialNumbers.contains(one)) {
											serialNumbers.add(one);
										}
									});
						}
					} else if (cause.contains("Invalid parameter")) {
						if (CollectionUtils.isEmpty(sendMessage.getDescribes())) {
							sendMessage.setDescribes(Collections.singletonList(SendMessage.Describe.builder()
									.failType("10008")
									.serialNumbers(Collections.singletonList(one))
									.build()));
						} else {
							sendMessage.getDescribes().stream()
									.filter(Objects::nonNull)
									.filter((describe) -> "10008".equals(describe.getFailType()))
									.forEach((describe) -> {
										List<String> serialNumbers = describe.getSerialNumbers();
										if (!serialNumbers.contains(one)) {
											serialNumbers.add(one);
										}
									});
						}
					} else {
						// Any other cause keeps its text as fixedDisplay, using type 10000 when
						// there is no serial number and 10009 when there is one.
						if (CollectionUtils.isEmpty(sendMessage.getDescribes())) {
							if (StringUtils.isEmpty(one)) {
								sendMessage.setDescribes(Collections.singletonList(SendMessage.Describe.builder()
										.failType("10000")
										.fixedDisplay(cause)
										.build()));
							} else {
								sendMessage.setDescribes(Collections.singletonList(SendMessage.Describe.builder()
										.failType("10009")
										.serialNumbers(Collections.singletonList(one))
										.fixedDisplay(cause)
										.build()));
							}
						} else {
							// When merging, only describes of the matching type are touched, and
							// their fixedDisplay keeps the first cause, so the new cause text is
							// not stored.
							if (StringUtils.isEmpty(one)) {
								sendMessage.getDescribes().stream()
										.filter(Objects::nonNull)
										.filter((describe) -> "10000".equals(describe.getFailType()))
										.forEach((describe) -> {
											List<String> serialNumbers = describe.getSerialNumbers();
											if (!serialNumbers.contains(one)) {
												serialNumbers.add(one);
											}
										});
							} else {
								sendMessage.getDescribes().stream()
										.filter(Objects::nonNull)
										.filter((describe) -> "10009".equals(describe.getFailType()))
										.forEach((describe) -> {
											List<String> serialNumbers = describe.getSerialNumbers();
											if (!serialNumbers.contains(one)) {
												serialNumbers.add(one);
											}
										});
							}
						}
					}
				}
				// Written on every failure callback, including one with an empty cause.
				iceSendinfo.setRemark(JsonUtils.toJson(sendMessage));
			}
			// Persists status, return time and remark in one update by id.
			sendinfoDao.updateById(iceSendinfo);
		}else {
			objectResponse = ObjectResponse.failed();
		}
		// Handled whether or not a SendInfo row was found, inside the same transaction as the
		// update above.
		if (notifyRequest.getRecordId() != null) {
			PushRecord pushRecord = pushRecordDao.selectById(notifyRequest.getRecordId());
			if (Objects.nonNull(pushRecord)) {
				String remark = pushRecord.getRemark();
				String one = notifyRequest.getOne();
				boolean success = notifyRequest.isSuccess();
				if (success) {
					// 1 marks a successful push and -1 a failed one.
					pushRecord.setPushResult(1);
				} else {
					pushRecord.setPushResult(-1);
					if (iceSendinfo != null) {
						iceSendinfo.setStatus(SendInfo.StatusEnum._FAIL.getCode());
					}
					String cause = notifyRequest.getCause();
					// The cause is null-checked here; a capacity-limit cause also sets the push
					// count to 10 and is replaced by a fixed message in the remark.
					if (cause != null && (cause.contains("over the limit") || cause.contains("data overlimit"))) {
						//不在重试
						pushRecord.setPushCount(10);
						cause = "相机空间不足";
					}
					// Appends to the existing remark with a "; " separator. For example, remark
					// r1, serial A1 and cause timeout give "r1; A1处理失败，原因：timeout;". A null serial
					// or cause is written as the text null.
					pushRecord.setRemark((remark == null ? "" : remark + "; ") + one + "处理失败，原因：" + cause + ";");
				}
				pushRecordDao.updateById(pushRecord);
			}
		}
		return objectResponse;

	}

	/**
	 * 回调异步通知 成功
	 *
	 * @param serviceType
	 * @param serviceId
	 * @param targetService
	 */
	@Override
	public ObjectResponse notifySuccess(Integer serviceType, Integer serviceId, Integer targetService) {
		// Queued on asyncExecutor wrapped by ThreadUtils.wrapTrace; the method returns success
		// whether or not a row is found or the update succeeds.
		asyncExecutor.execute(ThreadUtils.wrapTrace(() -> {
			SendInfo iceSendinfo = sendinfoDao.selectByServiceId(serviceType, serviceId, targetService);
			if (Objects.nonNull(iceSendinfo)) {
				iceSendinfo.setStatus(SendInfo.StatusEnum._SUCCESS.getCode());
				iceSendinfo.setRetTime(new Date());
				// As in notify, the remark is reset to a SendMessage carrying only the park's
				// data-collection type.
				ObjectResponse<ParkConfig> parkConfigObject = parkService.getParkConfig(iceSendinfo.getParkId());
				ParkConfig parkConfig = parkConfigObject.getData();
				SendMessage sendMessage = new SendMessage();
				sendMessage.setType(parkConfig.getDataCollection().toString());
				iceSendinfo.setRemark(JsonUtils.toJson(sendMessage));
				sendinfoDao.updateById(iceSendinfo);
				log.info("<回调异步通知> 成功，参数：{}", iceSendinfo);
			}
		}));
		return ObjectResponse.success();
	}

	/**
	 * 回调异步通知  失败
	 *
	 * @param serviceType
	 * @param serviceId
	 * @param targetService
	 * @param cause
	 */
	@Override
	public ObjectResponse notifyFail(Integer serviceType, Integer serviceId, Integer targetService, String cause) {
		// Runs like notifySuccess on the executor and always returns success at once.
		asyncExecutor.execute(ThreadUtils.wrapTrace(() -> {
			SendInfo iceSendinfo = sendinfoDao.selectByServiceId(serviceType, serviceId, targetService);
			if (Objects.nonNull(iceSendinfo)) {
				iceSendinfo.setStatus(SendInfo.StatusEnum._FAIL.getCode());
				iceSendinfo.setRetTime(new Date());
				// The raw cause is set first and then replaced by JSON when non-empty, so an empty
				// or null cause is stored as it is.
				iceSendinfo.setRemark(cause);
				// Only this exact text sets sendNum to 10; matching is by equality, not by
				// contains as in notify.
				if ("prepay data over the limit".equals(cause)) {
					//不在重试
					iceSendinfo.setSendNum(10);
				}
				if (StringUtils.isNotEmpty(cause)) {
					// Unlike notify, the message type is fixed at 2 instead of read from the park
					// config, and any earlier remark is replaced rather than merged.
					iceSendinfo.setRemark(JsonUtils.toJson(SendMessage.builder().type("2").describes(Collections.singletonList(
							SendMessage.Describe.builder().failType("10000").fixedDisplay(cause).build())).build()));
				}

				sendinfoDao.updateById(iceSendinfo);
				log.info("<回调异步通知> 失败，参数：{}", iceSendinfo);
			}
		}));
		return ObjectResponse.success();
	}

	@Override
	public ObjectResponse<String> insert(SendInfo iceSendinfo) {
		// A null entity returns ERROR_402 without touching the database.
		if (iceSendinfo == null) {
			return ObjectResponse.failed(CodeConstantsEnum.ERROR_402);
		}
		sendinfoDao.insert(iceSendinfo);
		return ObjectResponse.success();
	}

	@Override
	public ObjectResponse<String> delete(Long id) {
		sendinfoDao.deleteById(id);
		return ObjectResponse.success();
	}

	@Override
	public ObjectResponse<String> update(SendInfo iceSendinfo) {
		sendinfoDao.updateById(iceSendinfo);
		return ObjectResponse.success();
	}

	@Override
	public SendInfo load(int id) {
		return sendinfoDao.selectById(id);
	}

	@Override
	public List<SendInfo> selectBySendTypeAndNum(int sendType, int maxNum) {
		return sendinfoDao.selectBySendTypeAndNum(sendType, maxNum);
	}

	@Override
	public List<SendInfo> selectByStatusAndNum(String statusStr, int maxNum) {
		return sendinfoDao.selectByStatusAndNum(statusStr, maxNum);
	}

	@Override
	public List<SendInfo> selectDownSendList(String statusStr, int minNum, int maxNum) {
		// This overload adds a minNum bound and uses selectByStatusAndNum2, while the two-argument
		// overload uses selectDownSendList.
		return sendinfoDao.selectByStatusAndNum2(statusStr, minNum, maxNum);
	}

	@Override
	public List<SendInfo> selectDownSendList(String statusStr, int maxNum) {
		return sendinfoDao.selectDownSendList(statusStr, maxNum);
	}

	@Override
	public List<SendInfo> selectPushList(String statusStr, int maxNum) {
		return sendinfoDao.selectPushList(statusStr, maxNum);
	}

	@Override
	public int batchUpdate(List<SendInfo> sendInfos) {
		// Returns the input list's size rather than the number of rows actually updated.
		super.updateBatchById(sendInfos);
		return sendInfos.size();
	}

	@Override
	public Boolean batchInsert(List<SendInfo> sendInfos) {
		return saveBatch(sendInfos);
	}

	@Override
	public int batchInsertHistory(List<SendInfo> iceSendinfos) {
		return sendinfoDao.batchInsertHistory(iceSendinfos);
	}

	@Override
	public int insertHistory(SendInfo iceSendinfo) {
		return sendinfoDao.insertHistory(iceSendinfo);
	}

	@Override
	public int batchDelete(List<Long> ids) {
		// Returns the number of ids given, not the number of rows removed.
		super.removeByIds(ids);
		return ids.size();
	}

	@Override
	public int updateSuccessByServiceIds(List<Long> ids, Integer serviceType) {
		// Delegates with a null remark to the same DAO call the three-argument overload uses.
		return sendinfoDao.updateSuccessByServiceIds(ids, serviceType, null);
	}

	@Override
	public int updateSuccessByServiceIds(List<Long> ids, Integer serviceType, String remark) {
		return sendinfoDao.updateSuccessByServiceIds(ids, serviceType, remark);
	}

	@Override
	public int updateFailByServiceIds(List<Long> ids, Integer serviceType, String remark) {
		return sendinfoDao.updateFailByServiceIds(ids, serviceType, remark);
	}

	@Override
	public List<Long> selectFailListByIds(List<Long> ids) {
		return sendinfoDao.selectFailListByIds(ids);
	}
	@Override
	public int updateFailByIds(List<Long> ids, Integer status, String remark) {
		return sendinfoDao.updateFailByIds(ids, status, remark);
	}
}
