/*
 * Serializes via fastjson, logs at info.
 */
package com.valdanix.das.bean;

import com.alibaba.fastjson.JSON;
import com.valdanix.das.msg.DeviceMsg;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 消息投递（替身）
 * 代替厂商共享库中无法获取的同名类：云端消息队列这里没有，
 * 把每条消息以 JSON 写进日志。
 */
@Component
public class MsgThrower {
	private static final Logger LOGGER = LoggerFactory.getLogger(MsgThrower.class);

	public void sendToQueue(DeviceMsg msg) {
		LOGGER.info("send to queue: {}", JSON.toJSONString(msg));
	}
}
