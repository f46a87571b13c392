/*
 * Covers lookups and CRUD for third-party configuration: third parties linked to parks with
 * service lists, send records, and several per-integration tables. Each test instance draws a
 * fresh pid and random park id, so rows from earlier runs or other tests don't match its queries.
 * third inserts a third party through JDBC, link ties it to a park through the service, and the
 * tests then check the selections over those rows. A generic crud helper runs add, modify, get and
 * remove for six simple record types, and the last test pins service matching, inactive state and
 * not-found codes.
 */
package com.ellerix.third.service.third;

import com.ellerix.cloudcenter.api.park.ParkService;
import com.ellerix.cloudcenter.api.third.ThirdAttributeService;
import com.ellerix.cloudcenter.api.third.ThirdParamService;
import com.ellerix.cloudcenter.api.third.ThirdParkRefService;
import com.ellerix.cloudcenter.api.third.ThirdParkService;
import com.ellerix.cloudcenter.api.third.ThirdTeldRecordService;
import com.ellerix.cloudcenter.domain.response.ThirdParkInfoResponse;
import com.ellerix.common.utils.UUIDTools;
import com.ellerix.third.dao.send.SendinfoRecordDao;
import com.ellerix.third.dao.third.ThirdInfoDao;
import com.ellerix.third.dao.third.ThirdParkDao;
import com.ellerix.third.dao.third.ThirdTeldParkDao;
import com.ellerix.third.domain.entity.third.BstAdSpace;
import com.ellerix.third.domain.entity.third.PushExtend;
import com.ellerix.third.domain.entity.third.SendInfoRecord;
import com.ellerix.third.domain.entity.third.ThirdAttribute;
import com.ellerix.third.domain.entity.third.ThirdBstPark;
import com.ellerix.third.domain.entity.third.ThirdInfo;
import com.ellerix.third.domain.entity.third.ThirdParam;
import com.ellerix.third.domain.entity.third.ThirdPark;
import com.ellerix.third.domain.entity.third.ThirdParkRef;
import com.ellerix.third.domain.entity.third.ThirdTeldPark;
import com.ellerix.third.domain.entity.third.ThirdTeldRecord;
import com.ellerix.third.domain.entity.third.ThirdTongchengPark;
import com.ellerix.third.domain.entity.third.ThirdTongchengParkChannel;
import com.ellerix.third.service.ThirdTongchengParkChannelService;
import com.ellerix.third.service.ThirdTongchengParkService;
import com.ellerix.third.service.extend.PushExtendService;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

@SpringBootTest
class ThirdConfigurationTest {

    @Autowired
    private ThirdParkService thirdParkService;
    @Autowired
    private ThirdParkDao thirdParkDao;
    @Autowired
    private ThirdInfoDao thirdInfoDao;
    @Autowired
    private SendinfoRecordDao sendinfoRecordDao;
    @Autowired
    private ThirdTeldRecordService thirdTeldRecordService;
    @Autowired
    private ThirdTeldParkDao thirdTeldParkDao;
    @Autowired
    private ThirdTongchengParkService tongchengParkService;
    @Autowired
    private ThirdTongchengParkChannelService tongchengChannelService;
    @Autowired
    private BstAdSpaceService bstAdSpaceService;
    @Autowired
    private ThirdAttributeService thirdAttributeService;
    @Autowired
    private ThirdBstParkService thirdBstParkService;
    @Autowired
    private ThirdParamService thirdParamService;
    @Autowired
    private ThirdParkRefService thirdParkRefService;
    @Autowired
    private PushExtendService pushExtendService;
    @Autowired
    private ParkService parkService;
    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * Random per instance; also reused as message id, charge sequence and park code, so these rows
     * are unique too.
     */
    private final String pid = "pid" + UUIDTools.getUuid();
    private final long park = ThreadLocalRandom.current().nextLong(1_000_000, 1_000_000_000);

    private int third(String pid, String pushUrl) {
        jdbcTemplate.update("insert into ice_third_info (pid, name, push_url, params) values (?, 'n', ?, '{}')", pid, pushUrl);
        // The JDBC insert returns no key, so the id is read back as max(id) for the pid, which
        // picks the newest when a pid repeats.
        return jdbcTemplate.queryForObject("select max(id) from ice_third_info where pid = ?", Integer.class, pid);
    }

    private ThirdPark link(long parkId, int thirdId, String services) {
        ThirdPark thirdPark = new ThirdPark();
        thirdPark.setParkId(parkId);
        thirdPark.setThirdId(thirdId);
        thirdPark.setServices(services);
        // insertInfoByThird must report one inserted row and fill in the link's id.
        assertEquals(1, thirdParkService.insertInfoByThird(thirdPark));
        return thirdPark;
    }

    private static List<Integer> ids(List<ThirdInfo> thirds) {
        return thirds.stream().map(ThirdInfo::getId).collect(Collectors.toList());
    }

    @Test
    void thirdPartiesOfAPark() {
        int a = third(pid, "http://a");
        int b = third(pid + "b", "http://b");
        ThirdPark linkA = link(park, a, "nosen,device.status.update");
        ThirdPark linkB = link(park, b, "error.open");
        // With two links, selectByParkId returns the first, linkA.
        assertEquals(linkA.getId(), thirdParkService.selectByParkId(park).getId());
        // The list must equal the inserted links in insertion order.
        assertEquals(Arrays.asList(linkA, linkB), thirdParkService.findAllByParkId(park));
        assertEquals(Arrays.asList(a, b), ids(thirdParkService.selectThirdByParkId(park)));
        assertEquals(b, thirdParkService.selectThirdByParkIdPID(park, pid + "b").getId());
        // Only b's services include error.open.
        assertEquals(Collections.singletonList(b), ids(thirdParkService.selectThirdByParkIdAndService(park, "error.open")));
        assertEquals(Collections.singletonList(park), thirdParkService.selectParkByPid(pid));
        assertTrue(thirdParkService.checkPermissionService(park, "device.status.update"));
        // a is the only third party whose services include nosen.
        assertEquals(a, thirdParkService.selectNoSenConfig(park).getId());
        assertEquals(1, thirdParkDao.checkOpenPushAccount(park, "nosen"));
        assertEquals(b, thirdParkDao.selectThirdByParkIdUrl(park, "http://b").getId());
        assertEquals(a, thirdParkDao.selectThirdInfoByParkId(park).getId());
        // Both links are removed, which leaves the park with no links.
        assertEquals(2, thirdParkService.deleteByIds(Arrays.asList(linkA.getId(), linkB.getId())));
        assertTrue(thirdParkService.findAllByParkId(park).isEmpty());
    }

    @Test
    void thirdPartiesByPid() {
        int a = third(pid, "http://a");
        link(park, a, "x,y");
        // The same third party is linked to a second park with an empty service list.
        link(park + 1, a, "");
        List<ThirdParkInfoResponse> parks = thirdInfoDao.selectByPid(pid);
        // Parks come back in ascending order, with each link's own services.
        assertEquals(Arrays.asList(park, park + 1), parks.stream().map(ThirdParkInfoResponse::getParkId).collect(Collectors.toList()));
        assertEquals("x,y", parks.get(0).getServices());
        assertEquals(1, thirdInfoDao.updateParamsById("{\"k\":1}", a));
        int b = third(pid, "http://b");
        // A second third party with the same pid is added after the update, yet selectThirdByPid
        // still returns a's params.
        assertEquals("{\"k\":1}", thirdInfoDao.selectThirdByPid(pid).getParams());
        assertEquals(Arrays.asList(a, b), ids(thirdInfoDao.selectThirdListByPid(pid)));
        assertEquals(a, thirdInfoDao.selectThirdInfoBy(pid, park + 1).getId());
        // No link exists for park + 2, so the lookup returns null.
        assertNull(thirdInfoDao.selectThirdInfoBy(pid, park + 2));
    }

    @Test
    void sendRecordNewestByMessageIdAndOperType() {
        String sql = "insert into ice_sendinfo_record (message_id, park_id, params, oper_type) values (?, ?, ?, ?)";
        jdbcTemplate.update(sql, pid, park, "old", 1);
        jdbcTemplate.update(sql, pid, park, "new", 1);
        jdbcTemplate.update(sql, pid, park, "other", 2);
        // Two rows share the message id and oper type 1; the newer 'new' row is returned, and oper
        // type 3 matches nothing.
        SendInfoRecord<?> record = sendinfoRecordDao.selectOneByMsgId(pid, 1);
        assertEquals("new", record.getParams());
        assertEquals(park, record.getParkId());
        assertNull(sendinfoRecordDao.selectOneByMsgId(pid, 3));
    }

    @Test
    void teldChargingRecordsAndParks() {
        ThirdTeldRecord record = new ThirdTeldRecord();
        record.setParkId(park);
        record.setStartChargeSeq(pid);
        // addRecord wraps the new id in its result data.
        Long id = thirdTeldRecordService.addRecord(record).getData();
        assertEquals(id, thirdTeldRecordService.getRecordByChargeSeq(pid).getData().getId());
        record.setTotalMoney(12.5);
        assertEquals(1, thirdTeldRecordService.updateRecord(record).getData());
        // updateRecord reports one row, and the new total is read back by charge sequence.
        assertEquals(12.5, thirdTeldRecordService.getRecordByChargeSeq(pid).getData().getTotalMoney());

        ThirdTeldPark teldPark = new ThirdTeldPark();
        teldPark.setParkId(park);
        teldPark.setParkCode(pid);
        // The DAO insert fills in the id used by both lookups.
        thirdTeldParkDao.insert(teldPark);
        assertEquals(teldPark.getId(), thirdTeldParkDao.getByParkId(park).getId());
        assertEquals(teldPark.getId(), thirdTeldParkDao.getByParkCode(pid).getId());
    }

    @Test
    void tongchengParksAndChannels() {
        ThirdTongchengPark tcPark = new ThirdTongchengPark();
        tcPark.setParkCode(pid);
        tcPark.setThirdParkNo(pid + "no");
        tcPark.setState(1);
        assertTrue(tongchengParkService.addThirdTongchengPark(tcPark));
        // State 1 parks are found by third park number and by park code.
        assertEquals(tcPark, tongchengParkService.getThirdTongchengParkByThirdIdAndParkNo(pid + "no"));
        assertEquals(tcPark, tongchengParkService.getThirdTongchengParkByThirdIdAndParkCode(pid));

        ThirdTongchengParkChannel channel = new ThirdTongchengParkChannel();
        channel.setThirdTongchengParkId(tcPark.getId());
        channel.setChannelCode("c1");
        channel.setThirdChannelCode("t1");
        assertTrue(tongchengChannelService.addThirdTongchengParkChannel(channel));
        assertEquals(channel, tongchengChannelService.getThirdTongchengParkChannelByChNo(tcPark.getId(), "t1"));
        assertEquals(channel, tongchengChannelService.getThirdTongchengParkChannelByChannelCode(tcPark.getId(), "c1"));
        channel.setChannelCode("c2");
        // The channel code is changed, and lookup by id must return the modified channel.
        assertTrue(tongchengChannelService.modifyThirdTongchengParkChannel(channel));
        assertEquals(channel, tongchengChannelService.getThirdTongchengParkChannelById(channel.getId()));
        assertTrue(tongchengChannelService.removeThirdTongchengParkChannelById(channel.getId()));
        assertNull(tongchengChannelService.getThirdTongchengParkChannelById(channel.getId()));

        // State 0 doesn't hide the park from lookup by id, unlike the number and code lookups in
        // the last test.
        tcPark.setState(0);
        assertTrue(tongchengParkService.modifyThirdTongchengPark(tcPark));
        assertEquals(tcPark, tongchengParkService.getThirdTongchengParkById(tcPark.getId()));
        assertTrue(tongchengParkService.removeThirdTongchengParkById(tcPark.getId()));
        assertNull(tongchengParkService.getThirdTongchengParkById(tcPark.getId()));
    }

    /**
     * Each of add, modify and remove must return true, get must return the modified record, then
     * null once it is removed. The id is read only after add, so add must fill in the generated
     * id.
     */
    private <T> void crud(T record, Function<T, Long> id, Predicate<T> add, Predicate<T> modify,
                          Function<Long, T> get, Predicate<Long> remove) {
        assertTrue(add.test(record));
        assertTrue(modify.test(record));
        assertEquals(record, get.apply(id.apply(record)));
        assertTrue(remove.test(id.apply(record)));
        assertNull(get.apply(id.apply(record)));
    }

    @Test
    void plainRecordsAddModifyGetRemove() {
        BstAdSpace space = new BstAdSpace();
        space.setParkId(park);
        // Each modify lambda changes one field first, so get has to return the updated record.
        crud(space, BstAdSpace::getId, bstAdSpaceService::addBstAdSpace, r -> {
            r.setSpaceNo("s1");
            return bstAdSpaceService.modifyBstAdSpace(r);
        }, bstAdSpaceService::getBstAdSpaceById, bstAdSpaceService::removeBstAdSpaceById);
        ThirdAttribute attribute = new ThirdAttribute();
        attribute.setAttrKey("k");
        crud(attribute, ThirdAttribute::getId, thirdAttributeService::addThirdAttribute, r -> {
            r.setAttrValue("v");
            return thirdAttributeService.modifyThirdAttribute(r);
        }, thirdAttributeService::getThirdAttributeById, thirdAttributeService::removeThirdAttributeById);
        ThirdBstPark bstPark = new ThirdBstPark();
        bstPark.setParkId(park);
        crud(bstPark, ThirdBstPark::getId, thirdBstParkService::addThirdBstPark, r -> {
            r.setBstParkId("b1");
            return thirdBstParkService.modifyThirdBstPark(r);
        }, thirdBstParkService::getThirdBstParkById, thirdBstParkService::removeThirdBstParkById);
        ThirdParam param = new ThirdParam();
        param.setParamKey("k");
        crud(param, ThirdParam::getId, thirdParamService::addThirdParam, r -> {
            r.setParamValue("v");
            return thirdParamService.modifyThirdParam(r);
        }, thirdParamService::getThirdParamById, thirdParamService::removeThirdParamById);
        ThirdParkRef ref = new ThirdParkRef();
        ref.setParkId(park);
        crud(ref, ThirdParkRef::getId, thirdParkRefService::addThirdParkRef, r -> {
            r.setThirdParkId("r1");
            return thirdParkRefService.modifyThirdParkRef(r);
        }, thirdParkRefService::getThirdParkRefById, thirdParkRefService::removeThirdParkRefById);
        // PushExtend is built through its builder.
        PushExtend extend = PushExtend.builder().parkId(park).plateNum("A1").build();
        crud(extend, PushExtend::getId, pushExtendService::addPushExtend, r -> {
            r.setParam("{}");
            return pushExtendService.modifyPushExtend(r);
        }, pushExtendService::getPushExtendById, pushExtendService::removePushExtendById);
    }

    @Test
    void rulesServicesSplitOnCommasStateOneOnlyAndNotFound() {
        int a = third(pid, "http://a");
        link(park, a, "error.open,nosen");
        // Two link rows for the same park and third party, each with its own services.
        link(park, a, "device.status.update");
        // nosen matches inside the first link's list and device.status.update in the second, so
        // both link rows are searched.
        assertTrue(thirdParkService.checkPermissionService(park, "nosen"));
        assertTrue(thirdParkService.checkPermissionService(park, "device.status.update"));
        // 'error' and 'open' are not whole entries and don't match, so matching is by
        // comma-separated entry, not substring.
        assertFalse(thirdParkService.checkPermissionService(park, "error"));
        // Another park with no link has no permission.
        assertFalse(thirdParkService.checkPermissionService(park + 1, "nosen"));
        assertEquals(0, thirdParkDao.checkOpenPushAccount(park, "open"));

        ThirdTongchengPark closed = new ThirdTongchengPark();
        closed.setParkCode(pid);
        closed.setThirdParkNo(pid);
        closed.setState(0);
        // A Tongcheng park added with state 0.
        tongchengParkService.addThirdTongchengPark(closed);
        // Lookups by park number and park code only return parks with state 1.
        assertNull(tongchengParkService.getThirdTongchengParkByThirdIdAndParkNo(pid));
        assertNull(tongchengParkService.getThirdTongchengParkByThirdIdAndParkCode(pid));

        // Missing records answer with code 404 instead of null.
        assertEquals("404", thirdTeldRecordService.getRecordByChargeSeq(pid).getCode());
        assertEquals("404", parkService.getParkConfig(park).getCode());
    }
}
