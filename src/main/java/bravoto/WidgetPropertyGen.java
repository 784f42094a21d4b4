/*
 * Builds a properties file of widget identifiers from a project directory tree.
 * generatePropertiesFile walks the top level and its child folders. createPropFile treats each
 * folder it gets as a form, picks the folder holding its widget files and reads each file with
 * CommonUtils.readJson. For widgets whose wType matches the requested kind, it sets a key named
 * after the form and the widget id. One PropertiesConfiguration and its layout are shared across
 * all forms of a call, and the whole file is rewritten after each form.
 */
package bravoto;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.commons.configuration.PropertiesConfigurationLayout;

public class WidgetPropertyGen {

	ProjectStructure projstruct = new ProjectStructure();
// for properties file
	static String key = null;
	/**
	 * key, value and listW are static, so every instance shares them; key and value hold the last
	 * pair set.
	 */
	static String value = null;
	static File[] listW = null;
	String channel;
	/**
	 * Formname collects each form folder name in visit order and is replaced with a new list on
	 * every call to generatePropertiesFile.
	 */
	List<String> Formname = null;

	List<String> widgetnames = null;

	/**
	 * Each non-".DS" top-level file goes to createPropFile, and so does every child of each
	 * non-".DS" directory; createPropFile skips those that are not folders. All calls share one
	 * configuration and layout, so properties accumulate across forms.
	 */
	public void generatePropertiesFile(String pathToProjectDir, File FileName, String channel, String widget)
			throws Exception {

		// The configuration is built on the same file that createPropFile later overwrites through
		// this layout.
		PropertiesConfiguration pc = new PropertiesConfiguration(FileName);

		PropertiesConfigurationLayout layout = pc.getLayout();

		this.channel = channel;

		File projectDir = new File(pathToProjectDir);
		File listF[] = projectDir.listFiles();

		widgetnames = new ArrayList<String>();
		Formname = new ArrayList<String>();

		for (File f : listF) {
			if (f.isDirectory() && !f.getName().startsWith(".DS")) {

				for (File subfiles : f.listFiles()) {

					// Paths are built with "/" separators throughout.
					createPropFile(Formname, widgetnames, subfiles, pathToProjectDir + "/" + f.getName(), widget, pc,
							FileName, layout, channel);

				}
			} else {

				if (!f.getName().startsWith(".DS")) {
					createPropFile(Formname, widgetnames, f, pathToProjectDir, widget, pc, FileName, layout, channel);
				}

			}

		}// end for 1

	}

	/**
	 * Handles one form folder: does nothing for a plain file, otherwise records the name, scans
	 * its widget files and saves the accumulated properties.
	 */
	private void createPropFile(List<String> Formname, List<String> widgetnames, File f, String pathToProjectDir,
			String widget, PropertiesConfiguration pc, File FileName, PropertiesConfigurationLayout layout,
			String channel) throws IOException, ConfigurationException {

		if (!f.isDirectory()) return;
		Formname.add(f.getName());

		// By default the widget files are read straight from the form folder.
		File Widgetnames = new File(pathToProjectDir + "/" + f.getName() + "/");

		// check if the current directory contains a platform directory using condition
		for (File innerfile : f.listFiles()) {

			if (innerfile.isDirectory()) {
				String foldname = innerfile.getName();

				File platformFolderName = new File(pathToProjectDir + "/" + f.getName() + "/" + foldname + "/");

				// platformFolderName is the subdirectory just found, so each subdirectory replaces
				// the folder chosen before and the last one in the listing is used.
				if (platformFolderName.exists()) {

					listW = platformFolderName.listFiles();
					Widgetnames = platformFolderName;
					System.out.println(Widgetnames);
				}

			}

		}
		
		// The chosen folder is listed again here, and this listing is what the loop below reads.
		listW = Widgetnames.listFiles();

		for (File w : listW) {

			// Entries starting with ".DS" are skipped before anything is recorded.
			if (w.getName().startsWith(".DS")) continue;
			widgetnames.add(w.getName());
			String[] btnmethodname = null;
			String[] txtmethodname = null;
			String[] rchtxtmethodname = null;
			String[] labelmethodname = null;
			String[] calmethodname = null;
			String[] segmethodname = null;
			String[] seglblname = null;
			String[] frmmethodname = null;
			String[] grpmethodname = null;
			String[] flexcontainer = null;

			// Each widget adds two entries to widgetnames: its file name, then the form folder
			// name.
			widgetnames.add(f.getName());

			// Only the branch whose name equals widget, ignoring case, runs; its wType test is
			// also case-insensitive after trimming.
			if (widget.equalsIgnoreCase("button")) {

				btnmethodname = CommonUtils.readJson(Widgetnames + "/" + w.getName().toString());
				if (btnmethodname[0].toString().trim().equalsIgnoreCase("Button")) {

					// The key prefix is the form folder's name before ".sm". Form "Home.sm" with id
					// "btnLogin" gives key "Home_btnLogin".
					key = f.getName().split("\\.sm")[0] + "_" + (btnmethodname[1]);
					value = (btnmethodname[1]);
					// On the desktop channel the value equals the key, so
					// Home_btnLogin=Home_btnLogin; other channels give Home_btnLogin=btnLogin.
					if (channel.equalsIgnoreCase("desktop")) {
						value = key;
					}

					// Setting a key already present replaces its value, so two widgets mapping to
					// the same key keep only the later one.
					pc.setProperty(key, value);

				}

			}

			// The form branch has no desktop case: its value is always the bare id.
			if (widget.equalsIgnoreCase("form")) {

				frmmethodname = CommonUtils.readJson(Widgetnames + "/" + w.getName().toString());
				if (frmmethodname[0].toString().trim().equalsIgnoreCase("Form")) {
					key = f.getName().split("\\.sm")[0] + "_" + (frmmethodname[1]);
					value = (frmmethodname[1]);

					pc.setProperty(key, value);

				}

			}

			if (widget.equalsIgnoreCase("group")) {

				grpmethodname = CommonUtils.readJson(Widgetnames + "/" + w.getName().toString());
				if (grpmethodname[0].toString().trim().equalsIgnoreCase("Group")) {

					key = f.getName().split("\\.sm")[0] + "_" + (grpmethodname[1]);
					value = (grpmethodname[1]);

					if (channel.equalsIgnoreCase("desktop")) {
						value = key;
					}

					pc.setProperty(key, value);

				}

			}

			if (widget.equalsIgnoreCase("text")) {

				txtmethodname = CommonUtils.readJson(Widgetnames + "/" + w.getName().toString());
				if (txtmethodname[0].toString().trim().equalsIgnoreCase("TextField")) {
					key = f.getName().split("\\.sm")[0] + "_" + (txtmethodname[1]);
					value = (txtmethodname[1]);

					if (channel.equalsIgnoreCase("desktop")) {
						value = key;
					}
					pc.setProperty(key, value);

				}

			}

			if (widget.equalsIgnoreCase("richtext")) {

				rchtxtmethodname = CommonUtils.readJson(Widgetnames + "/" + w.getName().toString());
				if (rchtxtmethodname[0].toString().trim().equalsIgnoreCase("RichText")) {
					key = f.getName().split("\\.sm")[0] + "_" + (rchtxtmethodname[1]);
					value = (rchtxtmethodname[1]);

					if (channel.equalsIgnoreCase("desktop")) {
						value = key;
					}
					pc.setProperty(key, value);

				}

			}

			if (widget.equalsIgnoreCase("label")) {

				labelmethodname = CommonUtils.readJson(Widgetnames + "/" + w.getName().toString());
				if (labelmethodname[0].toString().trim().equalsIgnoreCase("Label")) {

					key = f.getName().split("\\.sm")[0] + "_" + (labelmethodname[1]);
					value = (labelmethodname[1]);
					if (channel.equalsIgnoreCase("desktop")) {
						value = key;
					}
					pc.setProperty(key, value);

				}
			}

			if (widget.equalsIgnoreCase("calender")) {

				calmethodname = CommonUtils.readJson(Widgetnames + "/" + w.getName().toString());
				if (calmethodname[0].toString().trim().equalsIgnoreCase("Calender")) {
					key = f.getName().split("\\.sm")[0] + "_" + (calmethodname[1]);
					value = (calmethodname[1]);
					if (channel.equalsIgnoreCase("desktop")) {
						value = key;
					}
					pc.setProperty(key, value);

				}

			}

			if (widget.equalsIgnoreCase("segment")) {

				segmethodname = CommonUtils.readJson(Widgetnames + "/" + w.getName().toString());
				if (segmethodname[0].toString().trim().equalsIgnoreCase("Segment")) {

					key = f.getName().split("\\.sm")[0] + "_" + (segmethodname[1]);
					value = (segmethodname[1]);
					if (channel.equalsIgnoreCase("desktop")) {
						value = key;
					}

					pc.setProperty(key, value);

				}
			}

			if (widget.equalsIgnoreCase("seglbl")) {

				seglblname = CommonUtils.readJson(Widgetnames + "/" + w.getName().toString());
				// seglbl reads Segment widgets too, but takes slot 2, the widgetdatamap value from
				// readJson, for both key and value.
				if (seglblname[0].toString().trim().equalsIgnoreCase("Segment")) {

					key = f.getName().split("\\.sm")[0] + "_" + (seglblname[2]);
					value = (seglblname[2]);
					if (channel.equalsIgnoreCase("desktop")) {
						value = key;
					}
					pc.setProperty(key, value);

				}
			}

			if (widget.equalsIgnoreCase("FlexContainer")) {

				flexcontainer = CommonUtils.readJson(Widgetnames + "/" + w.getName().toString());
				if (flexcontainer[0].toString().trim().equalsIgnoreCase("FlexContainer")) {

					key = f.getName().split("\\.sm")[0] + "_" + (flexcontainer[1]);
					value = (flexcontainer[1]);
					if (channel.equalsIgnoreCase("desktop")) {
						value = key;
					}
					pc.setProperty(key, value);

				}
			}

		} // for w

		// The whole configuration, including entries from earlier forms, is written over the file
		// after every form, so the last form's save holds everything.
		Writer outfile = new FileWriter(FileName);
		layout.save(outfile);
		outfile.close();

	}

}
