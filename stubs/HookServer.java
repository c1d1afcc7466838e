// Stand-in for the workflow server that loads the hook, and the program's start.
import com.newgen.omni.jts.srvr.HookHandler;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;

public class HookServer
{
	public static void main(String[] args) throws Exception
	{
		HookHandler hook = new HOOKonnect();
		ServerSocket serverSocket = new ServerSocket(HOOKonnect.serverPort);
		Thread listener = new Thread(() ->
		{
			while (true)
			{
				try (Socket socket = serverSocket.accept())
				{
					String call = new BufferedReader(new InputStreamReader(socket.getInputStream())).readLine();
					new PrintWriter(socket.getOutputStream(), true).println(hook.JTSCommunicate(call));
				}
				catch (Exception e)
				{
					System.out.println("Exception caught : " + e);
				}
			}
		});
		listener.setDaemon(true);
		listener.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null)
		{
			System.out.println(hook.executeOut(hook.executeIn(line)));
		}
	}
}
