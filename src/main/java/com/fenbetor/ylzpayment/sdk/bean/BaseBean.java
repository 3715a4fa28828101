package com.fenbetor.ylzpayment.sdk.bean;

import java.io.Serializable;

/**
 * Base of the SDK's reply beans.
 */
public class BaseBean implements Serializable {
}
