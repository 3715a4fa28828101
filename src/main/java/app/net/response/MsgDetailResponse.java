/*
 * Parses one message from the "msgInfo" object and picks its shape by the box type given to the
 * constructor. A value of 1 builds a RecvMsgDetail with sender data, receive time and reply flag;
 * any other value builds a SendMsgDetail with receiver data and send time. Both are stored as a
 * Parcelable, so getDetail's result has to be cast according to the box type.
 */
package app.net.response;

import android.content.Context;
import android.os.Parcelable;

import com.valdania.dap.metadata.RecvMsgDetail;
import com.valdania.dap.metadata.SendMsgDetail;
import com.my.androidlib.utility.DateTimeUtil;
import com.my.androidlib.utility.StrUtil;

import org.json.JSONObject;

public class MsgDetailResponse extends BaseResponse {
	private Parcelable detail;
	private int boxType;
	
	public MsgDetailResponse(int boxType){
		this.boxType = boxType;
	}
	
	@Override
	protected void parseData(Context act, JSONObject json) throws Exception {
		super.parseData(act, json);
		
		JSONObject data = json.getJSONObject("msgInfo");
		// Only the exact value 1 selects the received shape; 0, 2 or a negative value all take the
		// send branch.
		if (boxType == 1){
			RecvMsgDetail msg = new RecvMsgDetail();
			msg.setMsgBoxId(StrUtil.fromJsonStr(data.optString("recieveBoxId")));
			msg.setSenderId(StrUtil.fromJsonStr(data.optString("senderUserId")));
			// getInt makes the user type, message type and state mandatory, plus the reply flag
			// for received messages; a missing one throws, and detail stays null.
			msg.setSenderType(data.getInt("senderUserType"));
			msg.setSenderUserName(StrUtil.fromJsonStr(data.optString("senderUserName")));
			msg.setMsgText(StrUtil.fromJsonStr(data.optString("msgSubject")));
			msg.setMsgType(data.getInt("msgType"));
			msg.setRecvTime(DateTimeUtil.dateTime2Str(StrUtil.fromJsonStr(data.optString("recieveTime"))));
			msg.setMsgState(data.getInt("msgState"));
			msg.setReplayFlag(data.getInt("replyFlag"));
			msg.setDetailText(StrUtil.fromJsonStr(data.optString("msgContent")));
			// An empty body falls back to the subject text.
			if (StrUtil.isNull(msg.getDetailText()))
				msg.setDetailText(msg.getMsgText());
			msg.setData(StrUtil.fromJsonStr(data.optString("dataStr")));
			detail = msg;
		}
		else{
			SendMsgDetail msg = new SendMsgDetail();
			msg.setMsgBoxId(StrUtil.fromJsonStr(data.optString("sendBoxId")));
			msg.setReceiverId(StrUtil.fromJsonStr(data.optString("recieveUserId")));
			msg.setReceiverType(data.getInt("recieveUserType"));
			msg.setReceiverUserName(StrUtil.fromJsonStr(data.optString("recieveUserName")));
			msg.setMsgText(StrUtil.fromJsonStr(data.optString("msgSubject")));
			msg.setMsgType(data.getInt("msgType"));
			msg.setSendTime(DateTimeUtil.dateTime2Str(StrUtil.fromJsonStr(data.optString("sendTime"))));
			msg.setMsgState(data.getInt("msgState"));
			msg.setDetailText(StrUtil.fromJsonStr(data.optString("msgContent")));
			if (StrUtil.isNull(msg.getDetailText()))
				msg.setDetailText(msg.getMsgText());
			msg.setData(StrUtil.fromJsonStr(data.optString("dataStr")));
			detail = msg;
		}
	}
	
	public Parcelable getDetail() {
		return detail;
	}
	
	
}
