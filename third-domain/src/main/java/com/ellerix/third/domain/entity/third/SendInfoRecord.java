/*
 * Carries one outgoing message for a park: the message, service, task and record ids, serviceType
 * and reqServiceType, target and topic, the response text and the operType result. It also holds
 * two payloads of the caller's type T, in params and nextPayLoad. It only stores values set
 * through its setters. Having no equals or hashCode, two records are equal only when they are the
 * same object.
 */
package com.ellerix.third.domain.entity.third;

import java.io.Serializable;

/**
 * 通道信息推送消息
 *
 */
public class SendInfoRecord<T> implements Serializable {

	/**
	 * 消息id
	 */
	private Long id;

	/**
	 * 消息id_向第三方推送消息id
	 */
	private String messageId;

	/**
	 * 停车场id
	 */
	private Long parkId;

	/**
	 * 停车场code
	 */
	private String parkCode;

	/**
	 * 消息类型
	 */
	private Integer serviceType;
	/**
	 * 原始消息类型
	 */
	private Integer reqServiceType;

	/**
	 * 消息id
	 */
	private Long serviceId;

	/**
	 * 消息参数
	 */
	private T params;

	/**
	 * 消息返回
	 */
	private String response;

	/**
	 * 操作结果
	 */
	private Integer operType;

	/**
	 * 发送的url
	 */
	private String target;

	/**
	 * 任务队列的唯一标识
	 */
	private Long taskId;

	/**
	 * 消息对应的数据id,场次、缴费、进出场
	 */
	private Long recordId;
	/**
	 * 创建时间
	 */
	private String createTime;

	/**
	 * 主题
	 */
	private String topic;

	/**
	 * 额外信息
	 */
	private String extraInfo;
	/**
	 * 查询到的nextPayLoad
	 */
	private T nextPayLoad;

	/**
	 * 是否新回调对象
	 */
	private boolean newVersion = true;

	/**
	 * 环境变量
	 */
	private String env;

	/**
	 * Starts with every field null except newVersion, which its initializer sets to true. A record
	 * therefore counts as new version unless setNewVersion(false) is called.
	 */
	public SendInfoRecord(){
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public void setParkId(Long parkId) {
		this.parkId = parkId;
	}

	public void setParkCode(String parkCode) {
		this.parkCode = parkCode;
	}

	public void setServiceType(Integer serviceType) {
		this.serviceType = serviceType;
	}

	public void setReqServiceType(Integer reqServiceType) {
		this.reqServiceType = reqServiceType;
	}

	public void setServiceId(Long serviceId) {
		this.serviceId = serviceId;
	}

	/**
	 * params is held by reference. Java serialization of this record succeeds only if the object
	 * passed here, and any nextPayLoad, is itself serializable; otherwise writing it throws
	 * NotSerializableException.
	 */
	public void setParams(T params) {
		this.params = params;
	}

	public void setResponse(String response) {
		this.response = response;
	}

	public void setOperType(Integer operType) {
		this.operType = operType;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public void setTaskId(Long taskId) {
		this.taskId = taskId;
	}

	public void setRecordId(Long recordId) {
		this.recordId = recordId;
	}

	/**
	 * createTime is kept as text and never parsed here, so its format is whatever the caller
	 * writes.
	 */
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setTopic(String topic) {
		this.topic = topic;
	}

	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}

	public void setNextPayLoad(T nextPayLoad) {
		this.nextPayLoad = nextPayLoad;
	}

	public void setNewVersion(boolean newVersion) {
		this.newVersion = newVersion;
	}

	public void setEnv(String env) {
		this.env = env;
	}

	public Long getId() {
		return this.id;
	}

	public String getMessageId() {
		return this.messageId;
	}

	public Long getParkId() {
		return this.parkId;
	}

	public String getParkCode() {
		return this.parkCode;
	}

	public Integer getServiceType() {
		return this.serviceType;
	}

	public Integer getReqServiceType() {
		return this.reqServiceType;
	}

	public Long getServiceId() {
		return this.serviceId;
	}

	public T getParams() {
		return this.params;
	}

	public String getResponse() {
		return this.response;
	}

	public Integer getOperType() {
		return this.operType;
	}

	public String getTarget() {
		return this.target;
	}

	public Long getTaskId() {
		return this.taskId;
	}

	public Long getRecordId() {
		return this.recordId;
	}

	public String getCreateTime() {
		return this.createTime;
	}

	public String getTopic() {
		return this.topic;
	}

	public String getExtraInfo() {
		return this.extraInfo;
	}

	public T getNextPayLoad() {
		return this.nextPayLoad;
	}

	/**
	 * This boolean getter uses the is prefix, so bean-based mappers see the property as
	 * newVersion.
	 */
	public boolean isNewVersion() {
		return this.newVersion;
	}

	public String getEnv() {
		return this.env;
	}

	@Override
	public String toString() {
		// Prints params and nextPayLoad through their own toString, and response and extraInfo in
		// full, so the output grows with the payload.
		return "SendInfoRecord(id=" + this.getId() + ", messageId=" + this.getMessageId() + ", parkId=" + this.getParkId() + ", parkCode=" + this.getParkCode() + ", serviceType=" + this.getServiceType() + ", reqServiceType=" + this.getReqServiceType() + ", serviceId=" + this.getServiceId() + ", params=" + this.getParams() + ", response=" + this.getResponse() + ", operType=" + this.getOperType() + ", target=" + this.getTarget() + ", taskId=" + this.getTaskId() + ", recordId=" + this.getRecordId() + ", createTime=" + this.getCreateTime() + ", topic=" + this.getTopic() + ", extraInfo=" + this.getExtraInfo() + ", nextPayLoad=" + this.getNextPayLoad() + ", newVersion=" + this.isNewVersion() + ", env=" + this.getEnv() + ")";
	}
}
