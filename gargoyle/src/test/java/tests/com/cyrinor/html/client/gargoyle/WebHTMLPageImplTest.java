/*
 * Checks page-level access: the facts of an HTML page and a plain-text page, text extraction and
 * matching, element collections, the working form, frames and inline frames, typed XPath lookups,
 * tables and mouse gestures. Most tests only open pages and read them. testMouseGestures fires
 * events and reads the event names the page records in the div out.
 */
package tests.com.cyrinor.html.client.gargoyle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyrinor.html.client.element.MouseGesturePage;
import com.cyrinor.html.client.element.WebElement;
import com.cyrinor.html.client.element.WebFrame;
import com.cyrinor.html.client.element.WebHTMLPage;
import com.cyrinor.html.client.element.WebIsmlTemplate;
import com.cyrinor.html.client.element.WebPage;
import com.cyrinor.html.client.element.WebTable;

import java.util.regex.Pattern;

import org.junit.Test;

/**
 * WebHTMLPageImpl, WebPageImpl and WebWindowImpl on the fixture pages.
 */
public class WebHTMLPageImplTest extends StandInTest
{
	@Test
	public void testPageFacts() throws Exception
	{
		WebHTMLPage page = open("form.html");
		assertEquals("Form", page.getTitle());
		// getStyleSheet returns the stylesheet reference as the page writes it.
		assertEquals("style.css", page.getStyleSheet());
		assertTrue(page.getSource().contains("<form name=\"up\""));
		assertEquals(200, page.getStatusCode());
		assertEquals("text/html", page.getContentType());
		assertEquals(url("form.html"), page.getURL());
		assertTrue(page.isHTML());
		// getContentStream yields the raw bytes, so the first byte is the opening < of the markup.
		assertEquals('<', page.getContentStream().read());
		// The meta lookup takes an attribute and its value and returns the matching contents as an
		// array.
		assertArrayEquals(new String[] {"fixture"}, page.getMetaTagContent("name", "DESCRIPTION"));
		client.beginAt(url("plain.txt"));
		WebPage text = client.getCurrentWindow().getPage();
		assertFalse(text.isHTML());
		assertEquals("text/plain", text.getContentType());
		// The source of a non-HTML page is the body as served, with its trailing newline.
		assertEquals("plain text\n", text.getSource());
		// A page with no meta tags gives an empty array rather than null.
		assertEquals(0, text.getMetaTagContent("name", "description").length);
	}

	@Test
	public void testPageText()
	{
		WebHTMLPage page = open("links.html");
		assertTrue(page.getText().contains("Form page New window"));
		// getText on markup collapses the newline and indentation to one space, so Bold\n
		// <b>text</b> reads Bold text.
		assertTrue(page.getText("<p>Bold\n <b>text</b></p>").startsWith("Bold text"));
		assertTrue(page.containsPageText("New window"));
		// String matching is literal, so a double space doesn't match the single one in the text.
		assertFalse(page.containsPageText("New  window"));
		// The Pattern has to match the whole text: wrapped in .* it passes, while bare New window
		// fails although the words are there.
		assertTrue(page.containsPageText(Pattern.compile(".*New window.*")));
		assertFalse(page.containsPageText(Pattern.compile("New window")));
	}

	@Test
	public void testCollections()
	{
		WebHTMLPage page = open("form.html");
		assertEquals(2, page.getAllForms().size());
		assertEquals("up", page.getAllForms().get(1).getName());
		assertEquals("Span text", page.getAllSpans().get(0).getText());
		// Exactly one input on form.html has no enclosing form: the one named outside.
		assertEquals(1, page.getInputsOutsideOfForm().size());
		assertEquals("outside", page.getInputsOutsideOfForm().get(0).getName());
		assertEquals("bv", page.getAllButtons().get(0).getValue());
		page = open("links.html");
		assertEquals(5, page.getAllLinks().size());
		assertEquals("pic.gif", page.getAllImages().get(0).getSource());
		// An ISML include is read as a region of the page with its own name, links and forms.
		WebIsmlTemplate template = page.getAllIsmlTemplateIncludes().get(0);
		assertEquals("inc", template.getIsmlTemplateIncludeName());
		assertEquals("Included", template.getAllLinks().get(0).getText());
		assertEquals("incForm", template.getAllForms().get(0).getName());
		assertEquals(2, open("table.html").getAllTables().size());
	}

	@Test
	public void testWorkingForm()
	{
		WebHTMLPage page = open("form.html");
		// No working form is set when a page opens.
		assertNull(page.getWorkingForm());
		page.setWorkingForm("up");
		assertEquals("up", page.getWorkingForm().getName());
		// setWorkingForm accepts a form name or a form object; resetWorkingForm clears the choice
		// back to null.
		page.setWorkingForm(page.getAllForms().get(0));
		assertEquals("f", page.getWorkingForm().getName());
		page.resetWorkingForm();
		assertNull(page.getWorkingForm());
	}

	@Test
	public void testFrames()
	{
		WebHTMLPage page = open("frames.html");
		assertEquals("Frames", page.getTitle());
		assertEquals(2, page.getAllFrames().size());
		// frames.html holds two frame elements and no iframe, so getHtmlFrames agrees with
		// getAllFrames.
		assertEquals(2, page.getHtmlFrames().size());
		assertEquals(0, page.getHtmlInlineFrames().size());
		WebFrame top = page.getFrameById("ftop");
		assertEquals("top", top.getNameAttribute());
		assertEquals("form.html", top.getSrcAttribute());
		assertEquals("frame", top.getTagName());
		// getEnclosedPage returns the page loaded into the frame, here form.html.
		assertEquals("Form", ((WebHTMLPage) top.getEnclosedPage()).getTitle());
		// The frame's window takes the frame's name attribute as its name.
		assertEquals("top", top.getEnclosedWindow().getName());
		assertEquals("plain text\n", page.getFrameByName("bottom").getEnclosedPage().getSource());
		WebPage bottom = page.getFrameByName("bottom").getEnclosedWindow().getPage();
		assertEquals(url("plain.txt"), bottom.getURL());
		assertFalse(bottom.isHTML());
		// An unknown frame name gives null.
		assertNull(page.getFrameByName("none"));
		page = open("iframe.html");
		assertEquals(1, page.getHtmlInlineFrames().size());
		WebFrame inner = page.getFrameByName("inner");
		assertEquals("iframe", inner.getTagName());
		// The iframe is found by its name and reports its id separately.
		assertEquals("if", inner.getIdAttribute());
		assertEquals("Tables", inner.getEnclosedWindow().getHTMLPage().getTitle());
	}

	@Test
	public void testXPathLookups()
	{
		WebHTMLPage page = open("form.html");
		// //input finds 12 elements. The typed lookups keep only their own kind among them: 3
		// texts, 1 password, 1 checkbox, 2 radios, 1 file and 1 submit.
		assertEquals(12, page.getWebInputsByXPath("//input").size());
		assertEquals("x", page.getWebInputByXPath("//input[@id='t']").getValue());
		assertEquals(3, page.getWebTextsByXPath("//input").size());
		assertEquals("t", page.getWebTextByXPath("//input[@id='t']").getName());
		assertEquals(1, page.getWebPasswordsByXPath("//input").size());
		assertEquals("pw", page.getWebPasswordByXPath("//input[@id='p']").getValue());
		assertEquals(1, page.getWebTextAreasByXPath("//textarea").size());
		assertEquals("area", page.getWebTextAreaByXPath("//textarea").getValue());
		assertEquals(1, page.getWebCheckboxesByXPath("//input").size());
		assertEquals("on1", page.getWebCheckBoxByXPath("//input[@id='c']").getCheckValue());
		assertEquals(2, page.getWebRadioButtonsByXPath("//input").size());
		assertEquals("b", page.getWebRadioButtonByXPath("//input[@id='r2']").getCheckValue());
		assertEquals(2, page.getWebSelectboxesByXPath("//select").size());
		// With several matches, the single lookup returns the first one, here select s with value
		// 1.
		assertEquals("1", page.getWebSelectboxByXPath("//select").getValue());
		assertEquals("Two", page.getWebSelectboxOptionByXPath("//option[2]").getName());
		assertEquals(1, page.getWebFilesByXPath("//input").size());
		assertEquals("file", page.getWebFileByXPath("//input[@type='file']").getName());
		assertEquals(1, page.getWebButtonsByXPath("//button").size());
		assertEquals("b", page.getWebButtonByXPath("//button").getName());
		// A node of another kind gives null instead of a wrapper.
		assertNull(page.getWebButtonByXPath("//textarea"));
		assertEquals(1, page.getWebSubmitButtonsByXPath("//input").size());
		assertEquals("Save All", page.getWebSubmitButtonByXPath("//input[@id='go']").getValue());
		assertEquals(2, page.getWebFormsByXPath("//form").size());
		assertEquals("up", page.getWebFormByXPath("//form[2]").getName());
		assertEquals(1, page.getWebSpansByXPath("//span").size());
		assertEquals("Span text", page.getWebSpanByXPath("//span").getText());
		// Only two of the three labels carry for; the third, Bare, is reached by position instead.
		assertEquals(2, page.getWebElementsByXPath("//label[@for]").size());
		assertEquals("Bare", page.getWebElementByXPath("//label[3]").getText());
		assertNull(page.getWebInputByXPath("//input[@id='none']"));
		page = open("links.html");
		assertEquals(5, page.getLinksByXPath("//a").size());
		assertEquals("Picture", page.getLinkByXPath("//a[@id='l3']").getText());
		// getLinksByText also finds the link inside the ISML include.
		assertEquals(1, page.getLinksByText("Included").size());
	}

	@Test
	public void testTables()
	{
		WebHTMLPage page = open("table.html");
		WebTable table = page.getTableElementWithID("t1");
		assertEquals("Pick", table.getHead().getRow(0).getCell(0).getText());
		// The body holds 3 rows, and getRows spans head, body and foot: 1 + 3 + 1 = 5.
		assertEquals(3, table.getBody().getRows().size());
		assertEquals("end", table.getFoot().getRow(0).getCell(1).getText());
		assertNull(table.getFoot().getRow(1));
		assertEquals(5, table.getRows().size());
		// getTableText yields 3 text rows against the 5 of getRows, with gamma in the second
		// column of the last.
		String[][] text = table.getTableText();
		assertEquals(3, text.length);
		assertEquals("gamma", text[2][1]);
		assertArrayEquals(new String[] {"only", "row"}, page.getTableElementWithID("sum").getTableText()[0]);
		assertNull(page.getTableElementWithID("missing"));
		// The text to match joins the cells with a tab; any other text gives null.
		assertEquals("only\trow", page.getTableElementWithIDText("sum", "only\trow").getText());
		assertNull(page.getTableElementWithIDText("sum", "other"));
		// The table sum has no head group, so getHead returns null.
		assertNull(page.getTableElementWithID("sum").getHead());
	}

	@Test
	public void testMouseGestures()
	{
		WebHTMLPage page = open("script.html");
		// The gestures come through MouseGesturePage, which the HTML page object also implements.
		MouseGesturePage mouse = (MouseGesturePage) page;
		WebElement target = page.getWebElementByXPath("//div[@id='g']");
		mouse.mouseClick(target);
		mouse.doubleClick(target);
		mouse.mouseContextClick(target);
		mouse.mouseOver(target);
		mouse.mouseDown(target);
		mouse.mouseUp(target);
		mouse.dragAndDrop(page.getWebElementByXPath("//div[@id='state']"), target);
		String events = page.getWebElementByXPath("//div[@id='out']").getText();
		// mouseClick yields mousedown, mouseup and click; doubleClick repeats those three before
		// dblclick.
		assertTrue(events, events.startsWith("mousedown mouseup click mousedown mouseup click"));
		assertTrue(events, events.contains("dblclick"));
		// After contextmenu come mouseOver, mouseDown and mouseUp, and then the drag adds
		// mouseover and mouseup with no mousedown between.
		assertTrue(events, events.contains("contextmenu mouseover mousedown mouseup mouseover mouseup"));
	}
}
