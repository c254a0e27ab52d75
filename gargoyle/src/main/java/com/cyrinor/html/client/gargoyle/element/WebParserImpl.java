package com.cyrinor.html.client.gargoyle.element;

import com.cyrinor.html.client.element.WebParser;

/**
 * The Interface {@link WebParser} handles the configuration and interaction between the library
 * and client instance. The client need some configuration, that we make it
 * configurate this way.
 *
 */
public class WebParserImpl implements WebParser
{
    /**
     * Warnings start disabled. The flag is only stored here and is read back through
     * isWarningsEnabled.
     */
    private boolean warningsEnabled = false;

    @Override
    public boolean isWarningsEnabled()
    {
        return warningsEnabled;
    }

    @Override
    public void disableWarnings()
    {
        warningsEnabled = false;
    }

    @Override
    public void enableWarnings()
    {
        warningsEnabled = true;
    }
}
