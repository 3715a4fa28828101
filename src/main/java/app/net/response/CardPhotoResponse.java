/*
 * Parses a photo upload reply in its own parseJson rather than through parseData. It reads "msg"
 * and "result" into the inherited fields, and only when isSuccess accepts them does it read the
 * save and show paths of the "pic" object into a CardPhotoUrlInfo.
 */
package app.net.response;

import android.content.Context;

import com.valdania.dap.metadata.CardPhotoUrlInfo;
import com.my.androidlib.utility.StrUtil;

import org.json.JSONObject;

public class CardPhotoResponse
extends BaseResponse {
    private CardPhotoUrlInfo photoInfo;

    public boolean parseJson(Context context, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            this.message = StrUtil.fromJsonStr(jsonObject.optString("msg"));
            this.resultCode = StrUtil.fromJsonStr(jsonObject.optString("result"));
            if (this.isSuccess()) {
                this.parsePhotoInfo(context, jsonObject);
                return true;
            }
            // showFailMessage is overridden to return false, so an unsuccessful result always
            // makes parseJson return false.
            return this.showFailMessage(context);
        }
        catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void parsePhotoInfo(Context context, JSONObject jsonObject) throws Exception {
        this.photoInfo = new CardPhotoUrlInfo();
        // A missing "pic" object throws JSONException, which parseJson catches and turns into
        // false, leaving photoInfo as an object without paths.
        JSONObject picObject = jsonObject.getJSONObject("pic");
        this.photoInfo.setSavePath(StrUtil.fromJsonStr(picObject.optString("savePath")));
        this.photoInfo.setShowPath(StrUtil.fromJsonStr(picObject.optString("showPath")));
    }

    public CardPhotoUrlInfo getPhotoUrlInfo() {
        return this.photoInfo;
    }

    @Override
    protected boolean showFailMessage(Context context) {
        return false;
    }
}
