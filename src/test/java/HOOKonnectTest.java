/*
 * Checks that executeOut turns a WMConnect_Output reply into one PROC_MAINTAIN_IP call sent as a
 * line to HOOKonnect.serverPort and returns its input, while other XML passes through both methods
 * unchanged.
 */
import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class HOOKonnectTest
{
	private final HOOKonnect hook = new HOOKonnect();

	@Test
	public void executeOutSendsMaintainIpCallAndReturnsInput() throws Exception
	{
		// A one-slot array lets the server thread hand back the line, since the lambda can only
		// capture effectively final locals.
		String[] received = new String[1];
		String xml = "<WMConnect_Output><ID>O'Brien</ID><SessionId>-991</SessionId></WMConnect_Output>";
		try (ServerSocket serverSocket = new ServerSocket(HOOKonnect.serverPort))
		{
			Thread server = new Thread(() ->
			{
				try (Socket socket = serverSocket.accept())
				{
					received[0] = new BufferedReader(new InputStreamReader(socket.getInputStream())).readLine();
				}
				catch (Exception e)
				{
				}
			});
			server.start();
			assertEquals(xml, hook.executeOut(xml));
			// Joining makes the thread's write to received visible before the check below.
			server.join();
		}
		assertEquals("<?xml version=\"1.0\"?><APProcedure_Input><Option>APProcedure</Option><ProcName>PROC_MAINTAIN_IP</ProcName><Params>'O''Brien'</Params><EngineName>hookcab</EngineName><SessionId>-991</SessionId></APProcedure_Input>", received[0]);
	}

	@Test
	public void otherCallsPassUnchanged()
	{
		assertEquals("<WMConnect_Input/>", hook.executeIn("<WMConnect_Input/>"));
		assertEquals("<Bad/>", hook.executeOut("<Bad/>"));
	}
}
