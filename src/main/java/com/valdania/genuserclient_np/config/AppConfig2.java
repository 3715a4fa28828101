package com.valdania.genuserclient_np.config;

import com.valdania.genuserclient_np.metadata.PatientInfo;

/**
 * App-wide values: the init info IniConfigActivity loads from the server (each under its title,
 * e.g. MAX_PATIENTCNT, DISCLAIMER), the unread message count and the recharge in progress.
 */
public class AppConfig2 {
  /** Shown on the about screen when set. */
  public static String appName;
  /** "1" hides the recharge row of a patient. */
  public static String rechargeFlag;

  public static String registrationClause;
  public static int maxPatientCount;
  public static String patientDetailInfo;
  public static String addPatientInfo;
  public static String disclaimer;
  public static String copyRight;
  /** "min,max" of an inpatient deposit. */
  public static String inRechargeRange;
  /** "min,max" of an outpatient recharge. */
  public static String outRechargeRange;
  /** "0" hides the hospital recharge. */
  public static String openInpatient;
  public static String serviceTelephone;
  public static String checkInpatientUrl;
  public static String checkOutpatientUrl;
  /** Base URL of the cashier. */
  public static String onepayUrl;

  public static int unreadCount;

  public static String rechargeOrderNo;
  public static PatientInfo rechargePatient;
  public static int rechargeType;
  public static String rechargeAmount;
}
