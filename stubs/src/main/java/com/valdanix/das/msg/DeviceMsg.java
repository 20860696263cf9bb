/*
 * newMsgToCloud sets only code; other fields stay null until set.
 */
package com.valdanix.das.msg;

import java.util.Map;

/**
 * 设备消息（替身）
 * 代替厂商共享库中无法获取的同名类。
 */
public class DeviceMsg implements IMsg {
	private String code;
	private String sourceDeviceType;
	private String sourceDeviceId;
	private Map<String, Object> params;
	private Object tag;

	/**
	 * 新建发往云端的消息
	 */
	public static DeviceMsg newMsgToCloud(String code) {
		DeviceMsg msg = new DeviceMsg();
		msg.code = code;
		return msg;
	}

	public void setSourceDevice(String type, String id) {
		this.sourceDeviceType = type;
		this.sourceDeviceId = id;
	}

	public String getCode() {
		return code;
	}

	public String getSourceDeviceType() {
		return sourceDeviceType;
	}

	public String getSourceDeviceId() {
		return sourceDeviceId;
	}

	public Map<String, Object> getParams() {
		return params;
	}

	public void setParams(Map<String, Object> params) {
		this.params = params;
	}

	public Object getTag() {
		return tag;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}
}
