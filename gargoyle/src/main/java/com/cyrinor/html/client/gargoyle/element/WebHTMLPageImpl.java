/*
 * Wraps one parsed HtmlUnit page and exposes its content as the program's Web* element types,
 * along with the page text and mouse gestures. Each lookup asks the HtmlPage returned by getPage
 * and wraps the HtmlUnit nodes it finds in the matching *Impl class, so the returned objects act
 * on the live page. Forms, links, spans, images and inputs outside forms are built on the first
 * call and kept in fields. No method here clears those fields, so elements added to the page later
 * are not picked up. Tables, frames, buttons and all XPath results are built fresh on every call.
 * A working form can be set by name or by instance and cleared again; it is only stored for
 * callers to read back.
 */
package com.cyrinor.html.client.gargoyle.element;

import com.gargoylesoftware.htmlunit.ElementNotFoundException;
import com.gargoylesoftware.htmlunit.StringWebResponse;
import com.gargoylesoftware.htmlunit.WebClient;
import com.gargoylesoftware.htmlunit.html.BaseFrameElement;
import com.gargoylesoftware.htmlunit.html.DomElement;
import com.gargoylesoftware.htmlunit.html.DomNodeList;
import com.gargoylesoftware.htmlunit.html.FrameWindow;
import com.gargoylesoftware.htmlunit.html.HTMLParser;
import com.gargoylesoftware.htmlunit.html.HtmlAnchor;
import com.gargoylesoftware.htmlunit.html.HtmlButton;
import com.gargoylesoftware.htmlunit.html.HtmlButtonInput;
import com.gargoylesoftware.htmlunit.html.HtmlCheckBoxInput;
import com.gargoylesoftware.htmlunit.html.HtmlElement;
import com.gargoylesoftware.htmlunit.html.HtmlFileInput;
import com.gargoylesoftware.htmlunit.html.HtmlForm;
import com.gargoylesoftware.htmlunit.html.HtmlFrame;
import com.gargoylesoftware.htmlunit.html.HtmlImage;
import com.gargoylesoftware.htmlunit.html.HtmlInlineFrame;
import com.gargoylesoftware.htmlunit.html.HtmlInput;
import com.gargoylesoftware.htmlunit.html.HtmlLink;
import com.gargoylesoftware.htmlunit.html.HtmlMeta;
import com.gargoylesoftware.htmlunit.html.HtmlOption;
import com.gargoylesoftware.htmlunit.html.HtmlPage;
import com.gargoylesoftware.htmlunit.html.HtmlPasswordInput;
import com.gargoylesoftware.htmlunit.html.HtmlRadioButtonInput;
import com.gargoylesoftware.htmlunit.html.HtmlSelect;
import com.gargoylesoftware.htmlunit.html.HtmlSpan;
import com.gargoylesoftware.htmlunit.html.HtmlSubmitInput;
import com.gargoylesoftware.htmlunit.html.HtmlTextArea;
import com.gargoylesoftware.htmlunit.html.HtmlTextInput;
import com.cyrinor.html.client.element.MouseGesturePage;
import com.cyrinor.html.client.element.WebButton;
import com.cyrinor.html.client.element.WebCheckbox;
import com.cyrinor.html.client.element.WebElement;
import com.cyrinor.html.client.element.WebFile;
import com.cyrinor.html.client.element.WebForm;
import com.cyrinor.html.client.element.WebFrame;
import com.cyrinor.html.client.element.WebHTMLPage;
import com.cyrinor.html.client.element.WebImage;
import com.cyrinor.html.client.element.WebInput;
import com.cyrinor.html.client.element.WebIsmlTemplate;
import com.cyrinor.html.client.element.WebLink;
import com.cyrinor.html.client.element.WebPassword;
import com.cyrinor.html.client.element.WebRadioButton;
import com.cyrinor.html.client.element.WebSelectbox;
import com.cyrinor.html.client.element.WebSelectboxOption;
import com.cyrinor.html.client.element.WebSpan;
import com.cyrinor.html.client.element.WebSubmitButton;
import com.cyrinor.html.client.element.WebTable;
import com.cyrinor.html.client.element.WebText;
import com.cyrinor.html.client.element.WebTextArea;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class WebHTMLPageImpl.
 */
public class WebHTMLPageImpl extends WebPageImpl implements WebHTMLPage,
		MouseGesturePage
{

	/** The Constant XPATH_ISML. */
	private static final String XPATH_ISML = "//isml";

	/** The all plugin forms. */
	private List<WebForm> allPluginForms = null;

	/** The working form. */
	private WebFormImpl workingForm = null;

	/** The plugin inputs. */
	private List<WebInput> pluginInputs = null;

	/** The all plugin links. */
	private List<WebLink> allPluginLinks = null;

	/** The all plugin spans. */
	private List<WebSpan> allPluginSpans = null;

	/** The all plugin images. */
	private List<WebImage> allPluginImages = null;

	/**
	 * Instantiates a new web html page impl.
	 *
	 * @param page
	 *            the page
	 */
	public WebHTMLPageImpl(HtmlPage page)
	{
		// The superclass holds the page. getPage below narrows it back to HtmlPage.
		super(page);
	}

	@Override
	protected HtmlPage getPage()
	{
		// The cast relies on the constructor, which only accepts an HtmlPage. That lets every
		// lookup in this class use HTML-specific calls.
		return (HtmlPage) super.getPage();
	}

	@Override
	public WebTableElementImpl getTableElementWithID(String id)
	{
		// The id attribute is tried first. The value is only treated as a table summary when no
		// element has that id.
		HtmlElement element = (HtmlElement) getPage().getElementById(id);
		if (element == null)
		{
			// Matches table elements whose summary attribute equals the given value. For example,
			// with no element whose id is 'orders', one table with summary 'orders' is returned.
			// Two such tables throw with the message "Table has '2' elements". None leaves element
			// null.
			List<HtmlElement> elements = getPage().getDocumentElement()
					.getElementsByAttribute("table", "summary", id);
			if (elements.size() > 1)
			{
				throw new RuntimeException("Table has '" + elements.size()
						+ "' elements, but expected is a maximum of '1'");
			}
			else if (1 == elements.size())
			{
				element = elements.get(0);
			}
		}
		WebTableElementImpl tableElement = null;
		if (element != null)
		{
			tableElement = new WebTableElementImpl(element);
		}
		// Null means neither an id match nor a single summary match was found.
		return tableElement;
	}

	@Override
	public WebTableElementImpl getTableElementWithIDText(String id, String text)
	{
		WebTableElementImpl webElement = this.getTableElementWithID(id);
		// The text must be exactly equal, including case and whitespace. A mismatch returns null
		// just as a missing table does, so the caller cannot tell the two cases apart.
		if (webElement != null && !webElement.getText().equals(text))
		{
			webElement = null;
		}
		return webElement;
	}

	public String getTitle()
	{
		return getPage().getTitleText();
	}

	public String getStyleSheet()
	{
		String result = "";
		List<HtmlLink> htmlUnitLinks = getPage().getDocumentElement()
				.getHtmlElementsByTagName("link");
		// Each stylesheet link overwrites the previous result, so the href of the last one in
		// document order is returned. With no stylesheet link, the initial result is returned.
		for (HtmlLink link : htmlUnitLinks)
		{
			if ("stylesheet".equalsIgnoreCase(link.getAttribute("rel")))
			{
				result = link.getAttribute("href");
			}
		}
		return result;
	}

	public String getText()
	{
		// Every HTML descendant of the page adds its asText in document order. An element's asText
		// includes the text of its children, so nested text is appended again for each enclosing
		// level.
		Iterator<HtmlElement> iterator = getPage().getHtmlElementDescendants()
				.iterator();
		StringBuffer text = new StringBuffer();
		while (iterator.hasNext())
		{
			HtmlElement element = iterator.next();
			text.append(element.asText());
		}
		// Tab, form feed, carriage return and line feed each become a space, then every run of
		// spaces shrinks to one. For example, 'Total:\r\n   42' becomes 'Total: 42'. Leading and
		// trailing spaces are not trimmed.
		return text.toString().replace("\t", " ").replace("\f", " ")
				.replace("\r", " ").replace("\n", " ").replaceAll("( )+", " ");
	}

	public String getText(String htmlContent)
	{
		URL url = null;
		HtmlPage page = null;
		// A fresh WebClient is created for every call, holds no state of this page and is closed
		// once the text is read.
		WebClient client = new WebClient();
		try
		{
			// the URL only serves as base address of the parsed content
			url = new URL("http://www.webclient.example");
			StringWebResponse response = new StringWebResponse(htmlContent, url);
			// The content is parsed into the throwaway client's current window, so the resulting
			// page is separate from the one this object wraps.
			page = HTMLParser.parseHtml(response, client.getCurrentWindow());
		}
		catch (IOException exception)
		{
			// A parse failure is only logged. page stays null, so the method returns an empty
			// result instead of throwing.
			Logger logger = LoggerFactory.getLogger(getClass());
			logger.error("", exception);
		}
		StringBuffer text;
		if (page != null)
		{

			Iterator<HtmlElement> iterator = page.getHtmlElementDescendants()
					.iterator();
			text = new StringBuffer();
			while (iterator.hasNext())
			{
				HtmlElement element = iterator.next();
				text.append(element.asText());
			}
		}
		else
		{
			text = new StringBuffer("");
		}
		// Runs on both the success and failure paths, after the text has been read from the parsed
		// page.
		client.closeAllWindows();
		// Same whitespace normalization as getText(), so results from both methods compare the
		// same way.
		return text.toString().replace("\t", " ").replace("\f", " ")
				.replace("\r", " ").replace("\n", " ").replaceAll("( )+", " ");
	}

	public List<WebForm> getAllForms()
	{
		// The first call builds the wrappers and later calls return the same list object, so
		// callers share it.
		if (allPluginForms == null)
		{
			allPluginForms = new ArrayList<WebForm>();
			List<HtmlForm> forms = getPage().getForms();
			for (HtmlForm form : forms)
			{
				WebFormImpl pluginForm = new WebFormImpl(form);
				allPluginForms.add(pluginForm);
			}
		}
		return allPluginForms;
	}

	public List<WebLink> getAllLinks()
	{
		if (allPluginLinks == null)
		{
			// Cached like the forms. Anchors come from getAnchors in document order.
			List<HtmlAnchor> links = getPage().getAnchors();
			allPluginLinks = new ArrayList<WebLink>();
			for (HtmlAnchor link : links)
			{
				WebLinkImpl pluginLink = new WebLinkImpl(link);
				allPluginLinks.add(pluginLink);
			}
		}
		return allPluginLinks;
	}

	public List<WebSpan> getAllSpans()
	{
		if (allPluginSpans == null)
		{
			// getElementsByTagName yields DomElements, so only nodes that really are HtmlSpan are
			// wrapped; any others are skipped.
			ListIterator<DomElement> iterator = getPage()
					.getElementsByTagName("span").listIterator();
			allPluginSpans = new ArrayList<WebSpan>();
			while (iterator.hasNext())
			{
				DomElement element = iterator.next();
				if (element instanceof HtmlSpan)
				{
					WebSpanImpl pluginSpan = new WebSpanImpl((HtmlSpan) element);
					allPluginSpans.add(pluginSpan);
				}
			}
		}
		return allPluginSpans;
	}

	public List<WebTable> getAllTables()
	{
		// Not cached, unlike forms or links. Every call walks the document and returns new
		// wrappers.
		List<WebTable> tables = new ArrayList<WebTable>();
		for (HtmlElement table : getPage().getDocumentElement()
				.getHtmlElementsByTagName("table"))
		{
			tables.add(new WebTableElementImpl(table));
		}
		return tables;
	}

	public List<WebImage> getAllImages()
	{
		if (allPluginImages == null)
		{
			DomNodeList<HtmlElement> images = getPage().getDocumentElement()
					.getElementsByTagName("img");
			// The list is sized to the node count, and each img node is cast to HtmlImage while it
			// is wrapped.
			allPluginImages = new ArrayList<WebImage>(images.size());
			for (HtmlElement image : images)
			{
				WebImageImpl pluginImage = new WebImageImpl((HtmlImage) image);
				allPluginImages.add(pluginImage);
			}
		}
		return allPluginImages;
	}

	public List<WebInput> getInputsOutsideOfForm()
	{
		if (pluginInputs == null)
		{
			// Collects every element whose tag is one of WebFormImpl.INPUT_TAG_NAMES anywhere in
			// the document, then filters the collection below.
			List<HtmlElement> inputs = getPage().getDocumentElement()
					.getHtmlElementsByTagNames(WebFormImpl.INPUT_TAG_NAMES);
			pluginInputs = new ArrayList<WebInput>(inputs.size());
			for (HtmlElement input : inputs)
			{
				// Elements that have an enclosing form are skipped, so only inputs outside any
				// form remain.
				if (input.getEnclosingForm() != null)
				{
					continue;
				}
				WebInput pluginInput = WebFormImpl.createElement(input);
				// A null from createElement is dropped, so the list can be shorter than the number
				// of matched elements.
				if (pluginInput != null)
				{
					pluginInputs.add(pluginInput);
				}
			}
		}
		return pluginInputs;
	}

	@Override
	public WebFormImpl getWorkingForm()
	{
		// Null until setWorkingForm is called, and null again after resetWorkingForm.
		return workingForm;
	}

	public void setWorkingForm(String name)
	{
		// Each call wraps the looked-up form in a new WebFormImpl. The result is therefore a
		// different instance from the one in the getAllForms cache.
		HtmlForm form = getPage().getFormByName(name);
		workingForm = new WebFormImpl(form);
	}

	public void setWorkingForm(WebForm form)
	{
		// The cast accepts only WebFormImpl. Any other WebForm implementation throws
		// ClassCastException.
		workingForm = (WebFormImpl) form;
	}

	public void resetWorkingForm()
	{
		workingForm = null;
	}

	@Override
	public String[] getMetaTagContent(String attribute, String attributeValue)
	{
		List<String> matches = new ArrayList<String>();
		List<HtmlMeta> list = getPage().getDocumentElement()
				.getHtmlElementsByTagName("meta");
		for (HtmlMeta meta : list)
		{
			// The attribute name is matched exactly and its value case-insensitively. For example,
			// a tag with name="Description" is found by the query ("name", "description"), and its
			// content is collected.
			if (meta.getAttribute(attribute) != null)
			{
				if (meta.getAttribute(attribute)
						.equalsIgnoreCase(attributeValue))
				{
					matches.add(meta.getAttribute("content"));
				}
			}
		}
		// Contents keep document order. The array is empty, not null, when nothing matches.
		return matches.toArray(new String[matches.size()]);
	}

	public List<WebFrame> getAllFrames()
	{
		// Each frame window is mapped back to the element that created it. Frame elements become
		// WebFrameImpl and iframe elements become WebInlineFrameImpl; elements of any other kind
		// are left out.
		List<FrameWindow> frameWindows = getPage().getFrames();
		List<WebFrame> frames = new ArrayList<WebFrame>();
		for (FrameWindow window : frameWindows)
		{
			BaseFrameElement base = window.getFrameElement();
			if (base instanceof HtmlFrame)
			{
				frames.add(new WebFrameImpl((HtmlFrame) base));
			}
			if (base instanceof HtmlInlineFrame)
			{
				frames.add(new WebInlineFrameImpl((HtmlInlineFrame) base));
			}
		}
		return frames;
	}

	public List<WebFrame> getHtmlFrames()
	{
		List<WebFrame> frameWindows = getAllFrames();
		List<WebFrame> frames = new ArrayList<WebFrame>();
		for (WebFrame frame : frameWindows)
		{
			// Built from getAllFrames and filtered by wrapper class, so the order follows the
			// page's frame list. getHtmlInlineFrames below does the same for inline frames.
			if (frame instanceof WebFrameImpl)
			{
				frames.add(frame);
			}
		}
		return frames;
	}

	public List<WebFrame> getHtmlInlineFrames()
	{
		List<WebFrame> frameWindows = getAllFrames();
		List<WebFrame> frames = new ArrayList<WebFrame>();
		for (WebFrame frame : frameWindows)
		{
			if (frame instanceof WebInlineFrameImpl)
			{
				frames.add(frame);
			}
		}
		return frames;
	}

	public WebFrame getFrameByName(String name)
	{
		FrameWindow window = null;
		try
		{
			// HtmlUnit reports an unknown frame name by throwing ElementNotFoundException. The
			// exception is caught, window stays null and the method returns null.
			window = getPage().getFrameByName(name);
		}
		catch (ElementNotFoundException exception)
		{
			// no frame has this name
		}
		BaseFrameElement base = null;
		if (window != null)
		{
			base = window.getFrameElement();
		}
		if (base instanceof HtmlFrame)
		{
			return new WebFrameImpl((HtmlFrame) base);
		}
		if (base instanceof HtmlInlineFrame)
		{
			return new WebInlineFrameImpl((HtmlInlineFrame) base);
		}
		return null;
	}

	public WebFrame getFrameById(String id)
	{
		List<WebFrame> frameWindows = this.getAllFrames();
		for (WebFrame frame : frameWindows)
		{
			// Frames with a null or empty id are skipped, so a null or empty argument never
			// matches and the result is null. Otherwise the first frame in page order with exactly
			// that id is returned.
			if (frame.getIdAttribute() != null
					&& !frame.getIdAttribute().isEmpty()
					&& frame.getIdAttribute().equals(id))
			{
				return frame;
			}
		}
		return null;
	}

	public List<WebInput> getWebInputsByXPath(String XPathExpression)
	{
		// Null from HtmlUnit is passed on as null. Otherwise nodes that are not HtmlInput are
		// dropped silently, so an expression that matches both inputs and selects returns only the
		// inputs. The other typed list lookups below follow the same pattern.
		List<?> elements = getPage().getByXPath(XPathExpression);
		List<WebInput> toReturn = new ArrayList<WebInput>();
		if (elements == null)
		{
			return null;
		}
		else
		{
			for (Object currentElement : elements)
			{
				if (currentElement instanceof HtmlInput)
				{
					toReturn.add(new WebInputImpl(
							(HtmlInput) currentElement));
				}
			}
		}
		return toReturn;
	}

	public WebInput getWebInputByXPath(String xPathExpression)
	{
		// The first hit is cast directly to HtmlInput. If the first hit is another element kind,
		// this throws ClassCastException instead of returning null; null only means nothing
		// matched. The other typed single lookups behave the same way.
		HtmlInput element = (HtmlInput) getPage()
				.getFirstByXPath(xPathExpression);
		if (element == null)
		{
			return null;
		}
		return new WebInputImpl(element);
	}

	public List<WebSelectbox> getWebSelectboxesByXPath(String XPathExpression)
	{
		List<?> elements = getPage().getByXPath(XPathExpression);
		// Starts as null so the null-result branch can return it unchanged. Filtering then works
		// as in the other list lookups.
		List<WebSelectbox> toReturn = null;
		if (elements == null)
		{
			return toReturn;
		}
		else
		{
			toReturn = new ArrayList<WebSelectbox>();
			for (Object currentElement : elements)
			{
				if (currentElement instanceof HtmlSelect)
				{
					toReturn.add(new WebSelectboxImpl(
							(HtmlSelect) currentElement));
				}
			}
		}
		return toReturn;
	}

	public WebSelectbox getWebSelectboxByXPath(String XPathExpression)
	{
		HtmlSelect element = (HtmlSelect) getPage()
				.getFirstByXPath(XPathExpression);
		if (element == null)
		{
			return null;
		}
		return new WebSelectboxImpl(element);
	}

	public List<WebButton> getWebButtonsByXPath(String XPathExpression)
	{
		List<?> elements = getPage().getByXPath(XPathExpression);
		List<WebButton> toReturn = new ArrayList<WebButton>();
		if (elements == null)
		{
			return null;
		}
		else
		{
			for (Object currentElement : elements)
			{
				// Both button elements and input elements of type button are wrapped in
				// WebButtonImpl, in document order.
				if (currentElement instanceof HtmlButton)
				{
					toReturn.add(new WebButtonImpl(
							(HtmlButton) currentElement));
				}
				else if (currentElement instanceof HtmlButtonInput)
				{
					toReturn.add(new WebButtonImpl(
							(HtmlButtonInput) currentElement));
				}
			}
		}
		return toReturn;
	}

	public WebButton getWebButtonByXPath(String XPathExpression)
	{
		Object element = getPage().getFirstByXPath(XPathExpression);
		WebButton toReturn = null;
		if (element == null)
		{
			return null;
		}
		// A first hit of any other kind falls through and yields null instead of throwing. This
		// differs from the other single-element lookups, which cast directly.
		if (element instanceof HtmlButton)
		{
			toReturn = new WebButtonImpl((HtmlButton) element);
		}
		else if (element instanceof HtmlButtonInput)
		{
			toReturn = new WebButtonImpl((HtmlButtonInput) element);
		}
		return toReturn;
	}

	public WebCheckbox getWebCheckBoxByXPath(String XPathExpression)
	{
		HtmlCheckBoxInput element = (HtmlCheckBoxInput) getPage()
				.getFirstByXPath(XPathExpression);
		if (element == null)
		{
			return null;
		}
		return new WebCheckboxImpl(element);
	}

	public List<WebTextArea> getWebTextAreasByXPath(String XPathExpression)
	{
		List<?> elements = getPage().getByXPath(XPathExpression);
		List<WebTextArea> toReturn = new ArrayList<WebTextArea>();
		if (elements == null)
		{
			return null;
		}
		else
		{
			for (Object currentElement : elements)
			{
				if (currentElement instanceof HtmlTextArea)
				{
					toReturn.add(new WebTextAreaImpl(
							(HtmlTextArea) currentElement));
				}
			}
		}
		return toReturn;
	}

	public WebSelectboxOption getWebSelectboxOptionByXPath(
			String XPathExpression)
	{
		HtmlOption element = (HtmlOption) getPage()
				.getFirstByXPath(XPathExpression);
		if (element == null)
		{
			return null;
		}
		return new WebSelectboxOptionImpl(element);
	}

	public WebTextArea getWebTextAreaByXPath(String XPathExpression)
	{
		HtmlTextArea element = (HtmlTextArea) getPage()
				.getFirstByXPath(XPathExpression);
		if (element == null)
		{
			return null;
		}
		return new WebTextAreaImpl(element);
	}

	public List<WebButton> getAllButtons()
	{
		List<WebButton> result = new ArrayList<WebButton>();
		List<HtmlElement> inputs = getPage().getDocumentElement()
				.getHtmlElementsByTagName("button");
		for (HtmlElement input : inputs)
		{
			// Buttons inside forms are included too. Whatever createElement returns is cast and
			// added, including null.
			result.add((WebButton) WebFormImpl.createElement(input));
		}
		return result;
	}

	public List<WebIsmlTemplate> getAllIsmlTemplateIncludes()
	{
		// XPATH_ISML selects every isml element anywhere in the document, and each hit is cast to
		// HtmlElement. A null from HtmlUnit gives an empty list.
		List<?> elements = getPage().getByXPath(XPATH_ISML);
		List<WebIsmlTemplate> toReturn = new ArrayList<WebIsmlTemplate>();
		if (elements != null)
		{
			for (Object element : elements)
			{
				toReturn.add(new WebIsmlTemplateImpl(
						(HtmlElement) element));
			}
		}
		else
		{
			return toReturn;
		}
		return toReturn;
	}

	public List<WebLink> getLinksByXPath(String XPathExpression)
	{
		List<?> elements = getPage().getByXPath(XPathExpression);
		List<WebLink> toReturn = new ArrayList<WebLink>();
		if (elements != null)
		{
			for (Object element : elements)
			{
				// Every hit is cast to HtmlAnchor, so any node other than an anchor throws
				// ClassCastException. A null result gives an empty list rather than null.
				toReturn.add(new WebLinkImpl((HtmlAnchor) element));
			}
		}
		else
		{
			return toReturn;
		}
		return toReturn;
	}

	public WebLink getLinkByXPath(String XPathExpression)
	{
		HtmlAnchor element = (HtmlAnchor) getPage()
				.getFirstByXPath(XPathExpression);
		if (element == null)
		{
			return null;
		}
		return new WebLinkImpl(element);
	}

	public List<WebForm> getWebFormsByXPath(String XPathExpression)
	{
		List<?> elements = getPage().getByXPath(XPathExpression);
		List<WebForm> toReturn = new ArrayList<WebForm>();
		if (elements == null)
		{
			return null;
		}
		else
		{
			for (Object currentElement : elements)
			{
				if (currentElement instanceof HtmlForm)
				{
					toReturn.add(new WebFormImpl((HtmlForm) currentElement));
				}
			}
		}
		return toReturn;
	}

	public WebForm getWebFormByXPath(String XPathExpression)
	{
		HtmlForm element = (HtmlForm) getPage()
				.getFirstByXPath(XPathExpression);
		if (element == null)
		{
			return null;
		}
		return new WebFormImpl(element);
	}

	public List<WebRadioButton> getWebRadioButtonsByXPath(
			String XPathExpression)
	{
		List<?> elements = getPage().getByXPath(XPathExpression);
		List<WebRadioButton> toReturn = new ArrayList<WebRadioButton>();
		if (elements == null)
		{
			return null;
		}
		else
		{
			for (Object currentElement : elements)
			{
				if (currentElement instanceof HtmlRadioButtonInput)
				{
					toReturn.add(new WebRadioButtonImpl(
							(HtmlRadioButtonInput) currentElement));
				}
			}
		}
		return toReturn;
	}

	public WebRadioButton getWebRadioButtonByXPath(String XPathExpression)
	{
		HtmlRadioButtonInput element = (HtmlRadioButtonInput) getPage()
				.getFirstByXPath(XPathExpression);
		if (element == null)
		{
			return null;
		}
		return new WebRadioButtonImpl(element);
	}

	public List<WebFile> getWebFilesByXPath(String XPathExpression)
	{
		List<?> elements = getPage().getByXPath(XPathExpression);
		List<WebFile> toReturn = new ArrayList<WebFile>();
		if (elements == null)
		{
			return null;
		}
		else
		{
			for (Object currentElement : elements)
			{
				if (currentElement instanceof HtmlFileInput)
				{
					toReturn.add(new WebFileImpl(
							(HtmlFileInput) currentElement));
				}
			}
		}
		return toReturn;
	}

	public WebFile getWebFileByXPath(String XPathExpression)
	{
		HtmlFileInput element = (HtmlFileInput) getPage()
				.getFirstByXPath(XPathExpression);
		if (element == null)
		{
			return null;
		}
		return new WebFileImpl(element);
	}

	public List<WebPassword> getWebPasswordsByXPath(String XPathExpression)
	{
		List<?> elements = getPage().getByXPath(XPathExpression);
		List<WebPassword> toReturn = new ArrayList<WebPassword>();
		if (elements == null)
		{
			return null;
		}
		else
		{
			for (Object currentElement : elements)
			{
				if (currentElement instanceof HtmlPasswordInput)
				{
					toReturn.add(new WebPasswordImpl(
							(HtmlPasswordInput) currentElement));
				}
			}
		}
		return toReturn;
	}

	public WebPassword getWebPasswordByXPath(String XPathExpression)
	{
		HtmlPasswordInput element = (HtmlPasswordInput) getPage()
				.getFirstByXPath(XPathExpression);
		if (element == null)
		{
			return null;
		}
		return new WebPasswordImpl(element);
	}

	public List<WebCheckbox> getWebCheckboxesByXPath(String XPathExpression)
	{
		List<?> elements = getPage().getByXPath(XPathExpression);
		List<WebCheckbox> toReturn = new ArrayList<WebCheckbox>();
		if (elements == null)
		{
			return null;
		}
		else
		{
			for (Object currentElement : elements)
			{
				if (currentElement instanceof HtmlCheckBoxInput)
				{
					toReturn.add(new WebCheckboxImpl(
							(HtmlCheckBoxInput) currentElement));
				}
			}
		}
		return toReturn;
	}

	public List<WebText> getWebTextsByXPath(String XPathExpression)
	{
		List<?> elements = getPage().getByXPath(XPathExpression);
		List<WebText> toReturn = new ArrayList<WebText>();
		if (elements == null)
		{
			return null;
		}
		else
		{
			for (Object currentElement : elements)
			{
				if (currentElement instanceof HtmlTextInput)
				{
					toReturn.add(new WebTextImpl(
							(HtmlTextInput) currentElement));
				}
			}
		}
		return toReturn;
	}

	public WebText getWebTextByXPath(String XPathExpression)
	{
		HtmlTextInput element = (HtmlTextInput) getPage()
				.getFirstByXPath(XPathExpression);
		if (element == null)
		{
			return null;
		}
		return new WebTextImpl(element);
	}

	public List<WebSpan> getWebSpansByXPath(String XPathExpression)
	{
		List<?> elements = getPage().getByXPath(XPathExpression);
		List<WebSpan> toReturn = new ArrayList<WebSpan>();
		if (elements == null)
		{
			return null;
		}
		else
		{
			for (Object currentElement : elements)
			{
				if (currentElement instanceof HtmlSpan)
				{
					toReturn.add(new WebSpanImpl(
							(HtmlSpan) currentElement));
				}
			}
		}
		return toReturn;
	}

	public WebSpan getWebSpanByXPath(String XPathExpression)
	{
		HtmlSpan element = (HtmlSpan) getPage()
				.getFirstByXPath(XPathExpression);
		if (element == null)
		{
			return null;
		}
		return new WebSpanImpl(element);
	}

	public List<WebSubmitButton> getWebSubmitButtonsByXPath(
			String XPathExpression)
	{
		List<?> elements = getPage().getByXPath(XPathExpression);
		List<WebSubmitButton> toReturn = new ArrayList<WebSubmitButton>();
		if (elements == null)
		{
			return null;
		}
		else
		{
			for (Object currentElement : elements)
			{
				if (currentElement instanceof HtmlSubmitInput)
				{
					toReturn.add(new WebSubmitButtonImpl(
							(HtmlSubmitInput) currentElement));
				}
			}
		}
		return toReturn;
	}

	public WebSubmitButton getWebSubmitButtonByXPath(String XPathExpression)
	{
		HtmlSubmitInput element = (HtmlSubmitInput) getPage()
				.getFirstByXPath(XPathExpression);
		if (element == null)
		{
			return null;
		}
		return new WebSubmitButtonImpl(element);
	}

	public boolean containsPageText(Pattern pattern)
	{
		// matches() requires the whole normalized page text to fit the pattern. For example,
		// 'Welcome' fails on 'Hello Welcome', while '.*Welcome.*' succeeds; the normalized text
		// has no line breaks to stop the wildcard.
		Matcher matcher = pattern.matcher(getText());
		return matcher.matches();
	}

	public boolean containsPageText(String text)
	{
		// A plain substring test on the normalized text. Where the page has tabs or line breaks,
		// the searched text must use single spaces instead.
		return getText().contains(text);
	}

	public List<WebLink> getLinksByText(String text)
	{
		List<WebLink> result = new ArrayList<WebLink>();
		// Uses the cached link list and compares text exactly, with case. The results keep
		// document order.
		for (WebLink link : getAllLinks())
		{
			if (link.getText().equals(text))
			{
				result.add(link);
			}
		}
		return result;
	}

	public WebLink getLinkByText(String text)
	{
		List<WebLink> links = getLinksByText(text);
		// Throws when no link matches. When several match, it logs a warning and returns the first
		// in document order.
		if (links.isEmpty())
		{
			throw new RuntimeException("Can't find link with text:" + text);
		}
		if (links.size() > 1)
		{
			Logger logger = LoggerFactory.getLogger(getClass());
			logger.warn("Multiple links with text '{}' available.", text);
		}
		return links.get(0);
	}

	public List<WebElement> getWebElementsByXPath(String XPathExpression)
	{
		List<?> elements = getPage().getByXPath(XPathExpression);
		List<WebElement> toReturn = new ArrayList<WebElement>();
		if (elements != null)
		{
			for (Object element : elements)
			{
				// Each hit is cast to HtmlElement, so an expression that selects attributes or
				// text nodes throws ClassCastException. A null from HtmlUnit gives an empty list.
				toReturn.add(new WebElementImpl((HtmlElement) element));
			}
		}
		else
		{
			return toReturn;
		}
		return toReturn;
	}

	public WebElement getWebElementByXPath(String XPathExpression)
	{
		HtmlElement element = (HtmlElement) getPage()
				.getFirstByXPath(XPathExpression);
		if (element == null)
		{
			return null;
		}
		return new WebElementImpl(element);
	}

	/**
	 * Every gesture method casts its argument to WebElementImpl to reach the HtmlUnit element. Any
	 * other WebElement implementation therefore throws ClassCastException.
	 */
	public void mouseClick(WebElement onElement)
	{
		// An IOException during the click is rethrown unchecked, so the caller sees that the click
		// failed.
		try
		{
			((WebElementImpl) onElement).getElement().click();
		}
		catch (IOException exception)
		{
			throw new RuntimeException(exception);
		}
	}

	/**
	 * Like mouseClick, an IOException is rethrown unchecked.
	 */
	public void doubleClick(WebElement element)
	{
		try
		{
			((WebElementImpl) element).getElement().dblClick();
		}
		catch (IOException exception)
		{
			throw new RuntimeException(exception);
		}
	}

	/**
	 * Right click, mouse over, down and up declare no IOException, so these gestures need no
	 * exception handling.
	 */
	public void mouseContextClick(WebElement onElement)
	{
		((WebElementImpl) onElement).getElement().rightClick();
	}

	public void mouseOver(WebElement element)
	{
		((WebElementImpl) element).getElement().mouseOver();
	}

	public void mouseDown(WebElement webElement)
	{
		((WebElementImpl) webElement).getElement().mouseDown();
	}

	public void mouseUp(WebElement webElement)
	{
		((WebElementImpl) webElement).getElement().mouseUp();
	}

	public void dragAndDrop(WebElement webElementFrom, WebElement webElementTo)
	{
		HtmlElement elementSource = ((WebElementImpl) webElementFrom)
				.getElement();
		HtmlElement elementTarget = ((WebElementImpl) webElementTo).getElement();

		// The events are fired in drag order: over and down on the source, then move, over and up
		// on the target. The release therefore lands on the target element.
		elementSource.mouseOver();
		elementSource.mouseDown();

		elementTarget.mouseMove();
		elementTarget.mouseOver();
		elementTarget.mouseUp();

		try
		{
			// Waits two seconds after the drop before returning. An interruption ends the wait
			// early and is only logged, not rethrown.
			Thread.sleep(2000);
		}
		catch (InterruptedException exception)
		{
			Logger logger = LoggerFactory.getLogger(getClass());
			logger.error("Can't drag and drop.", exception);
		}

	}
}
