/*
 * Builds queue entries from the required "hosQueue" array of a successful response, copying
 * department, doctor, patient and call-number fields. The getter returns null until parseData has
 * run, since the list is only created there.
 */
package app.net.response;

import android.content.Context;

import com.valdania.dap.metadata.QueuingUpData;
import com.my.androidlib.utility.StrUtil;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class QueuingUpListResponse extends BaseResponse
{
	private ArrayList<QueuingUpData> queuingUpList;
	
	public ArrayList<QueuingUpData> getQueuingUpList()
	{
		return queuingUpList;
	}

	@Override
	protected void parseData(Context context, JSONObject json)
			throws Exception
	{
		super.parseData(context, json);
		queuingUpList = new ArrayList<QueuingUpData>();
		JSONArray jsonarray = json.getJSONArray("hosQueue");
		for(int i=0;i<jsonarray.length();i++)
		{
			JSONObject j=jsonarray.getJSONObject(i);
			QueuingUpData data = new QueuingUpData();
			
			data.setDeptId(StrUtil.fromJsonStr(j.optString("hosDeptId")));
			data.setDeptName(StrUtil.fromJsonStr(j.optString("hosDeptName")));
			data.setDeptPostion(StrUtil.fromJsonStr(j.optString("deptAddr")));
			data.setDoctId(StrUtil.fromJsonStr(j.optString("hosDocId")));
			data.setDoctName(StrUtil.fromJsonStr(j.optString("hosDocName")));
			data.setNowTime(StrUtil.fromJsonStr(j.optString("nowCallTime")));
		
			//从叫号文本中提取数字，去掉一个前导0
			String nowCallNum = StrUtil.fromJsonStr(j.optString("nowCallNum"));
			// Every number in the text is visited and the last one wins. One leading zero is
			// dropped: "A012" gives "12" and "007" gives "07". Text without digits leaves nowNo
			// unset.
			Pattern p = Pattern.compile("\\d+(\\.\\d+)?");
			Matcher m = p.matcher(nowCallNum);
			while (m.find()) {
				if(m.group().startsWith("0")){
					data.setNowNo(m.group().substring(1));
					// Skips the unstripped assignment below, so the trimmed value is the one kept.
					continue;
				}
				data.setNowNo(m.group());
			}
			
			
			data.setWaitCount(j.optInt("waitCnt"));
			data.setPatientQueueNo(StrUtil.fromJsonStr(j.optString("patientNum")));
			data.setPatientName(StrUtil.fromJsonStr(j.optString("patientName")));
			data.setPhone(StrUtil.fromJsonStr(j.optString("patientMobile")));
			data.setCardNo(StrUtil.fromJsonStr(j.optString("cardId")));
			data.setRegistrationTime(StrUtil.fromJsonStr(j.optString("resDate")));
			// Numeric fields use optInt and become 0 when the key is missing or not a number.
			data.setRegistrationState(j.optInt("resState"));
			data.setWindowInfoAddress(StrUtil.fromJsonStr(j.optString("addr")));
			data.setNextNo(StrUtil.fromJsonStr(j.optString("nextNum")));
			data.setLargestNo(StrUtil.fromJsonStr(j.optString("maxNum")));
			
			queuingUpList.add(data);
		}
	}

}
