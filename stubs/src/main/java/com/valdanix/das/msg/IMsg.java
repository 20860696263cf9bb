package com.valdanix.das.msg;

/**
 * 消息接口（替身）
 * 代替厂商共享库中无法获取的同名接口。
 */
public interface IMsg {
}
