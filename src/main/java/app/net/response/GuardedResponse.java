/*
 * Returns true for access-denied results instead of passing them to BaseResponse's failure-message
 * handling.
 */
package app.net.response;

import android.content.Context;

public class GuardedResponse extends BaseResponse {
	
	@Override
	protected boolean showFailMessage(Context context) {
		if (!isAccessDenied()) {
			return super.showFailMessage(context);
		}
		return true;
	}
	
}
