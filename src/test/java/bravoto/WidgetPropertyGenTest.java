/*
 * Checks that when a form folder holds an android subfolder, generatePropertiesFile records the
 * subfolder's button and not the one directly in the form folder.
 */
package bravoto;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WidgetPropertyGenTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void aPlatformFolderReplacesTheFormsOwnWidgets() throws Exception {
		File forms = tmp.newFolder("forms");
		FileUtils.writeStringToFile(new File(forms, "main/Login.sm/btnTop.json"),
				"{\"wType\": \"Button\", \"id\": \"btnTop\"}", "UTF-8");
		FileUtils.writeStringToFile(new File(forms, "main/Login.sm/android/btnInner.json"),
				"{\"wType\": \"Button\", \"id\": \"btnInner\"}", "UTF-8");
		File ids = tmp.newFile("mobileWidgetId.properties");

		new WidgetPropertyGen().generatePropertiesFile(forms.getPath(), ids, "mobile", "button");

		String written = FileUtils.readFileToString(ids, "UTF-8");
		// Entries are written as form_id = id with spaces around the equals sign, which these
		// substring checks rely on.
		assertTrue(written.contains("Login_btnInner = btnInner"));
		assertFalse(written.contains("btnTop"));
	}
}
