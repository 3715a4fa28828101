/*
 * Adds nothing to BaseReqData, so it sends only the base pairs.
 */
package com.valdania.dap.net.reqdata;

public class ExtraRequestData extends BaseReqData {
}
