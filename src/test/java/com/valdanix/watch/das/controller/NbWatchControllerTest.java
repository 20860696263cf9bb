/*
 * Boots the full Spring context with MockMvc and a Mockito mock in place of MsgThrower, so each
 * test posts a report and inspects the DeviceMsg passed to sendToQueue. thrown checks accepted
 * reports and returns their params, while failsWith checks that rejected ones sent nothing. The
 * mock resets after each test.
 */
package com.valdanix.watch.das.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSON;
import com.valdanix.das.bean.MsgThrower;
import com.valdanix.das.msg.DeviceMsg;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.mockito.ArgumentCaptor;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.context.bean.override.mockito.MockitoBean;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/**
 * 智能腕表接口测试
 * 经控制器上报，截获投递的消息。
 */
@SpringBootTest
@AutoConfigureMockMvc
class NbWatchControllerTest {

	/**
	 * Report prefix ending with the device ID that thrown expects; tests append a type code like
	 * T29, its groups and a closing brace.
	 */
	private static final String HEAD = "{S:1.0:D:0:861234567890123:";

	@Autowired
	private MockMvc mockMvc;

	@MockitoBean
	private MsgThrower msgThrower;

	private ResultActions receive(String value) throws Exception {
		return mockMvc.perform(post("/device/date/nb/hw/watch/receive").contentType(MediaType.APPLICATION_JSON)
				.content(JSON.toJSONString(Map.of("value", value))));
	}

	private Map<String, Object> thrown(String report) throws Exception {
		receive("IWAP\r" + report).andExpect(jsonPath("$.success").value(true));
		ArgumentCaptor<DeviceMsg> captor = ArgumentCaptor.forClass(DeviceMsg.class);
		// verify with no count demands exactly one sendToQueue call.
		verify(msgThrower).sendToQueue(captor.capture());
		DeviceMsg msg = captor.getValue();
		assertEquals("STAFF", msg.getSourceDeviceType());
		assertEquals("861234567890123", msg.getSourceDeviceId());
		// Tag and businessDataType param must match, e.g. "STAFF_GPS".
		assertEquals(msg.getTag(), msg.getParams().get("businessDataType"));
		return msg.getParams();
	}

	private void failsWith(String value, String msg) throws Exception {
		receive(value).andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value(msg));
		verify(msgThrower, never()).sendToQueue(any());
	}

	@Test
	void wifiLocation() throws Exception {
		// Mode 3 maps to locationMode "2". The mac&rssi pairs, split on |, give maps with int
		// signals, and 1734430000 seconds becomes 1734430000000 ms.
		Map<String, Object> params = thrown(HEAD + "T29:{3},{50:fa:84:1c:2e:01&-45|50:fa:84:1c:2e:02&-67},{1734430000}}");
		assertEquals("STAFF_LBS_WIFI", params.get("businessDataType"));
		assertEquals("2", params.get("locationMode"));
		assertEquals(2, params.get("wifiNumber"));
		assertEquals(1734430000000L, params.get("worldSeconds"));
		List<Map> wifis = (List<Map>) params.get("wifiParams");
		assertEquals("50:fa:84:1c:2e:01", wifis.get(0).get("mac"));
		assertEquals(-45, wifis.get(0).get("signalIntensity"));
		assertEquals("50:fa:84:1c:2e:02", wifis.get(1).get("mac"));
		assertEquals(-67, wifis.get(1).get("signalIntensity"));
	}

	@Test
	void gpsLocation() throws Exception {
		// Mode 5 gives a GPS fix, with lng|lat passed through as unrounded strings.
		Map<String, Object> params = thrown(HEAD + "T29:{5},{116.397128|39.916527},{1734430000}}");
		assertEquals("STAFF_GPS", params.get("businessDataType"));
		assertEquals("116.397128", params.get("lng"));
		assertEquals("39.916527", params.get("lat"));
	}

	/**
	 * T50 report: steps 1200 and then the wearing flag open group 1, group 5 is lng|lat, heart
	 * rate 72 is the twelfth value of group 6, and the last group is the time in seconds.
	 */
	private String status(String wearing) {
		return HEAD + "T50:{1200|" + wearing + "|13|0|11|666},{80|1|1|1|1|-1},{LBS:wifi|},{-1|-1},{116.397128|39.916527},"
				+ "{" + "-1.000000|".repeat(10) + "-1|72|50|-1.000000},{0},{1734430000}}";
	}

	@Test
	void status() throws Exception {
		// One message comma-joins four types, and the single report time becomes both stepsTime
		// and heartRateTime in ms.
		Map<String, Object> params = thrown(status("0"));
		assertEquals("STAFF_STEPS,STAFF_WEAR_DETECTION,STAFF_GPS,STAFF_HEART_RATE", params.get("businessDataType"));
		assertEquals("1200", params.get("steps"));
		assertEquals(1734430000000L, params.get("stepsTime"));
		assertEquals("0", params.get("wearDetection"));
		assertEquals("116.397128", params.get("lng"));
		assertEquals("72", params.get("heartRate"));
		assertEquals(1734430000000L, params.get("heartRateTime"));
	}

	@Test
	void statusWithOddWearingCountsAsWorn() throws Exception {
		// Wearing field 7 is reported as "1", while "0" stays "0".
		assertEquals("1", thrown(status("7")).get("wearDetection"));
	}

	@Test
	void badReportsThrowNothing() throws Exception {
		// Without the IWAP prefix the request is 数据异常.
		failsWith(HEAD + "T29:{3},{50:fa:84:1c:2e:01&-45},{1734430000}}", "数据异常");
		// A report lacking its opening brace and groups is also 数据异常.
		failsWith("IWAP\rS:1.0:D:0:861234567890123:T29", "数据异常");
		// A non-numeric signal strength fails as 处理异常 instead.
		failsWith("IWAP\r" + HEAD + "T29:{3},{50:fa:84:1c:2e:01&strong},{1734430000}}", "处理异常");
		// T10 succeeds yet sends nothing, so never() below covers all four requests.
		receive("IWAP\r" + HEAD + "T10:{1}}").andExpect(jsonPath("$.success").value(true));
		verify(msgThrower, never()).sendToQueue(any());
	}
}
