/*
 * Adds no parameters of its own, so requests carry only what BaseReqData builds.
 */
package com.valdania.dap.net.reqdata;

public class EmptyData extends BaseReqData {
}
