/*
 * Decides which of five prayer names comes next for a 12-hour clock time and looks up fixed prayer
 * times by name. The name and time arrays are parallel, and entry i of one belongs to entry i of
 * the other.
 */
package com.melvitro.muslimdaily.Model;

public class SalahTimeModel  {
	
	private static String[] salahName = {"ফজর","যোহর","আছর","মাগরিব","এশা"};
	private static String[] salahTime = {"03:40","11:57","03:16","06:42","08:09"};
	
	public String checkNextSalah(String sTime,String ampm){
		String res = "";
		if(ampm.equalsIgnoreCase("AM")){		//AM
			// Expects a zero-padded "hh:mm" string, since hour and minute come from fixed
			// character positions.
			int hour = Integer.parseInt(sTime.substring(0, 2));
			
			if(hour == 12){
				res = salahName[0];
			}else if(hour<=5){
				int minute = Integer.parseInt(sTime.substring(3, 5));
				if(minute <= 59) res = salahName[0];
			}else if(hour > 5){
				res = salahName[1];				
			}		
		}else{							//PM
			int hour = Integer.parseInt(sTime.substring(0, 2));
			if(hour == 12){				
				res = salahName[1];
			}else if(hour<=1){	
				res = salahName[1];
			}else if(hour<=5){
				int minute = Integer.parseInt(sTime.substring(3, 5));
				// Example: "05:45" PM gives entry 3, while "05:30" PM still gives entry 2.
				if(hour==5&&minute>30) res = salahName[3];
				else  res = salahName[2];
			}else if(hour<=7){
				int minute = Integer.parseInt(sTime.substring(3, 5));
				if(hour==7&&minute>25) res = salahName[4];
				else  res = salahName[3];
			}else if(hour<=11){			
				res = salahName[4];	
			}
		}
		return res;
	}
	
	public String getSalahTime(String sName){
		String res = "";
		
		for(int i = 0;i<salahName.length;i++){
			if(salahName[i].equalsIgnoreCase(sName)){
				// Keeps scanning, so a later duplicate name would win; no match returns an empty
				// string.
				res = salahTime[i];
			}
		}		
		
		return res;
	}
	
	public boolean isItAdhanTime(String sTime,String ampm){
		boolean yes = false;
		// Morning times are checked only against entries 0 and 1, evening times only against
		// entries 2 to 4, by exact string match.
		if(ampm.equals("AM")){			
			if(sTime.equalsIgnoreCase(salahTime[0])){
				yes = true;
			}else if(sTime.equalsIgnoreCase(salahTime[1])){
				yes = true;
			}			
		}else{
			for(int i=2;i<salahTime.length;i++){
				if(salahTime[i].equalsIgnoreCase(sTime)){
					yes = true;
				}
			}
		}
		return yes;			
	}
}
