/*
 * Converts between buffers and messages.
 */
package com.valdanix.das.simple;

import com.valdanix.das.msg.IMsg;

import io.netty.channel.ChannelHandlerContext;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * 消息解析接口（替身）
 * 代替厂商共享库中无法获取的同名接口。
 */
public interface ISimpleMsgResolver {

	List<IMsg> bufToMsg(ChannelHandlerContext ctx, ByteBuffer buf);

	ByteBuffer msgToBuf(IMsg msg);
}
