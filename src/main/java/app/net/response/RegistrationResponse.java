/*
 * Pulls "regId" and the "msg" text out of a reply after calling the parent's parseData.
 */
package app.net.response;

import android.content.Context;

import com.my.androidlib.utility.StrUtil;

import org.json.JSONObject;

public class RegistrationResponse extends BaseResponse {
    private String regId;
    private String message2;

    @Override
    protected void parseData(Context context, JSONObject json) throws Exception {
        super.parseData(context, json);      
        this.regId = StrUtil.fromJsonStr(json.optString("regId"));
        // message2 keeps its own copy of the "msg" text, apart from any inherited message field.
        this.message2 = StrUtil.fromJsonStr(json.optString("msg"));
    }

    public String getRegId() {
        return this.regId;
    }
    public String getMessage2(){
    	return message2;
    }

}
