/*
 * Starts the smart-watch service as a Spring Boot application marked with the project's
 * application annotation.
 */
package com.valdanix.watch.das;

import com.valdanix.common.VortexApplication;

import org.springframework.boot.SpringApplication;

/**
 * 智能腕表启动类
 *
 */
@VortexApplication
public class NbWatchHuaWeiHttpServer {
	public static void main(String[] args) {
		SpringApplication.run(NbWatchHuaWeiHttpServer.class, args);
	}
}
