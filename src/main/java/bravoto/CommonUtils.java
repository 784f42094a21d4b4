/*
 * Reads a widget JSON file into a three-slot array: the wType, the id, and for Segment widgets one
 * value from its widgetdatamap.
 */
package bravoto;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Iterator;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public class CommonUtils {
	
	static String[] readJson(String file) throws IOException {		
		String arr[]=new String[3];
		try (FileReader f1 = new FileReader(file)) {
			BufferedReader br1 = new BufferedReader(f1);
			String currline;
			String line="";
			while ((currline = br1.readLine()) != null) {
				
				// Lines are joined with no separator, so the parser gets the text with its line
				// breaks removed.
				line=line+currline;
			}
			
			JSONObject json = new JSONObject(line);			
			arr[0] = (String) json.get("wType");
			if(arr[0].trim().contentEquals("Segment"))
			{
				JSONObject jsobj = json.getJSONObject("widgetdatamap");	
				Iterator keys = jsobj.keys();
				if (keys.hasNext()) {						
					String key = keys.next().toString();	
					String value = jsobj.getString(key);					
					arr[2] = value;
				}
			}
			arr[1] = (String) json.get("id");			
			
		} catch (JSONException e) {			
			// On a parse or missing-key error, the slots filled so far are returned and the rest
			// stay null.
			return arr;
		}

		return arr;
	}

}
