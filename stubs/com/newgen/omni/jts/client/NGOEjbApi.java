// Plain stand-in for the workflow engine: answers each call with MainCode 0.
package com.newgen.omni.jts.client;

public class NGOEjbApi
{
	public String ngoExecuteCall(String inXml)
	{
		String option = inXml.substring(inXml.indexOf("<Option>") + 8, inXml.indexOf("</Option>"));
		return "<?xml version=\"1.0\"?><" + option + "_Output><Option>" + option + "</Option><MainCode>0</MainCode></" + option + "_Output>";
	}
}
