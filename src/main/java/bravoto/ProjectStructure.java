package bravoto;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.io.FileUtils;
import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;

public class ProjectStructure {
	
	
	/**
	 * Paths are joined with "/", which Java takes as a separator on every platform.
	 */
	private static String AutomationFolder = "TestNG";
	/**
	 * Together with AutomationFolder, these segments build TestNG/src/test/java for generated
	 * sources and TestNG/src/test/resources for properties files.
	 */
	private static String AutomationTestSubfolder="src/test";
	private static String testJavaFolder = "java";
	private static String testResFolder = "resources";
	/**
	 * Set by main on each pass and read by most instance methods instead of parameters, so main
	 * must assign both before calling any of them.
	 */
	public static String applicationname = null;
	public static String channelname = null;
	/**
	 * The single instance created in main; instance methods render templates through it rather
	 * than through this.
	 */
	public static ProjectStructure projstruc = null;
	/**
	 * Velocity variables shared by every template merge and never cleared, so a key put by an
	 * earlier step stays visible to all later merges until it is overwritten.
	 */
	public static Map<String, Object> userDataMap = new HashMap<String, Object>();
	/**
	 * Package-relative paths test/<app>/forms and test/<app>/tests, set by main before any method
	 * that writes form or test classes.
	 */
	private static String forms = null;
	private static String tests = null;
	/**
	 * Both folders hang directly off TestNG; generateForm writes regenerated forms to updated and
	 * copies replaced ones to backup.
	 */
	public static File backupfolder = new File(System.getProperty("user.dir")+"/"+AutomationFolder+"/"+"backup");
	public static File updatefolder = new File(System.getProperty("user.dir")+"/"+AutomationFolder+"/"+"updated");
	
	
	public static String arr[] = new String[2];
	
	/**
	 * args[0] is the application name and every later argument is a channel; with fewer than two
	 * arguments the loop body never runs. For example, args Shop mobile tablet gives two passes
	 * under test/Shop, first with channelname mobile, then with tablet.
	 */
	public static void main(String[] args) throws Exception {
		projstruc = new ProjectStructure();
		for(int i= 1;i<args.length;i++) {
			applicationname =  args[0];
			channelname =  args[i];
			forms = "test/"+applicationname+"/forms";
			tests = "test/"+applicationname+"/tests";
			// Must run first, because every later step writes into the folders it creates.
			projstruc.createAutomStruc(applicationname, channelname);
			
			// These put applicationname and channelname into userDataMap; the form and sample-test
			// templates merged later see those keys too.
			projstruc.createBaseTestClass();
			projstruc.createWidgetIdClass();
			projstruc.createWidgetNameClass();
			
			
			
			String copysrcfile = System.getProperty("user.dir");
			// pom.xml is extracted from the classpath into TestNG before changePOMValue edits that
			// copy, so the two calls must stay in this order.
			projstruc.copyResources(copysrcfile, System.getProperty("user.dir")+"/"+AutomationFolder,"pom.xml");
			projstruc.changePOMValue();
			projstruc.createWidgetIdProperties();
			projstruc.createWidgetNameProperties();
			
			
			// createWidgetIdProperties has just created this file if it was absent, so the widget
			// scan runs whenever that succeeded.
			File FileName= new File(System.getProperty("user.dir")+"/"+AutomationFolder+"/"+AutomationTestSubfolder+"/"+testResFolder+"/"+channelname+"WidgetId.properties");
			if (FileName.exists())
			{
				// Widget files are scanned from forms/<channel> and then from templates/<channel>,
				// both into the same widget-id properties file.
				String formspath = System.getProperty("user.dir")+"/forms/"+channelname;
				String temppath = System.getProperty("user.dir")+"/templates/"+channelname;
				projstruc.generatewidget(formspath,FileName);
				projstruc.generatewidget(temppath,FileName);
			}
			
			// createForms reads the static channelname, not its argument.
			projstruc.createForms(channelname);
			projstruc.createSampleTestClass();
			// sgconfig.properties is extracted twice, once for the test resources folder and once
			// for the TestNG root.
			projstruc.copyResources(copysrcfile, (System.getProperty("user.dir")+"/"+AutomationFolder+"/"+AutomationTestSubfolder+"/"+testResFolder), "sgconfig.properties");
			projstruc.copyResources(copysrcfile, (System.getProperty("user.dir")+"/"+AutomationFolder), "sgconfig.properties");
			
		}
		
		
	}
			
	/**
	 * applicationname is the replacement argument of replaceAll, so a '$' or '\' in it is read as
	 * a group reference or an escape rather than as literal text.
	 */
	private void automationxml(String  destFolder, String applicationname,String channelname) throws IOException 
	{
		
		File file = new File(destFolder+"/"+"Automation.xml");
		BufferedReader reader = new BufferedReader(new FileReader(file));
		String line = "", oldtext = "";
	    while((line = reader.readLine()) != null) {
	    // Every line gets "\r\n", so the rewritten file uses CRLF endings whatever the input had,
	    // and it ends with one.
	    oldtext = oldtext + line + "\r\n";
	    }
	    reader.close();
	    String newtext = oldtext.replaceAll("projname", applicationname);
	    FileWriter writer = new FileWriter(destFolder+"/"+"Automation.xml");
	    writer.write(newtext);
	    writer.close();
	    
	}


	/**
	 * The folders are checked parent first. mkdirs creates any missing parents, while mkdir
	 * creates only the last level, which works here because user.dir already exists.
	 */
	private void createAutomStruc(String applicationname, String channel) throws Exception
	{
	//Creating Automation Folder
		File automationfolder = new File(System.getProperty("user.dir")+"/"+AutomationFolder);
	//Creating src level Test Folder
		File srcTestFolder = new File (System.getProperty("user.dir")+"/"+AutomationFolder+"/"+AutomationTestSubfolder);
	//Creating src/test level Java Folder
		File srcTestJavaFolder = new File (System.getProperty("user.dir")+"/"+AutomationFolder+"/"+AutomationTestSubfolder+"/"+testJavaFolder);
	//Creating src/test level Resource Folder
		File srcTestResFolder = new File (System.getProperty("user.dir")+"/"+AutomationFolder+"/"+AutomationTestSubfolder+"/"+testResFolder);
		
		
		
		
		if(!automationfolder.exists())
		{
			automationfolder.mkdir();
		}
			if(!srcTestFolder.exists()) 
			{
			srcTestFolder.mkdirs();
			}
				if(!srcTestJavaFolder.exists())
				{
				srcTestJavaFolder.mkdirs();
				}
				
				//Creating Tests package under test/java folder, also on later runs with another application name
				File appiumTests = new File (System.getProperty("user.dir")+"/"+AutomationFolder+"/"+AutomationTestSubfolder+"/"+testJavaFolder+"/test"+"/"+applicationname);
				// No exists check is needed; mkdirs just returns false when the folder is already
				// there.
				appiumTests.mkdirs();
				
					if(!srcTestResFolder.exists()) 
					{
							srcTestResFolder.mkdirs();
					}
					
					// Whichever of the two folders is missing is created; mkdir leaves an existing one alone.
					if (!backupfolder.exists() || !updatefolder.exists() )
					{
						backupfolder.mkdir();
						updatefolder.mkdir();					
					}

		
		
				
	}
			
		private void createForms(String channel) throws Exception
		{	
			// If forms/<channel> is missing, listFiles returns null and the loop throws a
			// NullPointerException.
			File file = new File (System.getProperty("user.dir")+"/forms/"+channelname);
			File [] files = file.listFiles();
			String FormName;
			List<String> formname= new ArrayList<String>();
			String temp[];
			for(File f:files)
			{

				String refPath;
				
				// Each grouping folder holds form entries. For example, forms/mobile/auth/Login.sm
				// gives FormName Login and refPath .../auth/Login.sm; generateForm processes that
				// path only if it is itself a folder.
				if(f.isDirectory() && !f.getName().startsWith(".DS")){
					for(File subfiles:f.listFiles()) {

						 // The name is split on a literal dot and the part before the first dot is
						 // kept; a name without a dot is kept whole.
						 temp = subfiles.getName().split("\\.");
						 FormName = temp[0];						 
						 formname.add(FormName);
						 refPath = f.getPath()+"/"+subfiles.getName();
						 generateForm(FormName,refPath);

					}
				} 
				
				else  {
					
					 // Reached for plain files and for folders whose name starts with .DS; for a
					 // plain file, generateForm returns at once.
					 temp = f.getName().split("\\.");
					 FormName = temp[0];
					 formname.add(FormName);
					 refPath = f.getPath();
					 generateForm(FormName,refPath);
					
				}
			}
		
		}		

	private void generateForm(String FormName,String refPath) throws Exception {
		File formfile = new File(System.getProperty("user.dir")+"/"+AutomationFolder+"/"+AutomationTestSubfolder+"/"+testJavaFolder+"/"+forms+"/"+FormName+".java");
		// A rendering for an already existing form goes here, so it can be compared with the
		// current file.
		File upformfile = new File(updatefolder+"/"+FormName+".java");
		boolean comparefiles;
		
		String referencePath = refPath;
		
		// Only a folder of widget files is a form; a plain file such as .DS_Store is skipped.
		if (!new File(referencePath).isDirectory()) return;

		// Each call rereads every widget file in the folder and keeps only the ids of one widget
		// kind, so the folder is read eight times.
		List<String> btnnamelist = getWidgets(FormName+".sm","button",referencePath);	
		List<String> txtnamelist = getWidgets(FormName+".sm","text",referencePath);			
		List<String> rchtxtnamelist = getWidgets(FormName+".sm","richtext",referencePath);	
		List<String> labelmethodnamelist = getWidgets(FormName+".sm","label",referencePath);		
		List<String> calmethodnamelist = getWidgets(FormName+".sm","calender",referencePath);			
		List<String> segmethodnamelist = getWidgets(FormName+".sm","segment",referencePath);
		List<String> formnamelist = getWidgets(FormName+".sm","form",referencePath);
		List<String> flexContainer = getWidgets(FormName+".sm","FlexContainer",referencePath);
		
		// These keys replace the previous form's values in the shared map, so each merge sees only
		// this form's widgets.
		userDataMap.put("formName", FormName);
		userDataMap.put("btnmethods", btnnamelist);
		userDataMap.put("txtmethods", txtnamelist);
		userDataMap.put("rchtxtmethods", rchtxtnamelist);
		userDataMap.put("labelmethods", labelmethodnamelist);
		userDataMap.put("calmethods", calmethodnamelist);
		userDataMap.put("segmethods", segmethodnamelist);			
		userDataMap.put("loadformname", formnamelist);
		userDataMap.put("flexnames", flexContainer);
		


		if(!formfile.exists()) {
			File formFolder = new File (System.getProperty("user.dir")+"/"+AutomationFolder+"/"+AutomationTestSubfolder+"/"+testJavaFolder+"/"+forms);
			if (!formFolder.exists())
			{
				// A single mkdir is enough because createAutomStruc has already created the
				// test/<app> parent.
				formFolder.mkdir();
			}
			formfile.createNewFile();
			projstruc.start("formtemplate.vm", formfile.toString(), userDataMap);
		
		} else 
		{
			if (!upformfile.exists()) 
			{
				upformfile.createNewFile();
			}
			
				// The existing form file is never overwritten. For example, if Login.java was
				// edited by hand and the new rendering differs, the current Login.java is copied
				// into backup (replacing any earlier backup of that name) and the new output stays
				// in updated.
				projstruc.start("formtemplate.vm", upformfile.toString(), userDataMap);				 
				 comparefiles = FileUtils.contentEquals(formfile,upformfile);
				
				 
				 if (!comparefiles)
				{
					FileUtils.copyFileToDirectory(formfile,backupfolder);
				}
				
				 // An identical rendering adds nothing, so its copy in updated is removed.
				 if (comparefiles) {
					 upformfile.delete();
				 }
			}
		
	}

	
	
	
	//Copying WidgetId property file to resources
		private void copyWidgetProperties(String srcfolder, String destfolder,String channel) 
		{
			
		
		         // Copy failures are only printed; the method returns normally either way.
		         File source = new File(srcfolder+"/"+channel+"WidgetId.properties");
		         File dest = new File(destfolder+"/"+channel+"WidgetId.properties");
		             try 
		             {
		                 FileUtils.copyFile(source, dest);
		             }
		             catch (IOException e) 
		             {
		                 e.printStackTrace();
		             }
		         
	    }

	//Creating WidgetId Properties File	
	private void createWidgetIdProperties() throws Exception
	{
		// The file is created only if absent, so widget entries already written by earlier runs
		// are kept.
		File widgetidprop = new File (System.getProperty("user.dir")+"/"+AutomationFolder+"/"+AutomationTestSubfolder+"/"+testResFolder+"/"+channelname+"WidgetId.properties"); 
		
		 if(!widgetidprop.exists())
		 {
		 widgetidprop.createNewFile();
		
		 }		 
		 
		
		
	}
	//Creating WidgetNames Properties File	
		private void createWidgetNameProperties() throws Exception
		{
			// As with the widget-id file, an existing file is left untouched.
			File widgetnamesprop = new File (System.getProperty("user.dir")+"/"+AutomationFolder+"/"+AutomationTestSubfolder+"/"+testResFolder+"/"+channelname+"WidgetNames.properties"); 
			
			 if(!widgetnamesprop.exists())
			 {
			 widgetnamesprop.createNewFile();
			 
			 }
			 
				 
			 
			 
		
		}
		
		
		
	//Copying I18 Properties from src to dest folder and renaming it
	private void copyI18(String src, String dest,String filename) throws Exception
	{
		

		
		File sourcepom = new File(src+"/"+filename);
		File destpom = new File (dest+"/"+filename);
		 
		 FileUtils.copyFile(sourcepom, destpom);
		// renameI18 looks in the TestNG/src folder, not dest, so the rename only succeeds when
		// dest is that folder; a failure is only printed.
		renameI18(filename,applicationname+"i18Names.properties");
	}
	
	
	

	//Extracting a bundled resource to the working directory, then copying it from src to dest folder
	private void copyResources(String src, String dest,String filename) throws Exception
	{
		// Looks up resources/<filename> on the system classpath; if it is missing, in is null and
		// building the reader throws a NullPointerException. The copy is written to a path
		// relative to the working directory, in the platform default charset, with a line
		// separator after every line.
		InputStream in = ClassLoader.getSystemResourceAsStream("resources/"+filename);
		BufferedReader reader = new BufferedReader(new InputStreamReader(in));
		PrintWriter writer = new PrintWriter(new File(filename));
		String line = null;
		while((line = reader.readLine()) != null)
			writer.println(line);
		reader.close();
		writer.close();
		
		// With src set to user.dir, as main does, the source here is the file just extracted, and
		// it is then copied into dest.
		File sourcepom = new File(src+"/"+filename);
		File destpom = new File (dest+"/"+filename);
		
		 FileUtils.copyFile(sourcepom, destpom);
		 
	}
	
	//Get the ids of all widgets of the given type from the reference folder
		private List<String> getWidgets(String Formname, String widget, String refPath) throws Exception 
		{
			File Widget = new File (refPath);
			// generateForm only calls this for folders, so listFiles returns an array here.
			File [] listOfFiles = Widget.listFiles();
				
			List<String> widgetnames = new ArrayList<String>();
			String[] btnmethodname=null;
			String[] txtmethodname=null;
			String[] rchtxtmethodname=null;
			String[] labelmethodname=null;
			String[] calmethodname=null;
			String[] segmethodname=null;
			String[] frmmethodname=null;
			String[] flexContainerName = null;
			
			List<String> idvaluenames = new ArrayList<String>();
			
			// Only plain files directly inside refPath are read; nested folders and ".DS" files are
			// skipped.
			for(File f: listOfFiles)
			{				
				if (!f.isDirectory() && !f.getName().startsWith(".DS"))
				{
					widgetnames.add(f.getName());
					if(widget.equalsIgnoreCase("button"))
					{
						// Element 0 of the array returned by readJson is compared, trimmed and
						// case-insensitively, against the widget type, and element 1 is the id
						// collected.
						btnmethodname = CommonUtils.readJson(Widget+"/"+f.getName().toString());
						if (btnmethodname[0].toString().trim().equalsIgnoreCase("Button"))
						{
							idvaluenames.add(btnmethodname[1].toString());
							
						}

					}
					if(widget.equalsIgnoreCase("text"))
					{
						txtmethodname = CommonUtils.readJson(Widget+"/"+f.getName().toString());
						if (txtmethodname[0].toString().trim().equalsIgnoreCase("TextField"))
						{
							idvaluenames.add(txtmethodname[1].toString());
						}
						
					}
					if(widget.equalsIgnoreCase("richtext"))
					{
						rchtxtmethodname = CommonUtils.readJson(Widget+"/"+f.getName().toString());
						if (rchtxtmethodname[0].toString().trim().equalsIgnoreCase("RichText"))
						{
							idvaluenames.add(rchtxtmethodname[1].toString());
						}
						
					}
					if(widget.equalsIgnoreCase("label"))
					{
						labelmethodname = CommonUtils.readJson(Widget+"/"+f.getName().toString());
						if (labelmethodname[0].toString().trim().equalsIgnoreCase("Label"))
						{
							idvaluenames.add(labelmethodname[1].toString());
						}
						
					}
					if(widget.equalsIgnoreCase("calender"))
					{
						calmethodname = CommonUtils.readJson(Widget+"/"+f.getName().toString());
						if (calmethodname[0].toString().trim().equalsIgnoreCase("Calender"))
						{
							idvaluenames.add(calmethodname[1].toString());
						}
					}
					if(widget.equalsIgnoreCase("segment"))
					{
						segmethodname = CommonUtils.readJson(Widget+"/"+f.getName().toString());
						// A segment is also skipped when element 2 is null; otherwise both parts
						// are joined. For example, {"Segment","segList","row"} adds "segList:row".
						if (segmethodname[0].toString().trim().equalsIgnoreCase("Segment") && segmethodname[2]!=null)
						{
							idvaluenames.add(segmethodname[1].toString()+":"+segmethodname[2].toString());
						}
					}
					if(widget.equalsIgnoreCase("form"))
					{
						frmmethodname = CommonUtils.readJson(Widget+"/"+f.getName().toString());
						if (frmmethodname[0].toString().trim().equalsIgnoreCase("Form"))
						{
							idvaluenames.add(frmmethodname[1].toString());
						}
					}
					if(widget.equalsIgnoreCase("FlexContainer")) 
					{
						flexContainerName = CommonUtils.readJson(Widget+"/"+f.getName().toString());
						if (flexContainerName[0].toString().trim().equalsIgnoreCase("FlexContainer"))
						{
							idvaluenames.add(flexContainerName[1].toString());
						}
					}
				}
			}
			// Ids come in listFiles order, which File leaves unspecified, so generated members may
			// come out in a different order between runs.
			return idvaluenames;
			
		}

		/**
		 * Each call builds a fresh engine with the classpath loader, so templates resolve to
		 * templates/<name> on the classpath. FileWriter truncates FileName before the merge writes
		 * to it.
		 */
		private void start(String templatein, String FileName, Map<String, Object> userdatavalue) throws Exception
		{
		Properties props = new Properties();
		props.put("resource.loader", "class");
		props.put("class.resource.loader.class", "org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader");
		VelocityEngine ve = new VelocityEngine(props);
		ve.init(props);

		//getting the template files from the classpath
		Template temp = ve.getTemplate("templates/"+templatein);

		//wrapping the user data in a VelocityContext for merge operation
		VelocityContext vc = new VelocityContext(userdatavalue);
		FileWriter writer = new FileWriter(FileName);

		temp.merge(vc, writer);
		
		writer.close();

		}
		
		
		private void renameI18(String oldname, String newname)
		{
			

			File file
			  = new File(System.getProperty("user.dir")+"/"+AutomationFolder+"/src/"+oldname);
			
			File file2 = new File(System.getProperty("user.dir")+"/"+AutomationFolder+"/src/"+newname);
			// renameTo reports failure by returning false, for example when the source file is
			// absent, and the result is only printed.
			boolean success = file.renameTo(file2);
			
			if (!success) {
				System.out.println("File Not Renamed");
			}
		}
		
		
		private void createBaseTestClass() throws Exception
		{
			
		File createbasetest = new File (System.getProperty("user.dir")+"/"+AutomationFolder+"/"+AutomationTestSubfolder+"/"+testJavaFolder+"/test"+"/"+applicationname+"/"+applicationname+"BaseTest.java");
		// The keys are put even when the class already exists, so later templates such as the
		// sample test still see them.
		userDataMap.put("applicationname", applicationname);
		userDataMap.put("applicationnameBaseTest", applicationname+"BaseTest");
		try
		{
			if(!createbasetest.exists())
			{
				createbasetest.createNewFile();
				System.out.println("********Creating BaseTest Class********");
				projstruc.start("basetestclass.vm", createbasetest.toString(),userDataMap);
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		}
		
		
		private void createWidgetIdClass() throws Exception
		{
		File createwidgetidclass = new File (System.getProperty("user.dir")+"/"+AutomationFolder+"/"+AutomationTestSubfolder+"/"+testJavaFolder+"/test"+"/"+applicationname+"/"+applicationname+"WidgetId.java");
		// The class is per application but channelname is per pass, so only the first channel's
		// value is rendered. With args Shop mobile tablet, ShopWidgetId.java gets mobile and the
		// tablet pass skips it.
		userDataMap.put("channelname", channelname);
		userDataMap.put("applicationnameWidgetId", applicationname+"WidgetId");
		 if(!createwidgetidclass.exists())
		 {
			 createwidgetidclass.createNewFile();
			 projstruc.start("widgetid.vm", createwidgetidclass.toString(),userDataMap);
		 }
	
		}

		private void createWidgetNameClass() throws Exception
		{
		File createwidgetnameclass = new File (System.getProperty("user.dir")+"/"+AutomationFolder+"/"+AutomationTestSubfolder+"/"+testJavaFolder+"/test"+"/"+applicationname+"/"+applicationname+"WidgetNames.java");
		// Like the widget-id class, this is rendered only on the first run for an application.
		userDataMap.put("applicationnameWidgetNames", applicationname+"WidgetNames");
		 if(!createwidgetnameclass.exists())
		 {	 
			 createwidgetnameclass.createNewFile();
			 projstruc.start("widgetname.vm", createwidgetnameclass.toString(),userDataMap);
		 }

		}

		private void createSampleTestClass() throws Exception {
		// A single mkdir is enough because test/<app> already exists.
		File appiumTestsFolder = new File (System.getProperty("user.dir")+"/"+AutomationFolder+"/"+AutomationTestSubfolder+"/"+testJavaFolder+"/"+tests);
		if(!appiumTestsFolder.exists())
		{
			appiumTestsFolder.mkdir();
		}
		File sampletestFile = new File (System.getProperty("user.dir")+"/"+AutomationFolder+"/"+AutomationTestSubfolder+"/"+testJavaFolder+"/"+tests+"/"+"SampleTest.java");
		if (!sampletestFile.exists())
		{
			sampletestFile.createNewFile();
			 // Merged with whatever userDataMap holds at this point, including the keys of the
			 // last form generated.
			 projstruc.start("testtemplate.vm", sampletestFile.toString(),userDataMap);
		}
		}
		
		private void createResourceNameClass() throws Exception {
			// This class goes under com/example/appiumtests and is only generated when it does not
			// exist yet.
			File createresourcefile = new File (System.getProperty("user.dir")+"/"+AutomationFolder+"/"+AutomationTestSubfolder+"/"+testJavaFolder+"/com/example/appiumtests"+"/"+applicationname+"Names.java");
			if (!createresourcefile.exists())
			{
				createresourcefile.createNewFile();
				 projstruc.start("resourcesclass.vm", createresourcefile.toString(),userDataMap);
			}
			}
		
		
		private void generatewidget(String formspath, File FileName) throws Exception
		{
			
			// Nine passes, one per widget kind, each given the same target properties file; unlike
			// getWidgets, this set includes seglbl.
			WidgetPropertyGen Wid = new WidgetPropertyGen();
			Wid.generatePropertiesFile(formspath,FileName,channelname,"button");			
			Wid.generatePropertiesFile(formspath,FileName,channelname,"text");			
			Wid.generatePropertiesFile(formspath,FileName,channelname,"richtext");			
			Wid.generatePropertiesFile(formspath,FileName,channelname,"label");			
			Wid.generatePropertiesFile(formspath,FileName,channelname,"calender");			
			Wid.generatePropertiesFile(formspath,FileName,channelname,"segment");
			Wid.generatePropertiesFile(formspath,FileName,channelname,"seglbl");
			Wid.generatePropertiesFile(formspath,FileName,channelname,"form");
			Wid.generatePropertiesFile(formspath,FileName,channelname,"flexcontainer");
		}
		
		void generatewidget(String formspath, File FileName, String temppath) throws Exception 
		{
			
			WidgetPropertyGen Wid = new WidgetPropertyGen();
			Wid.generatePropertiesFile(formspath,FileName,channelname,"button");			
			Wid.generatePropertiesFile(formspath,FileName,channelname,"text");			
			Wid.generatePropertiesFile(formspath,FileName,channelname,"richtext");			
			Wid.generatePropertiesFile(formspath,FileName,channelname,"label");			
			Wid.generatePropertiesFile(formspath,FileName,channelname,"calender");			
			Wid.generatePropertiesFile(formspath,FileName,channelname,"segment");
			Wid.generatePropertiesFile(formspath,FileName,channelname,"seglbl");
			Wid.generatePropertiesFile(formspath,FileName,channelname,"form");
			Wid.generatePropertiesFile(formspath,FileName,channelname,"flexcontainer");
			
			
			//segments, headers, footers and maps check
			File tempsub = new File (temppath+channelname);
			if (tempsub.exists())
			{
				
				File tempseg = new File (tempsub.toString()+"/segments");
				if (tempseg.exists())
				{
					// The segments, headers, footers and maps subfolders each get eight passes,
					// which leave out seglbl.
					Wid.generatePropertiesFile(tempseg.toString(),FileName,channelname,"button");			
					Wid.generatePropertiesFile(tempseg.toString(),FileName,channelname,"text");			
					Wid.generatePropertiesFile(tempseg.toString(),FileName,channelname,"richtext");			
					Wid.generatePropertiesFile(tempseg.toString(),FileName,channelname,"label");			
					Wid.generatePropertiesFile(tempseg.toString(),FileName,channelname,"calender");			
					Wid.generatePropertiesFile(tempseg.toString(),FileName,channelname,"segment");
					Wid.generatePropertiesFile(tempseg.toString(),FileName,channelname,"form");
					Wid.generatePropertiesFile(tempseg.toString(),FileName,channelname,"flexcontainer");
				}			
				
				
				
			}if (tempsub.exists())
			{
				File tempseg = new File (tempsub+"/headers");
				if (tempseg.exists())
				{
					Wid.generatePropertiesFile(tempseg.toString(),FileName,channelname,"button");			
					Wid.generatePropertiesFile(tempseg.toString(),FileName,channelname,"text");			
					Wid.generatePropertiesFile(tempseg.toString(),FileName,channelname,"richtext");			
					Wid.generatePropertiesFile(tempseg.toString(),FileName,channelname,"label");			
					Wid.generatePropertiesFile(tempseg.toString(),FileName,channelname,"calender");			
					Wid.generatePropertiesFile(tempseg.toString(),FileName,channelname,"segment");
					Wid.generatePropertiesFile(tempseg.toString(),FileName,channelname,"form");
					Wid.generatePropertiesFile(tempseg.toString(),FileName,channelname,"flexcontainer");
				}
			}if (tempsub.exists())
			{
				
				File tempseg = new File (tempsub+"/footers");
				if (tempseg.exists())
				{
					Wid.generatePropertiesFile(tempseg.toString(),FileName,channelname,"button");			
					Wid.generatePropertiesFile(tempseg.toString(),FileName,channelname,"text");			
					Wid.generatePropertiesFile(tempseg.toString(),FileName,channelname,"richtext");			
					Wid.generatePropertiesFile(tempseg.toString(),FileName,channelname,"label");			
					Wid.generatePropertiesFile(tempseg.toString(),FileName,channelname,"calender");			
					Wid.generatePropertiesFile(tempseg.toString(),FileName,channelname,"segment");
					Wid.generatePropertiesFile(tempseg.toString(),FileName,channelname,"form");
					Wid.generatePropertiesFile(tempseg.toString(),FileName,channelname,"flexcontainer");
				}
			}if (tempsub.exists())
			{
				File tempseg = new File (tempsub+"/maps");
				if(tempseg.exists())
				{
					Wid.generatePropertiesFile(tempseg.toString(),FileName,channelname,"button");			
					Wid.generatePropertiesFile(tempseg.toString(),FileName,channelname,"text");			
					Wid.generatePropertiesFile(tempseg.toString(),FileName,channelname,"richtext");			
					Wid.generatePropertiesFile(tempseg.toString(),FileName,channelname,"label");			
					Wid.generatePropertiesFile(tempseg.toString(),FileName,channelname,"calender");			
					Wid.generatePropertiesFile(tempseg.toString(),FileName,channelname,"segment");
					Wid.generatePropertiesFile(tempseg.toString(),FileName,channelname,"form");
					Wid.generatePropertiesFile(tempseg.toString(),FileName,channelname,"flexcontainer");
				}
			}
			
			
		}
		 
		 void changePOMValue() {
			 // The whole pom is read into memory before FileWriter reopens and truncates the same
			 // file; writing while still reading would lose its content.
			 ArrayList<String> lines = new ArrayList<String>();

		     String line = null;
		     File f1 = null;
		     FileReader fr = null;
		     BufferedReader br = null;
		     FileWriter fw = null;
		     BufferedWriter out = null;
		     try {
		         f1 = new File(System.getProperty("user.dir")+"/"+AutomationFolder+"/"+"pom.xml");
		         fr = new FileReader(f1);
		         br = new BufferedReader(fr);

		         while ((line = br.readLine()) != null)
		         {
				     if(line.contains("BravoTo")) {
				        // Every occurrence of BravoTo in the line is replaced with
				        // applicationname.
				        line = line.replace("BravoTo", applicationname); 
				     }

				     lines.add(line);
		         }

		         fw = new FileWriter(f1);
		         out = new BufferedWriter(fw);

		         for(String s : lines) {
                     out.write(s);
                     // Lines are written back with the platform line separator, whatever the input
                     // had.
                     out.newLine();
		         }

                 out.flush();
		         fr.close();
                 br.close();
		         out.close();
		     } catch (Exception ex) {
		         // Any failure is only printed; if it happens after the file was reopened for
		         // writing, the pom may be left partly written.
		         ex.printStackTrace();
		     }

		    
		 }
		
}
