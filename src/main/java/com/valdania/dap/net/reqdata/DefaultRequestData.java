/*
 * Adds nothing to HospitalStudyReqData and reuses that class's request building unchanged.
 */
package com.valdania.dap.net.reqdata;

public class DefaultRequestData extends HospitalStudyReqData {
}
