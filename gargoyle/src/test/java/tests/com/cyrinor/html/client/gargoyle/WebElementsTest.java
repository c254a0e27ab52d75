/*
 * Works each element wrapper on form.html and links.html: text fields, checkboxes and radios,
 * select boxes, file upload, the button kinds, links with their parameters, forms with their
 * labels, and the type names of WebElementTypeName. Most tests change values and then submit.
 * assertEcho then reads the echo page to see what was sent, so one check covers both the wrapper's
 * state and the request it produces.
 */
package tests.com.cyrinor.html.client.gargoyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyrinor.html.client.element.FileContentType;
import com.cyrinor.html.client.element.WebButton;
import com.cyrinor.html.client.element.WebCheckbox;
import com.cyrinor.html.client.element.WebElementTypeName;
import com.cyrinor.html.client.element.WebFile;
import com.cyrinor.html.client.element.WebForm;
import com.cyrinor.html.client.element.WebHTMLPage;
import com.cyrinor.html.client.element.WebImageButton;
import com.cyrinor.html.client.element.WebInput;
import com.cyrinor.html.client.element.WebLink;
import com.cyrinor.html.client.element.WebLinkParameter;
import com.cyrinor.html.client.element.WebRadioButton;
import com.cyrinor.html.client.element.WebResetButton;
import com.cyrinor.html.client.element.WebSelectbox;
import com.cyrinor.html.client.element.WebSelectboxOption;
import com.cyrinor.html.client.element.WebSubmitButton;
import com.cyrinor.html.client.element.WebText;
import com.cyrinor.html.client.element.WebTextArea;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The element classes on the fixture pages.
 */
public class WebElementsTest extends StandInTest
{
	/**
	 * Finds any element by its id, whatever its tag, and wraps it as a WebInput.
	 */
	private WebInput input(String id)
	{
		return page().getWebInputByXPath("//*[@id='" + id + "']");
	}

	/**
	 * Scans the first form's inputs in document order and returns the first of the given type, or
	 * null when the form has none.
	 */
	private <T> T first(Class<T> type)
	{
		for (WebInput candidate : page().getAllForms().get(0).getAllInputs())
		{
			if (type.isInstance(candidate))
			{
				return type.cast(candidate);
			}
		}
		return null;
	}

	/**
	 * Passes the page text as the failure message, so a miss shows what was actually echoed.
	 */
	private void assertEcho(String text)
	{
		assertEquals("Echo", page().getTitle());
		assertTrue(page().getText(), page().containsPageText(text));
	}

	@Test
	public void testInputs()
	{
		WebHTMLPage page = open("form.html");
		WebText text = page.getWebTextByXPath("//input[@id='t']");
		assertEquals("t", text.getName());
		assertEquals("x", text.getValue());
		text.setValue("y");
		page.getWebPasswordByXPath("//input[@id='p']").setValue("secret");
		input("h").setValue("hidden2");
		WebTextArea area = page.getWebTextAreaByXPath("//textarea");
		assertEquals("area", area.getValue());
		area.setValue("lines");
		assertTrue(text.isEnabled());
		assertFalse(input("dis").isEnabled());
		final WebButton button = page.getWebButtonByXPath("//button");
		// A button's value can't be set; the failure message names HtmlButton.
		assertFails("HtmlButton not implemented", () -> button.setValue("v"));
		page.getAllForms().get(0).submit();
		// The expected body lists the changed fields in document order.
		assertEcho("t=y&p=secret&h=hidden2&ta=lines&");
	}

	@Test
	public void testCheckboxAndRadio()
	{
		WebHTMLPage page = open("form.html");
		WebCheckbox box = page.getWebCheckBoxByXPath("//input[@id='c']");
		box.check();
		assertTrue(box.isChecked());
		box.uncheck();
		assertFalse(box.isChecked());
		// click turns the unchecked box back on, which the final echo c=on1 confirms.
		box.click();
		WebRadioButton first = page.getWebRadioButtonByXPath("//input[@id='r1']");
		WebRadioButton second = page.getWebRadioButtonByXPath("//input[@id='r2']");
		// Clicking the second radio unchecks the first; checking and unchecking the first, then
		// checking the second again, leaves r=b.
		second.click();
		assertFalse(first.isChecked());
		first.check();
		first.uncheck();
		second.check();
		assertTrue(second.isChecked());
		page.getAllForms().get(0).submit();
		assertEcho("c=on1&r=b&");
	}

	@Test
	public void testSelectbox()
	{
		WebHTMLPage page = open("form.html");
		WebSelectbox single = page.getWebSelectboxByXPath("//select[@id='s']");
		// optionsEquals compares option names in order, so the same names reordered don't match;
		// optionValuesEquals compares values, where the third option's value equals its name
		// Three.
		assertTrue(single.optionsEquals(Arrays.asList("One", "Two", "Three")));
		assertTrue(single.optionValuesEquals(Arrays.asList("1", "2", "Three")));
		assertFalse(single.optionsEquals(Arrays.asList("Two", "One", "Three")));
		assertEquals("1", single.getValue());
		single.setValue("2");
		assertEquals("2", single.getValue());
		assertTrue(single.selectedOptionsEquals(Arrays.asList("Two")));
		WebSelectbox multiple = page.getWebSelectboxByXPath("//select[@id='m']");
		List<WebSelectboxOption> options = multiple.getAllOptions();
		assertTrue(multiple.selectedOptionValuesEquals(Arrays.asList("x")));
		// subList(1, 3) holds the second and third options; selecting them keeps x selected,
		// giving x, y and z.
		multiple.select(options.subList(1, 3));
		assertTrue(multiple.selectedOptionValuesEquals(Arrays.asList("x", "y", "z")));
		// getValue refuses a multiple select that has several options chosen.
		assertFails("has more than one options selected", () -> multiple.getValue());
		// Removing x and z, then selecting and unselecting z again, leaves Y alone, which is
		// submitted as m=y.
		multiple.unselect(options.get(0));
		multiple.unselect(options.subList(2, 3));
		multiple.select(options.get(2));
		multiple.unselect(options.get(2));
		assertEquals(1, multiple.getSelectedOptions().size());
		assertEquals("Y", multiple.getSelectedOptions().get(0).getName());
		page.getAllForms().get(0).submit();
		assertEcho("s=2&m=y");
	}

	@Test
	public void testFileUpload() throws IOException
	{
		String home = System.getProperty("user.home");
		// A file with the upload's name is placed in a temporary user.home with the content mine,
		// so the test can check that setInputStream leaves it untouched.
		File mine = new File(Files.createTempDirectory("home").toFile(), "webclient-upload.xml");
		Files.write(mine.toPath(), "mine".getBytes(StandardCharsets.UTF_8));
		System.setProperty("user.home", mine.getParent());
		WebFile file = open("form.html").getWebFileByXPath("//input[@id='file']");
		List<String> created = new ArrayList<String>();
		file.setFileName("webclient-upload.xml");
		file.setContentType(FileContentType.TEXT_XML);
		// created receives the path of the file the stream is written to; the finally block
		// deletes that file and its folder.
		file.setInputStream(new ByteArrayInputStream("<a>uploaded content</a>".getBytes(StandardCharsets.UTF_8)), created);
		// user.home is restored before any of the following assertions can fail.
		System.setProperty("user.home", home);
		assertEquals("mine", new String(Files.readAllBytes(mine.toPath()), StandardCharsets.UTF_8));
		// getFileName returns the path of the written file, ending with the given name.
		assertTrue(file.getFileName().endsWith("webclient-upload.xml"));
		try
		{
			// The file input sits in the second form, up.
			page().getAllForms().get(1).submit();
			// The multipart body carries the file name, the content type and the content.
			assertEcho("filename=\"webclient-upload.xml\"");
			assertEcho("Content-Type: text/xml");
			assertEcho("<a>uploaded content</a>");
		}
		finally
		{
			new File(created.get(0)).delete();
			new File(created.get(0)).getParentFile().delete();
			mine.delete();
			mine.getParentFile().delete();
		}
	}

	@Test
	public void testButtons()
	{
		WebHTMLPage page = open("form.html");
		page.getWebButtonByXPath("//button").click();
		assertEquals("Pressed", page.getTitle());
		input("t").setValue("changed");
		// Reset takes t from changed back to its initial x.
		first(WebResetButton.class).click();
		assertEquals("x", input("t").getValue());
		WebImageButton image = first(WebImageButton.class);
		assertEquals("go.gif", image.getImage());
		image.submit();
		// submit sends the image button's coordinates as 0 and 0 under its name img.
		assertEcho("img.x=0&img.y=0");
		// The page is opened again because the image submit left the form for the echo page.
		WebSubmitButton submit = open("form.html").getWebSubmitButtonByXPath("//input[@id='go']");
		submit.click();
		// The space in Save All is sent as +.
		assertEcho("go=Save+All");
	}

	@Test
	public void testLinks()
	{
		WebHTMLPage page = open("links.html");
		WebLink link = page.getLinkByXPath("//a[@id='l1']");
		assertEquals("Form page", link.getText());
		// getTarget returns the href as written, query included.
		assertEquals("form.html?a=1&b&a=2", link.getTarget());
		assertNull(link.getImage());
		assertEquals("pic.gif", page.getLinkByText("Picture").getImage());
		// An anchor without href is still returned as a link.
		assertNotNull(page.getLinkByXPath("//a[not(@href)]"));
		// Parameters are grouped by name in order of first appearance: a collects 1 and 2 although
		// b lies between, and b, written without =, gets one empty value.
		List<WebLinkParameter> parameters = link.getParameters();
		assertEquals("a", parameters.get(0).getName());
		assertEquals(Arrays.asList("1", "2"), parameters.get(0).getValues());
		assertEquals("b", parameters.get(1).getName());
		assertEquals(Arrays.asList(""), parameters.get(1).getValues());
		assertTrue(link.isDisplayed());
		assertTrue(link.isEnabled());
		link.click();
		assertEquals("Form", page().getTitle());
	}

	@Test
	public void testForms()
	{
		WebForm form = open("form.html").getAllForms().get(0);
		assertEquals("f", form.getName());
		assertEquals("/echo", form.getAction());
		assertEquals(14, form.getAllInputs().size());
		assertEquals(3, form.getAllLabels().size());
		assertEquals("t", form.getAllLabels().get(0).getFor());
		// The third label has no for attribute and yields an empty string, not null.
		assertEquals("", form.getAllLabels().get(2).getFor());
		form.submit();
		// The echo page shows POST and a null query string for a plain submit.
		assertEcho("POST null");
	}

	@Test
	public void testTypeNames()
	{
		assertEquals("checkbox", WebElementTypeName.getInputTypeByClassName(WebCheckbox.class));
		assertEquals("submit", WebElementTypeName.getInputTypeByClassName(WebSubmitButton.class));
		assertEquals("text", WebElementTypeName.getInputTypeByClassName(WebInput.class));
		// Image buttons map to no input type and get the marker Not Input!!!, while plain WebInput
		// maps to text.
		assertEquals("Not Input!!!", WebElementTypeName.getInputTypeByClassName(WebImageButton.class));
		assertEquals("search", WebElementTypeName.search.getTypeName());
		// The constant datetimelocal carries the hyphenated type name datetime-local.
		assertEquals("datetime-local", WebElementTypeName.datetimelocal.getTypeName());
		assertEquals("type", WebElementTypeName.getAttributeName());
	}
}
