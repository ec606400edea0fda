package com.beldelin.iqixin.service;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.beldelin.iqixin.jni.BeldeLinJni;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

/**
 * The UDP link of the message service: UdpSendTask sends the packets native builds (the 15 s
 * keep-alive), and every packet that comes back is handed to native (UdpHandle, answered through
 * UdpHandleBack). The server is the application meta-data "UdpServer" ("host:port"); without it
 * the link stays unbound and nothing is sent.
 */
class UdpConnection {

	private static final String TAG = "UdpConnection";
	static final String META_SERVER = "UdpServer";
	private static final String REPLY_CALLBACK = "UdpHandleBack";

	private final CoreMessageService service;
	private final long jniHandle;
	private volatile DatagramSocket socket;
	/** True once the socket is connected to the server. */
	volatile boolean bound;

	UdpConnection(CoreMessageService service, long jniHandle) {
		this.service = service;
		this.jniHandle = jniHandle;
	}

	void initConnection() {
		String server = readServer();
		int colon = server == null ? -1 : server.lastIndexOf(':');
		if (colon <= 0) {
			Logger.info(TAG, "no " + META_SERVER + " configured, udp link not opened");
			return;
		}
		final String host = server.substring(0, colon);
		final int port = Integer.parseInt(server.substring(colon + 1).trim());
		// Name lookup and connect must not run on the main thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					socket = new DatagramSocket();
					socket.connect(new InetSocketAddress(host, port));
					bound = true;
					receive();
				} catch (Exception e) {
					Logger.warn(TAG, "udp link failed: " + e);
				} finally {
					bound = false;
					DatagramSocket s = socket;
					if (s != null) {
						s.close();
					}
				}
			}
		}, TAG).start();
	}

	private String readServer() {
		try {
			ApplicationInfo info = service.getPackageManager().getApplicationInfo(service.getPackageName(), PackageManager.GET_META_DATA);
			Bundle meta = info.metaData;
			String server = meta == null ? null : meta.getString(META_SERVER);
			return StringUtils.isBlank(server) ? null : server.trim();
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	private void receive() throws Exception {
		byte[] buffer = new byte[2048];
		while (!socket.isClosed()) {
			DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
			socket.receive(packet);
			byte[] data = new byte[packet.getLength()];
			System.arraycopy(packet.getData(), packet.getOffset(), data, 0, data.length);
			BeldeLinJni.getInstance().UdpHandle(jniHandle, data, data.length, REPLY_CALLBACK, REPLY_CALLBACK.length());
		}
	}

	/**
	 * Closes the link; the receiving thread ends once the socket is closed.
	 */
	void close() {
		bound = false;
		DatagramSocket s = socket;
		if (s != null) {
			s.close();
		}
	}

	/**
	 * Sends the first len bytes of data to the server.
	 */
	void send(byte[] data, int len) {
		DatagramSocket s = socket;
		if (!bound || s == null) {
			return;
		}
		try {
			s.send(new DatagramPacket(data, len));
		} catch (Exception e) {
			Logger.warn(TAG, "udp send failed: " + e);
		}
	}
}
