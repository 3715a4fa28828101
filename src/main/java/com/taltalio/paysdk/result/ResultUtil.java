package com.taltalio.paysdk.result;

/**
 * Description : 支付结果处理<br/>
 *
 */
public class ResultUtil {

    /**
     * 通道返回结果
     */
    public static PayResuleListener mChannelListener;

    /**
     * 收银台支付结果
     */
    public static PayResuleListener mCashierListener;



    /**
     * 获取错误时返回结果数据
     *
     * @param errCode 错误码
     * @param errMsg  错误信息
     * @param sources 来源
     * @return entity
     */
    public static RespBean getErrRespBean(int errCode, String errMsg, String sources) {
        // The sources argument is stored in the method field and the sources field is always null.
        // Error results always carry success=false and an empty openid.
        RespBean respBean = new RespBean();
        respBean.setErrCode(errCode);
        respBean.setMessage(errMsg);
        respBean.setSources(null);
        respBean.setOpenid("");
        respBean.setSuccess(false);
        respBean.setMethod(sources);
        return respBean;
    }


    /**
     * 收银台错误时通知商户
     *
     * @param errCode 错误码
     * @param errMsg  错误信息
     * @param sources 来源
     */
    public static void setCashierErrorResult(int errCode, String errMsg, String sources) {
        // With no cashier listener registered, the result is dropped and nothing else happens.
        if (mCashierListener != null) {
            mCashierListener.payResp(getErrRespBean(errCode, errMsg, sources));
        }
    }

    /**
     * 收银台通知商户支付结果
     *
     * @param respBean 结果数据
     */
    public static void setCashierResult(RespBean respBean) {
        if (mCashierListener != null) {
            mCashierListener.payResp(respBean);
        }
    }


    /**
     * 支付通道错误时通知商户
     *
     * @param errCode 错误码
     * @param errMsg  错误信息
     * @param sources 来源
     */
    public static void setChannelErrorResult(int errCode, String errMsg, String sources) {
        if (mChannelListener != null) {
            mChannelListener.payResp(getErrRespBean(errCode, errMsg, sources));
        }
    }

    /**
     * 支付通道通知商户支付结果
     *
     * @param respBean 支付数据
     */
    public static void setChannelErrorResult(RespBean respBean) {
        // The bean is passed on as given, so successful channel results also reach the merchant
        // through this method.
        if (mChannelListener != null) {
            mChannelListener.payResp(respBean);
        }


    }


}
