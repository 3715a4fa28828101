/*
 * Adds no fields, so its parameters are just the tokenId that BaseReqData picks.
 */
package com.valdania.dap.net.reqdata;

public class DefaultTokenReqData extends BaseReqData {

}
