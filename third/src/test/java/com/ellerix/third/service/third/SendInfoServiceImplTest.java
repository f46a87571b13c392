/*
 * Exercises the send-task queue of SendInfoService and its DAO against the database for one fixed
 * park. Every test starts from a cleaned park: its tasks and history rows are deleted and a park
 * config with data_collection 3 is inserted, matching the "type":"3" seen in success remarks.
 * Tasks come from newTask with service type 5, target service 1 and send type 77, and are inserted
 * through the service so their ids are filled in. notify is covered for success, cause-based
 * failure remarks, merging into an existing remark, and updating a push record when no task
 * matches.
 */
package com.ellerix.third.service.third;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.ellerix.cloudcenter.api.third.SendInfoService;
import com.ellerix.cloudcenter.domain.request.NotifyRequest;
import com.ellerix.common.constants.CodeConstantsEnum;
import com.ellerix.third.Poll;
import com.ellerix.third.dao.send.SendinfoDao;
import com.ellerix.third.dao.third.PushRecordDao;
import com.ellerix.third.domain.entity.third.PushRecord;
import com.ellerix.third.domain.entity.third.SendInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

@SpringBootTest
class SendInfoServiceImplTest {

    private static final long PARK_ID = 930001L;

    @Autowired
    private SendInfoService sendInfoService;
    @Autowired
    private SendinfoDao sendinfoDao;
    @Autowired
    private PushRecordDao pushRecordDao;
    @Autowired
    private JdbcTemplate jdbcTemplate;

    @BeforeEach
    void clean() {
        // Deleting by park id keeps reruns independent of rows left by earlier runs.
        sendinfoDao.delete(Wrappers.lambdaQuery(SendInfo.class).eq(SendInfo::getParkId, PARK_ID));
        jdbcTemplate.update("delete from ice_sendinfo_history where park_id = ?", PARK_ID);
        jdbcTemplate.update("delete from ice_park_config where park_id = ?", PARK_ID);
        // The config is inserted fresh each time, so exactly one row exists for the park.
        jdbcTemplate.update("insert into ice_park_config (park_id, data_collection) values (?, 3)", PARK_ID);
    }

    private SendInfo task(long serviceId, int status, String remark) {
        SendInfo task = newTask(serviceId, status, remark);
        // insert fills the generated id into the passed object, which the tests then use for
        // lookups.
        sendInfoService.insert(task);
        return task;
    }

    /**
     * Builds an unsaved task for the batch calls, which do their own insert.
     */
    private SendInfo newTask(long serviceId, int status, String remark) {
        SendInfo task = new SendInfo();
        task.setParkId(PARK_ID);
        task.setServiceType(5);
        task.setServiceId(serviceId);
        task.setTargetService(1);
        task.setSendType(77);
        task.setStatus(status);
        task.setSendNum(0);
        task.setRemark(remark);
        task.setCreateTime(new Date());
        return task;
    }

    private NotifyRequest failure(Long taskId, String one, String cause) {
        NotifyRequest request = new NotifyRequest();
        request.setTaskId(taskId);
        request.setOne(one);
        request.setCause(cause);
        return request;
    }

    private String remarkAfter(NotifyRequest request) {
        // notify must answer 200 before the remark is read, and the remark is read back from the
        // database, not from the request.
        assertEquals("200", sendInfoService.notify(request).getCode());
        return sendinfoDao.selectById(request.getTaskId()).getRemark();
    }

    @Test
    void notifySuccessByServiceIdMarksTaskDoneWithParkDataCollection() {
        SendInfo task = task(501, 0, null);
        NotifyRequest request = new NotifyRequest();
        // With no task id, the task is found by service type, service id and target service.
        request.setServiceType(5);
        request.setServiceId(501L);
        request.setTargetService(1);
        request.setSuccess(true);
        assertEquals("200", sendInfoService.notify(request).getCode());
        SendInfo done = sendinfoDao.selectById(task.getId());
        assertEquals(1, done.getStatus());
        assertNotNull(done.getRetTime());
        assertEquals("{\"type\":\"3\"}", done.getRemark());
    }

    @Test
    void notifySuccessAndNotifyFailUpdateTheTaskOnTheAsyncExecutor() throws InterruptedException {
        SendInfo ok = task(701, 0, null);
        SendInfo failed = task(702, 0, null);
        // Both calls answer 200 at once and change the task later on the async executor, so the
        // results are polled until the status changes.
        assertEquals("200", sendInfoService.notifySuccess(5, 701).getCode());
        assertEquals("200", sendInfoService.notifyFail(5, 702, 1, "prepay data over the limit").getCode());
        SendInfo done = Poll.until(() -> sendinfoDao.selectById(ok.getId()), t -> t.getStatus() == 1);
        assertEquals("{\"type\":\"3\"}", done.getRemark());
        SendInfo fail = Poll.until(() -> sendinfoDao.selectById(failed.getId()), t -> t.getStatus() == 2);
        // The failure path sets status 2 and sendNum 10, and its remark carries failType 10000
        // with the cause as fixedDisplay.
        assertEquals(10, fail.getSendNum());
        assertEquals("{\"type\":\"2\",\"describes\":[{\"failType\":\"10000\",\"fixedDisplay\":\"prepay data over the limit\"}]}",
                fail.getRemark());
    }

    @Test
    void taskQueueInsertLoadUpdateDeleteAndBatches() {
        // A null task is rejected with the 402 code rather than throwing.
        assertEquals(CodeConstantsEnum.ERROR_402.getCode(), sendInfoService.insert(null).getCode());
        SendInfo task = task(801, 0, null);
        task.setRemark("changed");
        sendInfoService.update(task);
        assertEquals("changed", sendInfoService.load(task.getId().intValue()).getRemark());
        sendInfoService.delete(task.getId());
        // After delete, load returns null.
        assertNull(sendInfoService.load(task.getId().intValue()));

        List<SendInfo> batch = Arrays.asList(newTask(802, 0, null), newTask(803, 0, null));
        assertEquals(true, sendInfoService.batchInsert(batch));
        // Status 7 is set only in memory, so finding both rows by status 7 proves batchUpdate
        // wrote it.
        batch.forEach(t -> t.setStatus(7));
        assertEquals(2, sendInfoService.batchUpdate(batch));
        assertEquals(2, sendInfoService.selectByStatusAndNum("7", 10).size());
        assertEquals(1, sendInfoService.insertHistory(batch.get(0)));
        assertEquals(1, sendInfoService.batchInsertHistory(Collections.singletonList(batch.get(1))));
        // insertHistory and batchInsertHistory each wrote one row, giving two history rows for the
        // park.
        assertEquals(2, jdbcTemplate.queryForObject("select count(*) from ice_sendinfo_history where park_id = ?", Integer.class, PARK_ID));
        List<Long> ids = batch.stream().map(SendInfo::getId).collect(Collectors.toList());
        assertEquals(2, sendInfoService.batchDelete(ids));
        // After batchDelete neither status-7 task remains.
        assertEquals(0, sendInfoService.selectByStatusAndNum("7", 10).size());
    }

    @Test
    void taskQueueSelectionsAndUpdatesByServiceIds() {
        SendInfo waiting = task(901, 0, null);
        SendInfo seven = task(902, 7, null);
        SendInfo eight = task(903, 8, null);
        SendInfo tried = task(904, 7, null);
        // tried shares status 7 with seven but has sendNum 10 and a retTime, which is what sets it
        // apart in the selections below.
        tried.setSendNum(10);
        tried.setRetTime(new Date());
        sendInfoService.update(tried);
        // All four tasks have send type 77, yet only the status-0 task is selected.
        assertEquals(Collections.singletonList(waiting.getId()), ids(sendInfoService.selectBySendTypeAndNum(77, 10)));
        // The status filter is a comma-separated string, and with argument 10 the tried task is
        // still included, in id order.
        assertEquals(Arrays.asList(seven.getId(), eight.getId(), tried.getId()), ids(sendInfoService.selectByStatusAndNum("7,8", 10)));
        // With arguments 1 and 5 the result drops seven, the first of the three rows returned
        // above.
        assertEquals(Arrays.asList(eight.getId(), tried.getId()), ids(sendInfoService.selectDownSendList("7,8", 1, 5)));
        // selectPushList and the two-argument selectDownSendList both leave out tried, the task
        // with sendNum 10 and a retTime.
        assertEquals(Arrays.asList(seven.getId(), eight.getId()), ids(sendInfoService.selectPushList("7,8", 10)));
        assertEquals(Arrays.asList(seven.getId(), eight.getId()), ids(sendInfoService.selectDownSendList("7,8", 10)));

        // 901 and 902 both belong to service type 5, so two rows change.
        assertEquals(2, sendInfoService.updateSuccessByServiceIds(Arrays.asList(901L, 902L), 5));
        // The overload with a remark sets status 1, the remark and a retTime, checked on the
        // reloaded task below.
        assertEquals(1, sendInfoService.updateSuccessByServiceIds(Collections.singletonList(903L), 5, "ok"));
        SendInfo succeeded = sendInfoService.load(eight.getId().intValue());
        assertEquals(1, succeeded.getStatus());
        assertEquals("ok", succeeded.getRemark());
        assertNotNull(succeeded.getRetTime());
        assertEquals(1, sendInfoService.updateFailByServiceIds(Collections.singletonList(901L), 5, "bad"));
        // Of waiting and seven, only waiting is now in the fail list.
        assertEquals(Collections.singletonList(waiting.getId()), sendInfoService.selectFailListByIds(ids(Arrays.asList(waiting, seven))));
        // updateFailByIds sets status 2 and the remark on both given ids.
        assertEquals(2, sendInfoService.updateFailByIds(ids(Arrays.asList(seven, tried)), 2, "stop"));
        assertEquals("stop", sendInfoService.load(tried.getId().intValue()).getRemark());
        // waiting, seven and tried are failed; eight keeps its success status.
        assertEquals(3, sendInfoService.selectFailListByIds(ids(Arrays.asList(waiting, seven, eight, tried))).size());
    }

    @Test
    void daoOptimisticLockFinishLastSendAndHistoryCleanup() {
        SendInfo task = task(1001, 0, null);
        SendInfo read = sendinfoDao.selectById(task.getId());
        read.setStatus(7);
        // updateWaitData works as an optimistic lock: the first write of the row as read succeeds,
        // and the same stale copy then updates nothing.
        assertEquals(1, sendinfoDao.updateWaitData(read));
        assertEquals(0, sendinfoDao.updateWaitData(read));
        // The successful write also raised sendNum from 0 to 1.
        assertEquals(1, sendinfoDao.selectById(task.getId()).getSendNum());
        assertEquals(1, sendinfoDao.finishByServiceIds(Collections.singletonList(1001L), 5));
        assertEquals(1, sendinfoDao.selectById(task.getId()).getStatus());
        SendInfo last = task(1002, 0, null);
        // selectLastSend returns the newest task for the park and service type.
        assertEquals(last.getId(), sendinfoDao.selectLastSend(PARK_ID, 5).getId());

        Date old = new Date(946684800000L);
        SendInfo iot = task(1003, 0, null);
        // Target service 2 marks the task for the IoT cleanup; task keeps target 1 with the same
        // old time and so survives it.
        iot.setTargetService(2);
        iot.setCreateTime(old);
        sendInfoService.update(iot);
        task.setCreateTime(old);
        sendInfoService.update(task);
        sendInfoService.insertHistory(task);
        // Cutoff is one second after the old time, so both old tasks fall before it.
        sendinfoDao.deleteIotSendHistory(new Date(946684800000L + 1000));
        assertNull(sendinfoDao.selectById(iot.getId()));
        assertNotNull(sendinfoDao.selectById(task.getId()));
        sendinfoDao.deleteSendHistory(new Date(946684800000L + 1000));
        // deleteSendHistory clears the history row written above.
        assertEquals(0, jdbcTemplate.queryForObject("select count(*) from ice_sendinfo_history where park_id = ?", Integer.class, PARK_ID));
    }

    @Test
    void notifyFailureRulesByCause() {
        // The cause picks the failType: 'data overlimit' gives 10007, 'Invalid parameter: plate'
        // gives 10008, another cause gives 10009 with it as fixedDisplay, and a null serial number
        // gives 10000 with fixedDisplay only.
        assertEquals("{\"type\":\"3\",\"describes\":[{\"failType\":\"10007\",\"serialNumbers\":[\"s1\"]}]}",
                remarkAfter(failure(task(601, 0, null).getId(), "s1", "data overlimit")));
        assertEquals("{\"type\":\"3\",\"describes\":[{\"failType\":\"10008\",\"serialNumbers\":[\"s2\"]}]}",
                remarkAfter(failure(task(602, 0, null).getId(), "s2", "Invalid parameter: plate")));
        assertEquals("{\"type\":\"3\",\"describes\":[{\"failType\":\"10009\",\"serialNumbers\":[\"s3\"],\"fixedDisplay\":\"busy\"}]}",
                remarkAfter(failure(task(603, 0, null).getId(), "s3", "busy")));
        assertEquals("{\"type\":\"3\",\"describes\":[{\"failType\":\"10000\",\"fixedDisplay\":\"busy\"}]}",
                remarkAfter(failure(task(604, 0, null).getId(), null, "busy")));
    }

    @Test
    void notifyFailureMergesIntoTheExistingRemark() {
        String existing = "{\"type\":\"1\",\"describes\":[{\"failType\":\"10007\",\"serialNumbers\":[\"a\"]}]}";
        // An existing JSON remark keeps its type, and the serial is appended to the describes
        // entry with the same failType.
        assertEquals("{\"type\":\"1\",\"describes\":[{\"failType\":\"10007\",\"serialNumbers\":[\"a\",\"b\"]}]}",
                remarkAfter(failure(task(611, 0, existing).getId(), "b", "over the limit")));
        // A remark that isn't JSON is replaced by a fresh one of type 3.
        assertEquals("{\"type\":\"3\",\"describes\":[{\"failType\":\"10008\",\"serialNumbers\":[\"c\"]}]}",
                remarkAfter(failure(task(612, 0, "not json").getId(), "c", "Invalid parameter")));
    }

    @Test
    void notifyWithoutTaskFailsAndRecordsThePushResult() {
        PushRecord record = new PushRecord();
        record.setRemark("first");
        pushRecordDao.insert(record);
        // Task id -1 matches no task, so notify answers 500 but still updates the push record
        // named by recordId: pushResult -1, pushCount 10 and a failure note appended to its
        // remark.
        NotifyRequest request = failure(-1L, "p1", "data overlimit");
        request.setRecordId(record.getId());
        assertEquals("500", sendInfoService.notify(request).getCode());
        PushRecord failed = pushRecordDao.selectById(record.getId());
        assertEquals(-1, failed.getPushResult());
        assertEquals(10, failed.getPushCount());
        assertEquals("first; p1处理失败，原因：相机空间不足;", failed.getRemark());

        // A later success naming the same record sets its pushResult to 1.
        request = failure(task(621, 0, null).getId(), "p2", null);
        request.setSuccess(true);
        request.setRecordId(record.getId());
        assertEquals("200", sendInfoService.notify(request).getCode());
        assertEquals(1, pushRecordDao.selectById(record.getId()).getPushResult());
    }

    /**
     * Keeps list order, so the equality checks above also check ordering.
     */
    private static List<Long> ids(List<SendInfo> tasks) {
        return tasks.stream().map(SendInfo::getId).collect(Collectors.toList());
    }
}
