/*
 * Tests CommonUtils.readJson, which turns a widget JSON file into a three-slot array: widget type,
 * id and, for a Segment, a first data-map value. The inputs are bundled sample widgets and
 * hand-written JSON.
 */
package bravoto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CommonUtilsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Writes the JSON as UTF-8 into a fresh file, which the rule deletes after the test, and
	 * returns its path.
	 */
	private String widget(String json) throws IOException {
		File file = tmp.newFile();
		FileUtils.writeStringToFile(file, json, "UTF-8");
		return file.getPath();
	}

	@Test
	public void onlyASegmentGetsItsFirstDataMapValue() throws Exception {
		String home = new File(getClass().getResource("/sample/forms/mobile/main/Home.sm").toURI()).getPath();
		assertArrayEquals(new String[] { "Segment", "segItems", "title" }, CommonUtils.readJson(home + "/segItems.json"));
		assertArrayEquals(new String[] { "FlexContainer", "flxMenu", null }, CommonUtils.readJson(home + "/flxMenu.json"));
	}

	@Test
	public void slotsNotReachedBeforeAParseErrorStayNull() throws Exception {
		// Even the id present in this input is expected as null, and the truncated input below
		// leaves all three slots null.
		assertArrayEquals(new String[] { "Segment", null, null },
				CommonUtils.readJson(widget("{\"wType\": \"Segment\", \"id\": \"segItems\"}")));
		assertArrayEquals(new String[3], CommonUtils.readJson(widget("{\"wType\": \"Button\",")));
	}

	@Test
	public void theFileIsClosedAfterReadingAndAfterAParseError() throws Exception {
		List<String> files = Arrays.asList(new File(widget("{\"wType\": \"Label\", \"id\": \"lblTitle\"}")).getCanonicalPath(),
				new File(widget("{\"wType\": \"Button\",")).getCanonicalPath());
		for (String file : files) {
			CommonUtils.readJson(file);
		}
		// Each entry is a descriptor open in this JVM and links to its file's resolved path, hence
		// the canonical paths above. An entry closed between listing and reading, such as the
		// listing's own, is ignored.
		for (String fd : new File("/proc/self/fd").list()) {
			try {
				assertFalse(files.contains(Files.readSymbolicLink(Paths.get("/proc/self/fd", fd)).toString()));
			} catch (NoSuchFileException closedSinceListed) {
			}
		}
	}
}
