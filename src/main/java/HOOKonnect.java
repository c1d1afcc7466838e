/*
 * Reads the cabinet name, server IP and port from ./cab.properties into static fields whenever an
 * instance is built. It passes incoming XML through unchanged. On output, it cuts the ID and
 * SessionId out of the response XML and builds an APProcedure request. It sends that request
 * through one NGEjbClient shared by every instance and created when the class loads. Errors from
 * that call are only printed.
 */
import com.newgen.omni.jts.client.NGOEjbApi;
import com.newgen.omni.jts.srvr.HookHandler;
import com.newgen.omni.wf.util.app.NGEjbClient;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

public class HOOKonnect extends HookHandler
{
	public HOOKonnect()
	{
		System.out.println("Inside Constructor HOOKonnect Debug");
		// Static settings are filled here, before executeOut reads them, and each new instance
		// reloads them.
		readConfig();
	}

	String iniPath;
	public static String cabName;
	public static String serverIP;
	public static int serverPort;
	static String userDir;

	public String executeIn(String wmInXml)
	{
		System.out.println("Inside ExecuteIn Function HOOKonnect");
		System.out.println("Input XML : " + wmInXml);
		return wmInXml;
	}
	
	// Passes the connection's ID and session to the PROC_MAINTAIN_IP procedure; the response is returned unchanged.
	public String executeOut(String wmOutXml)
	{
		System.out.println("Inside ExecuteOut Function HOOKonnect");
		String inputXml = "";
		try
		{
			System.out.println("WMConnectXML 123: "+wmOutXml);
			String procedureName = "PROC_MAINTAIN_IP";
			// The 4 skips the length of "<ID>", so "<ID>7</ID>" gives "7"; a missing tag makes
			// substring throw, which the catch below logs.
			String id = wmOutXml.substring(wmOutXml.indexOf("<ID>")+4, wmOutXml.indexOf("</ID>"));

			// Doubling quotes turns O'Hara into 'O''Hara', one quoted SQL string parameter.
			id = "'"+id.replace("'", "''")+"'";
			
			System.out.println("1");
			
			// 11 is the length of "<SessionId>".
			String sessionId = wmOutXml.substring(wmOutXml.indexOf("<SessionId>") + 11, wmOutXml.indexOf("</SessionId>"));
			System.out.println("2");

			inputXml = "<?xml version=\"1.0\"?><APProcedure_Input><Option>APProcedure</Option><ProcName>" + procedureName + "</ProcName><Params>" +id+ "</Params><EngineName>" + cabName + "</EngineName><SessionId>" + sessionId + "</SessionId></APProcedure_Input>";
			System.out.println("3");
			System.out.println("Input XML for IP : "+inputXml);
			
			String outputXml = ngEjbClient.makeCall(serverIP, serverPort + "", "Websphere", inputXml);
			
			System.out.println("Output XML for IP : "+outputXml);
		}
		catch (Exception ie)
		{
			System.out.println("Exception caught : " + ie);
		}
		// The original response is returned whether or not the call succeeded.
		return wmOutXml;
	}

	public String JTSCommunicate(String wmOutXml)
	{
		NGOEjbApi ngoEjbApi = new NGOEjbApi();
		return ngoEjbApi.ngoExecuteCall(wmOutXml);
	}

	
	public static Properties hook = null;
	public void readConfig()
	{
			System.out.println("Inside ReadConfig HookAddFolder");
			hook = new Properties();
			try
			{
				userDir = System.getProperty("user.dir");
				System.out.println("userDir: "+userDir);
				// The relative path resolves against the working directory logged above.
				hook.load(new FileInputStream("./cab.properties"));
				System.out.println("Property File:  cab.properties");
			} catch (FileNotFoundException e)
			{
				System.out.println("Error In reading property file hook.properties: " + e.getMessage());
			} catch (IOException e)
			{
				System.out.println("Error In reading property file hook.properties: " + e.getMessage());
			}
			cabName = hook.getProperty("cabName");
			serverIP = hook.getProperty("serverIP");
			// If loading failed, the property is null and parseInt throws, escaping the
			// constructor.
			serverPort = Integer.parseInt(hook.getProperty("serverPort"));

			System.out.println("cabName : "+cabName);

			System.out.println("serverIP : "+serverIP);

			System.out.println("serverPort : "+serverPort);

			
	}
	private static NGEjbClient ngEjbClient;
	


	static{
	System.out.println("Inside ngejbclient");
		try{
		System.out.println("1");
			// Runs once per class load; on failure the client stays null and makeCall fails inside
			// executeOut's catch.
			ngEjbClient = NGEjbClient.getSharedInstance();
		System.out.println("2 : "+ngEjbClient);
		}catch(Exception e){
		System.out.println("Inside exception of ngejbclient");
		}
	}

} // Class Ends
