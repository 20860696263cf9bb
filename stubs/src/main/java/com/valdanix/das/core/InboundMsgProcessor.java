/*
 * Declares only processInboundMsg.
 */
package com.valdanix.das.core;

import com.valdanix.das.msg.IMsg;

/**
 * 入站消息处理接口（替身）
 * 代替厂商共享库中无法获取的同名接口。
 */
public interface InboundMsgProcessor {

	boolean processInboundMsg(IMsg msg, boolean hasThrow);
}
