/*
 * Adds nothing to StudyDetailReqData and reuses that class's request building unchanged.
 */
package com.valdania.dap.net.reqdata;

public class DefaultBaseRequestData extends StudyDetailReqData {
}
