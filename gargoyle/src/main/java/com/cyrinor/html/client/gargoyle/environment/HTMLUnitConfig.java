/*
 * Holds one plugin name, set at construction and readable only through its getter.
 */
package com.cyrinor.html.client.gargoyle.environment;

public class HTMLUnitConfig
{
	private final String webTestClientPluginName;
	
	public HTMLUnitConfig(String pluginName)
	{
		this.webTestClientPluginName = pluginName;
	}

	public String getWebTestClientPluginName()
	{
		return webTestClientPluginName;
	}

}
