/*
 * Drives WebClientRunner over the client from StandInTest. Building a runner opens its start URI.
 * Forms are filled by input ID or by label text and then submitted, links are followed by their
 * text, and table rows are ticked by cell text. Submitted forms land on an echo page, so
 * containsText checks the encoded request. testErrors pins the message of each failure these steps
 * report.
 */
package tests.com.cyrinor.html.client.gargoyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyrinor.html.runner.WebClientRunner;

import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

/**
 * WebClientRunner over WebClientImpl on the fixture pages.
 */
public class WebClientRunnerTest extends StandInTest
{
	private WebClientRunner start(String path)
	{
		return new WebClientRunner(client, URI.create(url(path)));
	}

	/**
	 * Pairs alternating keys and values, e.g. map("t", "typed", "c", "x") gives {t=typed, c=x};
	 * LinkedHashMap keeps that order for the fill, and an odd count throws on the missing value.
	 */
	private static Map<String, String> map(String... keysAndValues)
	{
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (int i = 0; i < keysAndValues.length; i += 2)
		{
			map.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		return map;
	}

	@Test
	public void testStartPage()
	{
		start("form.html");
		assertEquals("Form", page().getTitle());
	}

	@Test
	public void testFillFormByIdAndSubmit()
	{
		WebClientRunner runner = start("form.html");
		// The checkbox c gets checked whatever value is given, so c=on1 carries its own value; an
		// empty value for r2 still selects that radio, sending r=b. The trailing & in t=typed&
		// keeps a longer value from passing.
		runner.fillFormByID("f", map("t", "typed", "c", "ignored", "r2", ""));
		runner.submitForm("f");
		assertTrue(runner.containsText("t=typed&"));
		assertTrue(runner.containsText("c=on1"));
		assertTrue(runner.containsText("r=b"));
	}

	@Test
	public void testFillFormByLabels()
	{
		WebClientRunner runner = start("form.html");
		runner.fillForm("f", map("Name", "labelled"));
		runner.submitForm("f");
		assertTrue(runner.containsText("t=labelled&"));
	}

	@Test
	public void testSubmitWithButton()
	{
		WebClientRunner runner = start("form.html");
		// The text Save is enough to pick the submit button whose value is Save All; an empty text
		// submits with no button pair at all, leaving t at its initial x.
		runner.submitForm("f", "Save");
		assertTrue(runner.containsText("go=Save+All"));
		runner = start("form.html");
		runner.submitForm("f", "");
		assertTrue(runner.containsText("t=x&"));
		assertFalse(runner.containsText("go="));
	}

	@Test
	public void testClickLink()
	{
		WebClientRunner runner = start("links.html");
		assertTrue(runner.containsText("Picture"));
		runner.clickLink("Form page");
		assertEquals("Form", page().getTitle());
		assertFalse(runner.containsText("Picture"));
	}

	@Test
	public void testSelectTableRows()
	{
		WebClientRunner runner = start("table.html");
		runner.selectTableRows("Name", Arrays.asList("alpha", "beta"));
		runner.submitForm("sel");
		// Ticked checkboxes are submitted in row order, alpha before beta.
		assertTrue(runner.containsText("sel=alpha&sel=beta"));
	}

	@Test
	public void testErrors()
	{
		client.setAutoRedirect(false);
		// Auto redirect is off, so the missing page's error status reaches the runner's start.
		assertFails("Can't start with URI:", () -> start("missing.html"));
		client.setAutoRedirect(true);
		WebClientRunner form = start("form.html");
		assertFails("Can't find form with name:nope", () -> form.fillFormByID("nope", map()));
		assertFails("Can't find input by ID:zz", () -> form.fillFormByID("f", map("zz", "1")));
		// Age matches no label, Bare is a label without a for attribute, and Ghost's for names the
		// ID nothing, which no input has.
		assertFails("Can't find label:Age", () -> form.fillForm("f", map("Age", "1")));
		assertFails("Label doesn't have for-attribute:Bare", () -> form.fillForm("f", map("Bare", "1")));
		assertFails("Can't find input with ID:nothing", () -> form.fillForm("f", map("Ghost", "1")));
		assertFails("Can't find button:Delete", () -> form.submitForm("f", "Delete"));
		assertFails("Can't find link with text:Away", () -> form.clickLink("Away"));
		WebClientRunner table = start("table.html");
		assertFails("Can't find table with column header text:Age", () -> table.selectTableRows("Age", Collections.<String>emptyList()));
		assertFails("Can't find row with cellText:delta", () -> table.selectTableRows("Name", Arrays.asList("delta")));
		// The gamma row exists, but its first cell holds no checkbox.
		assertFails("Can't find checkbox in first column of row with cellText:gamma", () -> table.selectTableRows("Name", Arrays.asList("gamma")));
	}
}
