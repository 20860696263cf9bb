/*
 * Registers a Spring component for the inbound message processing hook; it accepts any message and
 * always returns false.
 */
package com.valdanix.watch.das;

import com.valdanix.das.core.InboundMsgProcessor;
import com.valdanix.das.msg.IMsg;

import org.springframework.stereotype.Component;

/**
 * 消息处理器
 *
 */
@Component
public class MsgProcessor implements InboundMsgProcessor {

	@Override
	public boolean processInboundMsg(IMsg msg, boolean hasThrow) {
		return false;
	}

}
