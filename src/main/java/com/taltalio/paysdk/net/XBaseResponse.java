package com.taltalio.paysdk.net;

/**
 * Base of the cashier's replies: respMsg is the server's message text.
 */
public class XBaseResponse {
    public String respMsg;
}
