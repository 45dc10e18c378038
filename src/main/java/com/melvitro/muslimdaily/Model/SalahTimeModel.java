package com.melvitro.muslimdaily.Model;

public class SalahTimeModel  {
	
	private static String[] salahName = {"ফজর","যোহর","আছর","মাগরিব","এশা"};
	private static String[] salahTime = {"03:40","11:57","03:16","06:42","08:09"};
	
	/**
	 * sTime must be "hh:mm" with a two-digit hour, or parseInt throws. Any ampm other than "AM"
	 * (any case) is handled as PM.
	 */
	public String checkNextSalah(String sTime,String ampm){
		String res = "";
		if(ampm.equalsIgnoreCase("AM")){		//AM
			int time = Integer.parseInt(sTime.substring(0, 2));
			
			if(time == 12){
				res = salahName[0];
			}else if(time<=5){
				int stime = Integer.parseInt(sTime.substring(3, 5));
				if(stime <= 59) res = salahName[0];
			}else if(time > 5){
				res = salahName[1];				
			}		
		}else{							//PM
			int time = Integer.parseInt(sTime.substring(0, 2));
			if(time == 12){				
				res = salahName[1];
			}else if(time<=1){	
				res = salahName[1];
			}else if(time<=5){
				int stime = Integer.parseInt(sTime.substring(3, 5));
				// 5:31 PM to 7:25 PM maps to the fourth name. Later times map to the fifth name.
				if(time==5&&stime>30) res = salahName[3];
				else  res = salahName[2];
			}else if(time<=7){
				int stime = Integer.parseInt(sTime.substring(3, 5));
				if(time==7&&stime>25) res = salahName[4];
				else  res = salahName[3];
			}else if(time<=11){			
				res = salahName[4];	
			}
		}
		return res;
	}
	
	/**
	 * Returns "" when no name matches.
	 */
	public String getSalahTime(String sName){
		String res = "";
		
		for(int i = 0;i<salahName.length;i++){
			if(salahName[i].equalsIgnoreCase(sName)){
				res = salahTime[i];
			}
		}		
		
		return res;
	}
	
	/**
	 * Only an exact "AM" checks the two morning entries. Any other value checks the last three.
	 */
	public boolean isItAdhanTime(String sTime,String ampm){
		boolean yes = false;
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
