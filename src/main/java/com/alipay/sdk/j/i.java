/*
 * Checks the signatures in a. Each one is hashed with a_2.a and compared with one fixed expected
 * string. The first hash that is non-null and different is reported as a biz PublicKeyUnmatch
 * event and makes a() return true.
 */
package com.alipay.sdk.j;

import android.content.pm.Signature;
import android.text.TextUtils;

public final class i {

    public Signature[] a;
    public int b;

    public final boolean a() {
        boolean mismatched = false;
        // A null or empty array returns false, and null hashes are skipped just like matches.
        if (this.a != null && this.a.length > 0) {
            int index = 0;

            while (true) {
                if (index < this.a.length) {
                    String hash = a_2.a(this.a[index].toByteArray());
                    if (hash == null || TextUtils.equals(hash, "b6cbad6cbd5ed0d209afc69ad3b7a617efaae9b3c47eabe0be42d924936fa78c8001b1fd74b079e5ff9690061dacfa4768e981a526b9ca77156ca36251cf2f906d105481374998a7e6e6e18f75ca98b8ed2eaf86ff402c874cca0a263053f22237858206867d210020daa38c48b20cc9dfd82b44a51aeb5db459b22794e2d649")) {
                        ++index;
                        continue;
                    }

                    com.alipay.sdk.app.a.a_2.a("biz", "PublicKeyUnmatch", hash);
                    mismatched = true;
                }

                return mismatched;
            }
        } else {
            return false;
        }
    }
}
