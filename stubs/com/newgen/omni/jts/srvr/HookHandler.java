// Stand-in for the workflow server's hook base class, which no registry serves.
package com.newgen.omni.jts.srvr;

public abstract class HookHandler
{
	public abstract String executeIn(String inXml);

	public abstract String executeOut(String outXml);

	public abstract String JTSCommunicate(String inXml);
}
