/*
 * Persists a chosen district, a minute offset and the current Ramadan day in the "ramadanWidget"
 * SharedPreferences, and builds Bangla-digit seheri and iftar time strings from them.
 * setUserLocation maps the district's position in districts to a group in districtsSubs or
 * districtsAdd, which fixes how many minutes and in which direction to shift the base times.
 * calculateRamadanDay or increaseByOne stores the day, and getSeheriTime/getIftaririTime read it
 * back to pick the base minute. The location, offset and direction live in static fields, so every
 * instance shares them, and initEverything reloads them from preferences.
 */
package com.melvitro.muslimdaily.Model;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class RamadanCalModel {

	SharedPreferences sp;
	SharedPreferences.Editor editor;

	Context mContext;
	CalendarConversion calendar;

	private static final String dhakaDistrict = "ঢাকা";
	private static final String barisaDistrict = "বরিশাল";
	private static final String shoritpurDistrict = "শরীয়তপুর"	;
	private static final String monishangoDistrict = "মুন্সিগঞ্জ"	;
	private static final String narayangonjdistrict = "নারায়ণগঞ্জ"	;
	private static final String gazipurDistrict = "গাজিপুর";
	private static final String moymonshingDistrict = "ময়মনসিংহ";
	private static final String netrokonaDistrict = "নেত্রকোনা";
	private static final String kishoriyonjDistrict = "কিশোরগঞ্জ";
	private static final String noshingdiDistrict = "নরসিংদী";
	private static final String chandpurDistrict = "চাঁদপুর";
	private static final String lokkhimpurDistrict = "লক্ষ্মীপুর";
	private static final String bhulaDistrict = "ভোলা";
	private static final String notakhailiDistrict = "নোয়াখালী";
	private static final String brahommonbariyaDistrct = "ব্রাহ্মণবাড়িয়া";
	private static final String sunamgonjdistrict = "সুনামগঞ্জ";
	private static final String kumillaDistrict = "কুমিল্লা";
	private static final String hobigonjDistrict = "হবিগঞ্জ";
	private static final String feniDistrict = "ফেনী";
	private static final String sheletDistrict = "সিলেট";
	private static final String moulvibazarDistrict = "মৌলভীবাজার";
	private static final String chottogromDistrict = "চট্টগ্রাম";
	private static final String khagrachhariDistrict = "খাগড়াছড়ি";
	private static final String koksbazzarDistrict = "কক্সবাজার";
	private static final String ragamatiDistrict = "রাঙ্গামাটি";
	private static final String bandorbonDistrict = "বান্দরবন";
	private static final String potuakhalibarisaldistrict = "পটুয়াখালী";
	private static final String jhalokathiDistrict = "ঝালকাঠি";
	private static final String madaripurDistrict = "মাদারীপুর";
	private static final String tangailDistrict = "টাংগাইল";
	private static final String sheropurDistrict = "শেরপুর";
	private static final String borguna = "বরগুনা";
	private static final String rajbarirdistrict = "রাজবাড়ী";
	private static final String jamalpurdistrict = "জামালপুর";
	private static final String manikgonjdistrict = "মানিকগঞ্জ";
	private static final String porojpurdistrict = "পিরোজপুর";
	private static final String baglerhatdistrict = "বাগেরহাট";
	private static final String kurigrammdistrict = "কুড়িগ্রাম";
	private static final String shirajgonjdistrict = "সিরাজগঞ্জ";
	private static final String foridpurshadar = "ফরিদপুর";
	private static final String gopalgonjdistrict = "গোপালগঞ্জ";
	private static final String narailDistrict = "নড়াইল";
	private static final String lalmonirhatdistrict = "লালমনিরহাট";
	private static final String gaibandadistrict = "গাইবান্ধা";
	private static final String magurashadar = "মাগুরা";
	private static final String khulnadistrict = "খুলনা";
	private static final String bogurashadar = "বগুড়া";
	private static final String pabnashadar = "পাবনা";
	private static final String ronpurdistrict = "রংপুর";
	private static final String kustiadistrict = "কুষ্টিয়া";
	private static final String jhinaidohshadar = "ঝিনাইদহ";
	private static final String jossoronashadar = "যশোর";
	private static final String jaipurhatdistrict = "জয়পুরহাট";
	private static final String natorshadar = "নাটোর";
	private static final String naogaonshadar = "নওগাঁ";
	private static final String satkhiraDistrict = "সাতক্ষীরা";
	private static final String nilphamariDistrict = "নীলফামারী";
	private static final String chuadangadistrict = "চুয়াডাঙ্গা";
	private static final String dinajpurdistrict = "দিনাজপুর";
	private static final String rajshahiDistrict = "রাজশাহী";
	private static final String thakurgaondistrict = "ঠাকুরগাঁ";
	private static final String meherpurshadar = "মেহেরপুর";
	private static final String pontagorsahadar = "পঞ্চগড়";
	private static final String chapainubabanjodistrict = "চাঁপাইনবাবগঞ্জ";
	/**
	 * Order matters: index 0 means no shift, indices 1 to 25 are shifted earlier and 26 to 63
	 * later, as decided in calculateUserTimeOffset, and the group tables below refer to these
	 * positions.
	 */
	static String[] districts = {dhakaDistrict, barisaDistrict, shoritpurDistrict, monishangoDistrict, narayangonjdistrict, gazipurDistrict, moymonshingDistrict, netrokonaDistrict,
			kishoriyonjDistrict, noshingdiDistrict, chandpurDistrict, lokkhimpurDistrict, bhulaDistrict, notakhailiDistrict, brahommonbariyaDistrct, sunamgonjdistrict, kumillaDistrict,
			hobigonjDistrict, feniDistrict, sheletDistrict, moulvibazarDistrict, chottogromDistrict, khagrachhariDistrict, koksbazzarDistrict,
			ragamatiDistrict, bandorbonDistrict,potuakhalibarisaldistrict,jhalokathiDistrict,madaripurDistrict,tangailDistrict,sheropurDistrict,borguna,rajbarirdistrict,jamalpurdistrict,manikgonjdistrict,porojpurdistrict,
			baglerhatdistrict,kurigrammdistrict,shirajgonjdistrict,foridpurshadar,gopalgonjdistrict,narailDistrict,lalmonirhatdistrict,gaibandadistrict,
			magurashadar,khulnadistrict,bogurashadar,pabnashadar,ronpurdistrict,kustiadistrict,jhinaidohshadar,jossoronashadar,jaipurhatdistrict,natorshadar,naogaonshadar,satkhiraDistrict,nilphamariDistrict,chuadangadistrict,
			dinajpurdistrict,rajshahiDistrict,thakurgaondistrict,meherpurshadar,pontagorsahadar,chapainubabanjodistrict};
	/**
	 * Row i holds district indices shifted i+1 minutes earlier, e.g. index 24 is in row 7, giving
	 * 8 minutes; index 0 appears here but is handled separately as no shift.
	 */
	static int[][] districtsSubs = {{0,1,2,3,4,5,6},{7,8,9,10,11,12},{13,14},{15,16},{17,18},{19,20,21},{22,23},{24,25}};
	/**
	 * Row i holds district indices shifted i+1 minutes later, e.g. index 63 is in row 8, giving 9
	 * minutes.
	 */
	static int[][] districtsAdd = {{26,27,28},{29,30,31,32,33,34,35},{36,37,38,39,40},{41,42,43,44,45},{46,47,48,49,50,51},{52,53,54,55},{56,57,58,59},{60,61,62},{63}};
	
	static String USER_LOCATION;
	static int USER_LOC_TIME_OFFSET;
	
	/**
	 * Direction of the shift: 0 none, 1 subtract USER_LOC_TIME_OFFSET, 2 add it.
	 */
	static int OFFSET_FORWARD =0;
	
	/**
	 * Minutes past 03 for each of 30 Ramadan days, indexed by day minus one; ifataarTime below
	 * holds minutes past 06.
	 */
	static int[] seheriTime = {47,46,46,46,45,45,45,45,44,44,44,44,44,44,44,44,44,44,44,44,44,44,44,44,45,45,45,45,48,48};
	static int[] ifataarTime = {40,40,41,41,42,42,43,43,43,44,44,45,45,45,46,46,46,46,47,47,48,48,48,49,49,49,49,49,50,50};
	
	/**
	 * Day/month keys matched exactly against the caller's date string; position ramadanIndexStart
	 * ("28/05") is Ramadan day 1.
	 */
	static String[] dateMap = {"24/05","25/05","26/05","27/05","28/05","29/05","30/05","31/05","01/06","02/06","03/06","04/06",
								"05/06","06/06","07/06","08/06","09/06","10/06","11/06","12/06","13/06","14/06","15/06",
								"16/06","17/06","18/06","19/06","20/06","21/06","22/06","23/06","24/06","25/06","26/06"};
	
	static int ramadanIndexStart =4;
	static int ramadanDay=0;
	public RamadanCalModel(Context context) {
		sp = context.getSharedPreferences("ramadanWidget", Context.MODE_PRIVATE);
		editor = sp.edit();
		mContext = context;
		calendar = new CalendarConversion();
		// Resets the shared static day for every instance; the stored "rday" value is untouched.
		ramadanDay = 0;
	}
	
	public String getSeheriIndex(int calendarIndex){
		// Takes a raw array index (day minus one), not a Ramadan day, and uses ASCII digits,
		// unlike getSeheriTime.
		return "03:"+seheriTime[calendarIndex];
	}
	
	public String getIftariIndex(int calendarIndex){
		return "06:"+ifataarTime[calendarIndex];
	}
	
	//location sets, and calculates a time offset
	public void setUserLocation(String loc){
		// Must be set before calculateUserTimeOffset, which looks this string up in districts.
		USER_LOCATION = loc;
		editor.putString("location", loc);
		// This commits the offset itself through setUserLocTimeOffset, so the direction is
		// committed separately after it.
		calculateUserTimeOffset();
		editor.putInt("forward", OFFSET_FORWARD);
		editor.commit();
	}
	
	public void setUserLocTimeOffset(int offset){
		USER_LOC_TIME_OFFSET = offset;
		editor.putInt("offset", USER_LOC_TIME_OFFSET);
		editor.commit();
	}
	
	public void initEverything(){
		// Falls back to the first district with no offset when nothing has been saved yet.
		USER_LOCATION = sp.getString("location",dhakaDistrict);
		USER_LOC_TIME_OFFSET = sp.getInt("offset",0);
		OFFSET_FORWARD = sp.getInt("forward", 0);
		ramadanDay = sp.getInt("rday", 0);
	}
	
	public String getSeheriTime(){ //returns seheri time, according to location and time
		String returnVal = "";
		int tmpVal=0;
		// Day 0 means outside Ramadan, and an empty string is returned.
		if(getRamadanDay()!=0){
			if(OFFSET_FORWARD == 0){ //means no offset required
				tmpVal = seheriTime[getRamadanDay()-1];
				returnVal="০৩"+"ঃ"+calendar.convertNumberToBangla(tmpVal+"");
			}else if(OFFSET_FORWARD == 1){ //means -ve required
				tmpVal = seheriTime[getRamadanDay()-1];
				// Example: index 24 gives offset 8, so on day 1 the result is 47 - 8 = 39 minutes
				// past 03.
				tmpVal = tmpVal - (USER_LOC_TIME_OFFSET );
				returnVal="০৩"+"ঃ"+calendar.convertNumberToBangla(tmpVal+"");
			}else if(OFFSET_FORWARD == 2){ //means +ve is required
				tmpVal = seheriTime[getRamadanDay()-1];
				tmpVal = tmpVal + (USER_LOC_TIME_OFFSET);
				
				// A sum past the hour rolls into 04, e.g. 47 + 14 = 61 becomes 04 and 1 minute;
				// exactly 60 is written as 04ঃ00.
				if(tmpVal>60){
					tmpVal = tmpVal -60;					
					returnVal="০৪"+"ঃ"+calendar.convertNumberToBangla(tmpVal+"");
				}else if(tmpVal == 60){
					returnVal="০৪"+"ঃ০০";
				}else{
					returnVal="০৩"+"ঃ"+calendar.convertNumberToBangla(tmpVal+"");
				}
			}
		}
		return returnVal;
	}
	
	
	public String getIftaririTime(){ //returns iftar time, according to location and time
		String returnVal = "";
		int tmpVal=0;
		if(getRamadanDay()!=0){
			if(OFFSET_FORWARD == 0){ //means no offset required
				tmpVal = ifataarTime[getRamadanDay()-1];
				returnVal="০৬"+"ঃ"+calendar.convertNumberToBangla(tmpVal+"");
			}else if(OFFSET_FORWARD == 1){ //means -ve required
				tmpVal = ifataarTime[getRamadanDay()-1];
				tmpVal = tmpVal - (USER_LOC_TIME_OFFSET );
				returnVal="০৬"+"ঃ"+calendar.convertNumberToBangla(tmpVal+"");
			}else if(OFFSET_FORWARD == 2){ //means +ve required
				tmpVal = ifataarTime[getRamadanDay()-1];
				tmpVal = tmpVal + (USER_LOC_TIME_OFFSET);
				
				// Same rollover as seheri but from 06 into 07, e.g. 50 + 9 = 59 stays 06 and 59
				// minutes.
				if(tmpVal>60){
					tmpVal = tmpVal -60;					
					returnVal="০৭"+"ঃ"+calendar.convertNumberToBangla(tmpVal+"");
				}else if(tmpVal == 60){
					returnVal="০৭"+"ঃ০০";
				}else{
					returnVal="০৬"+"ঃ"+calendar.convertNumberToBangla(tmpVal+"");
				}
			}
		}
		return returnVal;
	}
	
	
	public void calculateUserTimeOffset(){
		int indexLoc = getIndexedLocation();
		// An unmatched location also yields index 0 and so no shift.
		if(indexLoc <= 25){ //subtract
			if(indexLoc == 0){
				USER_LOC_TIME_OFFSET = 0;
				OFFSET_FORWARD = 0;
			}else{
				// Example: index 5 sits in row 0 of districtsSubs, so the offset is 1 minute
				// earlier.
				USER_LOC_TIME_OFFSET = getTimeOffset(indexLoc,districtsSubs)+1; //group index + 1 minutes
				OFFSET_FORWARD = 1;
			}
		}else{ //add
			USER_LOC_TIME_OFFSET = getTimeOffset(indexLoc,districtsAdd)+1;	//group index + 1 minutes
			OFFSET_FORWARD = 2;
		}
		setUserLocTimeOffset(USER_LOC_TIME_OFFSET);
	}
	
	
    private int getTimeOffset(int index,int[][] districtGroups){
    	int tmpRes = 0;
    	
    	outerloop:
    	for(int i = 0;i<districtGroups.length;i++){
    		for(int j = 0;j<districtGroups[i].length;j++){
    			// Compares the district strings rather than the indices, so a match is found
    			// wherever the same name appears; with no match the row index stays 0, giving a
    			// 1-minute offset.
    			if(districts[districtGroups[i][j]].equals(districts[index])){
    				tmpRes = i;
    				break outerloop;
    			}
    		}
    	}
    	
    	return tmpRes;
    }
	
	private int getIndexedLocation(){
		int index = 0;
		// Returns the first matching position, or 0 when USER_LOCATION is not in the list.
		for(int i = 0;i<districts.length;i++){
			if(USER_LOCATION.equals(districts[i]))
			{
				index = i;
				break;
			}
		}
		
		return index;
	}
	
	public String[] getDistricts(){
		return districts;
	}
	
	public void increaseByOne(){
		// Reads the stored day rather than the static field, so the increment builds on what was
		// last committed.
		ramadanDay = sp.getInt("rday", 0);
		ramadanDay++;
		
		editor = sp.edit();
		editor.putInt("rday", ramadanDay);
		editor.commit();
	}
	
	public int getRamadanDay(){
		// Reloads from preferences on every call, so getSeheriTime and getIftaririTime each read
		// the committed value.
		ramadanDay = sp.getInt("rday", 0);
		Log.e("RamadanCalModel", "ramadanDay: "+ramadanDay);
		return ramadanDay;
	}
	public void calculateRamadanDay(String mDate){
		
		for(int i = 0;i<dateMap.length;i++){
			if(dateMap[i].equals(mDate)){				
				 // Example: "28/05" at index 4 gives day 1; "24/06" at index 31 gives 31 - 4 + 1 =
				 // 28.
				 if(i == ramadanIndexStart){
					ramadanDay = 1;
					 break;
				 }
				 else if(i>ramadanIndexStart){
					 ramadanDay = i - ramadanIndexStart;
					 ramadanDay = ramadanDay+1;
					 break;
				 }
			}
		}
		
		// A date before the start or not in dateMap leaves ramadanDay at its current value, and
		// that value is still stored.
		editor = sp.edit();
		editor.putInt("rday", ramadanDay);
		editor.commit();
		
	}
	
	public int getRamadanOffsetStart(String mDate){
		int tempint = 0;
		Log.e("msg","date passed:"+mDate);
		for(int i = 0;i<dateMap.length;i++){		
			if(dateMap[i].equals(mDate)){
				 // Days remaining until Ramadan starts, e.g. "24/05" at index 0 gives 4; after the
				 // start the result is negative, and an unknown date gives 0.
				 tempint = ramadanIndexStart - i;
				 break;
			}
		}
		
		return tempint;
	}
}
