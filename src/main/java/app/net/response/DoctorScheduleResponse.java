/*
 * Builds a fixed run of day slots in the constructor, then fills each day's morning and afternoon
 * entries from the "scheme" array of a successful response. The constructor decides which dates
 * exist, and parseData only attaches items whose date matches one of them. The constructor must
 * therefore run with a positive dayCount before any parse.
 */
package app.net.response;

import android.content.Context;

import com.valdania.dap.metadata.DoctorSchedule;
import com.valdania.dap.metadata.ScheduleItem;
import com.my.androidlib.utility.DateTimeUtil;
import com.my.androidlib.utility.StrUtil;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class DoctorScheduleResponse extends GuardedResponse
{
	private int dayCount = 7;
	//0:当前周,1:下一周
	private int nextWeekFlag = 1;
	private ArrayList<DoctorSchedule> schedules;
	
	public ArrayList<DoctorSchedule> getSchedules()
	{
		if(null == schedules)
		{
			schedules = new ArrayList<DoctorSchedule>();
		}
		return schedules;
	}
	
	public DoctorScheduleResponse(int dayCount, int nextWeekFlag)
	{
		// A non-positive count builds no slots and keeps the default count and flag.
		if(dayCount<=0)return;
		
		this.dayCount = dayCount;
		this.nextWeekFlag = nextWeekFlag;
		this.schedules = new ArrayList<DoctorSchedule>();
		Calendar calendar = Calendar.getInstance();
		// Steps back one day because the loop advances before reading. The first slot is then
		// today for flag 0, or today plus seven days for any other flag.
		calendar.add(Calendar.DAY_OF_MONTH, -1);
		
		int weekDay;
		String date;
		DoctorSchedule schedule;
		int calendarWeekDay;
		
		//接口上使用0表示周一，下面把Calendar的星期几转换为接口的值。
		calendar.add(Calendar.DAY_OF_MONTH,nextWeekFlag==0?0:7);
		for(int i=0;i<dayCount;i++)
		{
			calendar.add(Calendar.DAY_OF_MONTH, 1);
			calendarWeekDay = calendar.get(Calendar.DAY_OF_WEEK);//1表示周日，7表示周6.
			date = DateTimeUtil.getCalendarStr(calendar,
					"yyyy-MM-dd");
			schedule = new DoctorSchedule();
			// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). For example, Wednesday is 4 and
			// gives 4-2=2, Monday is 2 and gives 0, and Sunday maps to 6.
			if(calendarWeekDay == 1)
				weekDay = 6;
			else 
				weekDay = calendarWeekDay-2;
			
			schedule.setWeekDay(weekDay);
			schedule.setDate(date);
			schedules.add(schedule);
		}
		
	}
	
	@Override
	protected void parseData(Context context, JSONObject json)
			throws Exception
	{
		super.parseData(context, json);
		JSONArray jsonarray = json.getJSONArray("scheme");
		for(int i=0;i<jsonarray.length();i++)
		{
			JSONObject j=jsonarray.getJSONObject(i);
			ScheduleItem item = parseScheduleItem(j);
			addScheduleItem(item);
		}
	}
	
	/**
	 * Uses the first slot with the same date. timeSign "A" fills the morning and "P" the
	 * afternoon; any other sign is ignored, and an item dated outside the slots is dropped. A
	 * later item for the same half-day replaces the earlier one.
	 */
	private void addScheduleItem(ScheduleItem item)
	{
		String scheduleDateString;
		for(int i=0;i<this.schedules.size();i++)
		{
			//yyyyMMdd转换为yyyy-MM-dd后按日期匹配
			scheduleDateString = item.getDate().substring(0, 4)+"-"+item.getDate().substring(4, 6)+"-"+item.getDate().substring(6, 8);
			
			if(this.schedules.get(i).getDate().equals(scheduleDateString))
			{
				switch(item.getTimeSign2())
				{
				case "A":
					this.schedules.get(i).setMorningItem(item);
					break;
				case "P":
					this.schedules.get(i).setAfternoonItem(item);
					break;
				}
				return;
			}
		}
	}
	
	/**
	 * Public and static, so other code can parse an item without a response instance. leftCount
	 * uses getInt, so a missing or non-numeric value throws, while the string fields default to
	 * empty.
	 */
	public static ScheduleItem parseScheduleItem(JSONObject json) throws Exception
	{
		ScheduleItem item = new ScheduleItem();
		item.setTimeSign2(StrUtil.fromJsonStr(json.optString("timeSign")));
		item.setLeftCount(json.getInt("leftCount"));
		item.setDate(StrUtil.fromJsonStr(json.optString("resDate")));
		item.setDoctorId(StrUtil.fromJsonStr(json.optString("hosDocId")));
		item.setDocTitle(StrUtil.fromJsonStr(json.optString("docTitle")));
		item.setResourceId(StrUtil.fromJsonStr(json.optString("resourceId")));
		return item;
	}
}
