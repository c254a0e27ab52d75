package com.cyrinor.html.client.gargoyle.element;

import com.gargoylesoftware.htmlunit.html.HtmlOption;
import com.gargoylesoftware.htmlunit.html.HtmlSelect;
import com.cyrinor.html.client.element.WebSelectbox;
import com.cyrinor.html.client.element.WebSelectboxOption;
import com.cyrinor.html.client.element.WebTestException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Gargoyle Framework implementation of the WebSelectbox.
 */
public class WebSelectboxImpl extends WebInputImpl implements WebSelectbox
{
    /**
     * The option wrappers are built lazily on first use and then kept for the life of this
     * object; the selection is read anew on every call.
     */
    private List<WebSelectboxOption> allPluginOptions = null;

    /**
     * @param selectbox The selectbox element.
     */
    public WebSelectboxImpl(HtmlSelect selectbox)
    {
        super(selectbox);
    }

    /**
     * @return The first selected value. If no option is selected, the first available option will be returned.
     */
    @Override
    public String getValue()
    {
        String result = "";
        List<WebSelectboxOption> selectedOptions = getSelectedOptions();
        // A single selection returns its value, and no selection returns the first option's value.
        // An empty box fails, and so do several selections, with a hint to use getValues().
        if (selectedOptions.size() <= 1)
        {
            if (selectedOptions.isEmpty())
            {
                List<WebSelectboxOption> allOptions = getAllOptions();
                if (allOptions.isEmpty())
                {
                    throw new RuntimeException(
                            "No options in selectbox with name '" + ((HtmlSelect) getElement()).getNameAttribute()
                                    + "' found");
                }
                // For example, options "a", "b", "c" with none selected give "a".
                result = allOptions.get(0).getValue();
            }
            else
            {
                result = selectedOptions.get(0).getValue();
            }
        }
        else
        {
            throw new RuntimeException("Select box with name '"
                                       + ((HtmlSelect) getElement()).getNameAttribute()
                                       + "' has more than one options selected. "
                                       + "But getValue() works only for singe selection. Use getValues().");
        }
        return result;
    }

    /**
     * Selects the selectbox option with the given value.
     */
    @Override
    public void setValue(String value)
    {
        HtmlSelect selectbox = (HtmlSelect) getElement();
        // This matches the raw value attribute, not the text fallback of
        // WebSelectboxOptionImpl.getValue(). Only the first match is selected; if nothing matches,
        // nothing changes and no error is raised.
        List<HtmlOption> allOptions = selectbox.getOptions();
        Iterator<HtmlOption> iterator = allOptions.iterator();
        while (iterator.hasNext())
        {
            HtmlOption option = iterator.next();
            if (option.getValueAttribute().equals(value))
            {
                selectbox.setSelectedAttribute(option, true);
                break;
            }
        }
    }

    /**
     * @return The list of all available options.
     */
    @Override
    public List<WebSelectboxOption> getAllOptions()
    {
        // Each HtmlOption is wrapped once here, and the wrappers are reused by every later call.
        if (allPluginOptions == null)
        {
            allPluginOptions = new ArrayList<WebSelectboxOption>();
            HtmlSelect selectbox = (HtmlSelect) getElement();
            List<HtmlOption> allHtmlOptions = selectbox.getOptions();
            Iterator<HtmlOption> iterator = allHtmlOptions.iterator();
            while (iterator.hasNext())
            {
                HtmlOption htmlOption = iterator.next();
                WebSelectboxOption pluginOption = new WebSelectboxOptionImpl(htmlOption);
                allPluginOptions.add(pluginOption);
            }
        }
        return allPluginOptions;
    }

    /**
     * @return The list of all selected options.
     */
    @Override
    public List<WebSelectboxOption> getSelectedOptions()
    {
        if (allPluginOptions == null)
        {
            // The loop below reads the field directly, so it must be filled first.
            getAllOptions();
        }
        // The selection state is read on every call, so the list follows the current selection.
        List<WebSelectboxOption> selectedPluginOptions = new ArrayList<WebSelectboxOption>();
        Iterator<WebSelectboxOption> iterator = allPluginOptions.iterator();
        while (iterator.hasNext())
        {
            WebSelectboxOption pluginOption = iterator.next();
            if (pluginOption.isSelected())
            {
                selectedPluginOptions.add(pluginOption);
            }
        }
        return selectedPluginOptions;
    }

    /**
     * Checks, if the given list 'optionNames' is equal to the list of options available in
     * the given selectbox.
     * 
     * @param optionNames The list of options names.
     * @return <code>true</code> if all the values are equal, otherwise <code>false</code>.
     */
    @Override
    public boolean optionsEquals(List<String> optionNames)
    {
        boolean areEqual = false;
        List<WebSelectboxOption> allOptions = getAllOptions();
        // The sizes must match, and names are compared position by position, so order matters. For
        // example, ["A","B"] against options B, A gives false. An empty list matches an empty box.
        if (optionNames.size() == allOptions.size())
        {
            areEqual = true;
            for (int i = 0; i < optionNames.size(); i++)
            {
                if (!optionNames.get(i).equals(allOptions.get(i).getName()))
                {
                    areEqual = false;
                    break;
                }
            }
        }
        return areEqual;
    }

    /**
     * Checks, if the given list 'optionValues' is equal to the list of options available in the given selectbox.
     * 
     * @param optionValues The list of option values to compare.
     * @return <code>true</code> if, all the values are equal, otherwise <code>false</code>.
     */
    @Override
    public boolean optionValuesEquals(List<String> optionValues)
    {
        boolean areEqual = false;
        // This works like optionsEquals but compares values, which fall back to the option text
        // when the value attribute is absent.
        List<WebSelectboxOption> allOptions = getAllOptions();
        if (optionValues.size() == allOptions.size())
        {
            areEqual = true;
            for (int i = 0; i < optionValues.size(); i++)
            {
                if (!optionValues.get(i).equals(allOptions.get(i).getValue()))
                {
                    areEqual = false;
                    break;
                }
            }
        }
        return areEqual;
    }

    /**
     * Checks, if the given list 'optionNames' is equal to the list of selected options in the given
     * selectbox.
     * 
     * @param optionNames The list of option name to compare.
     * @return <code>true</code> if, all the values are equal, otherwise <code>false</code>.
     */
    @Override
    public boolean selectedOptionsEquals(List<String> optionNames)
    {
        boolean areEqual = false;
        // This compares against the selected options in document order, using the same name rules
        // as optionsEquals.
        List<WebSelectboxOption> allOptions = getSelectedOptions();
        if (optionNames.size() == allOptions.size())
        {
            areEqual = true;
            for (int i = 0; i < optionNames.size(); i++)
            {
                if (!optionNames.get(i).equals(allOptions.get(i).getName()))
                {
                    areEqual = false;
                    break;
                }
            }
        }
        return areEqual;
    }

    /**
     * Checks, if the given list 'optionValues' is equal to the list of selected options in the given
     * selectbox.
     * 
     * @param optionValues The list of option values to compare.
     * @return <code>true</code> if, all the values are equal, otherwise <code>false</code>.
     */
    @Override
    public boolean selectedOptionValuesEquals(List<String> optionValues)
    {
        boolean areEqual = false;
        List<WebSelectboxOption> allOptions = getSelectedOptions();
        if (optionValues.size() == allOptions.size())
        {
            areEqual = true;
            for (int i = 0; i < optionValues.size(); i++)
            {
                if (!optionValues.get(i).equals(allOptions.get(i).getValue()))
                {
                    areEqual = false;
                    break;
                }
            }
        }
        return areEqual;
    }

    /**
     * Selects the given option.
     * 
     * @param option Selectbox option.
     */
    @Override
    public void select(WebSelectboxOption option)
    {
        // A single option is wrapped in a one-element list so that select and unselect share one
        // code path.
        List<WebSelectboxOption> options = new ArrayList<WebSelectboxOption>(1);
        options.add(option);
        selectInternal(options, true);
    }

    /**
     * @see com.cyrinor.html.client.element.WebSelectbox#select(java.util.List)
     */
    @Override
    public void select(List<WebSelectboxOption> options)
    {
        selectInternal(options, true);
    }

    /**
     * @see com.cyrinor.html.client.element.WebSelectbox#unselect(com.cyrinor.html.client.element.
     *      WebSelectboxOption)
     */
    @Override
    public void unselect(WebSelectboxOption option)
    {
        List<WebSelectboxOption> options = new ArrayList<WebSelectboxOption>(1);
        options.add(option);
        selectInternal(options, false);
    }

    /**
     * @see com.cyrinor.html.client.element.WebSelectbox#unselect(java.util.List)
     */
    @Override
    public void unselect(List<WebSelectboxOption> options)
    {
        selectInternal(options, false);
    }

    /**
     * Selects or unselects the given 'optionsToSelect' of this selectbox.
     * 
     * @param optionsToSelect List of selectbox options or a single selectbox option.
     * @param select <code>true</code> for select, <code>false</code> for unselect
     */
    private void selectInternal(List<WebSelectboxOption> optionsToSelect, boolean select)
    {
        HtmlSelect selectbox = (HtmlSelect) getElement();
        // Any option in the box that matches any given option is changed, so duplicate options are
        // all affected. A null name or null value in a given option matches anything. For example,
        // name null and value "x" hits every option whose value is "x". Given options must be
        // WebSelectboxOptionImpl, or the cast fails.
        List<WebSelectboxOption> allOptions = getAllOptions();

        for (Iterator<WebSelectboxOption> iteratorAllOptions = allOptions.iterator(); iteratorAllOptions.hasNext();)
        {
            WebSelectboxOptionImpl allOption = (WebSelectboxOptionImpl) iteratorAllOptions.next();
            for (Iterator<WebSelectboxOption> iteratorOptionsToSelect = optionsToSelect.iterator(); iteratorOptionsToSelect.hasNext();)
            {
                WebSelectboxOptionImpl optionToSelect = (WebSelectboxOptionImpl) iteratorOptionsToSelect.next();
                if ((optionToSelect.getName() == null || allOption.getName().equals(optionToSelect.getName()))
                    && (optionToSelect.getValue() == null || allOption.getValue().equals(optionToSelect.getValue())))
                {
                    selectbox.setSelectedAttribute(allOption.getOption(), select);
                }
            }
        }
    }

    @Override
    public void click()
    {
        try
        {
            // The checked IOException is rethrown as an unchecked WebTestException.
            getElement().click();
        }
        catch (IOException exception)
        {
            throw new WebTestException("The Click Event couldn't be fired! ", exception);
        }
    }
}
