/*
 * Wraps an HtmlUnit form so callers can read its name and action, list its inputs and labels, and
 * submit it. Inputs are found by searching the form for the tag names in INPUT_TAG_NAMES.
 * createElement maps each found element to the wrapper class that matches its HtmlUnit type, and
 * createElements drops elements with no match. Wrapped inputs are built on the first getAllInputs
 * call and kept in pluginInputs, while labels are rebuilt on every call.
 */
package com.cyrinor.html.client.gargoyle.element;

import com.gargoylesoftware.htmlunit.html.HtmlButton;
import com.gargoylesoftware.htmlunit.html.HtmlButtonInput;
import com.gargoylesoftware.htmlunit.html.HtmlCheckBoxInput;
import com.gargoylesoftware.htmlunit.html.HtmlElement;
import com.gargoylesoftware.htmlunit.html.HtmlFileInput;
import com.gargoylesoftware.htmlunit.html.HtmlForm;
import com.gargoylesoftware.htmlunit.html.HtmlHiddenInput;
import com.gargoylesoftware.htmlunit.html.HtmlImageInput;
import com.gargoylesoftware.htmlunit.html.HtmlLabel;
import com.gargoylesoftware.htmlunit.html.HtmlPasswordInput;
import com.gargoylesoftware.htmlunit.html.HtmlRadioButtonInput;
import com.gargoylesoftware.htmlunit.html.HtmlResetInput;
import com.gargoylesoftware.htmlunit.html.HtmlSelect;
import com.gargoylesoftware.htmlunit.html.HtmlSubmitInput;
import com.gargoylesoftware.htmlunit.html.HtmlTextArea;
import com.gargoylesoftware.htmlunit.html.HtmlTextInput;
import com.cyrinor.html.client.element.WebForm;
import com.cyrinor.html.client.element.WebInput;
import com.cyrinor.html.client.element.WebLabel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implementation of the Interface {@link WebForm} to interact with the content of
 * an form. The form is the parent of all input elements.
 *
 */
public class WebFormImpl implements WebForm
{
    /**
     * Constants for HTML Tags, that are responsible for user interactions.
     */
    protected static final List<String> INPUT_TAG_NAMES;

    /**
     * Filled once at class load. A tag added here is searched for by createElements, but it also
     * needs a branch in createElement, or its elements are dropped.
     */
    static
    {
        INPUT_TAG_NAMES = new ArrayList<String>();
        INPUT_TAG_NAMES.add("button");
        INPUT_TAG_NAMES.add("input");
        INPUT_TAG_NAMES.add("select");
        INPUT_TAG_NAMES.add("textarea");
    }

    /**
     * Factory methode to render a specialized plugin input element.
     *
     * @param htmlUnitInput is the result of the HtmlUnit API.
     * @return is a specialized Input instance.
     */
    protected static WebInput createElement(HtmlElement htmlUnitInput)
    {
        // A null element fails here instead of passing through every branch and coming back as
        // null, which createElements would quietly skip.
        if (htmlUnitInput == null)
        {
            throw new IllegalArgumentException("Parameter HtmlElement is required.");
        }
        // Stays null when the element's HtmlUnit class matches none of the branches below, and
        // createElements relies on that null to skip the element.
        WebInput input = null;

        // Cast the special instances
        if (htmlUnitInput instanceof HtmlButton)
        {
            // Branches are tested in order and the first instanceof match wins, so a class that
            // extends several of these types gets the earliest listed wrapper.
            input = new WebButtonImpl((HtmlButton) htmlUnitInput);
        }
        else if (htmlUnitInput instanceof HtmlButtonInput)
        {
            input = new WebButtonImpl((HtmlButtonInput) htmlUnitInput);
        }
        else if (htmlUnitInput instanceof HtmlCheckBoxInput)
        {
            input = new WebCheckboxImpl((HtmlCheckBoxInput) htmlUnitInput);
        }
        else if (htmlUnitInput instanceof HtmlFileInput)
        {
            input = new WebFileImpl((HtmlFileInput) htmlUnitInput);
        }
        else if (htmlUnitInput instanceof HtmlHiddenInput)
        {
            input = new WebHiddenImpl((HtmlHiddenInput) htmlUnitInput);
        }
        else if (htmlUnitInput instanceof HtmlImageInput)
        {
            input = new WebImageButtonImpl((HtmlImageInput) htmlUnitInput);
        }
        else if (htmlUnitInput instanceof HtmlPasswordInput)
        {
            input = new WebPasswordImpl((HtmlPasswordInput) htmlUnitInput);
        }
        else if (htmlUnitInput instanceof HtmlRadioButtonInput)
        {
            input = new WebRadioButtonImpl((HtmlRadioButtonInput) htmlUnitInput);
        }
        else if (htmlUnitInput instanceof HtmlResetInput)
        {
            input = new WebResetButtonImpl((HtmlResetInput) htmlUnitInput);
        }
        else if (htmlUnitInput instanceof HtmlSubmitInput)
        {
            input = new WebSubmitButtonImpl((HtmlSubmitInput) htmlUnitInput);
        }
        else if (htmlUnitInput instanceof HtmlSelect)
        {
            input = new WebSelectboxImpl((HtmlSelect) htmlUnitInput);
        }
        else if (htmlUnitInput instanceof HtmlTextInput)
        {
            input = new WebTextImpl((HtmlTextInput) htmlUnitInput);
        }
        else if (htmlUnitInput instanceof HtmlTextArea)
        {
            input = new WebTextAreaImpl((HtmlTextArea) htmlUnitInput);
        }
        return input;
    }

    /**
     * The wrapped HtmlUnit form; name, action, inputs, labels and submit all read from it.
     */
    private final HtmlForm form;

    /**
     * Cache for getAllInputs; null means the list is not built yet.
     */
    private List<WebInput> pluginInputs = null;

    /**
     * Sets the new HTMLUnit instance.
     *
     * @param form
     */
    public WebFormImpl(HtmlForm form)
    {
        this.form = form;
    }

    @Override
    public String getName()
    {
        return form.getNameAttribute();
    }

    @Override
    public List<WebInput> getAllInputs()
    {
        // Built on the first call only. Later calls return the same list instance, so inputs added
        // to the form after that call do not appear, and changes a caller makes to the list
        // persist.
        if (pluginInputs == null)
        {
            pluginInputs = createElements(form);
        }
        return pluginInputs;
    }

    /**
     * Wraps the input elements below the given element, as a form's or a table cell's inputs.
     *
     * @param parent the element whose descendants are searched.
     * @return the specialized Input instances, grouped by tag name in the order of INPUT_TAG_NAMES
     *         (buttons, inputs, selects, textareas), each group in document order.
     */
    protected static List<WebInput> createElements(HtmlElement parent)
    {
        // Searches all descendants of parent, not only its direct children.
        List<HtmlElement> htmlUnitInputs = parent.getHtmlElementsByTagNames(INPUT_TAG_NAMES);
        List<WebInput> inputs = new ArrayList<WebInput>(htmlUnitInputs.size());
        Iterator<HtmlElement> iterator = htmlUnitInputs.iterator();

        while (iterator.hasNext())
        {
            HtmlElement htmlUnitInput = iterator.next();
            WebInput input = createElement(htmlUnitInput);

            // Elements for which createElement returns null are left out, so the result can be
            // shorter than the number of matched tags.
            if (input != null)
                inputs.add(input);
        }
        return inputs;
    }

    /**
     * @see com.cyrinor.html.client.element.WebForm#getAllLabels()
     */
    @Override
    public List<WebLabel> getAllLabels()
    {
        // Unlike getAllInputs, a fresh list is built on every call, so it reflects the form's
        // current labels.
        List<WebLabel> labels = new ArrayList<WebLabel>();
        for (HtmlElement label : form.getHtmlElementsByTagName("label"))
        {
            // Expects every element with the label tag to be an HtmlLabel; if one is not, the cast
            // throws ClassCastException.
            labels.add(new WebLabelImpl((HtmlLabel) label));
        }
        return labels;
    }

    /**
     * @see com.cyrinor.html.client.element.WebForm#getAction()
     */
    @Override
    public String getAction()
    {
        return form.getActionAttribute();
    }

    /**
     * @see com.cyrinor.html.client.element.WebForm#submit()
     */
    @Override
    public void submit()
    {
        // The button is created through the page that owns the form, so it can be attached to this
        // form.
        HtmlElement button = (HtmlElement) form.getPage().createElement("button");
        button.setAttribute("type", "submit");
        // The button is appended before the click because it submits only the form that contains
        // it. It is never removed, so each submit call leaves one more button in the form.
        form.appendChild(button);
        try
        {
            button.click();
        }
        catch (IOException e)
        {
            // An IOException from the click is rethrown unchecked, which keeps the interface's
            // signature.
            throw new RuntimeException(e);
        }
    }

}
