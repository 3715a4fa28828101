package com.alipay.sdk.j;

/**
 * Callback of the Alipay service for its client a; g starts the activities it asks for.
 */
final class f {
    d a;
}
