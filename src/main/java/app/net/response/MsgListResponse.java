/*
 * Parses the "msgList" array of a guarded response into received or sent messages, chosen by the
 * constructor's box type: 1 fills recvMessages through buildRecvMessage, and any other value fills
 * sendMessages through buildSendMessage. Each builder fills a detail object and returns it as its
 * summary type. A parse creates only the list that matches the box type.
 */
package app.net.response;

import android.content.Context;

import com.valdania.dap.metadata.RecvMsg;
import com.valdania.dap.metadata.RecvMsgDetail;
import com.valdania.dap.metadata.SendMsg;
import com.valdania.dap.metadata.SendMsgDetail;
import com.my.androidlib.utility.DateTimeUtil;
import com.my.androidlib.utility.StrUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MsgListResponse extends GuardedResponse {
	private ArrayList<RecvMsg> recvMessages;
	private ArrayList<SendMsg> sendMessages;
	private int boxType;
	
	public MsgListResponse(int boxType){
		this.boxType = boxType;
	}
	
	/**
	 * Maps the received-message keys, including patientName, which the sent side does not read;
	 * unlike MsgDetailResponse, an empty msgContent is not replaced by the subject.
	 */
	private RecvMsg buildRecvMessage(JSONObject m) throws JSONException{
		RecvMsgDetail msg = new RecvMsgDetail();
		msg.setMsgBoxId(StrUtil.fromJsonStr(m.optString("recieveBoxId")));
		msg.setSenderId(StrUtil.fromJsonStr(m.optString("senderUserId")));
		// getInt throws JSONException for a missing or non-numeric type, state or reply flag,
		// which aborts the whole list parse.
		msg.setSenderType(m.getInt("senderUserType"));
		msg.setSenderUserName(StrUtil.fromJsonStr(m.optString("senderUserName")));
		msg.setMsgText(StrUtil.fromJsonStr(m.optString("msgSubject")));
		msg.setMsgType(m.getInt("msgType"));
		msg.setRecvTime(DateTimeUtil.dateTime2Str(StrUtil.fromJsonStr(m.optString("recieveTime"))));
		msg.setMsgState(m.getInt("msgState"));
		msg.setReplayFlag(m.getInt("replyFlag"));
		msg.setDetailText(StrUtil.fromJsonStr(m.optString("msgContent")));
		msg.setData(StrUtil.fromJsonStr(m.optString("dataStr")));
		msg.setPatientName(StrUtil.fromJsonStr(m.optString("patientName")));
		return msg;
	}
	
	/**
	 * Sent messages read sendBoxId and the recieve-prefixed receiver keys, and carry no reply
	 * flag.
	 */
	private SendMsg buildSendMessage(JSONObject m) throws JSONException{
		SendMsgDetail msg = new SendMsgDetail();
		msg.setMsgBoxId(StrUtil.fromJsonStr(m.optString("sendBoxId")));
		msg.setReceiverId(StrUtil.fromJsonStr(m.optString("recieveUserId")));
		msg.setReceiverType(m.getInt("recieveUserType"));
		msg.setReceiverUserName(StrUtil.fromJsonStr(m.optString("recieveUserName")));
		msg.setMsgText(StrUtil.fromJsonStr(m.optString("msgSubject")));
		msg.setMsgType(m.getInt("msgType"));
		msg.setSendTime(DateTimeUtil.dateTime2Str(StrUtil.fromJsonStr(m.optString("sendTime"))));
		msg.setMsgState(m.getInt("msgState"));
		msg.setDetailText(StrUtil.fromJsonStr(m.optString("msgContent")));
		msg.setData(StrUtil.fromJsonStr(m.optString("dataStr")));
		return msg;
	}
	
	@Override
	protected void parseData(Context act, JSONObject json) throws Exception {
		super.parseData(act, json);
		
		JSONArray msgList = json.getJSONArray("msgList");
		if (boxType == 1){
			recvMessages = new ArrayList<RecvMsg>();
			for (int i = 0; i < msgList.length(); i++){
				recvMessages.add(buildRecvMessage(msgList.getJSONObject(i)));
			}
		}
		else{
			sendMessages = new ArrayList<SendMsg>();
			for (int i = 0; i < msgList.length(); i++){
				sendMessages.add(buildSendMessage(msgList.getJSONObject(i)));
			}
		}
		
		
	}
	/**
	 * For a sent box this returns a new empty list, since the parse never touches recvMessages.
	 */
	public final ArrayList<RecvMsg> getRecvMessages() {
		if (recvMessages == null)
			recvMessages = new ArrayList<RecvMsg>();
		return recvMessages;
	}
	
	
}
