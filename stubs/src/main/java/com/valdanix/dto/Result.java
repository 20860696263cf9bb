/*
 * newFaild sets msg but leaves success false.
 */
package com.valdanix.dto;

/**
 * 接口返回结果（替身）
 * 代替厂商共享库中无法获取的同名类。
 */
public class Result<T> {
	private boolean success;
	private String msg;

	public static <T> Result<T> newSuccess() {
		Result<T> result = new Result<T>();
		result.success = true;
		return result;
	}

	public static <T> Result<T> newFaild(String msg) {
		Result<T> result = new Result<T>();
		result.msg = msg;
		return result;
	}

	public boolean isSuccess() {
		return success;
	}

	public String getMsg() {
		return msg;
	}
}
