package com.cyrinor.html.client.gargoyle.element;

import com.cyrinor.html.client.element.WebLinkParameter;

import java.util.ArrayList;
import java.util.List;

/**
 * One query parameter of a link; WebLinkImpl adds a value for each occurrence of the name.
 */
public class WebLinkParameterImpl implements WebLinkParameter
{
    private final String name;
    private final List<String> values = new ArrayList<String>();

    /**
     * @param name The parameter's name.
     */
    public WebLinkParameterImpl(String name)
    {
        this.name = name;
    }

    /**
     * @param value The value of one more occurrence of this parameter.
     */
    protected void addValue(String value)
    {
        values.add(value);
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public List<String> getValues()
    {
        return values;
    }
}
