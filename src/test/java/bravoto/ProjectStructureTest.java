/*
 * Builds copies of the sample project, or small hand-made ones, in temporary folders and runs
 * ProjectStructure against them through generate. Each test then checks the TestNG tree it writes:
 * the pom, config files, per-platform id properties and form classes. Across repeated runs it also
 * checks the backup and updated folders, which hold replaced and changed form classes.
 */
package bravoto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the generator in a child JVM inside a copy of the sample project: it writes into its
 * working directory and fixes its backup and updated folders when the class loads.
 */
public class ProjectStructureTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File sampleProject() throws Exception {
		File dir = tmp.newFolder("app");
		FileUtils.copyDirectory(new File(getClass().getResource("/sample").toURI()), dir);
		return dir;
	}

	/**
	 * Default arguments: the application name first, then the platforms whose forms are read.
	 */
	private void generate(File dir) throws Exception {
		generate(dir, "Demo", "mobile", "desktop");
	}

	private void generate(File dir, String... arguments) throws Exception {
		// Uses the running JVM's java binary and class path, so the child finds the same compiled
		// generator and libraries.
		List<String> command = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + "/bin/java",
				"-cp", System.getProperty("java.class.path"), "bravoto.ProjectStructure"));
		command.addAll(Arrays.asList(arguments));
		File log = tmp.newFile();
		// Standard error is merged into the log, so a non-zero exit fails with the child's whole
		// output as the message.
		int exit = new ProcessBuilder(command).directory(dir).redirectErrorStream(true).redirectOutput(log).start().waitFor();
		assertEquals(read(log), 0, exit);
	}

	private static String read(File file) throws IOException {
		return FileUtils.readFileToString(file, "UTF-8");
	}

	/**
	 * Parsed properties compare by key and value, so entry order and spacing in the generated
	 * files don't matter.
	 */
	private static Properties properties(String text) throws IOException {
		Properties properties = new Properties();
		properties.load(new StringReader(text));
		return properties;
	}

	@Test
	public void writesTheTestProject() throws Exception {
		File dir = sampleProject();
		// Plain files beside the forms, groups and widgets are no forms or widgets.
		for (String stray : new String[] { "forms/mobile/.DS_Store", "forms/mobile/main/.DS_Store",
				"forms/mobile/main/Login.sm/.DS_Store", "templates/mobile/notes.txt" }) {
			FileUtils.writeStringToFile(new File(dir, stray), "\0\0\0\1Bud1", "UTF-8");
		}
		generate(dir);
		File testng = new File(dir, "TestNG");
		File java = new File(testng, "src/test/java/test/Demo");
		File resources = new File(testng, "src/test/resources");

		assertTrue(new File(testng, "backup").isDirectory() && new File(testng, "updated").isDirectory());
		String pom = read(new File(testng, "pom.xml"));
		assertTrue(pom.contains("<artifactId>Demo</artifactId>") && !pom.contains("BravoTo"));
		assertTrue(new File(testng, "sgconfig.properties").isFile() && new File(resources, "sgconfig.properties").isFile());
		for (String name : new String[] { "DemoBaseTest", "DemoWidgetId", "DemoWidgetNames" }) {
			assertTrue(name, read(new File(java, name + ".java")).contains("public class " + name + " "));
		}
		assertTrue(read(new File(java, "tests/SampleTest.java")).contains("class SampleTest extends DemoBaseTest"));

		Properties mobile = properties(read(new File(resources, "mobileWidgetId.properties")));
		// Home_title=title is the first data-map value read from the segItems segment, recorded
		// like a widget id.
		assertEquals(properties("Login_frmLogin=frmLogin\nLogin_btnLogin=btnLogin\nLogin_txtUser=txtUser\n"
				+ "Login_lblTitle=lblTitle\nLogin_rtxHelp=rtxHelp\nLogin_calDob=calDob\nHome_frmHome=frmHome\n"
				+ "Home_segItems=segItems\nHome_title=title\nHome_flxMenu=flxMenu\nRow_lblRowTitle=lblRowTitle\n"), mobile);
		Properties desktop = properties(read(new File(resources, "desktopWidgetId.properties")));
		// Desktop values repeat the form-prefixed key instead of the bare id used for mobile.
		assertEquals(properties("Start_frmStart=frmStart\nStart_btnGo=Start_btnGo\nRow_lblRowTitle=Row_lblRowTitle\n"), desktop);
		assertTrue(new File(resources, "mobileWidgetNames.properties").isFile()
				&& new File(resources, "desktopWidgetNames.properties").isFile());

		for (Properties ids : new Properties[] { mobile, desktop }) {
			for (String key : ids.stringPropertyNames()) {
				String form = key.substring(0, key.indexOf('_'));
				// Every key except Row's must be looked up by a get call in the class named by the
				// part before its first underscore, e.g. Login_btnLogin in forms/Login.java.
				if (!form.equals("Row")) {
					assertTrue(key, read(new File(java, "forms/" + form + ".java")).contains("get(\"" + key + "\")"));
				}
			}
		}
	}

	@Test
	public void putsOnlyChangedFormsIntoUpdatedAndBacksUpTheirClasses() throws Exception {
		File dir = sampleProject();
		generate(dir);
		File updated = new File(dir, "TestNG/updated");
		// Deleting updated and running again on unchanged sources must recreate the folder empty,
		// because no form counts as changed.
		FileUtils.deleteDirectory(updated);
		generate(dir);
		assertEquals(0, updated.list().length);

		File login = new File(dir, "TestNG/src/test/java/test/Demo/forms/Login.java");
		String before = read(login);
		// Adding a button changes only Login. The next run must put just Login.java, with the new
		// key, in updated, copy the previous class into backup and leave the class under src
		// untouched.
		FileUtils.writeStringToFile(new File(dir, "forms/mobile/main/Login.sm/btnNew.json"),
				"{\"wType\": \"Button\", \"id\": \"btnNew\"}", "UTF-8");
		generate(dir);
		assertArrayEquals(new String[] { "Login.java" }, updated.list());
		assertTrue(read(new File(updated, "Login.java")).contains("get(\"Login_btnNew\")"));
		assertEquals(before, read(new File(dir, "TestNG/backup/Login.java")));
		assertEquals(before, read(login));
	}

	@Test
	public void aLaterRunForAnotherApplicationWritesItsOwnPackage() throws Exception {
		File dir = sampleProject();
		generate(dir);
		// A second run with a new name and one platform must write its base class under
		// test/Other, even though the tree already exists from the Demo run.
		generate(dir, "Other", "mobile");
		assertTrue(read(new File(dir, "TestNG/src/test/java/test/Other/OtherBaseTest.java")).contains("class OtherBaseTest "));
	}

	@Test
	public void recordsTextFieldsInAProjectWithoutButtons() throws Exception {
		// A minimal project with one text field and an empty template folder; its id file must
		// hold exactly that one entry.
		File dir = tmp.newFolder("search");
		FileUtils.writeStringToFile(new File(dir, "forms/mobile/main/Search.sm/txtQuery.json"),
				"{\"wType\": \"TextField\", \"id\": \"txtQuery\"}", "UTF-8");
		new File(dir, "templates/mobile").mkdirs();
		generate(dir, "Demo", "mobile");
		assertEquals(properties("Search_txtQuery=txtQuery\n"),
				properties(read(new File(dir, "TestNG/src/test/resources/mobileWidgetId.properties"))));
	}
}
