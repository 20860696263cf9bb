/*
 * Exposes an HTTP endpoint that receives watch push messages as a JSON map. It takes the text
 * after the carriage return in the value field and passes that brace-wrapped frame to
 * NbWatchService.
 */
package com.valdanix.watch.das.controller;

import com.valdanix.dto.Result;
import com.valdanix.watch.das.service.NbWatchService;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 智能腕表接口
 *
 */
@RestController
@RequestMapping("device/date/nb/hw/watch")
public class NbWatchController {

	private static final Logger LOGGER = LoggerFactory.getLogger(NbWatchController.class);

	@Autowired
	private NbWatchService nbWatchService;

	/**
	 * 消息接收处理
	 */
	@RequestMapping("receive")
	public Result<?> receive(@RequestBody Map<String, Object> paramMap) {
		LOGGER.info(paramMap.toString());

		try {
			// A missing value throws NullPointerException, which is caught below as a processing
			// failure. For example, head\r{body} splits into two parts, while text with no
			// carriage return or with extra ones is rejected.
			String[] data = paramMap.get("value").toString().split("\r");
			if(data.length != 2){
				return Result.newFaild("数据异常");
			}
			if(!(data[1].startsWith("{") && data[1].endsWith("}"))){
				return Result.newFaild("数据异常");
			}
			nbWatchService.processData(data[1]);
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
			return Result.newFaild("处理异常");
		}
		return Result.newSuccess();
	}
}
