/*
 * Finds a free port by binding port 0 and closing it, passes it to main as --server.port, then
 * connects to prove the server listens there.
 */
package com.valdanix.watch.das;

import java.net.ServerSocket;
import java.net.Socket;

import org.junit.jupiter.api.Test;

/**
 * 启动类测试
 * 命令行参数须传给应用。
 */
class NbWatchHuaWeiHttpServerTest {

	@Test
	void startTakesCommandLinePort() throws Exception {
		int port;
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		NbWatchHuaWeiHttpServer.main(new String[] { "--server.port=" + port });
		new Socket("localhost", port).close();
	}
}
