// Working replacement of the server's client: sends one call's XML as a line over a socket.
package com.newgen.omni.wf.util.app;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

public class NGEjbClient
{
	private static final NGEjbClient sharedInstance = new NGEjbClient();

	public static NGEjbClient getSharedInstance()
	{
		return sharedInstance;
	}

	public String makeCall(String ip, String port, String appServerType, String inputXml) throws Exception
	{
		try (Socket socket = new Socket(ip, Integer.parseInt(port)))
		{
			new PrintWriter(socket.getOutputStream(), true).println(inputXml);
			return new BufferedReader(new InputStreamReader(socket.getInputStream())).readLine();
		}
	}
}
