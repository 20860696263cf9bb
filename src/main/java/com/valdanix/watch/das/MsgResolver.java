/*
 * Registers a Spring component for the simple resolver hook that converts between Netty byte
 * buffers and messages; both directions return null, so no buffer is decoded into messages and no
 * message is encoded here.
 */
package com.valdanix.watch.das;

import com.valdanix.das.msg.IMsg;
import com.valdanix.das.simple.ISimpleMsgResolver;

import io.netty.channel.ChannelHandlerContext;

import java.nio.ByteBuffer;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 消息解析
 *
 */
@Component
public class MsgResolver implements ISimpleMsgResolver {
	private final Logger logger = LoggerFactory.getLogger(MsgResolver.class);

	@Override
	public List<IMsg> bufToMsg(ChannelHandlerContext ctx, ByteBuffer buf) {
		return null;
	}

	@Override
	public ByteBuffer msgToBuf(IMsg msg) {
		return null;
	}
}
